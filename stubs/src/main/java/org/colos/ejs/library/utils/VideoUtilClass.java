/*
 * Stand-in for the simulation library's video tool, written for this project: it records
 * nothing.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
