package com.renrorio.itemcheck.reflection;

import java.lang.reflect.Method;

public class ReflectionUtil {

	private IReflectionObject found;

	public static ReflectionUtil newCall() {
		return new ReflectionUtil();
	}

	// A missing class or method gives a ReflectionMethod that is not valid.
	public ReflectionUtil getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
		Method method = null;
		try {
			if (clazz != null) {
				method = clazz.getMethod(name, parameterTypes);
			}
		} catch (NoSuchMethodException e) {
		}
		found = new ReflectionMethod(method);
		return this;
	}

	public IReflectionObject get() {
		return found;
	}
}
