/*
 * Stand-in for the simulation library's number field, written for this project from what its
 * callers use; not the real library. Typing holds the bound variable back until Enter.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
	/** The value the field shows, or what the user entered; typed text stays until the value changes. */
	private Object shown;

	public ControlParsedNumberField() {
		field.addActionListener(event -> {
			try {
				shown = Double.parseDouble(field.getText().trim());
				userChanged("action", "variable", shown);
			} catch (NumberFormatException exception) {
				// not a number: the variable stays held back until a number is entered
			}
		});
		field.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent event) {
				if (field.isEditable() && bindings.containsKey("variable") && event.getKeyChar() != '\n') {
					control.blockVariable(bindings.get("variable"));
				}
			}
		});
	}

	@Override
	public Object getObject() {
		return field;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "variable":
			if (!value.equals(shown)) {
				shown = value;
				field.setText(format.format(toDouble(value)));
				field.setCaretPosition(0);
			}
			break;
		case "format":
			format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US));
			if (shown != null) {
				field.setText(format.format(toDouble(shown)));
			}
			break;
		case "editable":
			field.setEditable(toBoolean(value));
			break;
		case "size":
			field.setPreferredSize(new Dimension(toInts(value)[0], toInts(value)[1]));
			break;
		default:
		}
	}
}
