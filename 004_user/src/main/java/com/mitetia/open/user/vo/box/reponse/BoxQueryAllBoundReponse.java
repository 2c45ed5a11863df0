/*
 * Lombok bean of one bound org: its id, CA code and Y/N validity.
 */
package com.mitetia.open.user.vo.box.reponse;

import lombok.Data;

@Data
public class BoxQueryAllBoundReponse {
    private Long orgId;
    private String caCode;
    private String isValid;
}
