/*
 * Checks that ReflectionUtils finds methods by name and exact parameter types, calls instance and
 * static ones with boxed results, and returns null instead of throwing when no method matches or
 * the invoked method throws.
 */
package com.norbelia.util;

import com.norbelia.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.*;

public class ReflectionUtilsTest extends AppTestBase {
	@Test
	public void invokeCallsByNameAndTypesAndFailuresGiveNull() {
		assertEquals(2, ReflectionUtils.invoke(new StringBuilder("ab"), "length"));
		assertEquals("bc", ReflectionUtils.invoke("abc", "substring", new Class[] { int.class }, 1));
		// substring(9) on a three-character string throws inside the call, and that surfaces as
		// null.
		assertNull(ReflectionUtils.invoke("abc", "substring", new Class[] { int.class }, 9));
		assertNull(ReflectionUtils.invoke("abc", "nothing"));
	}

	@Test
	public void invokeStaticAndGetMethod() {
		Class[] str = { String.class };
		assertEquals(42, ReflectionUtils.invokeStatic(Integer.class, "parseInt", str, "42"));
		assertNull(ReflectionUtils.invokeStatic(Integer.class, "parseInt", str, "x"));
		assertNull(ReflectionUtils.invokeStatic(Integer.class, "nothing", str, "42"));
		assertEquals("trim", ReflectionUtils.getMethod(String.class, "trim", new Class[0]).getName());
		assertNull(ReflectionUtils.getMethod(String.class, "trim", str));
	}
}
