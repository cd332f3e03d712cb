/*
 * Stand-in for the simulation library's control group, written for this project from what its
 * callers use; not the real library. It keeps the table of variables, binds element properties
 * to variables and %expressions%, and runs actions such as "_model._method_for_x()" or
 * apply("x1") by reflection.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
	private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((.*)\\)");
	private final Simulation simulation;
	private final Map<String, Object> variables = new HashMap<>();
	private final Map<String, Object> targets = new HashMap<>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();
	private final Map<String, List<String>> listeners = new HashMap<>();
	private boolean updateSimulation = true;
	private boolean updating;

	public EjsControl(Simulation simulation, String replaceName, Frame ownerFrame) {
		this.simulation = simulation;
	}

	public abstract void read(String variable);

	public abstract void propagateValues();

	public abstract void blockVariable(String variable);

	public void addTarget(String name, Object target) {
		targets.put(name, target);
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) {
		return elements.get(name);
	}

	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, name -> new ArrayList<>()).add(action);
	}

	public void setValue(String variable, double value) {
		variables.put(variable, value);
	}

	public void setValue(String variable, int value) {
		variables.put(variable, value);
	}

	public void setValue(String variable, boolean value) {
		variables.put(variable, value);
	}

	public void setValue(String variable, String value) {
		variables.put(variable, value);
	}

	public double getDouble(String variable) {
		return ((Number) variables.get(variable)).doubleValue();
	}

	public int getInt(String variable) {
		return ((Number) variables.get(variable)).intValue();
	}

	public String getString(String variable) {
		return String.valueOf(variables.get(variable));
	}

	public boolean getBoolean(String variable) {
		return (Boolean) variables.get(variable);
	}

	/** While false, changes made through the interface reach no variable and run no action. */
	public void setUpdateSimulation(boolean update) {
		updateSimulation = update;
	}

	public void setUserCodebase(URL codebase) {
	}

	public void addElementsMenuEntries() {
	}

	public void reset() {
	}

	/** Clears the trails. */
	public void initialize() {
		for (ControlElement element : elements.values()) {
			element.initialize();
		}
	}

	public void apply(String variable) {
		read(variable);
	}

	/** Pushes the model's values, then refreshes every bound property and repaints. */
	public void update() {
		updating = true;
		try {
			propagateValues();
			for (ControlElement element : elements.values()) {
				for (Map.Entry<String, String> binding : element.bindings.entrySet()) {
					element.set(binding.getKey(), valueOf(binding.getValue()));
				}
				element.updated();
			}
		} finally {
			updating = false;
		}
	}

	boolean isVariable(String name) {
		return variables.containsKey(name);
	}

	/** The value of a variable, or of an expression that names a method. */
	Object valueOf(String binding) {
		return variables.containsKey(binding) ? variables.get(binding) : invoke(binding);
	}

	/**
	 * The user changed the element: each bound property's variable takes its new value and the
	 * variable's listeners run, then the element's action and its second action.
	 */
	void userChanged(ControlElement element, String action, Object... propertiesAndValues) {
		if (updating || !updateSimulation) {
			return;
		}
		for (int i = 0; i < propertiesAndValues.length; i += 2) {
			String variable = element.bindings.get(propertiesAndValues[i]);
			if (variable != null && variables.containsKey(variable)) {
				variables.put(variable, propertiesAndValues[i + 1]);
				for (String listener : listeners.getOrDefault(variable, List.of())) {
					invoke(listener);
				}
			}
		}
		invoke(element.actions.get(action));
		invoke(element.actions.get("_ejs_secondaction_"));
	}

	/** Calls "target.method()" or "method(\"argument\")", the latter on this control or the simulation. */
	Object invoke(String action) {
		if (action == null) {
			return null;
		}
		Matcher call = CALL.matcher(action.trim());
		if (!call.matches()) {
			throw new IllegalArgumentException("Not an action: " + action);
		}
		Object[] arguments = call.group(3).isBlank() ? new Object[0] : new Object[] { call.group(3).replace("\"", "").trim() };
		for (Object target : call.group(1) == null ? List.of(this, simulation) : List.of(targets.get(call.group(1)))) {
			for (Method method : target.getClass().getMethods()) {
				if (method.getName().equals(call.group(2)) && method.getParameterCount() == arguments.length) {
					try {
						method.setAccessible(true);
						return method.invoke(target, arguments);
					} catch (InvocationTargetException exception) {
						throw new RuntimeException(action, exception.getCause());
					} catch (IllegalAccessException exception) {
						throw new RuntimeException(action, exception);
					}
				}
			}
		}
		throw new IllegalArgumentException("No method for " + action);
	}
}
