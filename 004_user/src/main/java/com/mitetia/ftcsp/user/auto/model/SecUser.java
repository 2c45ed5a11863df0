/*
 * Lombok bean for t_sec_user rows. The first field, userId, is a supplied string key; uid may be
 * null until updateUid sets it, and isValid holds Y or N.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecUser {
    private String userId;
    private Long uid;
    private String loginName;
    private String userName;
    private String mobilePhone;
    private String encode;
    private String headImageUrl;
    private String isValid;
}
