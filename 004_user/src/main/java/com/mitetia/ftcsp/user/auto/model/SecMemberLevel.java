/*
 * Lombok bean for member levels; memberLevelId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecMemberLevel {
    private Long memberLevelId;
    private String levelCode;
    private String levelName;
}
