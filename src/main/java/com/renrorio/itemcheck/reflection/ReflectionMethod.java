/*
 * Wraps a Method that ReflectionUtil.getMethod leaves null when the class or method is missing.
 * passIfValid, invokeIfValid and setAccessible then skip the Method, so callers need no null
 * checks.
 */
package com.renrorio.itemcheck.reflection;

import java.lang.reflect.Method;
import java.util.function.Consumer;

public class ReflectionMethod implements IReflectionObject {

	private final Method method;

	public ReflectionMethod(Method method) {
		this.method = method;
	}

	public void passIfValid(Consumer<ReflectionMethod> action) {
		if (method != null) {
			action.accept(this);
		}
	}

	// Returns what the method returns, or null when it is not valid or fails.
	public Object invokeIfValid(Object target, Object... args) {
		if (method == null) {
			return null;
		}
		try {
			return method.invoke(target, args);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <E extends IReflectionObject> E setAccessible(boolean accessible) {
		if (method != null) {
			method.setAccessible(accessible);
		}
		return (E) this;
	}

	@Override
	public ReflectionUtil newCall() {
		return ReflectionUtil.newCall();
	}
}
