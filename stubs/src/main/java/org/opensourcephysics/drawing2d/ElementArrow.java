/*
 * Stand-in for the library's arrow, written for this project: from (x, y) along (sizeX, sizeY),
 * each component multiplied by its scale, with a filled head.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class ElementArrow extends Element {
	public double scaleX = 1;
	public double scaleY = 1;

	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		int ax = panel.xToPix(x), ay = panel.yToPix(y);
		int bx = panel.xToPix(x + sizeX * scaleX), by = panel.yToPix(y + sizeY * scaleY);
		double angle = Math.atan2(by - ay, bx - ax), head = Math.min(10, Math.hypot(bx - ax, by - ay));
		Polygon tip = new Polygon();
		tip.addPoint(bx, by);
		tip.addPoint((int) Math.round(bx - head * Math.cos(angle - 0.4)), (int) Math.round(by - head * Math.sin(angle - 0.4)));
		tip.addPoint((int) Math.round(bx - head * Math.cos(angle + 0.4)), (int) Math.round(by - head * Math.sin(angle + 0.4)));
		g.setColor(lineColor);
		g.setStroke(new BasicStroke(lineWidth));
		g.drawLine(ax, ay, bx, by);
		g.setColor(fillColor);
		g.fill(tip);
		g.setColor(lineColor);
		g.draw(tip);
	}

	@Override
	public void extent(double[] box) {
		grow(box, x, y);
		grow(box, x + sizeX * scaleX, y + sizeY * scaleY);
	}
}
