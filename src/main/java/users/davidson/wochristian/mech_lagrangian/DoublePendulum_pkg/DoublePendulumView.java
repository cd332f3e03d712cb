/*
 * Connects a double-pendulum model to a main Swing window and four optional plot windows through
 * the EJS control library. The constructor registers the simulation and model as named targets,
 * builds every control on the AWT event thread, and then registers an apply listener for each of
 * 28 model variables. Control properties name model variables or _model methods as strings, so the
 * drawing, fields and trails follow the model by name. Values move both ways: read(String) copies
 * one variable into the model, propagateValues pushes model fields back out, and per-variable
 * flags let blockVariable hold back that push until the variable is read again or reset() runs.
 */
package users.davidson.wochristian.mech_lagrangian.DoublePendulum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DPlane;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.drawables.ControlDataRaster;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlSegment2D;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display2d.DataRaster;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementPlane;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementArrow;
import org.opensourcephysics.drawing2d.ElementSegment;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.MultiTrail;

/**
 * This class is an EJS View controlling a "DoublePendulumSimulation"
 *
 */
class DoublePendulumView extends EjsControl implements View {
	// --------------------------
	// INSTANCE VARIABLES
	// --------------------------

	public  Component pendulumDrawingFrame;
      /**
       * Handles to the objects built in createControl and createControl50, each taken from its
       * control element with getObject and cast to the declared type; they stay null until those
       * methods have run. This first group draws the pendulum: two arms, the pivot, the two masses
       * and a velocity arrow at each mass.
       */
      public  DrawingPanel2D pendulumDrawingPanel;
      public  ElementSegment topArm;
      public  ElementSegment bottomArm;
      public  ElementShape pivot;
      public  ElementShape topMass;
      public  ElementArrow v1Arrow;
      public  ElementShape bottomMass;
      public  ElementArrow v1Arrow2;
      /**
       * Swing widgets of the main frame: play/pause, step and reset buttons, the fast box, four
       * check boxes that open the plot windows, and labelled number fields for the two angles, the
       * energy, the time and the time step.
       */
      public  JPanel controlPanel;
      public  JPanel buttonPanel;
      public  JButton startButton;
      public  JButton stepButton;
      public  JButton resetButton;
      public  JCheckBox fastCheck;
      public  JPanel checkPanel;
      public  JLabel plotLabel;
      public  JCheckBox showPoincare;
      public  JCheckBox showPhaseSpace;
      public  JCheckBox showAngles;
      public  JCheckBox showThetaOmega;
      public  JPanel topPanel;
      public  JPanel varsPanel;
      public  JPanel thetaOnePanel;
      public  JLabel thetaOneLabel;
      public  JTextField thetaOneField;
      public  JPanel thetaTwoPanel;
      public  JLabel theta2Label;
      public  JTextField thetaTwoField;
      public  JPanel energyPanel;
      public  JLabel energyLabel;
      public  JTextField energyField;
      public  JPanel tPanel;
      public  JLabel tLabel;
      public  JTextField tField;
      public  JPanel dtPanel;
      public  JLabel dtLabel;
      public  JTextField dtField;
      /**
       * Chooses among the four initial-condition names set in createControl; its bound variable is
       * initialCondition.
       */
      public  JComboBox comboBox;
      /**
       * Poincare window: a 2D plotting panel holding the section trail, a data raster and two
       * boundary trails.
       */
      public  Component poincareFrame;
      public  PlottingPanel2D poincarePlottingPanel;
      public  ElementTrail poincareTrail;
      public  DataRaster dataRaster;
      public  ElementTrail upperBoundaryTrail;
      public  ElementTrail lowerBoundaryTrail;
      /**
       * Theta-omega window, with one trail for each arm.
       */
      public  Component thetaOmegaFrame;
      public  PlottingPanel2D thetaOmegaPlottingPanel;
      public  ElementTrail thetaOmegaOne;
      public  ElementTrail thetaOmegaTwo;
      /**
       * Phase-space window: a 3D panel holding one trail over Theta1, Omega1 and Theta2, plus a
       * plane at z = 0.
       */
      public  Component phaseSpaceFrame;
      public  DrawingPanel3D phaseSpaceDrawingPanel;
      public  MultiTrail phaseSpaceTrail;
      public  ElementPlane poincarePlane;
      /**
       * Angles-against-time window, with one trail for each angle.
       */
      public  Component angleFrame;
      public  PlottingPanel2D anglePlottingPanel;
      public  ElementTrail thetaOneTrail;
      public  ElementTrail thetaTwoTrail;
	// Other instance variables
	private DoublePendulumSimulation _simulation = null;
	/**
	 * Typed handle to the simulation's model, used by every read and push below; read(String)
	 * writes its public fields and propagateValues reads them.
	 */
	private DoublePendulum _model = null;

	/**
	 * One flag per model variable, all starting true. While a flag is true, propagateValues pushes
	 * that model field out under the same name; blockVariable clears it, and read(String) for that
	 * name or reset() sets it again. Example: after blockVariable("E"), propagateValues skips E,
	 * so the energy field keeps what the user typed until read("E") copies it into _model.E and
	 * raises the flag again.
	 */
	private boolean __x1_canBeChanged__=true;
	private boolean __y1_canBeChanged__=true;
	private boolean __x2_canBeChanged__=true;
	private boolean __y2_canBeChanged__=true;
	private boolean __m1_canBeChanged__=true;
	private boolean __m2_canBeChanged__=true;
	private boolean __colorIndex_canBeChanged__=true;
	private boolean __theta1max_canBeChanged__=true;
	private boolean __omega1max_canBeChanged__=true;
	private boolean __arrowScale_canBeChanged__=true;
	private boolean __Theta1_canBeChanged__=true;
	private boolean __Theta2_canBeChanged__=true;
	private boolean __Omega1_canBeChanged__=true;
	private boolean __Omega2_canBeChanged__=true;
	private boolean __t_canBeChanged__=true;
	private boolean __L1_canBeChanged__=true;
	private boolean __L2_canBeChanged__=true;
	private boolean __g_canBeChanged__=true;
	private boolean __E_canBeChanged__=true;
	private boolean __E0_canBeChanged__=true;
	private boolean __spd_canBeChanged__=true;
	private boolean __dt_canBeChanged__=true;
	private boolean __tol_canBeChanged__=true;
	private boolean __initialCondition_canBeChanged__=true;
	private boolean __showPoincare_canBeChanged__=true;
	private boolean __showPhaseSpace_canBeChanged__=true;
	private boolean __showAngles_canBeChanged__=true;
	private boolean __showThetaOmega_canBeChanged__=true;

	// --------------------------
	// CONSTRUCTOR
	// --------------------------

