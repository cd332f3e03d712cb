/*
 * Stand-in for the simulation library's combo box element, written for this project from what
 * its callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JComboBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlComboBox extends ControlElement {
	private final JComboBox<String> box = new JComboBox<>();
	/** True while the element itself changes the box, which is no choice of the user. */
	private boolean setting;

	public ControlComboBox() {
		box.addActionListener(event -> {
			if (!setting) {
				userChanged("action", "variable", box.getSelectedItem());
			}
		});
	}

	@Override
	public Object getObject() {
		return box;
	}

	@Override
	protected void set(String property, Object value) {
		setting = true;
		if (property.equals("options")) {
			box.removeAllItems();
			for (String option : value.toString().split(";")) {
				box.addItem(option);
			}
		} else if (property.equals("variable") || property.equals("value")) {
			box.setSelectedItem(value.toString());
		}
		setting = false;
	}
}
