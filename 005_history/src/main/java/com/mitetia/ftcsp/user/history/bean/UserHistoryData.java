/*
 * Holds one history-table row as strings: who called which API and when, which table and row were
 * touched, and the data before and after. Lombok generates the accessors, equals and hashCode.
 * Chained accessors make each setter return this, which lets HistoryService fill the record in one
 * expression.
 */
package com.mitetia.ftcsp.user.history.bean;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @PackageName user
 */
@Data
@Accessors(chain = true)
public class UserHistoryData implements Cloneable {

    /**
     * 历史记录ID
     */
    private Long historyId;

    /**
     * 调用的数据接口方法
     */
    private String apiName;

    /**
     * 调用的数据接口方法路径
     */
    private String apiUrl;

    /**
     * 处理的应用渠道ID
     */
    private String channelAppId;

    /**
     * 处理的操作类型
     */
    private Integer operationType;

    /**
     * 处理对象表名
     */
    private String tableName;

    /**
     * 表唯一标识id
     */
    private String dataIdName;  //其中是数据命名

    /**
     * 表id对应的数据的id
     */
    private String dataId;

    /**
     * 处理前数据
     */
    private String operationBeforeData;

    /**
     * 处理后数据
     */
    private String operationAfterData;

    /**
     * ip地址
     */
    private String ip;

    /**
     * 操作用户ID
     */
    private String operationUserId;

    /**
     * 操作日期
     */
    private String operationDate;

    /**
     * 记录对应的查询的方法名
     */
    private String queryMethod; //查询的方法名

    /**
     * 对象克隆
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow, but every field is a Long, Integer or String, so setting fields on
        // the copy leaves the original unchanged.
        return super.clone();
    }

}
