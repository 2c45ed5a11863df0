/*
 * Lombok bean for member rows; memberId is generated on insert.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecMember {
    private Long memberId;
    private Long memberLevelId;
    private String orderNo;
}
