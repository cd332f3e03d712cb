/*
 * Builds and configures the simulation that drives a DoublePendulum model. The constructor links
 * model, simulation and view in both directions. It sets the frame rate and steps per display,
 * then resets so the model is initialized, and leaves autoplay off. step() re-reads the model's
 * steps per display on every call before advancing. The window list names the five frames.
 * setViewLocale writes English titles, tooltips, sizes and number formats onto named view
 * elements.
 */
package users.davidson.wochristian.mech_lagrangian.DoublePendulum_pkg;

import org.colos.ejs.library.Simulation;

class DoublePendulumSimulation extends Simulation {
	/**
	 * Order matters here: the model must be registered and given this simulation before the view
	 * is built from it, and reset() runs only after the view exists.
	 */
	public DoublePendulumSimulation(DoublePendulum _model, String viewToClone, java.awt.Frame classFrame, java.net.URL codebase, boolean initWaitForVideo ) {
		translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
		videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
		try {
			// Reading a system property can throw under a security manager, as in an applet
			// sandbox; any exception falls back to not running under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch(Exception e) {setUnderEjs(false);}

		setCodebase(codebase);

		// ------------ the model
		setModel(_model);
		// Back-reference so the model can reach its simulation.
		_model._simulation = this;

		// ------------ The view
		setView(_model._view = new DoublePendulumView(this,viewToClone,classFrame));
		// Only when running as an applet, the applet takes over the main window named
		// "pendulumDrawingFrame".
		if (_model._isApplet())
			_model._getApplet().captureWindow(_model,"pendulumDrawingFrame");

		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay() );

		// The flag only decides whether autoplay is switched off before or after reset(); both
		// paths end with the model reset and autoplay off.
		if (initWaitForVideo) {
			setAutoplay(false);
			reset(); // so the model gets initialized
		} else {
			reset(); // so the model gets initialized
			setAutoplay(false);
		}

		addDescriptionPage("Double Pendulum","users/davidson/jdoe/mech_lagrangian/DoublePendulum/DoublePendulum.html",887,693);
	}

	/**
	 * Refreshing the value on every step lets a change in the model's steps per display take
	 * effect from the next step without a reset.
	 */
	public void step() {
		setStepsPerDisplay(model._getStepsPerDisplay() );
		super.step();
	}

	/**
	 * A new list on each call, with the main window first, matching getMainWindow().
	 */
	public java.util.List<String> getWindowsList() {
		java.util.List<String> windows = new java.util.ArrayList<String>();
		windows.add("pendulumDrawingFrame");
		windows.add("poincareFrame");
		windows.add("thetaOmegaFrame");
		windows.add("phaseSpaceFrame");
		windows.add("angleFrame");
		return windows;
	}

	public String getMainWindow() {
		return "pendulumDrawingFrame";
	}

	/**
	 * Calls to getElement with no setProperty change nothing. Texts are set before
	 * super.setViewLocale() runs last.
	 */
	protected void setViewLocale() {
		getView().getElement("pendulumDrawingFrame").setProperty("title","Double Pendulum").setProperty("size","580,482");
		getView().getElement("pendulumDrawingPanel");
		getView().getElement("topArm");
		getView().getElement("bottomArm");
		getView().getElement("pivot");
		getView().getElement("topMass");
		getView().getElement("v1Arrow");
		getView().getElement("bottomMass");
		getView().getElement("v1Arrow2");
		getView().getElement("controlPanel");
		getView().getElement("buttonPanel").setProperty("size","120,24");
		getView().getElement("startButton").setProperty("tooltip","Starts and stops the simulation.").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
		getView().getElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/step.gif").setProperty("tooltip","Setp the simulation");
		getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","Reset the simulation");
		getView().getElement("fastCheck").setProperty("text","fast");
		getView().getElement("checkPanel");
		getView().getElement("plotLabel").setProperty("text","  Plot:");
		getView().getElement("showPoincare").setProperty("text","Poincare");
		getView().getElement("showPhaseSpace").setProperty("text","phase space");
		getView().getElement("showAngles").setProperty("text","angles");
		getView().getElement("showThetaOmega").setProperty("text","theta-omega");
		getView().getElement("topPanel");
		getView().getElement("varsPanel");
		getView().getElement("thetaOnePanel");
		// Strings such as "$\\theta$" are markup that the display renders as Greek letters.
		getView().getElement("thetaOneLabel").setProperty("text","$\\theta$1 = ");
		getView().getElement("thetaOneField").setProperty("size","45,24");
		getView().getElement("thetaTwoPanel");
		getView().getElement("theta2Label").setProperty("text","$\\theta$2 = ");
		getView().getElement("thetaTwoField").setProperty("size","45,24");
		getView().getElement("energyPanel");
		getView().getElement("energyLabel").setProperty("text","E = ");
		// The format patterns fix the decimals shown: five for energy, three for t and dt.
		getView().getElement("energyField").setProperty("format","0.00000").setProperty("size","65,24");
		getView().getElement("tPanel");
		getView().getElement("tLabel").setProperty("text","t = ");
		getView().getElement("tField").setProperty("format","0.000").setProperty("size","50,24");
		getView().getElement("dtPanel");
		getView().getElement("dtLabel").setProperty("text","dt = ");
		getView().getElement("dtField").setProperty("format","0.000").setProperty("size","45,24");
		// Options are separated by semicolons, and the initial value "User defined" is one of the
		// four entries.
		getView().getElement("comboBox").setProperty("options","User defined;Mode 1;Mode 2;High energy").setProperty("value","User defined");
		getView().getElement("poincareFrame").setProperty("title","Poincare Section").setProperty("size","580,472");
		// "_{1}" marks a subscript in the axis titles, and the x and y formats prefix the symbol
		// to coordinate readouts.
		getView().getElement("poincarePlottingPanel").setProperty("titleX","$\\theta$_{1} (rad)").setProperty("titleY","$\\omega$_{1} (rad/s)").setProperty("xFormat","$\\theta$=0.00").setProperty("yFormat","$\\omega$=0.00");
		getView().getElement("poincareTrail");
		getView().getElement("dataRaster");
		getView().getElement("upperBoundaryTrail");
		getView().getElement("lowerBoundaryTrail");
		getView().getElement("thetaOmegaFrame").setProperty("title","Theta vs. Omega").setProperty("size","300,300");
		getView().getElement("thetaOmegaPlottingPanel").setProperty("titleX","$\\theta$1 (Rad)").setProperty("titleY","$\\omega$1 (Rad/Sec)");
		getView().getElement("thetaOmegaOne");
		getView().getElement("thetaOmegaTwo");
		getView().getElement("phaseSpaceFrame").setProperty("title","Phase Space").setProperty("size","300,300");
		getView().getElement("phaseSpaceDrawingPanel");
		getView().getElement("phaseSpaceTrail");
		getView().getElement("poincarePlane");
		getView().getElement("angleFrame").setProperty("title","Pendulum Angles").setProperty("size","300,300");
		getView().getElement("anglePlottingPanel").setProperty("titleX","Time (s)").setProperty("titleY","Amplitude (rad)");
		getView().getElement("thetaOneTrail");
		getView().getElement("thetaTwoTrail");
		super.setViewLocale();
	}
}
