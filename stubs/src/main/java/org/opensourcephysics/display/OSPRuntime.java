/*
 * Stand-in for the library's runtime settings, written for this project: the stand-in loads no
 * translator or export tool, whatever these flags say.
 */
package org.opensourcephysics.display;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true;
	public static boolean loadExportTool = true;
}
