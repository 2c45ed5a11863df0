/*
 * Adds no members to SecBindWechat, so it carries exactly the same fields.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.user.auto.model.SecBindWechat;

public class SecBindWechatDTO extends SecBindWechat {
}
