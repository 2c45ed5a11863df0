/*
 * Lombok bean linking an app id to an org id; appOrgId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecAppOrg {
    private Long appOrgId;
    private Long appId;
    private Long orgId;
}
