/*
 * Lombok bean pairing an org id with the org's name.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class OrgInfo {
    private Long orgId;
    private String orgName;
}
