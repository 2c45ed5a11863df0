package com.mitetia.ftcsp.user.history.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注解标注：接口定义类中标注，说明需要进行更新通知
 *
 * @PackageName user
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NeedSync {

    /**
     * 业务数据类型定义 如果操作影响的数据被区分类型，则定义类型
     *
     * @return 同步数据类型
     */
    String dataType() default "";

}
