/*
 * Stand-in for the simulation library's plotting panel element, written for this project from
 * what its callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
	public ControlPlottingPanel() {
		super(new PlottingPanel2D());
	}
}