	public DoublePendulumView(DoublePendulumSimulation simulation, String _mainClassName, Frame _mainFrame) {
		// The superclass receives the simulation, main class name and frame first; the fields
		// below are set only after it returns.
		super(simulation, _mainClassName, _mainFrame);
		// Local instance variables
		_simulation = simulation;
		// getModel() is cast, so the simulation must hand back a DoublePendulum here or
		// construction stops with a ClassCastException.
		_model = (DoublePendulum) simulation.getModel(); // CAST
		// The target names _simulation and _model are the prefixes used in every action and
		// expression string in createControl, such as "_model._method_for_stepButton_action()", so
		// they are registered before any control exists.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before initialize() and the first update(), so the values first sent
		// out come from a reset model.
		_model.reset();
		
		// initialize() runs only after both targets are added and the model has been reset.
		initialize(); // initializes variables
		// Simulation updates stay switched off from here until the controls are built and the
		// second update() has run.
		setUpdateSimulation( false );

	  	// System.getProperty returns null when jnlp.codebase is unset, and building a URL from
	  	// null or from a malformed string throws; the catch takes any exception, so the user
	  	// codebase is simply left unset and construction goes on.
	  	try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch (Exception exc) { } // Don't set anything
		// This update() runs before createControl, so no view elements are registered yet at this
		// point.
		update();
		
		// ---------------------
		// UI code
		// ---------------------
		if( SwingUtilities.isEventDispatchThread() ) {
			// createControl is called directly when already on the event dispatch thread, because
			// SwingUtilities.invokeAndWait throws an Error when called from that thread.
			createControl(); // Already on the AWT event queue
		}
		else {
			// Build the controls on the AWT event queue and wait for them
			try {
				// From any other thread the build is queued on the event dispatch thread and this
				// thread waits for it to finish, so the element fields are set before the menu
				// entries and the second update below.
				SwingUtilities.invokeAndWait( new Runnable() {
				    @Override
					public void run() { createControl(); }
				});
			} catch(InvocationTargetException exc) {
				// An exception thrown inside createControl arrives here wrapped; it is printed and
				// construction goes on with whatever elements were built.
				exc.printStackTrace();
			} catch(InterruptedException exc) {
				// If this thread is interrupted while waiting, the exception is printed and
				// construction goes on without waiting further for the build.
				exc.printStackTrace();
			}
		}

		// ----------------------------
		// Now define the elements menu entries
		// ----------------------------
		addElementsMenuEntries();
		// Second update, now with every control registered; only after it are simulation updates
		// switched back on.
		update();
		setUpdateSimulation( true );

		// Each of the 28 model variables gets a listener whose action string calls apply with that
		// variable's own name; the same 28 names are handled in read(String), propagateValues and
		// blockVariable, so a new model variable needs an entry in all four places and a flag.
		addListener( "x1", "apply(\"x1\")" );
		addListener( "y1", "apply(\"y1\")" );
		addListener( "x2", "apply(\"x2\")" );
		addListener( "y2", "apply(\"y2\")" );
		addListener( "m1", "apply(\"m1\")" );
		addListener( "m2", "apply(\"m2\")" );
		addListener( "colorIndex", "apply(\"colorIndex\")" );
		addListener( "theta1max", "apply(\"theta1max\")" );
		addListener( "omega1max", "apply(\"omega1max\")" );
		addListener( "arrowScale", "apply(\"arrowScale\")" );
		addListener( "Theta1", "apply(\"Theta1\")" );
		addListener( "Theta2", "apply(\"Theta2\")" );
		addListener( "Omega1", "apply(\"Omega1\")" );
		addListener( "Omega2", "apply(\"Omega2\")" );
		addListener( "t", "apply(\"t\")" );
		addListener( "L1", "apply(\"L1\")" );
		addListener( "L2", "apply(\"L2\")" );
		addListener( "g", "apply(\"g\")" );
		addListener( "E", "apply(\"E\")" );
		addListener( "E0", "apply(\"E0\")" );
		addListener( "spd", "apply(\"spd\")" );
		addListener( "dt", "apply(\"dt\")" );
		addListener( "tol", "apply(\"tol\")" );
		addListener( "initialCondition", "apply(\"initialCondition\")" );
		addListener( "showPoincare", "apply(\"showPoincare\")" );
		addListener( "showPhaseSpace", "apply(\"showPhaseSpace\")" );
		addListener( "showAngles", "apply(\"showAngles\")" );
		addListener( "showThetaOmega", "apply(\"showThetaOmega\")" );

	}


	// --------------------------
	// INSTANCE METHODS
	// --------------------------

	/**
	* Does nothing; variables are read one at a time by read(String)
	*/
	@Override
	public void read() {}

	/**
	* Reads one variable from the user interface and write its value back to the simulation and model
	* @param _name String
	*/
	@Override
	public void read(String _name) {
		// Each name is tested by its own if, not else-if, so every call runs all 28 comparisons; a
		// name that matches none changes nothing, and a null name matches none because equals is
		// called on the literal.
		if( "x1".equals(_name) ) {
			// The value is stored in the model first; raising the flag afterwards lets
			// propagateValues push x1 again even if it had been blocked.
			_model.x1 = getDouble( "x1" );
			// change the canBeChanged to true
			__x1_canBeChanged__=true;
		}
		if( "y1".equals(_name) ) {
			_model.y1 = getDouble( "y1" );
			// change the canBeChanged to true
			__y1_canBeChanged__=true;
		}
		if( "x2".equals(_name) ) {
			_model.x2 = getDouble( "x2" );
			// change the canBeChanged to true
			__x2_canBeChanged__=true;
		}
		if( "y2".equals(_name) ) {
			_model.y2 = getDouble( "y2" );
			// change the canBeChanged to true
			__y2_canBeChanged__=true;
		}
		if( "m1".equals(_name) ) {
			_model.m1 = getDouble( "m1" );
			// change the canBeChanged to true
			__m1_canBeChanged__=true;
		}
		if( "m2".equals(_name) ) {
			_model.m2 = getDouble( "m2" );
			// change the canBeChanged to true
			__m2_canBeChanged__=true;
		}
		if( "colorIndex".equals(_name) ) {
			// colorIndex is read with getInt to match its integer field; spd is the only other
			// integer variable.
			_model.colorIndex = getInt( "colorIndex" );
			// change the canBeChanged to true
			__colorIndex_canBeChanged__=true;
		}
		if( "theta1max".equals(_name) ) {
			_model.theta1max = getDouble( "theta1max" );
			// change the canBeChanged to true
			__theta1max_canBeChanged__=true;
		}
		if( "omega1max".equals(_name) ) {
			_model.omega1max = getDouble( "omega1max" );
			// change the canBeChanged to true
			__omega1max_canBeChanged__=true;
		}
		if( "arrowScale".equals(_name) ) {
			_model.arrowScale = getDouble( "arrowScale" );
			// change the canBeChanged to true
			__arrowScale_canBeChanged__=true;
		}
		if( "Theta1".equals(_name) ) {
			// Theta1 and Theta2 are the variables bound to thetaOneField and thetaTwoField.
			_model.Theta1 = getDouble( "Theta1" );
			// change the canBeChanged to true
			__Theta1_canBeChanged__=true;
		}
		if( "Theta2".equals(_name) ) {
			_model.Theta2 = getDouble( "Theta2" );
			// change the canBeChanged to true
			__Theta2_canBeChanged__=true;
		}
		if( "Omega1".equals(_name) ) {
			_model.Omega1 = getDouble( "Omega1" );
			// change the canBeChanged to true
			__Omega1_canBeChanged__=true;
		}
		if( "Omega2".equals(_name) ) {
			_model.Omega2 = getDouble( "Omega2" );
			// change the canBeChanged to true
			__Omega2_canBeChanged__=true;
		}
		if( "t".equals(_name) ) {
			// t is copied in like the other doubles; tField itself is created with editable false.
			_model.t = getDouble( "t" );
			// change the canBeChanged to true
			__t_canBeChanged__=true;
		}
		if( "L1".equals(_name) ) {
			_model.L1 = getDouble( "L1" );
			// change the canBeChanged to true
			__L1_canBeChanged__=true;
		}
		if( "L2".equals(_name) ) {
			_model.L2 = getDouble( "L2" );
			// change the canBeChanged to true
			__L2_canBeChanged__=true;
		}
		if( "g".equals(_name) ) {
			_model.g = getDouble( "g" );
			// change the canBeChanged to true
			__g_canBeChanged__=true;
		}
		if( "E".equals(_name) ) {
			// E is the variable bound to energyField, which is editable only while _isPaused is
			// true.
			_model.E = getDouble( "E" );
			// change the canBeChanged to true
			__E_canBeChanged__=true;
		}
		if( "E0".equals(_name) ) {
			_model.E0 = getDouble( "E0" );
			// change the canBeChanged to true
			__E0_canBeChanged__=true;
		}
		if( "spd".equals(_name) ) {
			// Integer read, like colorIndex.
			_model.spd = getInt( "spd" );
			// change the canBeChanged to true
			__spd_canBeChanged__=true;
		}
		if( "dt".equals(_name) ) {
			// dt is the variable bound to dtField, which has no action of its own.
			_model.dt = getDouble( "dt" );
			// change the canBeChanged to true
			__dt_canBeChanged__=true;
		}
		if( "tol".equals(_name) ) {
			_model.tol = getDouble( "tol" );
			// change the canBeChanged to true
			__tol_canBeChanged__=true;
		}
		if( "initialCondition".equals(_name) ) {
			// The only String variable; the combo box in createControl is bound to it through
			// "%initialCondition%".
			_model.initialCondition = getString( "initialCondition" );
			// change the canBeChanged to true
			__initialCondition_canBeChanged__=true;
		}
		if( "showPoincare".equals(_name) ) {
			// The four show variables are read as booleans; each is both a check box's variable
			// and the visible property of one plot frame, so reading it here keeps _model in step
			// with which windows are shown.
			_model.showPoincare = getBoolean( "showPoincare" );
			// change the canBeChanged to true
			__showPoincare_canBeChanged__=true;
		}
		if( "showPhaseSpace".equals(_name) ) {
			_model.showPhaseSpace = getBoolean( "showPhaseSpace" );
			// change the canBeChanged to true
			__showPhaseSpace_canBeChanged__=true;
		}
		if( "showAngles".equals(_name) ) {
			_model.showAngles = getBoolean( "showAngles" );
			// change the canBeChanged to true
			__showAngles_canBeChanged__=true;
		}
		if( "showThetaOmega".equals(_name) ) {
			_model.showThetaOmega = getBoolean( "showThetaOmega" );
			// change the canBeChanged to true
			__showThetaOmega_canBeChanged__=true;
		}

	}

