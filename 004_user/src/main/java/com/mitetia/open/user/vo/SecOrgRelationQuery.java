/*
 * Page request: PageQuery paging limited to one mainOrgId.
 */
package com.mitetia.open.user.vo;

import com.mitetia.ftcsp.common.core.page.PageQuery;

import lombok.Data;

@Data
public class SecOrgRelationQuery extends PageQuery {
    private Long mainOrgId;
}
