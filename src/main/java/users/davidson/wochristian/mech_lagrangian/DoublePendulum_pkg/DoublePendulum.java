package users.davidson.wochristian.mech_lagrangian.DoublePendulum_pkg;

import java.awt.Frame;
import java.net.URL;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.events.EventHandler;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * This class is the EJS Model of the double pendulum: point masses m1 and m2 on massless rods of
 * lengths L1 and L2, angles measured from the downward vertical, gravity g.
 *
 */
public class DoublePendulum extends Model {
	// --------------------------
	// INSTANCE VARIABLES
	// --------------------------

	/**
	 * The simulation sets this back reference in its constructor, before it builds the view.
	 */
	public DoublePendulumSimulation _simulation = null;
	public DoublePendulumView _view = null;
	private LauncherApplet _applet = null;

	// Variables of the model. The view reads and writes them under the same names.
	public double x1, y1, x2, y2; // positions of the top and the bottom mass
	public double m1, m2; // masses
	public int colorIndex; // colour of the current orbit in the Poincare section
	public double theta1max, omega1max; // largest |theta1| and |omega1| that E0 allows on the section
	public double arrowScale; // drawn length of a velocity arrow per unit of speed
	public double Theta1, Theta2, Omega1, Omega2; // angles and angular velocities
	public double t; // time
	public double L1, L2; // rod lengths
	public double g; // acceleration of gravity
	public double E, E0; // energy now, and at the start of the orbit
	public int spd; // steps per display
	public double dt; // time of one step
	public double tol; // tolerance of the adaptive integrator
	public String initialCondition;
	public boolean showPoincare, showPhaseSpace, showAngles, showThetaOmega;

	/**
	 * The Lagrange equations of the double pendulum for the state (Theta1, Theta2, Omega1, Omega2).
	 */
	private final FirstOrderDifferentialEquations _equations = new FirstOrderDifferentialEquations() {
		@Override
		public int getDimension() {
			return 4;
		}

		@Override
		public void computeDerivatives(double time, double[] y, double[] rate) {
			double delta = y[0] - y[1], denominator = 2 * m1 + m2 - m2 * Math.cos(2 * delta);
			rate[0] = y[2];
			rate[1] = y[3];
			rate[2] = (-g * (2 * m1 + m2) * Math.sin(y[0]) - m2 * g * Math.sin(y[0] - 2 * y[1])
					- 2 * Math.sin(delta) * m2 * (y[3] * y[3] * L2 + y[2] * y[2] * L1 * Math.cos(delta))) / (L1 * denominator);
			rate[3] = 2 * Math.sin(delta) * (y[2] * y[2] * L1 * (m1 + m2) + g * (m1 + m2) * Math.cos(y[0])
					+ y[3] * y[3] * L2 * m2 * Math.cos(delta)) / (L2 * denominator);
		}
	};

	/**
	 * Each time Theta2 passes 0 (mod 2 pi) going up, the point (Theta1 in (-pi, pi], Omega1) goes
	 * into the Poincare section. sin(Theta2) also rises where Theta2 passes pi going down, so the
	 * cosine tells the two apart.
	 */
	private final EventHandler _section = new EventHandler() {
		@Override
		public void init(double time, double[] y, double end) {
		}

		@Override
		public double g(double time, double[] y) {
			return Math.sin(y[1]);
		}

		@Override
		public Action eventOccurred(double time, double[] y, boolean increasing) {
			if (increasing && Math.cos(y[1]) > 0) {
				double theta = Math.atan2(Math.sin(y[0]), Math.cos(y[0]));
				_view.poincareTrail.addPoint(theta, y[2]);
				_view.dataRaster.addPoint(theta, y[2]);
			}
			return Action.CONTINUE;
		}

		@Override
		public void resetState(double time, double[] y) {
		}
	};

	// --------------------------
	// CONSTRUCTOR
	// --------------------------

	public static void main(String[] _args) {
		new DoublePendulum(null, null, null, null, _args, true);
	}

	public DoublePendulum(String _replaceName, Frame _ownerFrame, URL _codebase, LauncherApplet _anApplet, String[] _args, boolean _allowAutoplay) {
		_applet = _anApplet;
		// The simulation builds the view and resets the model.
		new DoublePendulumSimulation(this, _replaceName, _ownerFrame, _codebase, false);
	}

	// --------------------------
	// INSTANCE METHODS
	// --------------------------

	@Override
	public DoublePendulumSimulation getSimulation() {
		return _simulation;
	}

	@Override
	public DoublePendulumView getView() {
		return _view;
	}

	public boolean _isApplet() {
		return _applet != null;
	}

	public LauncherApplet _getApplet() {
		return _applet;
	}

	@Override
	public int _getStepsPerDisplay() {
		return spd;
	}

