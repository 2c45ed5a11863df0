/*
 * Turns the arguments of an intercepted method into lists of field maps. getMethod takes the
 * reflective Method from an AspectJ join point. assembleBody combines that Method with the
 * argument values. A collection first parameter gives one map per element, and a single non-simple
 * argument gives its bean map. Otherwise everything is merged into one map keyed by MyBatis @Param
 * names. getMapObjFromArgs converts a lone argument in a similar way.
 */
package com.mitetia.ftcsp.user.history.utils;

import com.mitetia.ftcsp.common.core.exception.FtcspRuntimeException;
import com.google.common.collect.Lists;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class AopUtils {
    /**
     * A null array or any count other than one throws FtcspRuntimeException with a fixed code.
     */
    public static void validArgs(Object[] args) {
        if (args == null || args.length != 1) {
            throw new FtcspRuntimeException("100310002108", "格式错误：新增的接口入参值个数只能有一个");
        }
    }

    /**
     * obj must be non-null. A Map becomes a one-element list holding that map, and any other
     * non-collection value a one-element list holding its bean map.
     */
    public static List<Map<String,Object>> getMapObjFromArgs(Object obj) {
        // A Set or any other collection that is not a List reaches the throw in the last branch.
        if (Collection.class.isAssignableFrom(obj.getClass()) || obj instanceof Map){
            if (Map.class.isAssignableFrom(obj.getClass())){
                List<Map<String,Object>> mapList= Lists.newArrayList();
                mapList.add((Map<String, Object>) obj);
                return mapList;
            } else if(List.class.isAssignableFrom(obj.getClass())){
                List<Object> objs = (List<Object>) obj;
                List<Map<String,Object>> mapList= Lists.newArrayList();
                // only the first element is converted; an empty list yields null
                for (Object o: objs){
                    Map<String,Object> map = MapUtils.beanToMap(o);
                    mapList.add(map);
                    return mapList;
                }
                return null;
            }
            else{
                throw new FtcspRuntimeException("不支持的集合类型");
            }
        }else{
            List<Map<String,Object>> mapList= Lists.newArrayList();
            Map<String,Object> map = MapUtils.beanToMap(obj);
            mapList.add(map);
            return mapList;
        }
    }

    /**
     * Needs at least one declared parameter, since parameterTypes[0] is read unconditionally, and
     * args aligned with the parameters.
     */
    public static List<Map<String,Object>> assembleBody(Method method, Object[] args){
        String[] apiParams = lookupParameterNames(method);
        Class<?>[] parameterTypes = method.getParameterTypes();
        List<Map<String,Object>> handledList= Lists.newArrayList();
    	 
        // This test runs before the argument count, so with a collection first parameter any later
        // arguments are ignored.
        if(Collection.class.isAssignableFrom(parameterTypes[0])) {
        	List<Object> list = (List<Object>)args[0];
			 for(Object param : list) {
				 Map<String,Object> stringObjectMap = MapUtils.beanToMap(param);
				 handledList.add(stringObjectMap);
		     }
			 return handledList;
    	 }else if (args.length == 1 && !isSimpleType(parameterTypes[0])) {
            Map<String, Object> map = MapUtils.beanToMap(args[0]);
            handledList.add(map);
            return handledList;
        }
        // Simple arguments go in under their @Param name, which is null when the parameter lacks
        // @Param. Bean arguments are flattened into the same map, so a later key overwrites an
        // earlier one. For example, (@Param("id") Long id, UserDto dto) with dto holding its own
        // id field gives the dto's id.
        Map<String,Object> bodyMap = new HashMap<>();
        for(int i=0;i< apiParams.length;i++) {
            String parameterName = apiParams[i];
            Object arg = args[i];
            Class<?> parameterType = parameterTypes[i];
            if(isSimpleType(parameterType)){
                bodyMap.put(parameterName, arg);
            }else{
                Map<String,Object> map = MapUtils.beanToMap(arg);
                 
                bodyMap.putAll(map);
            }
        }
        handledList.add(bodyMap);
        return handledList;
    }
    
    /**
     * Maps and collections count as simple, so in the merge they are stored as one value rather
     * than flattened.
     */
    private static boolean isSimpleType(Class<?> klass) {
        return ClassKit.isPrimitiveOrWrapper(klass) || klass == String.class || Map.class.isAssignableFrom(klass)|| Collection.class.isAssignableFrom(klass);
    }

    private static String[] lookupParameterNames(Method method) {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        String[] params = new String[parameterAnnotations.length];

        for(int i = 0; i < parameterAnnotations.length; i++) {
            Annotation[] parameterAnnotation = parameterAnnotations[i];

            for (Annotation annotation : parameterAnnotation) {
                if (annotation instanceof Param) {
                    Param apiParam = (Param)annotation;
                    params[i] = apiParam.value();
                }
            }

        }

        return params;
    }
    public static Method getMethod(ProceedingJoinPoint pjp) throws NoSuchMethodException{
        // The cast assumes a method-execution join point, whose signature is a MethodSignature.
        MethodSignature methodSignature = (MethodSignature)pjp.getSignature();
        return methodSignature.getMethod();
    }
}
