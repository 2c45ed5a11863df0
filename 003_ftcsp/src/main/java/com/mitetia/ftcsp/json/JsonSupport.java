/*
 * Contract for writing objects as JSON text and reading JSON text back into a class.
 */
package com.mitetia.ftcsp.json;

public interface JsonSupport {
    String toString(Object object);

    <T> T fromJson(String json, Class<T> cls);
}
