/*
 * Lombok bean linking a member to a system code; the Long key is generated.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecMemberSystem {
    private Long memberSysId;
    private Long memberId;
    private String systemCode;
}