	/**
	 * Every variable back to its start value. The view does not exist yet the first time this
	 * runs, so nothing here draws.
	 */
	@Override
	public void reset() {
		m1 = 1;
		m2 = 1;
		L1 = 1;
		L2 = 1;
		g = 9.8;
		colorIndex = 0;
		arrowScale = 0.1;
		Theta1 = 1;
		Theta2 = 0;
		Omega1 = 0;
		Omega2 = 0;
		t = 0;
		spd = 1;
		dt = 0.05;
		tol = 1.0e-6;
		initialCondition = "User defined";
		showPoincare = false;
		showPhaseSpace = false;
		showAngles = false;
		showThetaOmega = false;
		_positions();
		E = E0 = _energy();
		_limits();
	}

	/**
	 * Positions, energy and the section's boundaries from the state.
	 */
	@Override
	public void initialize() {
		_positions();
		E = E0 = _energy();
		_boundaries();
	}

	/**
	 * One step of dt with the adaptive integrator at tolerance tol.
	 */
	@Override
	public void step() {
		FirstOrderIntegrator integrator = new DormandPrince853Integrator(1.0e-12, dt, tol, tol);
		integrator.addEventHandler(_section, dt / 4, 1.0e-10, 100);
		double[] state = { Theta1, Theta2, Omega1, Omega2 };
		integrator.integrate(_equations, t, state, t + dt, state);
		Theta1 = state[0];
		Theta2 = state[1];
		Omega1 = state[2];
		Omega2 = state[3];
		t += dt;
		_positions();
		E = _energy();
	}

	public void _play() {
		_simulation.play();
	}

	public void _pause() {
		_simulation.pause();
	}

	public void _step() {
		_simulation.step();
	}

	public void _reset() {
		_simulation.reset();
	}

	public void _initialize() {
		_simulation.initialize();
	}

	/**
	 * Runs when the main window closes or the applet stops.
	 */
	public void _onExit() {
		_simulation.pause();
	}

	private void _positions() {
		x1 = L1 * Math.sin(Theta1);
		y1 = -L1 * Math.cos(Theta1);
		x2 = x1 + L2 * Math.sin(Theta2);
		y2 = y1 - L2 * Math.cos(Theta2);
	}

	private double _energy() {
		double kinetic = 0.5 * (m1 + m2) * L1 * L1 * Omega1 * Omega1 + 0.5 * m2 * L2 * L2 * Omega2 * Omega2
				+ m2 * L1 * L2 * Omega1 * Omega2 * Math.cos(Theta1 - Theta2);
		return kinetic - (m1 + m2) * g * L1 * Math.cos(Theta1) - m2 * g * L2 * Math.cos(Theta2);
	}

	/**
	 * The largest |Omega1| at Theta1 = theta on the section (Theta2 = 0, Omega2 free) at energy E0.
	 */
	private double _omegaLimit(double theta) {
		double available = E0 + (m1 + m2) * g * L1 * Math.cos(theta) + m2 * g * L2;
		return Math.sqrt(Math.max(0, 2 * available / (L1 * L1 * (m1 + m2 * Math.sin(theta) * Math.sin(theta)))));
	}

	private void _limits() {
		double cosine = -(E0 + m2 * g * L2) / ((m1 + m2) * g * L1);
		theta1max = cosine <= -1 ? Math.PI : Math.acos(Math.min(1, cosine));
		omega1max = _omegaLimit(0);
	}

	/**
	 * theta1max, omega1max, and the upper and lower halves of the boundary of the region that E0
	 * allows on the section.
	 */
	private void _boundaries() {
		_limits();
		_view.upperBoundaryTrail.clear();
		_view.lowerBoundaryTrail.clear();
		for (int i = 0; i <= 200; i++) {
			double theta = theta1max * (i / 100.0 - 1), omega = _omegaLimit(theta);
			_view.upperBoundaryTrail.addPoint(theta, omega);
			_view.lowerBoundaryTrail.addPoint(theta, -omega);
		}
	}

	/**
	 * A new start: E0 takes the energy of the state, the boundaries follow and the trails clear.
	 */
	private void _newEnergy() {
		_view.initialize();
		initialize();
	}

	/**
	 * The pendulum at rest at the angles it holds, as the user set them.
	 */
	private void _atRest() {
		Omega1 = 0;
		Omega2 = 0;
		initialCondition = "User defined";
		_newEnergy();
	}

	// --------------------------
	// METHODS FOR THE VIEW
	// --------------------------

	public double _method_for_bottomArm_sizeX() {
		return x2 - x1;
	}

	public double _method_for_bottomArm_sizeY() {
		return y2 - y1;
	}

	public double _method_for_v1Arrow_sizeX() {
		return L1 * Omega1 * Math.cos(Theta1);
	}

	public double _method_for_v1Arrow_sizeY() {
		return L1 * Omega1 * Math.sin(Theta1);
	}

