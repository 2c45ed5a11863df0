/*
 * Lombok bean for t_sec_org rows. The Long orgId comes first and serves as the key; the other
 * fields are names and identifier codes.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecOrg {
    private Long orgId;
    private String orgName;
    private String orgType;
    private String taxpayerId;
    private String creditCode;
    private String caCode;
}
