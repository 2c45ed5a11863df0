/*
 * Row of SyncMapper.queryOrgTaxList: tax fields plus the org's name and update time. orgName is
 * null when no org row exists.
 */
package com.mitetia.ftcsp.user.manual.model;

import java.util.Date;

import lombok.Data;

@Data
public class SyncOrgTaxDO {
    private Long orgId;
    private String orgName;
    private String taxpayerNo;
    private String taxName;
    private Date updateTime;
}
