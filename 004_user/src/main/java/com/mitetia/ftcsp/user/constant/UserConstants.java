/*
 * Holds user-related string constants grouped in nested interfaces: validity flags, user type,
 * channel, gender and SMS-code modules, plus a sequence key. The IsValid values Y and N are the
 * same strings as in AccountConstants.IsValid, so code may mix the two.
 */
package com.mitetia.ftcsp.user.constant;

/**
 * 用户相关常量定义
 *
 */
public interface UserConstants {
    /**
     * 获取创建时加密秘钥的序列key
     */
    String SEQUENCE_CREATE_ENCODE_KEY = "create_encode_key";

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
     * 用户类型
     */
    interface UserType {
        /**
         * 普通用户
         */
        String NORMAL = "3";
    }

    /**
     * 渠道定义
     */
    interface Channel {
        /**
         * 微信
         */
        String WECHAT = "wechat";
    }

    /**
     * 用户性别定义
     */
    interface UserGender {
        /**
         * The only gender code defined here; its value N is the same string as IsValid.NO, so the
         * two can't be told apart by value alone.
         */
        String UNKNOW_SEC = "N";
    }

    /**
     * 验证码有效模块
     */
    interface SmsCodeModule {
        /**
         * 注册
         */
        String REGISTER = "0";
        /**
         * 找回密码
         */
        String FIND_PASSWORD = "1";
        /**
         * 修改密码
         */
        String UPDATE_PASSWORD = "2";

        /**
         * 登录
         */
        String LOGIN = "3";
    }
}
