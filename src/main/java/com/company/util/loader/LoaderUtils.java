/*
 * Loads a class by name, optionally after appending a jar file to the system class loader, checks
 * that it implements at least one of a set of interfaces, and can create an instance through its
 * no-argument constructor. newObject calls loadClass, which calls loadClassAddingJarToClasspath
 * and then checkInterfacesImplementedByClass. Each failure along this path surfaces as an
 * unchecked RuntimeException. Adding a jar changes the JVM-wide system class loader, so a jar
 * added by one call stays visible to later calls.
 */
package com.company.util.loader;

import com.company.util.reflection.ReflectionUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Objects;

public final class LoaderUtils {

    private static final String OBJECT_DOES_NOT_IMPLEMENT_INTERFACE_PATTERN = "Object '%s' does not implement interface %s";
    private static final String OBJECT_DOES_NOT_IMPLEMENT_ANY_INTERFACES_PATTERN = "Object '%s' does not implement any interfaces from %s";
    private static final String JAR_URL_PATTERN = "jar:%s!/";

    private LoaderUtils() {
    }

    /**
     * The cast to Class<T> is unchecked, so T is whatever the caller's assignment asks for, and a
     * mismatch shows up only later as a ClassCastException where the class or an instance is used.
     * With no interfaces given, no check is made.
     */
    public static <T> Class<T> loadClass(String className
            , String jarFilename
            , Class<?>... implementedInterfaces) {

        Class<T> cls = (Class<T>) loadClassAddingJarToClasspath(className, jarFilename);
        checkInterfacesImplementedByClass(cls, implementedInterfaces);

        return cls;
    }

    public static <T> T newObject(String className
            , String jarFilename
            , Class<?>... implementedInterfaces
    ) {

        try {
            Class<T> cls = loadClass(className, jarFilename, implementedInterfaces);
            // getDeclaredConstructor finds the no-argument constructor whatever its visibility,
            // but newInstance still throws IllegalAccessException when that constructor is not
            // accessible. A missing constructor, or one that throws, also lands in the catch
            // below.
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> loadClassAddingJarToClasspath(String className, String jarFilename) {
        // A null or whitespace-only jar name skips the classpath change, so the class must then
        // already be reachable.
        if (Objects.nonNull(jarFilename) && jarFilename.trim().length() > 0) {
            addJarToClasspath(jarFilename);
        }

        try {
            // Class.forName(String) resolves through the loader that defined LoaderUtils and
            // initializes the class, so its static initializers run here.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    // Appends the jar to the system class loader through the non-public URLClassLoader.addURL method.
    private static void addJarToClasspath(String jarFilename) {
        ClassLoader classLoader = ClassLoader.getSystemClassLoader();
        Method method;
        try {
            method = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        // addURL is protected, so access checks must be lifted first; without this the invoke
        // below throws IllegalAccessException.
        method.setAccessible(true);

        try {
            // File.toURI makes the path absolute, so a relative jar name is resolved against the
            // current working directory.
            method.invoke(classLoader, new File(jarFilename).toURI().toURL());
        } catch (IllegalAccessException | MalformedURLException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    private static Class<?> loadClass(String className) {
        try {
            return getUrlClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static ClassLoader getUrlClassLoader() {
        return LoaderUtils.class.getClassLoader();
    }

    private static URLClassLoader getUrlClassLoader(String jarFilename) {
        URL jarFileUrl;
        try {
            jarFileUrl = new File(jarFilename).toURI().toURL();
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        String jarUrl = String.format(JAR_URL_PATTERN, jarFileUrl);

        URLClassLoader clsLoader;
        try {
            clsLoader = new URLClassLoader(new URL[]{new URL(jarUrl)});
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        return clsLoader;
    }

    private static Class<?> loadClass(String className, String jarFilename) {
        try {
            return Objects.nonNull(jarFilename) && jarFilename.trim().length() > 0
                    ? Class.forName(className, true, getUrlClassLoader(jarFilename))
                    : Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The check passes when the class implements any one of the given interfaces, directly or
     * through superinterfaces or superclasses, and the loop stops at the first match. With
     * interfaces A and B where only B is implemented, A is recorded as missing, B matches, and
     * nothing is thrown. If neither matches, the message lists 'A', 'B' under the any-of wording.
     */
    private static void checkInterfacesImplementedByClass(Class<?> cls, Class<?>... implementedInterfaces) {
        if (implementedInterfaces.length > 0) {

            boolean interfaceIsImplemented = false;

            StringBuilder notImplementedInterfaces = new StringBuilder();

            for (int i = 0; !interfaceIsImplemented && i < implementedInterfaces.length; i++) {
                Class<?> implementedInterface = implementedInterfaces[i];
                interfaceIsImplemented = ReflectionUtils.isInterfaceImplementedByClass(cls, implementedInterface);
                if (!interfaceIsImplemented) {
                    if (notImplementedInterfaces.length() > 0) {
                        notImplementedInterfaces.append(", ");
                    }
                    notImplementedInterfaces.append(String.format("'%s'", implementedInterface.getName()));
                }
            }

            if (!interfaceIsImplemented) {
                String messagePattern = implementedInterfaces.length > 1
                        ? OBJECT_DOES_NOT_IMPLEMENT_ANY_INTERFACES_PATTERN
                        : OBJECT_DOES_NOT_IMPLEMENT_INTERFACE_PATTERN;

                throw new RuntimeException(
                        String.format(messagePattern, cls.getName(), notImplementedInterfaces));
            }
        }
    }
}
