/*
 * Stand-in for the simulation library's label element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();

	@Override
	public Object getObject() {
		return label;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("text")) {
			label.setText(toText(value));
		}
	}
}
