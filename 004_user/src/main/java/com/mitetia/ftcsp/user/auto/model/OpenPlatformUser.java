/*
 * Lombok bean for t_open_platform_user rows; the first field, openPlatUserId, is a supplied string
 * key.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class OpenPlatformUser {
    private String openPlatUserId;
    private String unionId;
    private String userId;
    private String headImgUrl;
}