	/**
	 * Propagates the view value to the user interface
	 */
	@Override
	public void propagateValues() {
		// The play and pause states come from the simulation, not the model, and are pushed on
		// every call with no flag; startButton and the editable property of energyField are bound
		// to _isPaused.
		setValue( "_isPlaying", _simulation.isPlaying() );
	      setValue( "_isPaused", _simulation.isPaused() );
		// Every model field below is pushed only while its flag is true, so a blocked variable
		// keeps its control-side value instead of being overwritten by the model.
		if(__x1_canBeChanged__) {
			setValue( "x1", _model.x1 );
		}
		if(__y1_canBeChanged__) {
			setValue( "y1", _model.y1 );
		}
		if(__x2_canBeChanged__) {
			setValue( "x2", _model.x2 );
		}
		if(__y2_canBeChanged__) {
			setValue( "y2", _model.y2 );
		}
		if(__m1_canBeChanged__) {
			setValue( "m1", _model.m1 );
		}
		if(__m2_canBeChanged__) {
			setValue( "m2", _model.m2 );
		}
		if(__colorIndex_canBeChanged__) {
			// colorIndex is both the line colour of the Poincare trail and the index of the data
			// raster, so this one push affects both.
			setValue( "colorIndex", _model.colorIndex );
		}
		if(__theta1max_canBeChanged__) {
			setValue( "theta1max", _model.theta1max );
		}
		if(__omega1max_canBeChanged__) {
			setValue( "omega1max", _model.omega1max );
		}
		if(__arrowScale_canBeChanged__) {
			// arrowScale is the x and y scale of both velocity arrows.
			setValue( "arrowScale", _model.arrowScale );
		}
		if(__Theta1_canBeChanged__) {
			// Theta1, Theta2, Omega1 and Omega2 are the inputs of the theta-omega trails, and
			// Theta1, Omega1 and Theta2 also feed the phase-space trail and the angle trails.
			setValue( "Theta1", _model.Theta1 );
		}
		if(__Theta2_canBeChanged__) {
			setValue( "Theta2", _model.Theta2 );
		}
		if(__Omega1_canBeChanged__) {
			setValue( "Omega1", _model.Omega1 );
		}
		if(__Omega2_canBeChanged__) {
			setValue( "Omega2", _model.Omega2 );
		}
		if(__t_canBeChanged__) {
			// t is the x input of both angle trails.
			setValue( "t", _model.t );
		}
		if(__L1_canBeChanged__) {
			setValue( "L1", _model.L1 );
		}
		if(__L2_canBeChanged__) {
			setValue( "L2", _model.L2 );
		}
		if(__g_canBeChanged__) {
			setValue( "g", _model.g );
		}
		if(__E_canBeChanged__) {
			setValue( "E", _model.E );
		}
		if(__E0_canBeChanged__) {
			setValue( "E0", _model.E0 );
		}
		if(__spd_canBeChanged__) {
			setValue( "spd", _model.spd );
		}
		if(__dt_canBeChanged__) {
			setValue( "dt", _model.dt );
		}
		if(__tol_canBeChanged__) {
			setValue( "tol", _model.tol );
		}
		if(__initialCondition_canBeChanged__) {
			// initialCondition is the combo box's bound variable.
			setValue( "initialCondition", _model.initialCondition );
		}
		if(__showPoincare_canBeChanged__) {
			// These four values are the visible properties of the plot frames, so pushing them
			// shows or hides those windows.
			setValue( "showPoincare", _model.showPoincare );
		}
		if(__showPhaseSpace_canBeChanged__) {
			setValue( "showPhaseSpace", _model.showPhaseSpace );
		}
		if(__showAngles_canBeChanged__) {
			setValue( "showAngles", _model.showAngles );
		}
		if(__showThetaOmega_canBeChanged__) {
			setValue( "showThetaOmega", _model.showThetaOmega );
		}


	}

