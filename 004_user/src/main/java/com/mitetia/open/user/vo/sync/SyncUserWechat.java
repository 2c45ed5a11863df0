/*
 * Lombok bean of one user's app id, open id and head image.
 */
package com.mitetia.open.user.vo.sync;

import lombok.Data;

@Data
public class SyncUserWechat {
    private String userId;
    private String appid;
    private String openId;
    private String headImgUrl;
}
