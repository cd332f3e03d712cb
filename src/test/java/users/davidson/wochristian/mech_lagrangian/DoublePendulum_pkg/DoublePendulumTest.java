/*
 * Runs each user job through the real model, simulation and view, then checks model variables and
 * view trails. Each test gets a fresh model from start(); the model builds the simulation, which
 * builds the view. Widget actions and stepping go to the Swing event thread through onScreen, so
 * every check after them sees their finished effect. close() pauses the timer and disposes every
 * frame so nothing carries into the next test. The last test runs this class's own main in a child
 * JVM to watch the exit path.
 */
package users.davidson.wochristian.mech_lagrangian.DoublePendulum_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import applethost.AppletHost;

/**
 * Each job as a user runs it, through the model, simulation and view as the program joins them.
 * Needs a display (Xvfb where there is none).
 */
class DoublePendulumTest {
	private DoublePendulum model;
	private DoublePendulumView view;

	@BeforeEach
	void start() {
		// The simulation sets model._view in its constructor, so the view can be read straight
		// after.
		model = new DoublePendulum(null, null, null, null, null, true);
		view = model._view;
	}

	@AfterEach
	void close() throws Exception {
		// Pausing first stops the Swing timer from calling step while the frames are disposed.
		onScreen(() -> model._pause());
		for (Frame frame : Frame.getFrames()) {
			frame.dispose();
		}
	}

	private static void onScreen(Runnable action) throws Exception {
		// invokeAndWait blocks until the action has run and rethrows any exception in it, an
		// assertion failure included, as an InvocationTargetException, so a failed check inside
		// still fails the test.
		SwingUtilities.invokeAndWait(action);
	}

	private void steps(int count) throws Exception {
		// Each _step is one simulation step: spd model steps, then one view update.
		onScreen(() -> {
			for (int i = 0; i < count; i++) {
				model._step();
			}
		});
	}

	private static void type(JTextField field, String text) throws Exception {
		onScreen(() -> {
			field.setText(text);
			// postActionEvent fires the field's action listeners as pressing Enter would.
			field.postActionEvent();
		});
	}

