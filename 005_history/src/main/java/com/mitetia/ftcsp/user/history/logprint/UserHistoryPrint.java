/*
 * Writes user history records to the application log as JSON, one info line per record, and only
 * when info logging is enabled. The batch method copies the template record once. For each data id
 * it fills the varying fields and a fresh id from the IdGenerator, then logs the copy through
 * saveHistory.
 */
package com.mitetia.ftcsp.user.history.logprint;

import com.mitetia.ftcsp.common.core.id.IdGenerator;
import com.mitetia.ftcsp.common.core.util.Jackson;
import com.mitetia.ftcsp.common.core.util.Loggers;
import com.mitetia.ftcsp.user.history.bean.UserHistoryData;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserHistoryPrint {
    private Logger logger = Loggers.make();
    private static final String LOG_FORMAT =
            "{} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {} |$@ {}";

    @Autowired
    private IdGenerator idGenerator;

    /**
     * Checking isInfoEnabled first avoids the JSON serialization cost when the line would be
     * dropped anyway.
     */
    public void saveHistory(UserHistoryData userHistoryData){
        if (logger.isInfoEnabled()) {
            logger.info(Jackson.toJson(userHistoryData));
        }
    }

    public void saveHistoryBatch(List<String> dataIds, List<String> operationBeforeDataJsons, List<String> operationAfterDataJsons, UserHistoryData userHistoryData) {
        try {
            // One copy serves every pass. Each pass overwrites all four varying fields before
            // logging, so no value carries over from the previous element.
            UserHistoryData userHistoryDataClone = (UserHistoryData) userHistoryData.clone();
            // The before and after lists are read at the same index as dataIds, so each must be at
            // least as long, or get throws IndexOutOfBoundsException. An empty dataIds logs
            // nothing.
            for (int i = 0; i < dataIds.size(); i++) {
                userHistoryDataClone.setDataId(dataIds.get(i));
                userHistoryDataClone.setOperationBeforeData(operationBeforeDataJsons.get(i));
                userHistoryDataClone.setOperationAfterData(operationAfterDataJsons.get(i));
                userHistoryDataClone.setHistoryId(idGenerator.getLong());
                saveHistory(userHistoryDataClone);
            }
        } catch (CloneNotSupportedException e) {
            // If cloning fails, only the message is logged: no record is written and the exception
            // is not rethrown.
            logger.error(e.getMessage());
        }
    }

}
