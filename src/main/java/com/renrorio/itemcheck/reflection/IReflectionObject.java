/*
 * Contract for reflection wrappers: fluent accessibility toggle and fresh ReflectionUtil call.
 */
package com.renrorio.itemcheck.reflection;

public interface IReflectionObject
{

    <E extends IReflectionObject> E setAccessible(boolean accessible);

    ReflectionUtil newCall();
}
