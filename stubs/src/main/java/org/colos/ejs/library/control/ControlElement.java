/*
 * Stand-in for the simulation library's control element, written for this project from what its
 * callers use; not the real library. A property value is a variable of the table, an expression
 * between % signs, or a constant.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.UIManager;

import org.opensourcephysics.display2d.DataRaster;

public abstract class ControlElement {
	static {
		UIManager.put("swing.boldMetal", Boolean.FALSE); // plain texts fit the sizes the view gives
	}

	protected EjsControl control;
	protected String position;
	/** Property to the variable or expression it is bound to. */
	protected final Map<String, String> bindings = new LinkedHashMap<>();
	/** Lower-case action property to its action. */
	protected final Map<String, String> actions = new HashMap<>();

	public abstract Object getObject();

	/** Applies one property: a constant as its text, a bound one as the value of its variable or expression. */
	protected abstract void set(String property, Object value);

	/** Takes a child element; only containers hold any. */
	protected void add(ControlElement child) {
	}

	/** Runs after an update has refreshed the bound properties. */
	protected void updated() {
	}

	/** Runs when the view initializes. */
	protected void initialize() {
	}

	/**
	 * The user changed this element: bound properties' variables take the given values, then the
	 * action of that name and the second action run.
	 */
	protected void userChanged(String action, Object... propertiesAndValues) {
		control.userChanged(this, action, propertiesAndValues);
	}

	public ControlElement setProperty(String property, String value) {
		String key = property.toLowerCase();
		String name = value.length() > 2 && value.startsWith("%") && value.endsWith("%") ? value.substring(1, value.length() - 1) : value;
		if (key.contains("action") || key.equals("onexit")) {
			actions.put(key, value);
		} else if (key.equals("parent")) {
			control.getElement(value).add(this);
		} else if (key.equals("position")) {
			position = value;
		} else if (control.isVariable(name) || !name.equals(value)) {
			bindings.put(property, name);
			set(property, control.valueOf(name));
		} else {
			bindings.remove(property);
			set(property, value);
		}
		return this;
	}

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
	}

	protected static int[] toInts(Object value) {
		String[] parts = value.toString().split(",");
		int[] numbers = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			numbers[i] = Integer.parseInt(parts[i].trim());
		}
		return numbers;
	}

	/** A colour index, "r,g,b" or "r,g,b,a", or the name of a java.awt.Color constant in any case. */
	protected static Color toColor(Object value) {
		if (value instanceof Number) {
			return DataRaster.indexColor(((Number) value).intValue());
		}
		String text = value.toString().trim();
		if (text.contains(",")) {
			int[] c = toInts(text);
			return new Color(c[0], c[1], c[2], c.length > 3 ? c[3] : 255);
		}
		for (Field field : Color.class.getFields()) {
			if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
				try {
					return (Color) field.get(null);
				} catch (IllegalAccessException exception) {
					throw new IllegalStateException(exception);
				}
			}
		}
		throw new IllegalArgumentException("Not a colour: " + text);
	}

	/** The text with $\theta$ shown as θ, $\omega$ as ω and _{1} as 1. */
	protected static String toText(Object value) {
		return value.toString().replace("$\\theta$", "\u03b8").replace("$\\omega$", "\u03c9").replaceAll("_\\{(.*?)\\}", "$1");
	}

	/** "border", "BORDER:h,v", "GRID:rows,columns,h,v" or "FLOW:left,h,v". */
	protected static LayoutManager toLayout(Object value) {
		String[] parts = value.toString().split("[:,]");
		switch (parts[0].toUpperCase()) {
		case "GRID":
			return new GridLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
		case "FLOW":
			return new FlowLayout("left".equalsIgnoreCase(parts[1]) ? FlowLayout.LEFT : FlowLayout.CENTER, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
		default:
			return parts.length > 2 ? new BorderLayout(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : new BorderLayout();
		}
	}

	/** Adds the child's component at its position, the centre where it has none. */
	protected static void addTo(Container container, ControlElement child) {
		String where = child.position == null ? "center" : child.position;
		Object constraint = container.getLayout() instanceof BorderLayout ? Character.toUpperCase(where.charAt(0)) + where.substring(1) : null;
		container.add((Component) child.getObject(), constraint);
		container.revalidate();
	}
}
