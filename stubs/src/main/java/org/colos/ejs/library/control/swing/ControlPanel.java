/*
 * Stand-in for the simulation library's panel element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel();

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "layout":
			panel.setLayout(toLayout(value));
			break;
		case "size":
			panel.setPreferredSize(new Dimension(toInts(value)[0], toInts(value)[1]));
			break;
		case "borderType":
			panel.setBorder("LOWERED_ETCHED".equals(value) ? BorderFactory.createEtchedBorder(EtchedBorder.LOWERED) : BorderFactory.createLoweredBevelBorder());
			break;
		default:
		}
	}

	@Override
	protected void add(ControlElement child) {
		addTo(panel, child);
	}
}
