/*
 * Lombok bean combining a real-name binding's ids and CA code with its org's name and taxpayer id.
 */
package com.mitetia.open.user.model;

import lombok.Data;

@Data
public class OrgRealnameDO {
    private Long organizationId;
    private Long userId;
    private Long orgId;
    private String caCode;
    private String orgName;
    private String taxpayerId;
}
