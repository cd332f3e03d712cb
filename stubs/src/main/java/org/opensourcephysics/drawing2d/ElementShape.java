/*
 * Stand-in for the library's shape, written for this project: an ellipse or a rounded rectangle
 * of size (sizeX, sizeY) centred at (x, y).
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.RoundRectangle2D;

public class ElementShape extends Element {
	public String style = "ELLIPSE";

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int px = panel.xToPix(x - sizeX / 2), py = panel.yToPix(y + sizeY / 2);
		int width = panel.xToPix(x + sizeX / 2) - px, height = panel.yToPix(y - sizeY / 2) - py;
		Shape shape = "ROUND_RECTANGLE".equals(style) ? new RoundRectangle2D.Double(px, py, width, height, width / 3.0, height / 3.0)
				: new Ellipse2D.Double(px, py, width, height);
		g.setColor(fillColor);
		g.fill(shape);
		g.setColor(lineColor);
		g.draw(shape);
	}

	@Override
	public void extent(double[] box) {
		grow(box, x - sizeX / 2, y - sizeY / 2);
		grow(box, x + sizeX / 2, y + sizeY / 2);
	}

	/** Whether the world point lies on the shape's box. */
	public boolean contains(double px, double py) {
		return Math.abs(px - x) <= Math.abs(sizeX) / 2 && Math.abs(py - y) <= Math.abs(sizeY) / 2;
	}
}
