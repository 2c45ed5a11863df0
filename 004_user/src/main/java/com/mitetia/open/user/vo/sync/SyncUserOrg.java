/*
 * Lombok bean of one app, org and user link for syncing.
 */
package com.mitetia.open.user.vo.sync;

import lombok.Data;

@Data
public class SyncUserOrg {
    private Long appId;
    private Long orgId;
    private Long userId;
}