	private static void mouse(DrawingPanel2D panel, int id, double x, double y) throws Exception {
		onScreen(() -> panel.paintImmediately(panel.getVisibleRect())); // the shown range as on the screen
		// World coordinates go to pixels through the panel, and the event carries button 1 as a
		// real click or drag would.
		onScreen(() -> panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, panel.xToPix(x), panel.yToPix(y), 1, false, MouseEvent.BUTTON1)));
	}

	private static JFrame window(Component component) {
		return (JFrame) SwingUtilities.getWindowAncestor(component);
	}

	@Test
	void mainOpensTheWindowWithThePendulumAndBothBars() throws Exception {
		DoublePendulum.main(new String[0]);
		onScreen(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isVisible() && "Double Pendulum".equals(frame.getTitle())) {
					// Slot 0 counts the play, step and reset buttons, slot 1 the check boxes, slot
					// 2 the text fields; only showing components count, but the walk still visits
					// every child.
					int[] counts = new int[3];
					count(frame, counts);
					assertEquals(3, counts[0], "play, step, reset");
					assertEquals(5, counts[1], "fast and the four Plot boxes");
					assertEquals(5, counts[2], "the five fields");
					return;
				}
			}
			// Thrown inside invokeAndWait, this reaches the test as a failure.
			throw new AssertionError("no Double Pendulum window");
		});
	}

	private static void count(Component component, int[] counts) {
		if (component.isShowing()) {
			counts[0] += component instanceof JButton && ((JButton) component).getText().matches("play|step|reset") ? 1 : 0;
			counts[1] += component instanceof JCheckBox ? 1 : 0;
			counts[2] += component instanceof JTextField ? 1 : 0;
		}
		if (component instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) component).getComponents()) {
				count(child, counts);
			}
		}
	}

	@Test
	void theAppletHoldsTheMainWindowAndStopsTheModel() throws Exception {
		DoublePendulumApplet applet = (DoublePendulumApplet) AppletHost.start(DoublePendulumApplet.class.getName());
		DoublePendulum inApplet = (DoublePendulum) applet._model;
		// The applet holds the main window's drawing panel, while that window itself stays hidden.
		assertTrue(SwingUtilities.isDescendingFrom(inApplet._view.pendulumDrawingPanel, applet));
		assertFalse(inApplet._view.pendulumDrawingFrame.isVisible());
		onScreen(() -> {
			inApplet._view.stepButton.doClick();
			applet._reset();
			assertEquals(0, inApplet.t);
			assertFalse(inApplet._view.pendulumDrawingFrame.isVisible(), "the reset keeps the window hidden");
			inApplet.Theta1 = 0.5;
			applet._initialize();
			// With m1 = m2 = L1 = L2 = 1, g = 9.8, the reset's Theta2 = 0 and no motion, E0 =
			// -19.6 cos 0.5 - 9.8 ≈ -27.0.
			assertEquals(-2 * 9.8 * Math.cos(0.5) - 9.8, inApplet.E0, 1e-9);
			inApplet._view.startButton.doClick();
			// The check that follows expects the applet's stop to leave the simulation paused.
			applet.stop();
			assertTrue(inApplet._simulation.isPaused());
		});
	}

	@Test
	void playMovesThePendulumAndPauseStopsIt() throws Exception {
		onScreen(() -> view.startButton.doClick());
		assertTrue(model._simulation.isPlaying());
		assertEquals("pause", view.startButton.getText());
		assertFalse(view.energyField.isEditable());
		Thread.sleep(600);
		onScreen(() -> view.startButton.doClick());
		assertTrue(model._simulation.isPaused());
		assertEquals("play", view.startButton.getText());
		assertTrue(view.energyField.isEditable());
		// Over 0.2 means more than four steps of dt = 0.05 ran in the 600 ms.
		assertTrue(model.t > 0.2);
		// Each model step adds exactly dt, so t is a whole number of steps.
		assertEquals(Math.round(model.t / model.dt) * model.dt, model.t, 1e-9);
		assertEquals(model.E0, model.E, 1e-5);
		assertEquals(model.L1 * Math.sin(model.Theta1), model.x1, 1e-12);
	}

	@Test
	void stepAdvancesOneStep() throws Exception {
		onScreen(() -> view.stepButton.doClick());
		assertEquals(model.dt, model.t, 1e-12);
		// Starting at rest at Theta1 = 1, gravity swings the top mass toward the vertical.
		assertTrue(model.Theta1 < 1);
		assertTrue(model._simulation.isPaused());
	}

	@Test
	void resetRestoresTheStartAndClearsTheTrails() throws Exception {
		type(view.thetaTwoField, "0.7");
		steps(20);
		onScreen(() -> view.resetButton.doClick());
		assertEquals(0, model.t);
		assertEquals(1, model.Theta1);
		assertEquals(0, model.Theta2);
		assertEquals(0, model.Omega1);
		// One point: the trails clear on reset and the start state is drawn once.
		assertEquals(1, view.thetaOneTrail.getNumberOfPoints());
		assertEquals(0, view.poincareTrail.getNumberOfPoints());
		// _boundaries adds a point for each i from 0 to 200, 201 in all.
		assertEquals(201, view.upperBoundaryTrail.getNumberOfPoints());
	}

	@Test
	void fastTakesMoreStepsAFrameWhileChecked() throws Exception {
		onScreen(() -> view.fastCheck.doClick());
		steps(1);
		// Checking sets spd to 10, so one simulation step advances t by 10 dt; unchecked, the next
		// step adds one dt, 11 dt in all.
		assertEquals(10 * model.dt, model.t, 1e-9);
		onScreen(() -> view.fastCheck.doClick());
		steps(1);
		assertEquals(11 * model.dt, model.t, 1e-9);
	}

	@Test
	void thePoincareSectionRecordsUpwardCrossingsOfThetaTwo() throws Exception {
		onScreen(() -> view.showPoincare.doClick());
		assertTrue(view.poincareFrame.isVisible());
		// At rest with Theta2 = 0, E0 = -19.6 cos 1 - 9.8, so _limits gets cosine = cos 1 and
		// theta1max = 1.
		assertEquals(1, model.theta1max, 1e-9, "the start angle, at rest with theta2 = 0");
		assertEquals(-model.theta1max, view.dataRaster.xmin);
		assertEquals(model.omega1max, view.dataRaster.ymax);
		assertEquals(201, view.lowerBoundaryTrail.getNumberOfPoints());
		// Theta1 lies outside (-pi, pi] and Theta2 sits 0.05 below 4 pi, rising at 2, so it passes
		// 4 pi upward within one step of 0.05.
		model.Theta1 = 2 * Math.PI + 0.3;
		model.Theta2 = 4 * Math.PI - 0.05;
		model.Omega2 = 2;
		steps(1);
		assertEquals(1, view.poincareTrail.getNumberOfPoints());
		assertEquals(1, view.dataRaster.getNumberOfPoints());
		double[] point = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };
		view.poincareTrail.extent(point);
		assertEquals(0.3, point[0], 0.05, "theta1 taken into (-pi, pi]");
		assertEquals(model.Omega1, point[2], 0.5);
		// Just above pi and falling, sin(Theta2) rises to 0, but cos is negative there, so
		// eventOccurred adds nothing.
		model.Theta2 = Math.PI + 0.05;
		model.Omega2 = -2;
		steps(1);
		assertEquals(1, view.poincareTrail.getNumberOfPoints(), "passing pi going down is no crossing");
		onScreen(() -> view.showPoincare.doClick());
		assertFalse(view.poincareFrame.isVisible());
	}

	@Test
	void aClickInTheSectionStartsAnOrbitThereOrNothingOutside() throws Exception {
		onScreen(() -> view.showPoincare.doClick());
		double energy = model.E0;
		// Pixel rounding moves the click slightly, hence the tolerance on Theta1 and the exact
		// match of Omega1 with getMouseY.
		mouse(view.poincarePlottingPanel, MouseEvent.MOUSE_PRESSED, 0.2, 1.0);
		assertEquals(1, model.colorIndex);
		assertEquals(0.2, model.Theta1, 0.05);
		assertEquals(view.poincarePlottingPanel.getMouseY(), model.Omega1);
		assertEquals(0, model.Theta2);
		assertTrue(model.Omega2 > 0);
		// Omega2 solves the energy quadratic at E0, so the new orbit keeps the old energy.
		assertEquals(energy, model.E, 1e-9);
		// At theta = 0.9 and omega ≈ 3.8 the quadratic for Omega2 has discriminant about 5.6 - 26
		// < 0, so the click is refused and nothing changes.
		mouse(view.poincarePlottingPanel, MouseEvent.MOUSE_PRESSED, 0.9 * model.theta1max, 0.9 * model.omega1max);
		assertEquals(1, model.colorIndex);
		assertEquals(0.2, model.Theta1, 0.05);
		steps(100);
		assertEquals(1, view.dataRaster.index);
	}

	@Test
	void thePlotWindowsOpenAndFillAsThePendulumSwings() throws Exception {
		onScreen(() -> {
			view.showPhaseSpace.doClick();
			view.showAngles.doClick();
			view.showThetaOmega.doClick();
		});
		assertTrue(view.phaseSpaceFrame.isVisible() && view.angleFrame.isVisible() && view.thetaOmegaFrame.isVisible());
		// Counts are taken first so the checks see exactly one new point per step in each trail.
		int phase = view.phaseSpaceTrail.getNumberOfPoints(), angle = view.thetaOneTrail.getNumberOfPoints();
		steps(10);
		assertEquals(phase + 10, view.phaseSpaceTrail.getNumberOfPoints());
		assertEquals(angle + 10, view.thetaOneTrail.getNumberOfPoints());
		assertEquals(angle + 10, view.thetaTwoTrail.getNumberOfPoints());
		assertEquals(angle + 10, view.thetaOmegaOne.getNumberOfPoints());
		assertEquals(angle + 10, view.thetaOmegaTwo.getNumberOfPoints());
		// Closing the angle window must also clear showAngles and its check box.
		onScreen(() -> window(view.anglePlottingPanel).dispatchEvent(new WindowEvent(window(view.anglePlottingPanel), WindowEvent.WINDOW_CLOSING)));
		assertFalse(model.showAngles);
		assertFalse(view.showAngles.isSelected());
	}

	@Test
	void aTypedAngleSetsThePendulumAtRest() throws Exception {
		// Steps first so the velocities are nonzero and the typed angle visibly zeroes them.
		steps(5);
		type(view.thetaOneField, "0.5");
		assertEquals(0.5, model.Theta1);
		assertEquals(0, model.Omega1);
		assertEquals(0, model.Omega2);
		assertEquals(-2 * 9.8 * Math.cos(0.5) - 9.8 * Math.cos(model.Theta2), model.E, 1e-9);
		assertEquals(model.E, model.E0);
		// With E0 = -19.6 cos 0.5 - 9.8 cos Theta2, _limits' cosine reduces to cos 0.5 - 0.5 (1 -
		// cos Theta2).
		assertEquals(Math.acos(Math.cos(0.5) - 0.5 * (1 - Math.cos(model.Theta2))), model.theta1max, 1e-9);
		assertEquals(1, view.thetaOneTrail.getNumberOfPoints());
	}

	@Test
	void aTypedEnergyStartsOnTheSectionOrIsRefusedBelowTheLowest() throws Exception {
		type(view.energyField, "-20");
		assertEquals(0, model.Theta1);
		assertEquals(0, model.Theta2);
		// The lowest energy is -19.6 - 9.8 = -29.4, so Omega2 = sqrt(2 (-20 + 29.4)).
		assertEquals(Math.sqrt(2 * 9.4), model.Omega2, 1e-9);
		assertEquals(-20, model.E0, 1e-9);
		// -30 is below -29.4, so E goes back to the current -20 and the state stays.
		type(view.energyField, "-30");
		assertEquals(-20, model.E, 1e-9);
		assertEquals(-20, model.E0, 1e-9);
		assertEquals(Math.sqrt(2 * 9.4), model.Omega2, 1e-9);
		assertEquals("-20.00000", view.energyField.getText());
	}

	@Test
	void aTypedStepTimeIsUsed() throws Exception {
		type(view.dtField, "0.01");
		steps(3);
		// Three steps of the typed dt = 0.01 give t = 0.03.
		assertEquals(0.03, model.t, 1e-12);
	}

	@Test
	void theInitialConditionsSetTheModesAndAHighEnergy() throws Exception {
		for (String mode : new String[] { "Mode 1", "Mode 2" }) {
			onScreen(() -> view.comboBox.setSelectedItem(mode));
			double ratio = model.Theta2 / model.Theta1;
			// With unit masses and rods, w^2 = 9.8 (2 ∓ sqrt 2), and (k1 - w^2 m11) / (w^2 m12)
			// gives Theta2 / Theta1 = +sqrt 2 for Mode 1 and -sqrt 2 for Mode 2.
			assertEquals(mode.equals("Mode 1") ? Math.sqrt(2) : -Math.sqrt(2), ratio, 1e-9);
			for (int i = 0; i < 30; i++) {
				steps(1);
				// Near a zero of Theta1 the ratio of two small angles is unreliable, so those
				// steps are skipped; the 5% allows for the nonlinear terms at amplitude 0.1.
				if (Math.abs(model.Theta1) > 0.03) {
					assertEquals(ratio, model.Theta2 / model.Theta1, 0.05 * Math.abs(ratio));
				}
			}
		}
		onScreen(() -> view.comboBox.setSelectedItem("High energy"));
		// Theta1 = pi/2, Theta2 = pi at rest gives E = -9.8 cos pi = 9.8.
		assertTrue(model.E > 0);
		double theta = model.Theta1;
		onScreen(() -> view.comboBox.setSelectedItem("User defined"));
		// "User defined" returns early and keeps the state.
		assertEquals(theta, model.Theta1);
	}

	@Test
	void draggingAMassSetsItsAngleAtRest() throws Exception {
		steps(3);
		mouse(view.pendulumDrawingPanel, MouseEvent.MOUSE_PRESSED, model.x2, model.y2);
		mouse(view.pendulumDrawingPanel, MouseEvent.MOUSE_DRAGGED, model.x1 + 2, model.y1 - 2);
		// The drag points along (1, -1) from the top mass, so Theta2 = atan2(2, 2) = pi/4, and
		// _positions puts the bottom mass back at distance L2 = 1.
		assertEquals(Math.PI / 4, model.Theta2, 0.02);
		assertEquals(model.x1 + Math.sqrt(0.5), model.x2, 0.02);
		assertEquals(0, model.Omega1);
		mouse(view.pendulumDrawingPanel, MouseEvent.MOUSE_RELEASED, model.x2, model.y2);
		// Release starts a new orbit: E0 takes E and the trails clear to one point.
		assertEquals(model.E, model.E0);
		assertEquals(1, view.thetaOneTrail.getNumberOfPoints());
		mouse(view.pendulumDrawingPanel, MouseEvent.MOUSE_PRESSED, model.x1, model.y1);
		mouse(view.pendulumDrawingPanel, MouseEvent.MOUSE_DRAGGED, 0, -0.5);
		assertEquals(0, model.Theta1, 0.05);
		// Theta1 = atan2(0, 0.5) = 0, and _positions puts the top mass back on its circle at y1 =
		// -1, not at the dragged -0.5.
		assertEquals(-1, model.y1, 1e-3);
	}

	@Test
	void theEnergyStaysCloserToItsStartWithASmallerTolerance() throws Exception {
		double[] drift = new double[2];
		for (int run = 0; run < 2; run++) {
			model.reset();
			model.tol = run == 0 ? 1e-4 : 1e-9;
			for (int i = 0; i < 300; i++) {
				model.step();
				// Largest |E - E0| over 300 steps, for the loose tolerance and then the tight one.
				drift[run] = Math.max(drift[run], Math.abs(model.E - model.E0));
			}
		}
		assertTrue(drift[1] < drift[0]);
		assertTrue(drift[1] < 1e-6);
	}

	@Test
	void closingTheMainWindowRunsTheExitHandlerAndEndsTheProgram() throws Exception {
		// The child runs this class's main with the same class path; its output and errors come
		// back on one stream.
		Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), getClass().getName())
				.redirectErrorStream(true).start();
		assertTrue(child.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
		// The printed line shows the simulation was no longer playing when the JVM shut down.
		assertTrue(new String(child.getInputStream().readAllBytes()).contains("playing: false"));
	}

	/** The program in a child process: it plays, then its main window closes. */
	public static void main(String[] args) throws Exception {
		DoublePendulum model = new DoublePendulum(null, null, null, null, args, true);
		// The hook runs at JVM shutdown and reports whether the timer still runs.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("playing: " + model._simulation.isPlaying())));
		onScreen(() -> {
			model._play();
			window(model._view.pendulumDrawingPanel).dispatchEvent(new WindowEvent(window(model._view.pendulumDrawingPanel), WindowEvent.WINDOW_CLOSING));
		});
		// Keeps main alive; the window close is what should end the process.
		Thread.sleep(30000);
	}
}
