package com.mitetia.ftcsp.common.core.page;

import java.util.ArrayList;

/**
 * The rows of one page.
 */
public class PageQueryResult<T> extends ArrayList<T> {
}
