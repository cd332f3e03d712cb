/*
 * Stand-in for the simulation library's data raster element, written for this project from what
 * its callers use; not the real library.
 */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display2d.DataRaster;

public class ControlDataRaster extends ControlElement {
	private final DataRaster raster = new DataRaster();

	@Override
	public Object getObject() {
		return raster;
	}

	@Override
	protected void set(String property, Object value) {
		switch (property) {
		case "index":
			raster.index = (int) toDouble(value);
			break;
		case "minimumX":
			raster.xmin = toDouble(value);
			break;
		case "maximumX":
			raster.xmax = toDouble(value);
			break;
		case "minimumY":
			raster.ymin = toDouble(value);
			break;
		case "maximumY":
			raster.ymax = toDouble(value);
			break;
		default:
		}
	}

	@Override
	protected void initialize() {
		raster.clear();
	}
}