	public double _method_for_v1Arrow2_sizeX() {
		return _method_for_v1Arrow_sizeX() + L2 * Omega2 * Math.cos(Theta2);
	}

	public double _method_for_v1Arrow2_sizeY() {
		return _method_for_v1Arrow_sizeY() + L2 * Omega2 * Math.sin(Theta2);
	}

	public void _method_for_startButton_actionOn() {
		_play();
	}

	public void _method_for_startButton_actionOff() {
		_pause();
	}

	public void _method_for_stepButton_action() {
		_step();
	}

	public void _method_for_resetButton_action() {
		_reset();
	}

	public void _method_for_fastCheck_actionon() {
		spd = 10;
	}

	public void _method_for_fastCheck_actionoff() {
		spd = 1;
	}

	public void _method_for_thetaOneField_action() {
		_atRest();
	}

	public void _method_for_thetaTwoField_action() {
		_atRest();
	}

	/**
	 * A typed energy starts the state Theta1 = Theta2 = 0, Omega1 = 0, Omega2 > 0 of that energy.
	 * Below the lowest possible energy, E shows the current energy again and nothing changes.
	 */
	public void _method_for_energyField_action() {
		double lowest = -(m1 + m2) * g * L1 - m2 * g * L2;
		if (E < lowest) {
			E = _energy();
			return;
		}
		Theta1 = 0;
		Theta2 = 0;
		Omega1 = 0;
		Omega2 = Math.sqrt(2 * (E - lowest) / (m2 * L2 * L2));
		initialCondition = "User defined";
		_newEnergy();
	}

	/**
	 * Mode 1 and Mode 2 are the normal modes of small oscillation: K v = w^2 M v for the
	 * linearised equations, with mass matrix M and stiffness K. "User defined" keeps the state.
	 */
	public void _method_for_comboBox_action() {
		if ("High energy".equals(initialCondition)) {
			Theta1 = Math.PI / 2;
			Theta2 = Math.PI;
		} else if ("Mode 1".equals(initialCondition) || "Mode 2".equals(initialCondition)) {
			double m11 = (m1 + m2) * L1 * L1, m12 = m2 * L1 * L2, m22 = m2 * L2 * L2, k1 = (m1 + m2) * g * L1, k2 = m2 * g * L2;
			double a = m11 * m22 - m12 * m12, b = k1 * m22 + k2 * m11, root = Math.sqrt(b * b - 4 * a * k1 * k2);
			double w2 = (b + ("Mode 1".equals(initialCondition) ? -root : root)) / (2 * a); // the lower frequency is Mode 1
			Theta1 = 0.1;
			Theta2 = 0.1 * (k1 - w2 * m11) / (w2 * m12);
		} else {
			return;
		}
		Omega1 = 0;
		Omega2 = 0;
		_newEnergy();
	}

	public void _method_for_topMass_dragAction() {
		Theta1 = Math.atan2(x1, -y1);
		_dragged();
	}

	public void _method_for_topMass_releaseAction() {
		_newEnergy();
	}

	public void _method_for_bottomMass_dragAction() {
		Theta2 = Math.atan2(x2 - x1, y1 - y2);
		_dragged();
	}

	public void _method_for_bottomMass_releaseAction() {
		_newEnergy();
	}

	/**
	 * The dragged mass goes back on its circle, and the pendulum is at rest there.
	 */
	private void _dragged() {
		Omega1 = 0;
		Omega2 = 0;
		initialCondition = "User defined";
		_positions();
	}

	/**
	 * A new orbit at the clicked (Theta1, Omega1) on the section, Omega2 the larger root of the
	 * energy equation at E0, in a new colour. A point outside the allowed region changes nothing.
	 */
	public void _method_for_poincarePlottingPanel_pressaction() {
		double theta = _view.poincarePlottingPanel.getMouseX(), omega = _view.poincarePlottingPanel.getMouseY();
		double a = 0.5 * m2 * L2 * L2, b = m2 * L1 * L2 * omega * Math.cos(theta);
		double c = 0.5 * (m1 + m2) * L1 * L1 * omega * omega - (m1 + m2) * g * L1 * Math.cos(theta) - m2 * g * L2 - E0;
		double discriminant = b * b - 4 * a * c;
		if (discriminant < 0) {
			return;
		}
		Theta1 = theta;
		Omega1 = omega;
		Theta2 = 0;
		Omega2 = (-b + Math.sqrt(discriminant)) / (2 * a);
		colorIndex++;
		initialCondition = "User defined";
		_positions();
		E = _energy();
	}

	public double _method_for_dataRaster_minimumX() {
		return -theta1max;
	}

	public double _method_for_dataRaster_minimumY() {
		return -omega1max;
	}

	public double _method_for_thetaOmegaPlottingPanel_minimumX() {
		return -theta1max;
	}

	public double _method_for_thetaOmegaPlottingPanel_maximumX() {
		return theta1max;
	}
}
