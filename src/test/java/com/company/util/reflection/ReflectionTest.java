package com.company.util.reflection;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ReflectionTest {

    private static class Base<A, B> {
    }

    private static class Middle extends Base<String, Integer> {
    }

    private static class Leaf extends Middle {
    }

    @Test
    public void genericTypeArgumentsOfASuperclass() {
        assertEquals(Integer.class, GenericUtils.getClassByActualTypeArgument(Leaf.class, 1));
        assertEquals(String.class, GenericUtils.getActualTypeArgument(Leaf.class, 0));
        assertEquals(String.class, GenericUtils.getGenericClass(Leaf.class));
    }

    @Test
    public void genericTypeArgumentErrors() {
        try {
            GenericUtils.getActualTypeArgument(Leaf.class, 2);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Actual type argument number cannot be greater than or equal to 2", e.getMessage());
        }
        try {
            GenericUtils.getActualTypeArgument(String.class, 0);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Is is impossible to detect generic superclass as parameterised type for class 'java.lang.String'", e.getMessage());
        }
    }

    @Test
    public void interfacesCollectionsAndMaps() {
        assertTrue(ReflectionUtils.isInterfaceImplementedByClass(ArrayList.class, Collection.class));
        assertFalse(ReflectionUtils.isInterfaceImplementedByClass(ArrayList.class, Map.class));
        assertTrue(ReflectionUtils.isObjectCollection(new ArrayList<>()));
        assertFalse(ReflectionUtils.isObjectCollection(new HashMap<>()));
        assertTrue(ReflectionUtils.isObjectMap(new HashMap<>()));
        assertFalse(ReflectionUtils.isObjectMap(null));
    }
}
