/*
 * Lombok bean of a user's ids, name, phone and head image URL.
 */
package com.mitetia.open.user.vo;

import lombok.Data;

@Data
public class UserBaseInfo {
    private String userId;
    private Long uid;
    private String userName;
    private String mobilePhone;
    private String headImageUrl;
}
