/*
 * PageQuery paging plus a start and an end Date that bound a sync window.
 */
package com.mitetia.open.user.vo.sync;

import com.mitetia.ftcsp.common.core.page.PageQuery;

import java.util.Date;

import lombok.Data;

@Data
public class SyncPage extends PageQuery {
    private Date startTime;
    private Date endTime;
}
