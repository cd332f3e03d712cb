/*
 * Stand-in for the library's 2D drawable element, written for this project: plain Java2D in
 * world coordinates.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class Element {
	public double x;
	public double y;
	public double sizeX;
	public double sizeY;
	public boolean visible = true;
	public Color lineColor = Color.BLACK;
	public Color fillColor = Color.BLUE;
	public float lineWidth = 1;

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** Widens {xmin, xmax, ymin, ymax} (NaN where still empty) to hold the element. */
	public void extent(double[] box) {
		grow(box, x, y);
		grow(box, x + sizeX, y + sizeY);
	}

	protected static void grow(double[] box, double px, double py) {
		if (!(px >= box[0])) {
			box[0] = px;
		}
		if (!(px <= box[1])) {
			box[1] = px;
		}
		if (!(py >= box[2])) {
			box[2] = py;
		}
		if (!(py <= box[3])) {
			box[3] = py;
		}
	}
}
