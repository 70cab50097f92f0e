/*
 * Checks, by walking interfaces and superclasses recursively, whether a class or an object's class
 * implements a given interface, with shortcuts for Collection and Map.
 */
package com.company.util.reflection;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Interfaces match by toString, that is by kind and fully qualified name, so same-named
     * interfaces from different class loaders count as equal. Superinterfaces are searched
     * depth-first before superclasses. A null class gives false.
     */
    public static boolean isInterfaceImplementedByClass(Class<?> cls, Class<?> implementedInterface) {
        boolean result = false;

        if (Objects.nonNull(cls)) {
            String interfaceName = implementedInterface.toString();

            for (Class<?> intrfce : cls.getInterfaces()) {
                if (intrfce.toString().equals(interfaceName)) {
                    result = true;
                    break;
                } else if (isInterfaceImplementedByClass(intrfce, implementedInterface)) {
                    result = true;
                    break;
                }
            }

            if (!result) {
                for (Class<?> superClass = cls.getSuperclass(); Objects.nonNull(superClass); superClass = superClass.getSuperclass()) {
                    if (isInterfaceImplementedByClass(superClass, implementedInterface)) {
                        result = true;
                        break;
                    }
                }
            }
        }

        return result;
    }

    private static boolean isInterfaceImplementedByObject(Object object, Class<?> implementedInterface) {
        // A null object gives false.
        return Objects.nonNull(object)
                && isInterfaceImplementedByClass(object.getClass(), implementedInterface);
    }

    public static boolean isObjectCollection(Object object) {
        // Map does not extend Collection, so a Map instance gives false here.
        return isInterfaceImplementedByObject(object, Collection.class);
    }

    public static boolean isObjectMap(Object object) {
        return isInterfaceImplementedByObject(object, Map.class);
    }
}
