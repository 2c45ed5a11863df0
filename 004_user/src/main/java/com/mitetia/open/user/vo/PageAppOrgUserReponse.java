/*
 * Lombok bean of one user row in a page: uid, userId, name and phone.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class PageAppOrgUserReponse {
    private Long uid;
    private String userId;
    private String userName;
    private String mobilePhone;
}
