package com.mitetia.ftcsp.user.history.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在类当中添加处理需要存入历史记录表当中的数据注解
 * @PackageName user
 */
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeedSaveHistoryInClass {

    /**
     * 表名
     */
    String tableName();

    /**
     * 数据id名称
     */
    String dataIdName();

    /**
     * 数据操作类中的获取备份数据的方法名
     */
    String methodName();

}
