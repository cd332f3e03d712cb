/*
 * Stand-in for the library's segment, written for this project: a line from (x, y) to
 * (x + sizeX, y + sizeY).
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class ElementSegment extends Element {
	@Override
	public void draw(DrawingPanel2D panel, Graphics2D g) {
		g.setColor(lineColor);
		g.setStroke(new BasicStroke(lineWidth));
		g.drawLine(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + sizeX), panel.yToPix(y + sizeY));
	}
}
