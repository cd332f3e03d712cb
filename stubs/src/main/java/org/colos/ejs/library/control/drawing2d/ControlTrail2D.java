/*
 * Stand-in for the simulation library's trail element, written for this project from what its
 * callers use; not the real library. With inputX and inputY bound, each update adds their point.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementTrail;

public class ControlTrail2D extends ControlElement2D<ElementTrail> {
	private double inputX;
	private double inputY;

	public ControlTrail2D() {
		super(new ElementTrail());
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "inputX":
			inputX = toDouble(value);
			break;
		case "inputY":
			inputY = toDouble(value);
			break;
		case "maximumPoints":
			element.maximumPoints = (int) toDouble(value);
			break;
		case "norepeat":
			element.norepeat = toBoolean(value);
			break;
		case "connected":
			element.connected = toBoolean(value);
			break;
		default:
			super.set(property, value);
		}
	}

	@Override
	protected void updated() {
		if (bindings.containsKey("inputX") && bindings.containsKey("inputY")) {
			element.addPoint(inputX, inputY);
		}
	}

	@Override
	protected void initialize() {
		element.clear();
	}
}
