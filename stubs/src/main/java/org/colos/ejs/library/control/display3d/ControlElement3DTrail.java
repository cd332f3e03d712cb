/*
 * Stand-in for the simulation library's 3D trail element, written for this project from what its
 * callers use; not the real library. Each update adds the point of inputX, inputY, inputZ.
 */
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing3d.MultiTrail;

public class ControlElement3DTrail extends ControlElement {
	private final MultiTrail trail = new MultiTrail();
	private final double[] input = new double[3];

	@Override
	public Object getObject() {
		return trail;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("maximumPoints")) {
			trail.maximumPoints = (int) toDouble(value);
		} else if (property.startsWith("input")) {
			input[property.charAt(5) - 'X'] = toDouble(value);
		}
	}

	@Override
	protected void updated() {
		if (bindings.containsKey("inputX")) {
			trail.addPoint(input[0], input[1], input[2]);
		}
	}

	@Override
	protected void initialize() {
		trail.clear();
	}
}
