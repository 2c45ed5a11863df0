/*
 * Page filter: PageQuery paging plus optional loginName, userName and mobilePhone filters for
 * selectSelectivePage.
 */
package com.mitetia.ftcsp.user.manual.dto;

import com.mitetia.ftcsp.common.core.page.PageQuery;

import lombok.Data;

@Data
public class SecUserPO extends PageQuery {
    private String loginName;
    private String userName;
    private String mobilePhone;
}
