/*
 * Lombok bean of a real-name org's id, name, taxpayer id and Y/N validity.
 */
package com.mitetia.open.user.vo.taxhelper;

import lombok.Data;

@Data
public class QueryRealnameOrgResponseVO {
    private Long orgId;
    private String orgName;
    private String taxpayerId;
    private String isValid;
}
