/*
 * Stand-in for the simulation library's model base, written for this project from what its
 * callers use; not the real library.
 */
package org.colos.ejs.library;

public abstract class Model {
	public abstract Simulation getSimulation();

	public abstract View getView();

	/** Every variable back to its start value. */
	public abstract void reset();

	/** The state derived from the variables, and what the view draws from it. */
	public abstract void initialize();

	/** One evolution step. */
	public abstract void step();

	public abstract int _getStepsPerDisplay();
}
