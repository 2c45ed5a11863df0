/*
 * Page request: PageQuery paging limited to one appId.
 */
package com.mitetia.open.user.vo;

import com.mitetia.ftcsp.common.core.page.PageQuery;

import lombok.Data;

@Data
public class AppUserRequestQuery extends PageQuery {
    private Long appId;
}
