/*
 * Lombok bean for t_sec_inner_account rows. The first field, innerAccountId, is a supplied string
 * key, and uid may be null until updateUid fills it.
 */
package com.mitetia.ftcsp.user.auto.model;

import lombok.Data;

@Data
public class SecInnerAccount {
    private String innerAccountId;
    private String userId;
    private Long uid;
    private String accountId;
    private String loginType;
    private String loginName;
    private String phone;
}
