/*
 * Marks classes with a runtime-visible annotation whose dataType string defaults to empty when not
 * given.
 */
package com.mitetia.ftcsp.user.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)

public @interface NeedSync {
    /**
     * 需要同步的数据信息类型
     */
    String dataType() default "";
}
