/*
 * Stand-in for the simulation library's 2D drawing elements, written for this project from what
 * its callers use; not the real library: the properties they share.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

public abstract class ControlElement2D<E extends Element> extends ControlElement {
	protected final E element;

	protected ControlElement2D(E element) {
		this.element = element;
	}

	@Override
	public Object getObject() {
		return element;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "x":
			element.x = toDouble(value);
			break;
		case "y":
			element.y = toDouble(value);
			break;
		case "sizeX":
			element.sizeX = toDouble(value);
			break;
		case "sizeY":
			element.sizeY = toDouble(value);
			break;
		case "lineColor":
			element.lineColor = toColor(value);
			break;
		case "fillColor":
			element.fillColor = toColor(value);
			break;
		case "lineWidth":
			element.lineWidth = (float) toDouble(value);
			break;
		case "visible":
			element.visible = toBoolean(value);
			break;
		default:
		}
	}
}
