/*
 * Lombok bean for t_sec_real_name rows. userRealNameId is generated on insert, and isValid holds Y
 * or N.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecRealName {
    private Long userRealNameId;
    private Long userId;
    private Long appId;
    private String realnameUserId;
    private String realName;
    private String isValid;
}
