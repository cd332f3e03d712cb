/*
 * Stand-in for the simulation library's button element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
	protected final JButton button = new JButton();

	public ControlButton() {
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setFont(button.getFont().deriveFont(10f));
		button.addActionListener(event -> clicked());
	}

	protected void clicked() {
		userChanged("action");
	}

	@Override
	public Object getObject() {
		return button;
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("image")) {
			showImage(value.toString());
		} else if (property.equals("tooltip")) {
			button.setToolTipText(value.toString());
		}
	}

	/** Shows the image resource, or the image file's base name where the resource is missing. */
	protected void showImage(String path) {
		URL image = getClass().getResource(path);
		button.setIcon(image == null ? null : new ImageIcon(image));
		button.setText(image == null ? path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.\\w+$", "") : null);
	}
}
