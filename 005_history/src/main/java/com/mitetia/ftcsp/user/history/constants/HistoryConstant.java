/*
 * Integer codes stored as the operation type of a history record: 1 for an insert and 2 for an
 * update.
 */
package com.mitetia.ftcsp.user.history.constants;

public interface HistoryConstant {

    /**
     *对用户操作的各种类型定义,
     *用于切面对于数据操作类型的标识,
     *如果数据库操作返回值为1则代表成功
     */
    interface operationType{
        /**
         * 数据库的增加操作
         */
        int INSERT =1;
        /**
         * 数据库的修改操作
         */
        int UPDATE =2;
    }

}
