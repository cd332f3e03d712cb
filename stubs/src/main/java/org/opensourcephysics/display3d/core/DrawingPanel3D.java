/*
 * Stand-in for the library's 3D drawing panel, written for this project: a parallel projection
 * along the camera's azimuth and altitude of the box between the limits, and its elements.
 */
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
	/** What the panel draws. */
	public interface Element {
		void draw(DrawingPanel3D panel, Graphics2D g);
	}

	public double minimumX = -1;
	public double maximumX = 1;
	public double minimumY = -1;
	public double maximumY = 1;
	public double minimumZ = -1;
	public double maximumZ = 1;
	public double cameraAzimuth;
	public double cameraAltitude;
	private final List<Element> elements = new CopyOnWriteArrayList<>();

	public DrawingPanel3D() {
		setBackground(Color.WHITE);
	}

	public void addElement(Element element) {
		elements.add(element);
	}

	/** The pixel at which the point is seen; the box between the limits fills the panel. */
	public Point project(double x, double y, double z) {
		double nx = (2 * x - minimumX - maximumX) / (maximumX - minimumX);
		double ny = (2 * y - minimumY - maximumY) / (maximumY - minimumY);
		double nz = (2 * z - minimumZ - maximumZ) / (maximumZ - minimumZ);
		double across = -Math.sin(cameraAzimuth) * nx + Math.cos(cameraAzimuth) * ny;
		double up = -Math.sin(cameraAltitude) * (Math.cos(cameraAzimuth) * nx + Math.sin(cameraAzimuth) * ny) + Math.cos(cameraAltitude) * nz;
		double scale = Math.min(getWidth(), getHeight()) / 3.6;
		return new Point((int) Math.round(getWidth() / 2.0 + scale * across), (int) Math.round(getHeight() / 2.0 - scale * up));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.LIGHT_GRAY);
		for (int corner = 0; corner < 8; corner++) {
			for (int axis = 1; axis < 8; axis *= 2) {
				if ((corner & axis) == 0) {
					Point a = corner(corner), b = corner(corner | axis);
					g2.drawLine(a.x, a.y, b.x, b.y);
				}
			}
		}
		for (Element element : elements) {
			element.draw(this, g2);
		}
	}

	private Point corner(int bits) {
		return project((bits & 1) == 0 ? minimumX : maximumX, (bits & 2) == 0 ? minimumY : maximumY, (bits & 4) == 0 ? minimumZ : maximumZ);
	}
}
