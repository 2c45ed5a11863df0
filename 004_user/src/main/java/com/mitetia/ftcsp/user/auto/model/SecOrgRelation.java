/*
 * Lombok bean for a main org and sub org pair; id is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecOrgRelation {
    private Long id;
    private Long mainOrgId;
    private Long subOrgId;
}
