/*
 * Stand-in for the library's resource loader, written for this project: resources come from the
 * class path, so a search path changes nothing.
 */
package org.opensourcephysics.tools;

public class ResourceLoader {
	public static void addSearchPath(String path) {
	}
}
