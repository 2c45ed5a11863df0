/*
 * Lombok bean linking a member to an org; memberOrgId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecMemberOrg {
    private Long memberOrgId;
    private Long memberId;
    private Long orgId;
}