	/**
	* Say that a variable cannot be changed by the user interface
	* @param _name String
	*/
	public void blockVariable(String _name) {
		// Clears only the flag for the named variable; the model field and the control value are
		// left as they are. An unknown or null name changes nothing, and the block lasts until
		// read(String) for the same name or reset() raises the flag again.
		if( "x1".equals(_name) ) {
			__x1_canBeChanged__=false;
		}
		if( "y1".equals(_name) ) {
			__y1_canBeChanged__=false;
		}
		if( "x2".equals(_name) ) {
			__x2_canBeChanged__=false;
		}
		if( "y2".equals(_name) ) {
			__y2_canBeChanged__=false;
		}
		if( "m1".equals(_name) ) {
			__m1_canBeChanged__=false;
		}
		if( "m2".equals(_name) ) {
			__m2_canBeChanged__=false;
		}
		if( "colorIndex".equals(_name) ) {
			__colorIndex_canBeChanged__=false;
		}
		if( "theta1max".equals(_name) ) {
			__theta1max_canBeChanged__=false;
		}
		if( "omega1max".equals(_name) ) {
			__omega1max_canBeChanged__=false;
		}
		if( "arrowScale".equals(_name) ) {
			__arrowScale_canBeChanged__=false;
		}
		if( "Theta1".equals(_name) ) {
			__Theta1_canBeChanged__=false;
		}
		if( "Theta2".equals(_name) ) {
			__Theta2_canBeChanged__=false;
		}
		if( "Omega1".equals(_name) ) {
			__Omega1_canBeChanged__=false;
		}
		if( "Omega2".equals(_name) ) {
			__Omega2_canBeChanged__=false;
		}
		if( "t".equals(_name) ) {
			__t_canBeChanged__=false;
		}
		if( "L1".equals(_name) ) {
			__L1_canBeChanged__=false;
		}
		if( "L2".equals(_name) ) {
			__L2_canBeChanged__=false;
		}
		if( "g".equals(_name) ) {
			__g_canBeChanged__=false;
		}
		if( "E".equals(_name) ) {
			__E_canBeChanged__=false;
		}
		if( "E0".equals(_name) ) {
			__E0_canBeChanged__=false;
		}
		if( "spd".equals(_name) ) {
			__spd_canBeChanged__=false;
		}
		if( "dt".equals(_name) ) {
			__dt_canBeChanged__=false;
		}
		if( "tol".equals(_name) ) {
			__tol_canBeChanged__=false;
		}
		if( "initialCondition".equals(_name) ) {
			__initialCondition_canBeChanged__=false;
		}
		if( "showPoincare".equals(_name) ) {
			__showPoincare_canBeChanged__=false;
		}
		if( "showPhaseSpace".equals(_name) ) {
			__showPhaseSpace_canBeChanged__=false;
		}
		if( "showAngles".equals(_name) ) {
			__showAngles_canBeChanged__=false;
		}
		if( "showThetaOmega".equals(_name) ) {
			__showThetaOmega_canBeChanged__=false;
		}

	}

