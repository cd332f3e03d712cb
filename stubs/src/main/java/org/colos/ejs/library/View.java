/*
 * Stand-in for the simulation library's view type, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	void read();

	void read(String variable);

	void propagateValues();

	void reset();

	void initialize();

	void update();

	ControlElement getElement(String name);
}
