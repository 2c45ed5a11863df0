/*
 * Lombok bean of a real-name binding's user id and real name.
 */
package com.mitetia.open.user.vo.box.reponse;

import lombok.Data;

@Data
public class BoxQueryRealnameReponse {
    private String realnameUserId;
    private String realName;
}
