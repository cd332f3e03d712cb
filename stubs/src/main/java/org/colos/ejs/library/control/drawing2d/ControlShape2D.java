/*
 * Stand-in for the simulation library's shape element, written for this project from what its
 * callers use; not the real library. With enabledPosition, a drag moves it to the mouse and runs
 * dragAction; the release runs releaseAction.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D<ElementShape> {
	private boolean enabledPosition;
	private boolean dragging;
	/** Listens to the panel that holds the shape. */
	public final MouseAdapter mouse = new MouseAdapter() {
		@Override
		public void mousePressed(MouseEvent event) {
			DrawingPanel2D panel = (DrawingPanel2D) event.getComponent();
			dragging = enabledPosition && element.contains(panel.getMouseX(), panel.getMouseY());
		}

		@Override
		public void mouseDragged(MouseEvent event) {
			DrawingPanel2D panel = (DrawingPanel2D) event.getComponent();
			if (dragging) {
				userChanged("dragaction", "x", panel.getMouseX(), "y", panel.getMouseY());
			}
		}

		@Override
		public void mouseReleased(MouseEvent event) {
			if (dragging) {
				dragging = false;
				userChanged("releaseaction");
			}
		}
	};

	public ControlShape2D() {
		super(new ElementShape());
	}

	@Override
	protected void set(String property, Object value) {
		if (property.equals("style")) {
			element.style = value.toString();
		} else if (property.equals("enabledPosition")) {
			enabledPosition = toBoolean(value);
		} else {
			super.set(property, value);
		}
	}
}
