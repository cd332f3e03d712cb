/*
 * Stand-in for the library's 3D trail, written for this project: the points added, at most
 * maximumPoints of them (0: no limit), joined.
 */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display3d.core.DrawingPanel3D;

public class MultiTrail implements DrawingPanel3D.Element {
	public int maximumPoints;
	private final List<double[]> points = new ArrayList<>();

	public synchronized void addPoint(double x, double y, double z) {
		points.add(new double[] { x, y, z });
		if (maximumPoints > 0 && points.size() > maximumPoints) {
			points.remove(0);
		}
	}

	public synchronized void clear() {
		points.clear();
	}

	public synchronized int getNumberOfPoints() {
		return points.size();
	}

	@Override
	public synchronized void draw(DrawingPanel3D panel, Graphics2D g) {
		g.setColor(Color.BLACK);
		for (int i = 1; i < points.size(); i++) {
			Point a = panel.project(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i - 1)[2]);
			Point b = panel.project(points.get(i)[0], points.get(i)[1], points.get(i)[2]);
			g.drawLine(a.x, a.y, b.x, b.y);
		}
	}
}
