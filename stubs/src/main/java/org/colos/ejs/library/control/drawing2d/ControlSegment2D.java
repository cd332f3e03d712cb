/*
 * Stand-in for the simulation library's segment element, written for this project; not the real
 * library.
 */
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSegment;

public class ControlSegment2D extends ControlElement2D<ElementSegment> {
	public ControlSegment2D() {
		super(new ElementSegment());
	}
}
