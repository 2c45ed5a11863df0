/*
 * Lombok bean for t_sec_bind_wechat rows; the first field, bindWechatId, is a supplied string key.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecBindWechat {
    private String bindWechatId;
    private String userId;
    private String appid;
    private String openId;
    private String headImgUrl;
}
