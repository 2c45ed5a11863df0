/*
 * Lombok bean for an org's tax rows; orgTaxId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecOrgTax {
    private Long orgTaxId;
    private Long orgId;
    private String taxpayerNo;
    private String taxName;
}
