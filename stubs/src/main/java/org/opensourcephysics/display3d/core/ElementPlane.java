/*
 * Stand-in for the library's 3D plane, written for this project: the rectangle sizeX by sizeY at
 * height z, centred on the z axis, filled.
 */
package org.opensourcephysics.display3d.core;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;

public class ElementPlane implements DrawingPanel3D.Element {
	public double z;
	public double sizeX = 1;
	public double sizeY = 1;
	public boolean visible = true;
	public Color fillColor = Color.LIGHT_GRAY;

	@Override
	public void draw(DrawingPanel3D panel, Graphics2D g) {
		if (!visible) {
			return;
		}
		Polygon plane = new Polygon();
		for (int i = 0; i < 4; i++) {
			Point corner = panel.project((i == 1 || i == 2 ? 0.5 : -0.5) * sizeX, (i < 2 ? -0.5 : 0.5) * sizeY, z);
			plane.addPoint(corner.x, corner.y);
		}
		g.setColor(fillColor);
		g.fill(plane);
	}
}
