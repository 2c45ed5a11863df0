package com.mitetia.ftcsp.user.history.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 在方法当中添加处理需要存入历史纪律表当中的数据注解
 *
 * @PackageName user
 */
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedSaveHistoryInMethod {

    /**
     * 操作id所在的变量名称
     */
    String queryIdName();

    /**
     * 查询所属数据库表中该id数据的方法
     */
    String queryMethod();

}
