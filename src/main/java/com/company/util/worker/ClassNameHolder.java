/*
 * Names an object by its runtime class, which getUserClass may override.
 */
package com.company.util.worker;

public interface ClassNameHolder {

	default Class<?> getUserClass() { return getClass(); }

	default String getName() { return getUserClass().getName(); }
}
