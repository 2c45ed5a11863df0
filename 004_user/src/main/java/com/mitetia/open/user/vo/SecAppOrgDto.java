/*
 * Lombok bean of an app-org link together with its org's name.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class SecAppOrgDto {
    private Long appOrgId;
    private Long appId;
    private Long orgId;
    private String orgName;
}
