/*
 * Stand-in for the library's trail, written for this project: the points added, at most
 * maximumPoints of them (0: no limit), drawn joined or as dots.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class ElementTrail extends Element {
	public int maximumPoints;
	public boolean connected = true;
	/** A point equal to the last one is not added again. */
	public boolean norepeat;
	private final List<double[]> points = new ArrayList<>();

	public synchronized void addPoint(double px, double py) {
		if (norepeat && !points.isEmpty() && points.get(points.size() - 1)[0] == px && points.get(points.size() - 1)[1] == py) {
			return;
		}
		points.add(new double[] { px, py });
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
	public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(lineColor);
		g.setStroke(new BasicStroke(lineWidth));
		int dot = Math.round(lineWidth) + 2;
		for (int i = 0; i < points.size(); i++) {
			int px = panel.xToPix(points.get(i)[0]), py = panel.yToPix(points.get(i)[1]);
			if (!connected) {
				g.fillRect(px - dot / 2, py - dot / 2, dot, dot);
			} else if (i > 0) {
				g.drawLine(panel.xToPix(points.get(i - 1)[0]), panel.yToPix(points.get(i - 1)[1]), px, py);
			}
		}
	}

	@Override
	public synchronized void extent(double[] box) {
		for (double[] point : points) {
			grow(box, point[0], point[1]);
		}
	}
}
