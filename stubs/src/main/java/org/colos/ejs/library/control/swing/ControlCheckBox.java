/*
 * Stand-in for the simulation library's check box element, written for this project from what
 * its callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
	private final JCheckBox box = new JCheckBox();

	public ControlCheckBox() {
		box.addActionListener(event -> userChanged(box.isSelected() ? "actionon" : "actionoff", "variable", box.isSelected()));
	}

	@Override
	public Object getObject() {
		return box;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("variable")) {
			box.setSelected(toBoolean(value));
		} else if (property.equals("text")) {
			box.setText(toText(value));
		}
	}
}
