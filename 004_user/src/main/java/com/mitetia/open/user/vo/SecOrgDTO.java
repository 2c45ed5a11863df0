/*
 * Lombok bean of an org's id, name, taxpayer id and credit code.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class SecOrgDTO {
    private Long orgId;
    private String orgName;
    private String taxpayerId;
    private String creditCode;
}
