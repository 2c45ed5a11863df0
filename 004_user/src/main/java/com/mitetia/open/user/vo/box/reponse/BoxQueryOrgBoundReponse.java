/*
 * Lombok bean of one bound org's id, name and taxpayer id.
 */
package com.mitetia.open.user.vo.box.reponse;

import lombok.Data;

@Data
public class BoxQueryOrgBoundReponse {
    private Long orgId;
    private String orgName;
    private String taxpayerId;
}
