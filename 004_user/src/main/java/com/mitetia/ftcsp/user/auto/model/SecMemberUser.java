/*
 * Lombok bean linking a member to a user id; memberUserId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecMemberUser {
    private Long memberUserId;
    private Long memberId;
    private String userId;
}
