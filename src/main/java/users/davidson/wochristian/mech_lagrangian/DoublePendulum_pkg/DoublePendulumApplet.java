/*
 * Launches the double-pendulum model as an applet. The static block turns off OSP's translator and
 * export tools before any instance exists. init() registers resource search paths, then builds the
 * model, passing the "pendulumDrawingFrame" name and parent frame only when a real Frame is
 * available. It then takes the simulation and view from the model. The remaining methods forward
 * reset, initialize and exit to the model.
 */
package users.davidson.wochristian.mech_lagrangian.DoublePendulum_pkg;

import java.awt.Frame;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class DoublePendulumApplet extends org.colos.ejs.library.LauncherApplet {

	static{
		OSPRuntime.loadTranslatorTool=false;
		OSPRuntime.loadExportTool=false;
	}

	@Override
	public void init() {

		super.init();

		// Put here codebase dependencies
		ResourceLoader.addSearchPath(this.getCodeBase() + "users/davidson/jdoe/mech_lagrangian/");
        ResourceLoader.addSearchPath("users/davidson/jdoe/mech_lagrangian/");

		// Initialize the model
		if ((this.getParentFrame()==null) || (!(this.getParentFrame() instanceof Frame))) {
			_model = new DoublePendulum(null,null,this.getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else {
			_model = new DoublePendulum("pendulumDrawingFrame", this.getParentFrame(),this.getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Runs only after both branches have set _simulation, so it always acts on the model just
		// built.
		_simulation.initEmersion();
	}

	public void _reset() {
		((DoublePendulum)_model)._reset();
	}

	public void _initialize() {
		((DoublePendulum)_model)._initialize();
	}

	/**
	 * Stopping the applet calls the model's exit handler rather than the inherited stop behaviour.
	 */
	public void stop() {
		((DoublePendulum)_model)._onExit();
	}

}
