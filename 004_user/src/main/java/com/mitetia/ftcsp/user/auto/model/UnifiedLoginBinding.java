/*
 * Lombok bean for t_unified_login_binding rows; unifunLoginBdId is a supplied string key.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class UnifiedLoginBinding {
    private String unifunLoginBdId;
    private String appId;
    private String openId;
    private String userId;
}
