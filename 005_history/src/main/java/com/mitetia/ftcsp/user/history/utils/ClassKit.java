/*
 * Asks Spring's ClassUtils whether a class is a primitive or a primitive wrapper type.
 */
package com.mitetia.ftcsp.user.history.utils;

import org.springframework.util.ClassUtils;

public class ClassKit {
    public static boolean isPrimitiveOrWrapper(Class<?> klass) {
        return ClassUtils.isPrimitiveOrWrapper(klass);
    }
}
