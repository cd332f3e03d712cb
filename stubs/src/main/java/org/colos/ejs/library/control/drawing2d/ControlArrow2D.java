/*
 * Stand-in for the simulation library's arrow element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement2D<ElementArrow> {
	public ControlArrow2D() {
		super(new ElementArrow());
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("scalex")) {
			element.scaleX = toDouble(value);
		} else if (property.equals("scaley")) {
			element.scaleY = toDouble(value);
		} else {
			super.set(property, value);
		}
	}
}
