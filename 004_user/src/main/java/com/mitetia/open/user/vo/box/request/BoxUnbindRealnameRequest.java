/*
 * Lombok bean naming the user, app and real-name user id to unbind.
 */
package com.mitetia.open.user.vo.box.request;

import lombok.Data;

@Data
public class BoxUnbindRealnameRequest {
    private Long userId;
    private Long appId;
    private String realnameUserId;
}
