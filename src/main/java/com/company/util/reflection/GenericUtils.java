/*
 * Reads the actual type arguments that a class, or its nearest ancestor, fixes when extending a
 * generic superclass, and returns one as a Type or a Class. getActualTypeArgument walks up the
 * superclass chain through getActualTypeArguments and validates the index. getGenericClass turns
 * the result into a Class by name.
 */
package com.company.util.reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericUtils {

    private static final String MSG_IT_IS_IMPOSSIBLE_TO_DETECT_GENERIC_SUPERCLASS_AS_PARAMETERIZED_TYPE = "Is is impossible to detect generic superclass as parameterised type for class '%s'";
    private static final String MSG_INVALID_ACTUAL_TYPE_ARGUMENT_NUMBER = "Actual type argument number cannot be greater than or equal to %d";

    private GenericUtils() {
    }

    public static <T> Class<T> getClassByActualTypeArgument(Class<?> cls, int index) {
        Type actualTypeArgument = getActualTypeArgument(cls, index);
        // The cast succeeds only when the argument is a plain class; a parameterized argument such
        // as List<String> is a ParameterizedType, so the cast throws ClassCastException.
        return (Class<T>) actualTypeArgument;
    }

    public static Type getActualTypeArgument(Class<?> objectClass, int actualTypeArgumentNumber) {
        Type[] actualTypeArguments = getActualTypeArguments(objectClass);
        if (Objects.isNull(actualTypeArguments)) {
            throw new RuntimeException(
                    String.format(MSG_IT_IS_IMPOSSIBLE_TO_DETECT_GENERIC_SUPERCLASS_AS_PARAMETERIZED_TYPE,
                            objectClass.getName()));
        } else if (actualTypeArgumentNumber >= actualTypeArguments.length) {
            throw new RuntimeException(
                    String.format(MSG_INVALID_ACTUAL_TYPE_ARGUMENT_NUMBER, actualTypeArguments.length));
        }
        return actualTypeArguments[actualTypeArgumentNumber];
    }

    public static Class<?> getGenericClass(Class<?> objectClass) {
        return getGenericClass(objectClass, 0);
    }

    /**
     * The search stops at the first class whose direct generic superclass is parameterized. For
     * Bar extends Foo and Foo extends Base<String>, Bar's superclass is raw and Foo's is
     * Base<String>, so the result is [String]. Walking past Object leaves null, which the caller
     * reports.
     */
    private static Type[] getActualTypeArguments(Class<?> objectClass) {
        Type[] actualTypeArguments = null;
        ParameterizedType parameterizedType = null;

        Class<?> cls = objectClass;

        do {
            if (cls.getGenericSuperclass() instanceof ParameterizedType) {
                parameterizedType = (ParameterizedType) cls.getGenericSuperclass();
            } else {
                cls = cls.getSuperclass();
            }
        } while (Objects.isNull(parameterizedType) && Objects.nonNull(cls));

        if (Objects.nonNull(parameterizedType)) {
            actualTypeArguments = parameterizedType.getActualTypeArguments();
        }

        return actualTypeArguments;
    }

    private static Class<?> getGenericClass(Class<?> objectClass, int actualTypeArgumentNumber) {
        try {
            // Class.forName takes the type's name, so only a plain class argument resolves, and
            // the lookup uses GenericUtils' own class loader.
            return Class.forName(getActualTypeArgument(objectClass, actualTypeArgumentNumber).getTypeName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
