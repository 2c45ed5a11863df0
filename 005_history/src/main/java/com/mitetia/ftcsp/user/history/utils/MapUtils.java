/*
 * Turns a JavaBean into a map from property name to current value, reading each getter through
 * Spring's BeanWrapper; null values are kept as null entries.
 */
package com.mitetia.ftcsp.user.history.utils;

import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public class MapUtils {
    /**
     * Property name to value, for each readable property of the bean.
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        BeanWrapper wrapper = new BeanWrapperImpl(bean);
        for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
            String name = descriptor.getName();
            // Write-only properties have no getter to read, and every object exposes getClass as a
            // property named class, which carries no data of the bean.
            if (descriptor.getReadMethod() != null && !"class".equals(name)) {
                map.put(name, wrapper.getPropertyValue(name));
            }
        }
        return map;
    }
}
