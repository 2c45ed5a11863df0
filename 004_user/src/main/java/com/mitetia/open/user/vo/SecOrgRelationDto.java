/*
 * Lombok bean of an org relation together with the sub org's name.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class SecOrgRelationDto {
    private Long id;
    private Long mainOrgId;
    private Long subOrgId;
    private String subOrgName;
}
