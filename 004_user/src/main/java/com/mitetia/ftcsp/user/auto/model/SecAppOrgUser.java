/*
 * Lombok bean linking app, org and user ids; secAppOrgUserId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecAppOrgUser {
    private Long secAppOrgUserId;
    private Long appId;
    private Long orgId;
    private Long userId;
}
