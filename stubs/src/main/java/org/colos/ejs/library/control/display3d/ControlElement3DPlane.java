/*
 * Stand-in for the simulation library's 3D plane element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.ElementPlane;

public class ControlElement3DPlane extends ControlElement {
	private final ElementPlane plane = new ElementPlane();

	@Override
	public Object getObject() {
		return plane;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "z":
			plane.z = toDouble(value);
			break;
		case "sizeX":
			plane.sizeX = toDouble(value);
			break;
		case "sizeY":
			plane.sizeY = toDouble(value);
			break;
		case "visible":
			plane.visible = toBoolean(value);
			break;
		case "fillColor":
			plane.fillColor = toColor(value);
			break;
		default:
		}
	}
}
