/*
 * Stand-in for the library's data raster, written for this project: points in one colour per
 * index, shown where they lie inside the raster's limits.
 */
package org.opensourcephysics.display2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

public class DataRaster extends Element {
	/** The colour index of the points added next. */
	public int index;
	public double xmin;
	public double xmax;
	public double ymin;
	public double ymax;
	private final List<double[]> points = new ArrayList<>();

	/** A distinct colour for each index. */
	public static Color indexColor(int index) {
		return Color.getHSBColor(index * 0.381966f % 1, 0.9f, 0.8f);
	}

	public synchronized void addPoint(double px, double py) {
		points.add(new double[] { px, py, index });
	}

	public synchronized void clear() {
		points.clear();
	}

	public synchronized int getNumberOfPoints() {
		return points.size();
	}

	@Override
	public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
		for (double[] point : points) {
			if (point[0] >= xmin && point[0] <= xmax && point[1] >= ymin && point[1] <= ymax) {
				g.setColor(indexColor((int) point[2]));
				g.fillRect(panel.xToPix(point[0]) - 1, panel.yToPix(point[1]) - 1, 3, 3);
			}
		}
	}

	@Override
	public void extent(double[] box) {
		grow(box, xmin, ymin);
		grow(box, xmax, ymax);
	}
}
