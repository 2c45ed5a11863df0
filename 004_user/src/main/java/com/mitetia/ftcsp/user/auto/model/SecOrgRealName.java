/*
 * Lombok bean for t_sec_org_real_name rows. organizationId is generated on insert, and isValid
 * holds Y or N.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecOrgRealName {
    private Long organizationId;
    private Long userId;
    private Long orgId;
    private Long appId;
    private String caCode;
    private String isValid;
}
