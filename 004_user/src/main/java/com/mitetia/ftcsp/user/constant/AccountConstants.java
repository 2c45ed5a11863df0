package com.mitetia.ftcsp.user.constant;

/**
 * 账号相关常量定义
 *
 */
public interface AccountConstants {
    /**
     * 密码过期天数，90天
     */
    int PASSWD_EXPIRE_DAYS = 90;

    /**
     * 是否有效
     */
    interface IsValid {
        /**
         * 有效
         */
        String YES = "Y";
        /**
         * 无效
         */
        String NO = "N";
    }

    /**
     * 密码加密方式
     */
    interface PasswordEncryptMethod {
        /**
         * 纯MD5
         */
        String MD5 = "MD5";
        /**
         * 带盐值MD5
         */
        String MD5_SALT = "MD5-SALT";
    }
}
