/*
 * Stand-in for the library's 2D drawing panel, written for this project: plain Java2D with world
 * coordinates, autoscale and square scales. It keeps the world position of the last press or drag.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
	public double minimumX = Double.NaN;
	public double maximumX = Double.NaN;
	public double minimumY = Double.NaN;
	public double maximumY = Double.NaN;
	public boolean autoscaleX;
	public boolean autoscaleY;
	public boolean square;
	protected int left = 10;
	protected int right = 10;
	protected int top = 10;
	protected int bottom = 10;
	protected double xmin = -1;
	protected double xmax = 1;
	protected double ymin = -1;
	protected double ymax = 1;
	private final List<Element> elements = new CopyOnWriteArrayList<>();
	private double mouseX;
	private double mouseY;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				limits();
				mouseX = pixToX(event.getX());
				mouseY = pixToY(event.getY());
			}

			@Override
			public void mouseDragged(MouseEvent event) {
				mousePressed(event);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	public double getMouseX() {
		return mouseX;
	}

	public double getMouseY() {
		return mouseY;
	}

	public int xToPix(double x) {
		return left + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - left - right));
	}

	public int yToPix(double y) {
		return getHeight() - bottom - (int) Math.round((y - ymin) / (ymax - ymin) * (getHeight() - top - bottom));
	}

	public double pixToX(int px) {
		return xmin + (px - left) * (xmax - xmin) / (getWidth() - left - right);
	}

	public double pixToY(int py) {
		return ymin + (getHeight() - bottom - py) * (ymax - ymin) / (getHeight() - top - bottom);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		limits();
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		for (Element element : elements) {
			if (element.visible) {
				element.draw(this, g2);
			}
		}
	}

	/** The shown range: the set limits, widened to the elements on an autoscaled axis. */
	protected void limits() {
		double[] data = { Double.NaN, Double.NaN, Double.NaN, Double.NaN };
		for (Element element : elements) {
			if (element.visible) {
				element.extent(data);
			}
		}
		double[] x = range(minimumX, maximumX, autoscaleX ? data[0] : Double.NaN, autoscaleX ? data[1] : Double.NaN);
		double[] y = range(minimumY, maximumY, autoscaleY ? data[2] : Double.NaN, autoscaleY ? data[3] : Double.NaN);
		if (square) {
			double width = getWidth() - left - right, height = getHeight() - top - bottom;
			double scale = Math.min(width / (x[1] - x[0]), height / (y[1] - y[0]));
			x = new double[] { (x[0] + x[1] - width / scale) / 2, (x[0] + x[1] + width / scale) / 2 };
			y = new double[] { (y[0] + y[1] - height / scale) / 2, (y[0] + y[1] + height / scale) / 2 };
		}
		xmin = x[0];
		xmax = x[1];
		ymin = y[0];
		ymax = y[1];
	}

	private static double[] range(double min, double max, double dataMin, double dataMax) {
		double low = Double.isNaN(dataMin) || dataMin > min ? min : dataMin;
		double high = Double.isNaN(dataMax) || dataMax < max ? max : dataMax;
		if (!(high > low)) {
			double centre = Double.isNaN(low) ? 0 : low;
			return new double[] { centre - 1, centre + 1 };
		}
		return new double[] { low, high };
	}
}
