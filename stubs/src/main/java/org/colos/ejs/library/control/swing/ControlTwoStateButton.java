/*
 * Stand-in for the simulation library's two-state button, written for this project from what
 * its callers use; not the real library. While its variable is true it shows imageOn and a click
 * runs actionOn; while false, imageOff and actionOff.
 */
package org.colos.ejs.library.control.swing;

public class ControlTwoStateButton extends ControlButton {
	private boolean state = true;
	private String imageOn = "";
	private String imageOff = "";

	@Override
	protected void clicked() {
		userChanged(state ? "actionon" : "actionoff", "variable", !state);
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "variable":
			state = toBoolean(value);
			break;
		case "imageOn":
			imageOn = value.toString();
			break;
		case "imageOff":
			imageOff = value.toString();
			break;
		default:
			super.set(property, value);
			return;
		}
		showImage(state ? imageOn : imageOff);
	}
}
