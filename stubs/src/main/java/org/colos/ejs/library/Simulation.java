/*
 * Stand-in for the simulation library's run loop, written for this project from what its
 * callers use; not the real library. It plays on a Swing timer at the frame rate.
 */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
	protected Model model;
	protected TranslatorUtil translatorUtil;
	protected VideoUtilClass videoUtil;
	private View view;
	private int stepsPerDisplay = 1;
	private boolean autoplay;
	private final Timer timer = new Timer(50, event -> step());

	public void setUnderEjs(boolean underEjs) {
	}

	public void setCodebase(URL codebase) {
	}

	public void addDescriptionPage(String title, String page, int width, int height) {
	}

	public void initEmersion() {
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public Model getModel() {
		return model;
	}

	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() {
		return view;
	}

	/** Sets the texts of the view; the simulation overrides it. */
	protected void setViewLocale() {
	}

	public void setFPS(int framesPerSecond) {
		timer.setDelay(1000 / framesPerSecond);
	}

	public void setStepsPerDisplay(int steps) {
		stepsPerDisplay = steps;
	}

	public void setAutoplay(boolean play) {
		autoplay = play;
	}

	public void play() {
		timer.start();
	}

	public void pause() {
		timer.stop();
	}

	public boolean isPlaying() {
		return timer.isRunning();
	}

	public boolean isPaused() {
		return !timer.isRunning();
	}

	/** The model's step, steps-per-display times, then one view update. */
	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) {
			model.step();
		}
		update();
	}

	public void reset() {
		pause();
		model.reset();
		view.reset();
		initialize();
		if (autoplay) {
			play();
		}
	}

	/** The view's trails clear, then the model initializes and the view shows it. */
	public void initialize() {
		view.initialize();
		model.initialize();
		update();
	}

	public void update() {
		view.update();
	}

	public void updateAfterModelAction() {
		update();
	}
}
