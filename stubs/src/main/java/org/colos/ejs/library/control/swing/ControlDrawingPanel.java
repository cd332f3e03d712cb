/*
 * Stand-in for the simulation library's drawing panel element, written for this project from
 * what its callers use; not the real library. A press runs its pressaction.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlDrawingPanel extends ControlElement {
	protected final DrawingPanel2D panel;

	public ControlDrawingPanel() {
		this(new DrawingPanel2D());
	}

	protected ControlDrawingPanel(DrawingPanel2D panel) {
		this.panel = panel;
		// Only a press is handled here, and no pointer coordinates reach bound variables. The
		// library's drawing panel also runs drag and release actions.
		panel.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				userChanged("pressaction");
			}
		});
	}

	@Override
	public Object getObject() {
		return panel;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "autoscaleX":
			panel.autoscaleX = toBoolean(value);
			break;
		case "autoscaleY":
			panel.autoscaleY = toBoolean(value);
			break;
		case "square":
			panel.square = toBoolean(value);
			break;
		case "minimumX":
			panel.minimumX = toDouble(value);
			break;
		case "maximumX":
			panel.maximumX = toDouble(value);
			break;
		case "minimumY":
			panel.minimumY = toDouble(value);
			break;
		case "maximumY":
			panel.maximumY = toDouble(value);
			break;
		case "titleX":
			((PlottingPanel2D) panel).titleX = toText(value);
			break;
		case "titleY":
			((PlottingPanel2D) panel).titleY = toText(value);
			break;
		default:
		}
	}

	@Override
	protected void add(ControlElement child) {
		panel.addElement((Element) child.getObject());
		if (child instanceof ControlShape2D) {
			panel.addMouseListener(((ControlShape2D) child).mouse);
			panel.addMouseMotionListener(((ControlShape2D) child).mouse);
		}
	}

	@Override
	protected void updated() {
		panel.repaint();
	}
}
