// Stands in for the anywheresoftware.b4a runtime, which no registry serves: only what autodimension calls.
package anywheresoftware.b4a;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public HashMap<String, Method> htSubs;
	private final Object target;

	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.htSubs = htSubs;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName(), m);
	}

	/**
	 * Unlike the runtime, this stub ignores the sender and both flags, and a missing sub just
	 * gives null.
	 */
	public Object raiseEvent2(Object sender, boolean convertEvent, String event, boolean throwError, Object... params) throws Exception {
		Method m = htSubs.get("_" + event.toLowerCase());
		return m == null ? null : m.invoke(target, params);
	}

	// This stand-in has no debugger shell.
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
}
