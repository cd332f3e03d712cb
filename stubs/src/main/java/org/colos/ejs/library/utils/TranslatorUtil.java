/*
 * Stand-in for the simulation library's translation tool, written for this project: it
 * translates nothing.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
