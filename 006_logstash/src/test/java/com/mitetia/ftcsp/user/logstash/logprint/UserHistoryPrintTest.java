/*
 * Checks that the logstash module's UserHistoryPrint writes a history record as a single log line.
 * The fields appear in a fixed order, each separated by " |$@ ". It reuses the LogCapture helper
 * to read the line.
 */
package com.mitetia.ftcsp.user.logstash.logprint;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mitetia.ftcsp.user.UserConfig;
import com.mitetia.ftcsp.user.history.LogCapture;
import com.mitetia.ftcsp.user.logstash.bean.UserHistoryData;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(UserConfig.class)
class UserHistoryPrintTest {

    @Autowired
    private UserHistoryPrint userHistoryPrint;

    @Test
    void savesOneLineOfFieldsInOrder() throws Exception {
        // Attached just before the call, so only this record is captured.
        LogCapture log = new LogCapture(UserHistoryPrint.class);
        userHistoryPrint.saveHistory(new UserHistoryData().setHistoryId(1L).setApiName("save").setApiUrl("/apps")
                .setChannelAppId("channel").setOperationType(2).setTableName("t_sec_app").setDataIdName("id")
                .setDataId("9").setOperationBeforeData("{}").setOperationAfterData("{\"id\":9}").setIp("127.0.0.1")
                .setOperationUserId(5L).setOperationDate("2026-01-02 03:04:05"));
        String line = log.await(1).get(0);
        // The expected order is historyId, apiName, apiUrl, channelAppId, operationType,
        // tableName, dataIdName, dataId, before-data, after-data, ip, operationUserId and
        // operationDate. Changing that order or the separator makes this test fail.
        assertEquals("1 |$@ save |$@ /apps |$@ channel |$@ 2 |$@ t_sec_app |$@ id |$@ 9 |$@ {} |$@ "
                + "{\"id\":9} |$@ 127.0.0.1 |$@ 5 |$@ 2026-01-02 03:04:05", line);
    }
}
