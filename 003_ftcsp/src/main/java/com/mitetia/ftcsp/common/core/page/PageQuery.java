package com.mitetia.ftcsp.common.core.page;

import lombok.Data;

/**
 * Page pageNo (from 1) of pageSize rows; offset is the first row of that page.
 */
@Data
public class PageQuery {
    private int pageNo = 1;
    private int pageSize = 10;

    public int getOffset() {
        return (pageNo - 1) * pageSize;
    }
}
