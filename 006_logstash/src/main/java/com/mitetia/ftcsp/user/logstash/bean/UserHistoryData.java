package com.mitetia.ftcsp.user.logstash.bean;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 历史数据
 */
@Data
@Accessors(chain = true)
public class UserHistoryData {

  /**
   * 日志id
   */
  private Long historyId;

  /**
   * 请求api名称
   */
  private String apiName;

  /**
   * 请求api地址
   */
  private String apiUrl;

  /**
   * 添加人适配器id
   */
  private String channelAppId;

  /**
   * 操作类型
   */
  private Integer operationType;

  /**
   * 表名
   */
  private String tableName;

  /**
   * 标识数据字段名
   */
  private String dataIdName;

  /**
   * 标识数据字段值
   */
  private String dataId;

  /**
   * 操作之前的数据
   */
  private String operationBeforeData;

  /**
   * 操作之后的数据
   */
  private String operationAfterData;

  /**
   * 操作人ip地址
   */
  private String ip;

  /**
   * 操作人ID
   */
  private Long operationUserId;

  /**
   * 操作时间
   */
  private String operationDate;
}
