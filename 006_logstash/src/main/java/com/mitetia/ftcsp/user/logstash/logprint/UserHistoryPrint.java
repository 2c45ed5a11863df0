/*
 * Writes each history record as one info-level log line, its thirteen field values in a fixed
 * order separated by " |$@ ".
 */
package com.mitetia.ftcsp.user.logstash.logprint;

import com.mitetia.ftcsp.common.core.util.Loggers;
import com.mitetia.ftcsp.user.logstash.bean.UserHistoryData;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 系统通用历史数据记录操作
 */
@Component("logstashUserHistoryPrint")
public class UserHistoryPrint {

  private Logger logger = Loggers.make();

  /**
   * Holds one placeholder per argument passed in saveHistory; a new field needs both a placeholder
   * here and an argument in the same position, or later values shift.
   */
  private static final String LOG_FORMAT = "{} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {}";

  public void saveHistory(UserHistoryData userHistoryData) {
    // Null fields are printed as "null" by SLF4J, which keeps every position in place.
    logger.info(LOG_FORMAT, userHistoryData.getHistoryId(), userHistoryData.getApiName(),
        userHistoryData.getApiUrl(), userHistoryData.getChannelAppId(),
        userHistoryData.getOperationType(), userHistoryData.getTableName(),
        userHistoryData.getDataIdName(), userHistoryData.getDataId(),
        userHistoryData.getOperationBeforeData(), userHistoryData.getOperationAfterData(),
        userHistoryData.getIp(), userHistoryData.getOperationUserId(),
        userHistoryData.getOperationDate());
  }
}
