/*
 * Stand-in for the simulation library's window element, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
	private final JFrame frame = new JFrame();
	private boolean exit;
	private boolean captured;

	public ControlFrame() {
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent event) {
				userChanged("onexit", "visible", false);
				if (exit) {
					System.exit(0);
				}
				frame.setVisible(false);
			}
		});
	}

	@Override
	public Object getObject() {
		return frame;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "title":
			frame.setTitle(toText(value));
			break;
		case "layout":
			frame.getContentPane().setLayout(toLayout(value));
			break;
		case "size":
			frame.setSize(toInts(value)[0], toInts(value)[1]);
			break;
		case "location":
			frame.setLocation(toInts(value)[0], toInts(value)[1]);
			break;
		case "exit":
			exit = toBoolean(value);
			break;
		case "visible":
			boolean visible = toBoolean(value) && !captured;
			if (frame.isVisible() != visible) {
				frame.setVisible(visible);
			}
			break;
		default:
		}
	}

	@Override
	protected void add(ControlElement child) {
		addTo(frame.getContentPane(), child);
	}

	/** The window's contents move into the container; the window stays hidden from then on. */
	public void capture(RootPaneContainer container) {
		captured = true;
		frame.setVisible(false);
		container.setContentPane(frame.getContentPane());
	}
}