	// -------------------------------------------
	// View construction
	// -------------------------------------------
	private void createControl() {
		// ctrl and the six-slot elements array are scratch holders: each new element sits in one
		// of them just long enough to set its properties and fetch its object, and slots are
		// overwritten freely as the build goes on.
		ControlElement ctrl;
		ControlElement[] elements = new ControlElement[6];
		// View elements

		// Frame window ("_TOP_SECRET_" Frame(javax.swing.JFrame))
		addElement( new ControlFrame(), "_TOP_SECRET_").setProperty( "waitForReset", "true").setProperty( "visible", "false").setProperty( "background", "green").setProperty( "size", "100,100");// end of setProperties
		// The hidden _TOP_SECRET_ frame above is registered but kept in no field; the visible main
		// window is built next.
		elements[1]= addElement( new ControlFrame(), "pendulumDrawingFrame");
		// Closing the main window exits and runs _model._onExit(); its border layout takes the
		// drawing panel in the center, controlPanel in the south and topPanel in the north.
		elements[1].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "exit", "true").setProperty( "onExit", "_model._onExit()").setProperty( "waitForReset", "true").setProperty( "title", "Double Pendulum").setProperty( "layout", "border").setProperty( "visible", "true").setProperty( "location", "11,-2").setProperty( "size", "580,482");// end of setProperties
	      // The cast fixes the field type, so switching this element to another control class
	      // needs a matching field type.
	      pendulumDrawingFrame = (Component) elements[1].getObject();
		// Every element gets the same second action, updateAfterModelAction(). Parents are named
		// by the string given to addElement, and in this method each parent is added before its
		// children.
		ctrl =  addElement( new ControlDrawingPanel(), "pendulumDrawingPanel");
		// The pendulum area spans -2.4 to 2.4 on both axes, with square scaling and autoscale
		// switched on.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "pendulumDrawingFrame").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "minimumX", "-2.4").setProperty( "maximumX", "2.4").setProperty( "minimumY", "-2.4").setProperty( "maximumY", "2.4").setProperty( "square", "true");// end of setProperties
	      pendulumDrawingPanel = (DrawingPanel2D) ctrl.getObject();
		elements[3]= addElement( new ControlSegment2D(), "topArm");
		// Upper arm anchored at the pivot at the origin and sized by (x1, y1), the position of the
		// upper mass. Example: with x1 = 0.6 and y1 = -0.8 it reaches (0.6, -0.8), where topMass
		// is drawn and bottomArm starts.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "0").setProperty( "y", "0").setProperty( "sizeX", "x1").setProperty( "sizeY", "y1").setProperty( "lineWidth", "2");// end of setProperties
	      topArm = (ElementSegment) elements[3].getObject();
		elements[3]= addElement( new ControlSegment2D(), "bottomArm");
		// Lower arm starts at the upper mass; its extent comes from two _model methods rather than
		// from a variable pair.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "x1").setProperty( "y", "y1").setProperty( "sizeX", "%_model._method_for_bottomArm_sizeX()%").setProperty( "sizeY", "%_model._method_for_bottomArm_sizeY()%").setProperty( "lineWidth", "2");// end of setProperties
	      bottomArm = (ElementSegment) elements[3].getObject();
		elements[3]= addElement( new ControlShape2D(), "pivot");
		// Pivot marker at the origin, 0.2 wide and 0.1 high.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "0").setProperty( "y", "0").setProperty( "sizeX", ".2").setProperty( "sizeY", ".1").setProperty( "style", "ROUND_RECTANGLE").setProperty( "fillColor", "BLACK");// end of setProperties
	      pivot = (ElementShape) elements[3].getObject();
		elements[3]= addElement( new ControlShape2D(), "topMass");
		// The upper mass can be dragged; drag and release each call a _model method, and
		// movesGroup is set on this element only.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "x1").setProperty( "y", "y1").setProperty( "sizeX", "0.15").setProperty( "sizeY", "0.15").setProperty( "enabledPosition", "true").setProperty( "movesGroup", "true").setProperty( "dragAction", "_model._method_for_topMass_dragAction()").setProperty( "releaseAction", "_model._method_for_topMass_releaseAction()").setProperty( "fillColor", "RED");// end of setProperties
	      topMass = (ElementShape) elements[3].getObject();
		elements[3]= addElement( new ControlArrow2D(), "v1Arrow");
		// Velocity arrow of the upper mass, anchored at (x1, y1); its components come from _model
		// methods and both axes are scaled by arrowScale.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "x1").setProperty( "y", "y1").setProperty( "sizeX", "%_model._method_for_v1Arrow_sizeX()%").setProperty( "sizeY", "%_model._method_for_v1Arrow_sizeY()%").setProperty( "scalex", "arrowScale").setProperty( "scaley", "arrowScale").setProperty( "measured", "false").setProperty( "lineColor", "LIGHTGRAY").setProperty( "fillColor", "PINK");// end of setProperties
	      v1Arrow = (ElementArrow) elements[3].getObject();
		elements[3]= addElement( new ControlShape2D(), "bottomMass");
		// Lower mass at (x2, y2), also draggable with its own drag and release actions, and with
		// no fill colour set here.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "x2").setProperty( "y", "y2").setProperty( "sizeX", "0.15").setProperty( "sizeY", "0.15").setProperty( "enabledPosition", "true").setProperty( "dragAction", "_model._method_for_bottomMass_dragAction()").setProperty( "releaseAction", "_model._method_for_bottomMass_releaseAction()");// end of setProperties
	      bottomMass = (ElementShape) elements[3].getObject();
		elements[3]= addElement( new ControlArrow2D(), "v1Arrow2");
		// Second arrow, anchored at the lower mass and scaled by the same arrowScale as v1Arrow.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "pendulumDrawingPanel").setProperty( "x", "x2").setProperty( "y", "y2").setProperty( "sizeX", "%_model._method_for_v1Arrow2_sizeX()%").setProperty( "sizeY", "%_model._method_for_v1Arrow2_sizeY()%").setProperty( "scalex", "arrowScale").setProperty( "scaley", "arrowScale").setProperty( "measured", "false").setProperty( "lineColor", "LIGHTGRAY").setProperty( "fillColor", "CYAN");// end of setProperties
	      v1Arrow2 = (ElementArrow) elements[3].getObject();
		elements[2]= addElement( new ControlPanel(), "controlPanel");
		// South strip of the main frame holding the buttons, the fast box and the plot check
		// boxes.
		elements[2].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "south").setProperty( "parent", "pendulumDrawingFrame").setProperty( "layout", "BORDER:0,0").setProperty( "borderType", "LOWERED_ETCHED");// end of setProperties
	      controlPanel = (JPanel) elements[2].getObject();
		elements[3]= addElement( new ControlPanel(), "buttonPanel");
		// Three-cell grid for the start, step and reset buttons.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "controlPanel").setProperty( "layout", "GRID:1,3,0,0").setProperty( "size", "120,24");// end of setProperties
	      buttonPanel = (JPanel) elements[3].getObject();
		ctrl =  addElement( new ControlTwoStateButton(), "startButton");
		// Two-state button bound to _isPaused, which propagateValues refreshes from the simulation
		// on every call; which of its two image and action pairs applies follows that value.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "buttonPanel").setProperty( "variable", "_isPaused").setProperty( "tooltip", "Starts and stops the simulation.").setProperty( "imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty( "actionOn", "_model._method_for_startButton_actionOn()").setProperty( "imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif").setProperty( "actionOff", "_model._method_for_startButton_actionOff()");// end of setProperties
	      startButton = (JButton) ctrl.getObject();
		ctrl =  addElement( new ControlButton(), "stepButton");
		// Step and reset each call a single _model action.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "buttonPanel").setProperty( "image", "/org/opensourcephysics/resources/controls/images/step.gif").setProperty( "action", "_model._method_for_stepButton_action()").setProperty( "tooltip", "Setp the simulation");// end of setProperties
	      stepButton = (JButton) ctrl.getObject();
		ctrl =  addElement( new ControlButton(), "resetButton");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "buttonPanel").setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty( "action", "_model._method_for_resetButton_action()").setProperty( "tooltip", "Reset the simulation");// end of setProperties
	      resetButton = (JButton) ctrl.getObject();
		ctrl =  addElement( new ControlCheckBox(), "fastCheck");
		// The fast box is bound to the constant false rather than a model variable, so its state
		// is tied to no model field; toggling it calls one of two _model actions.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "controlPanel").setProperty( "variable", "false").setProperty( "text", "fast").setProperty( "actionon", "_model._method_for_fastCheck_actionon()").setProperty( "actionoff", "_model._method_for_fastCheck_actionoff()");// end of setProperties
	      fastCheck = (JCheckBox) ctrl.getObject();
		elements[3]= addElement( new ControlPanel(), "checkPanel");
		// East cell of the south strip, flowing left, for the plot label and check boxes.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "east").setProperty( "parent", "controlPanel").setProperty( "layout", "FLOW:left,0,0").setProperty( "borderType", "LOWERED_BEVEL");// end of setProperties
	      checkPanel = (JPanel) elements[3].getObject();
		elements[4]= addElement( new ControlLabel(), "plotLabel");
		// Label only; the four plot check boxes follow it in the flow.
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "checkPanel").setProperty( "text", "  Plot:");// end of setProperties
	      plotLabel = (JLabel) elements[4].getObject();
		ctrl =  addElement( new ControlCheckBox(), "showPoincare");
		// Each plot check box is bound to the show variable that is also the visible property of
		// its frame further down.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "checkPanel").setProperty( "variable", "showPoincare").setProperty( "text", "Poincare");// end of setProperties
	      showPoincare = (JCheckBox) ctrl.getObject();
		ctrl =  addElement( new ControlCheckBox(), "showPhaseSpace");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "checkPanel").setProperty( "variable", "showPhaseSpace").setProperty( "text", "phase space");// end of setProperties
	      showPhaseSpace = (JCheckBox) ctrl.getObject();
		ctrl =  addElement( new ControlCheckBox(), "showAngles");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "checkPanel").setProperty( "variable", "showAngles").setProperty( "text", "angles");// end of setProperties
	      showAngles = (JCheckBox) ctrl.getObject();
		ctrl =  addElement( new ControlCheckBox(), "showThetaOmega");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "checkPanel").setProperty( "variable", "showThetaOmega").setProperty( "text", "theta-omega");// end of setProperties
	      showThetaOmega = (JCheckBox) ctrl.getObject();
		elements[2]= addElement( new ControlPanel(), "topPanel");
		// North strip of the main frame, with a 10-pixel horizontal gap between its parts.
		elements[2].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "north").setProperty( "parent", "pendulumDrawingFrame").setProperty( "layout", "BORDER:10,0").setProperty( "borderType", "LOWERED_ETCHED");// end of setProperties
	      topPanel = (JPanel) elements[2].getObject();
		elements[3]= addElement( new ControlPanel(), "varsPanel");
		// Row of labelled fields on the west; the combo box takes the east side of topPanel.
		elements[3].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "topPanel").setProperty( "layout", "FLOW:left,10,0");// end of setProperties
	      varsPanel = (JPanel) elements[3].getObject();
		elements[4]= addElement( new ControlPanel(), "thetaOnePanel");
		// Each field pair sits in its own border panel, label west and field center.
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "varsPanel").setProperty( "layout", "border");// end of setProperties
	      thetaOnePanel = (JPanel) elements[4].getObject();
		ctrl =  addElement( new ControlLabel(), "thetaOneLabel");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "thetaOnePanel").setProperty( "text", "$\\theta$1 = ");// end of setProperties
	      thetaOneLabel = (JLabel) ctrl.getObject();
		ctrl =  addElement( new ControlParsedNumberField(), "thetaOneField");
		// Theta1 field; an edit also runs its own _model action besides the binding.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "thetaOnePanel").setProperty( "variable", "Theta1").setProperty( "action", "_model._method_for_thetaOneField_action()").setProperty( "size", "45,24");// end of setProperties
	      thetaOneField = (JTextField) ctrl.getObject();
		elements[4]= addElement( new ControlPanel(), "thetaTwoPanel");
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "varsPanel").setProperty( "layout", "border");// end of setProperties
	      thetaTwoPanel = (JPanel) elements[4].getObject();
		ctrl =  addElement( new ControlLabel(), "theta2Label");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "thetaTwoPanel").setProperty( "text", "$\\theta$2 = ");// end of setProperties
	      theta2Label = (JLabel) ctrl.getObject();
		ctrl =  addElement( new ControlParsedNumberField(), "thetaTwoField");
		// Same layout as thetaOneField, bound to Theta2 with its own action.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "thetaTwoPanel").setProperty( "variable", "Theta2").setProperty( "action", "_model._method_for_thetaTwoField_action()").setProperty( "size", "45,24");// end of setProperties
	      thetaTwoField = (JTextField) ctrl.getObject();
		elements[4]= addElement( new ControlPanel(), "energyPanel");
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "varsPanel").setProperty( "layout", "border");// end of setProperties
	      energyPanel = (JPanel) elements[4].getObject();
		ctrl =  addElement( new ControlLabel(), "energyLabel");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "energyPanel").setProperty( "text", "E = ");// end of setProperties
	      energyLabel = (JLabel) ctrl.getObject();
		ctrl =  addElement( new ControlParsedNumberField(), "energyField");
		// Energy shows five decimals and is editable only while _isPaused is true; its action
		// calls a _model method.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "energyPanel").setProperty( "variable", "E").setProperty( "format", "0.00000").setProperty( "editable", "_isPaused").setProperty( "action", "_model._method_for_energyField_action()").setProperty( "size", "65,24");// end of setProperties
	      energyField = (JTextField) ctrl.getObject();
		elements[4]= addElement( new ControlPanel(), "tPanel");
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "varsPanel").setProperty( "layout", "border");// end of setProperties
	      tPanel = (JPanel) elements[4].getObject();
		ctrl =  addElement( new ControlLabel(), "tLabel");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "tPanel").setProperty( "text", "t = ");// end of setProperties
	      tLabel = (JLabel) ctrl.getObject();
		ctrl =  addElement( new ControlParsedNumberField(), "tField");
		// Time shows three decimals and is never editable.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "tPanel").setProperty( "variable", "t").setProperty( "format", "0.000").setProperty( "editable", "false").setProperty( "size", "50,24");// end of setProperties
	      tField = (JTextField) ctrl.getObject();
		elements[4]= addElement( new ControlPanel(), "dtPanel");
		elements[4].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "varsPanel").setProperty( "layout", "border");// end of setProperties
	      dtPanel = (JPanel) elements[4].getObject();
		ctrl =  addElement( new ControlLabel(), "dtLabel");
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "west").setProperty( "parent", "dtPanel").setProperty( "text", "dt = ");// end of setProperties
	      dtLabel = (JLabel) ctrl.getObject();
		ctrl =  addElement( new ControlParsedNumberField(), "dtField");
		// dt is bound directly, with no action of its own.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "dtPanel").setProperty( "variable", "dt").setProperty( "format", "0.000").setProperty( "size", "45,24");// end of setProperties
	      dtField = (JTextField) ctrl.getObject();
		ctrl =  addElement( new ControlComboBox(), "comboBox");
		// Four options separated by semicolons, starting at User defined; the chosen name goes to
		// initialCondition and the action calls a _model method.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "east").setProperty( "parent", "topPanel").setProperty( "options", "User defined;Mode 1;Mode 2;High energy").setProperty( "variable", "%initialCondition%").setProperty( "value", "User defined").setProperty( "action", "_model._method_for_comboBox_action()");// end of setProperties
	      comboBox = (JComboBox) ctrl.getObject();
		// Slot 0 holds each plot frame in turn; every such frame binds visible to its show
		// variable instead of a constant.
		elements[0]= addElement( new ControlFrame(), "poincareFrame");
		elements[0].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "waitForReset", "true").setProperty( "title", "Poincare Section").setProperty( "layout", "border").setProperty( "visible", "showPoincare").setProperty( "location", "11,483").setProperty( "size", "580,472");// end of setProperties
	      poincareFrame = (Component) elements[0].getObject();
		ctrl =  addElement( new ControlPlottingPanel(), "poincarePlottingPanel");
		// Poincare plot of theta1 against omega1; a press on the panel calls a _model method.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "poincareFrame").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "square", "false").setProperty( "pressaction", "_model._method_for_poincarePlottingPanel_pressaction()").setProperty( "titleX", "$\\theta$_{1} (rad)").setProperty( "titleY", "$\\omega$_{1} (rad/s)").setProperty( "xFormat", "$\\theta$=0.00").setProperty( "yFormat", "$\\omega$=0.00");// end of setProperties
	      poincarePlottingPanel = (PlottingPanel2D) ctrl.getObject();
		elements[5]= addElement( new ControlTrail2D(), "poincareTrail");
		// Section points: at most 500, drawn unconnected and coloured by colorIndex.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "poincarePlottingPanel").setProperty( "visible", "true").setProperty( "maximumPoints", "500").setProperty( "norepeat", "true").setProperty( "connected", "false").setProperty( "lineColor", "colorIndex").setProperty( "lineWidth", "2");// end of setProperties
	      poincareTrail = (ElementTrail) elements[5].getObject();
		elements[5]= addElement( new ControlDataRaster(), "dataRaster");
		// The raster spans from two _model-computed minima up to theta1max and omega1max, using
		// colorIndex as its index.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "poincarePlottingPanel").setProperty( "index", "colorIndex").setProperty( "minimumX", "%_model._method_for_dataRaster_minimumX()%").setProperty( "maximumX", "theta1max").setProperty( "minimumY", "%_model._method_for_dataRaster_minimumY()%").setProperty( "maximumY", "omega1max");// end of setProperties
	      dataRaster = (DataRaster) elements[5].getObject();
		elements[5]= addElement( new ControlTrail2D(), "upperBoundaryTrail");
		// Two black boundary trails; no input variables are set for them here.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "poincarePlottingPanel").setProperty( "norepeat", "true").setProperty( "lineColor", "BLACK").setProperty( "lineWidth", "2");// end of setProperties
	      upperBoundaryTrail = (ElementTrail) elements[5].getObject();
		elements[5]= addElement( new ControlTrail2D(), "lowerBoundaryTrail");
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "poincarePlottingPanel").setProperty( "norepeat", "true").setProperty( "lineColor", "BLACK").setProperty( "lineWidth", "2");// end of setProperties
	      lowerBoundaryTrail = (ElementTrail) elements[5].getObject();
		elements[0]= addElement( new ControlFrame(), "thetaOmegaFrame");
		elements[0].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "waitForReset", "true").setProperty( "title", "Theta vs. Omega").setProperty( "layout", "border").setProperty( "visible", "showThetaOmega").setProperty( "location", "727,1").setProperty( "size", "300,300");// end of setProperties
	      thetaOmegaFrame = (Component) elements[0].getObject();
		ctrl =  addElement( new ControlPlottingPanel(), "thetaOmegaPlottingPanel");
		// The x limits come from _model methods, y starts at -0.5 to 0.5, and both axes autoscale.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "thetaOmegaFrame").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "minimumX", "%_model._method_for_thetaOmegaPlottingPanel_minimumX()%").setProperty( "maximumX", "%_model._method_for_thetaOmegaPlottingPanel_maximumX()%").setProperty( "minimumY", "-0.5").setProperty( "maximumY", "0.5").setProperty( "titleX", "$\\theta$1 (Rad)").setProperty( "titleY", "$\\omega$1 (Rad/Sec)");// end of setProperties
	      thetaOmegaPlottingPanel = (PlottingPanel2D) ctrl.getObject();
		elements[5]= addElement( new ControlTrail2D(), "thetaOmegaOne");
		// First-arm trail of Theta1 against Omega1 in red, kept to at most 1000 points.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "thetaOmegaPlottingPanel").setProperty( "inputX", "Theta1").setProperty( "inputY", "Omega1").setProperty( "visible", "true").setProperty( "maximumPoints", "1000").setProperty( "norepeat", "true").setProperty( "lineColor", "RED");// end of setProperties
	      thetaOmegaOne = (ElementTrail) elements[5].getObject();
	      // The build continues in createControl50 on the same thread, so thetaOmegaTwo joins the
	      // panel created above.
	      createControl50();
	}
	/**
	 * Second half of the view build, called only at the end of createControl; its elements array
	 * is a fresh local, so no slot from createControl carries over.
	 */
	private void createControl50() {
		ControlElement ctrl;
		ControlElement[] elements = new ControlElement[6];
		// View elements

		elements[5]= addElement( new ControlTrail2D(), "thetaOmegaTwo");
		// Second-arm trail of Theta2 against Omega2 in blue, with the same 1000-point limit.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "thetaOmegaPlottingPanel").setProperty( "inputX", "Theta2").setProperty( "inputY", "Omega2").setProperty( "visible", "true").setProperty( "maximumPoints", "1000").setProperty( "norepeat", "true").setProperty( "lineColor", "BLUE");// end of setProperties
	      thetaOmegaTwo = (ElementTrail) elements[5].getObject();
		elements[0]= addElement( new ControlFrame(), "phaseSpaceFrame");
		// Each plot frame opens at its own fixed location and size, hidden until its show variable
		// is true.
		elements[0].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "waitForReset", "true").setProperty( "title", "Phase Space").setProperty( "layout", "border").setProperty( "visible", "showPhaseSpace").setProperty( "location", "722,216").setProperty( "size", "300,300");// end of setProperties
	      phaseSpaceFrame = (Component) elements[0].getObject();
		ctrl =  addElement( new ControlDrawingPanel3D(), "phaseSpaceDrawingPanel");
		// The box spans x from -3.1415 to 3.1415 and y and z from -6 to 6, viewed from a fixed
		// camera.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "phaseSpaceFrame").setProperty( "minimumX", "-3.1415").setProperty( "maximumX", "3.1415").setProperty( "minimumY", "-6").setProperty( "maximumY", "6").setProperty( "minimumZ", "-6").setProperty( "maximumZ", "6").setProperty( "cameraAzimuth", "-3.1699999999999973").setProperty( "cameraAltitude", "0.03500000000000017").setProperty( "cameraFocusX", "0.0").setProperty( "cameraFocusY", "0.0").setProperty( "cameraFocusZ", "0.0").setProperty( "cameraRotation", "0.0").setProperty( "cameraDistanceToScreen", "30.0").setProperty( "removeHiddenLines", "true");// end of setProperties
	      phaseSpaceDrawingPanel = (DrawingPanel3D) ctrl.getObject();
		ctrl =  addElement( new ControlElement3DTrail(), "phaseSpaceTrail");
		// 3D trail with x = Theta1, y = Omega1 and z = Theta2, kept to at most 3000 points.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "phaseSpaceDrawingPanel").setProperty( "inputX", "Theta1").setProperty( "inputY", "Omega1").setProperty( "inputZ", "Theta2").setProperty( "maximumPoints", "3000");// end of setProperties
	      phaseSpaceTrail = (MultiTrail) ctrl.getObject();
		ctrl =  addElement( new ControlElement3DPlane(), "poincarePlane");
		// Plane at z = 0, which in this panel is where Theta2 = 0, sized 10 by 10.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "phaseSpaceDrawingPanel").setProperty( "z", "0").setProperty( "sizeX", "10").setProperty( "sizeY", "10").setProperty( "visible", "true").setProperty( "fillColor", "255,175,175,70");// end of setProperties
	      poincarePlane = (ElementPlane) ctrl.getObject();
		elements[0]= addElement( new ControlFrame(), "angleFrame");
		// Angles window, shown only while showAngles is true.
		elements[0].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "waitForReset", "true").setProperty( "title", "Pendulum Angles").setProperty( "layout", "border").setProperty( "visible", "showAngles").setProperty( "location", "848,617").setProperty( "size", "300,300");// end of setProperties
	      angleFrame = (Component) elements[0].getObject();
		ctrl =  addElement( new ControlPlottingPanel(), "anglePlottingPanel");
		// Both axes autoscale; the titles give seconds and radians.
		ctrl.setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "position", "center").setProperty( "parent", "angleFrame").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "titleX", "Time (s)").setProperty( "titleY", "Amplitude (rad)");// end of setProperties
	      anglePlottingPanel = (PlottingPanel2D) ctrl.getObject();
		elements[5]= addElement( new ControlTrail2D(), "thetaOneTrail");
		// Each angle trail keeps at most 100 points of t against its angle.
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "anglePlottingPanel").setProperty( "inputX", "t").setProperty( "inputY", "Theta1").setProperty( "maximumPoints", "100").setProperty( "norepeat", "true").setProperty( "lineColor", "BLUE");// end of setProperties
	      thetaOneTrail = (ElementTrail) elements[5].getObject();
		elements[5]= addElement( new ControlTrail2D(), "thetaTwoTrail");
		elements[5].setProperty( "_ejs_SecondAction_", "updateAfterModelAction()").setProperty( "parent", "anglePlottingPanel").setProperty( "inputX", "t").setProperty( "inputY", "Theta2").setProperty( "maximumPoints", "100").setProperty( "norepeat", "true").setProperty( "lineColor", "RED");// end of setProperties
	      thetaTwoTrail = (ElementTrail) elements[5].getObject();

	}

	/**
	 * Reset the view.
	 */
	@Override
	public void reset() {
		// Re-applies literal properties from createControl; properties bound to variables or
		// _model expressions, actions, parents, and frame locations and sizes are not set again
		// here. Example: topArm gets x, y and lineWidth back, while its size stays bound to x1 and
		// y1.
		getElement("pendulumDrawingFrame").setProperty( "title", "Double Pendulum").setProperty( "visible", "true");
		getElement("pendulumDrawingPanel").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "minimumX", "-2.4").setProperty( "maximumX", "2.4").setProperty( "minimumY", "-2.4").setProperty( "maximumY", "2.4").setProperty( "square", "true");
		getElement("topArm").setProperty( "x", "0").setProperty( "y", "0").setProperty( "lineWidth", "2");
		getElement("bottomArm").setProperty( "lineWidth", "2");
		getElement("pivot").setProperty( "x", "0").setProperty( "y", "0").setProperty( "sizeX", ".2").setProperty( "sizeY", ".1").setProperty( "style", "ROUND_RECTANGLE").setProperty( "fillColor", "BLACK");
		getElement("topMass").setProperty( "sizeX", "0.15").setProperty( "sizeY", "0.15").setProperty( "enabledPosition", "true").setProperty( "movesGroup", "true").setProperty( "fillColor", "RED");
		getElement("v1Arrow").setProperty( "measured", "false").setProperty( "lineColor", "LIGHTGRAY").setProperty( "fillColor", "PINK");
		getElement("bottomMass").setProperty( "sizeX", "0.15").setProperty( "sizeY", "0.15").setProperty( "enabledPosition", "true");
		getElement("v1Arrow2").setProperty( "measured", "false").setProperty( "lineColor", "LIGHTGRAY").setProperty( "fillColor", "CYAN");
		getElement("controlPanel").setProperty( "borderType", "LOWERED_ETCHED");
		getElement("buttonPanel").setProperty( "size", "120,24");
		getElement("startButton").setProperty( "tooltip", "Starts and stops the simulation.").setProperty( "imageOn", "/org/opensourcephysics/resources/controls/images/play.gif").setProperty( "imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
		getElement("stepButton").setProperty( "image", "/org/opensourcephysics/resources/controls/images/step.gif").setProperty( "tooltip", "Setp the simulation");
		getElement("resetButton").setProperty( "image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty( "tooltip", "Reset the simulation");
		getElement("fastCheck").setProperty( "variable", "false").setProperty( "text", "fast");
		getElement("checkPanel").setProperty( "borderType", "LOWERED_BEVEL");
		getElement("plotLabel").setProperty( "text", "  Plot:");
		getElement("showPoincare").setProperty( "text", "Poincare");
		getElement("showPhaseSpace").setProperty( "text", "phase space");
		getElement("showAngles").setProperty( "text", "angles");
		getElement("showThetaOmega").setProperty( "text", "theta-omega");
		getElement("topPanel").setProperty( "borderType", "LOWERED_ETCHED");
		// Bare getElement calls set nothing.
		getElement("varsPanel");
		getElement("thetaOnePanel");
		getElement("thetaOneLabel").setProperty( "text", "$\\theta$1 = ");
		getElement("thetaOneField").setProperty( "size", "45,24");
		getElement("thetaTwoPanel");
		getElement("theta2Label").setProperty( "text", "$\\theta$2 = ");
		getElement("thetaTwoField").setProperty( "size", "45,24");
		getElement("energyPanel");
		getElement("energyLabel").setProperty( "text", "E = ");
		getElement("energyField").setProperty( "format", "0.00000").setProperty( "size", "65,24");
		getElement("tPanel");
		getElement("tLabel").setProperty( "text", "t = ");
		getElement("tField").setProperty( "format", "0.000").setProperty( "editable", "false").setProperty( "size", "50,24");
		getElement("dtPanel");
		getElement("dtLabel").setProperty( "text", "dt = ");
		getElement("dtField").setProperty( "format", "0.000").setProperty( "size", "45,24");
		// The combo box goes back to its four options with User defined selected.
		getElement("comboBox").setProperty( "options", "User defined;Mode 1;Mode 2;High energy").setProperty( "value", "User defined");
		getElement("poincareFrame").setProperty( "title", "Poincare Section");
		getElement("poincarePlottingPanel").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "square", "false").setProperty( "titleX", "$\\theta$_{1} (rad)").setProperty( "titleY", "$\\omega$_{1} (rad/s)").setProperty( "xFormat", "$\\theta$=0.00").setProperty( "yFormat", "$\\omega$=0.00");
		getElement("poincareTrail").setProperty( "visible", "true").setProperty( "maximumPoints", "500").setProperty( "norepeat", "true").setProperty( "connected", "false").setProperty( "lineWidth", "2");
		getElement("dataRaster");
		getElement("upperBoundaryTrail").setProperty( "norepeat", "true").setProperty( "lineColor", "BLACK").setProperty( "lineWidth", "2");
		getElement("lowerBoundaryTrail").setProperty( "norepeat", "true").setProperty( "lineColor", "BLACK").setProperty( "lineWidth", "2");
		getElement("thetaOmegaFrame").setProperty( "title", "Theta vs. Omega");
		getElement("thetaOmegaPlottingPanel").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "minimumY", "-0.5").setProperty( "maximumY", "0.5").setProperty( "titleX", "$\\theta$1 (Rad)").setProperty( "titleY", "$\\omega$1 (Rad/Sec)");
		getElement("thetaOmegaOne").setProperty( "visible", "true").setProperty( "maximumPoints", "1000").setProperty( "norepeat", "true").setProperty( "lineColor", "RED");
		getElement("thetaOmegaTwo").setProperty( "visible", "true").setProperty( "maximumPoints", "1000").setProperty( "norepeat", "true").setProperty( "lineColor", "BLUE");
		getElement("phaseSpaceFrame").setProperty( "title", "Phase Space");
		getElement("phaseSpaceDrawingPanel").setProperty( "minimumX", "-3.1415").setProperty( "maximumX", "3.1415").setProperty( "minimumY", "-6").setProperty( "maximumY", "6").setProperty( "minimumZ", "-6").setProperty( "maximumZ", "6").setProperty( "cameraAzimuth", "-3.1699999999999973").setProperty( "cameraAltitude", "0.03500000000000017").setProperty( "cameraFocusX", "0.0").setProperty( "cameraFocusY", "0.0").setProperty( "cameraFocusZ", "0.0").setProperty( "cameraRotation", "0.0").setProperty( "cameraDistanceToScreen", "30.0").setProperty( "removeHiddenLines", "true");
		getElement("phaseSpaceTrail").setProperty( "maximumPoints", "3000");
		getElement("poincarePlane").setProperty( "z", "0").setProperty( "sizeX", "10").setProperty( "sizeY", "10").setProperty( "visible", "true").setProperty( "fillColor", "255,175,175,70");
		getElement("angleFrame").setProperty( "title", "Pendulum Angles");
		getElement("anglePlottingPanel").setProperty( "autoscaleX", "true").setProperty( "autoscaleY", "true").setProperty( "titleX", "Time (s)").setProperty( "titleY", "Amplitude (rad)");
		getElement("thetaOneTrail").setProperty( "maximumPoints", "100").setProperty( "norepeat", "true").setProperty( "lineColor", "BLUE");
		getElement("thetaTwoTrail").setProperty( "maximumPoints", "100").setProperty( "norepeat", "true").setProperty( "lineColor", "RED");
		// All 28 flags are raised, so every model field is pushed again on the next
		// propagateValues.
		__x1_canBeChanged__=true;
		__y1_canBeChanged__=true;
		__x2_canBeChanged__=true;
		__y2_canBeChanged__=true;
		__m1_canBeChanged__=true;
		__m2_canBeChanged__=true;
		__colorIndex_canBeChanged__=true;
		__theta1max_canBeChanged__=true;
		__omega1max_canBeChanged__=true;
		__arrowScale_canBeChanged__=true;
		__Theta1_canBeChanged__=true;
		__Theta2_canBeChanged__=true;
		__Omega1_canBeChanged__=true;
		__Omega2_canBeChanged__=true;
		__t_canBeChanged__=true;
		__L1_canBeChanged__=true;
		__L2_canBeChanged__=true;
		__g_canBeChanged__=true;
		__E_canBeChanged__=true;
		__E0_canBeChanged__=true;
		__spd_canBeChanged__=true;
		__dt_canBeChanged__=true;
		__tol_canBeChanged__=true;
		__initialCondition_canBeChanged__=true;
		__showPoincare_canBeChanged__=true;
		__showPhaseSpace_canBeChanged__=true;
		__showAngles_canBeChanged__=true;
		__showThetaOmega_canBeChanged__=true;

		// The superclass reset runs last, after the properties and flags are restored.
		super.reset();
	}

}
