/*
 * Stand-in for the simulation library's applet base, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The Frame that holds the applet, or null. */
	public Frame getParentFrame() {
		Container parent = getParent();
		while (parent != null && !(parent instanceof Frame)) {
			parent = parent.getParent();
		}
		return (Frame) parent;
	}

	/** The contents of the model's window of that name move into the applet. */
	public void captureWindow(Model model, String name) {
		((ControlFrame) model.getView().getElement(name)).capture(this);
		validate();
	}
}
