/*
 * Stand-in for the library's plotting panel, written for this project: the drawing panel with a
 * framed plot area, five labelled ticks on each axis and the axis titles.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class PlottingPanel2D extends DrawingPanel2D {
	public String titleX = "";
	public String titleY = "";

	public PlottingPanel2D() {
		left = 60;
		right = 15;
		top = 15;
		bottom = 45;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int width = getWidth() - left - right, height = getHeight() - top - bottom;
		g.setColor(Color.BLACK);
		g.drawRect(left, top, width, height);
		for (int i = 0; i <= 4; i++) {
			int px = left + i * width / 4, py = top + height - i * height / 4;
			g.drawLine(px, top + height, px, top + height - 4);
			g.drawString(String.format("%.2f", xmin + i * (xmax - xmin) / 4), px - 14, top + height + 14);
			g.drawLine(left, py, left + 4, py);
			g.drawString(String.format("%.2f", ymin + i * (ymax - ymin) / 4), 20, py + 4);
		}
		g.drawString(titleX, left + width / 2 - g.getFontMetrics().stringWidth(titleX) / 2, getHeight() - 6);
		Graphics2D vertical = (Graphics2D) g.create();
		vertical.rotate(-Math.PI / 2);
		vertical.drawString(titleY, -(top + height / 2 + g.getFontMetrics().stringWidth(titleY) / 2), 14);
		vertical.dispose();
	}
}
