/*
 * Lombok bean linking an app id to a user id; appUserId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecAppUser {
    private Long appUserId;
    private Long appId;
    private Long userId;
}
