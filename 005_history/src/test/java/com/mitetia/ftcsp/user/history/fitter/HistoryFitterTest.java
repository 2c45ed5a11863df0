package com.mitetia.ftcsp.user.history.fitter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mitetia.ftcsp.common.core.rest.FtcspRequestAttributes;
import com.mitetia.ftcsp.common.core.rest.FtcspRequestContextHolder;
import com.mitetia.ftcsp.common.core.util.Jackson;
import com.mitetia.ftcsp.user.UserConfig;
import com.mitetia.ftcsp.user.auto.model.SecApp;
import com.mitetia.ftcsp.user.history.LogCapture;
import com.mitetia.ftcsp.user.history.bean.UserHistoryData;
import com.mitetia.ftcsp.user.history.dao.HistoryTestDao;
import com.mitetia.ftcsp.user.history.logprint.UserHistoryPrint;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig({UserConfig.class, HistoryFitterTest.Daos.class})
class HistoryFitterTest {

    @MapperScan(basePackageClasses = HistoryTestDao.class)
    static class Daos {
    }

    @Autowired
    private HistoryTestDao dao;
    @Autowired
    private UserHistoryPrint userHistoryPrint;
    @Autowired
    private DataSource dataSource;

    private final LogCapture log = new LogCapture(UserHistoryPrint.class);

    @BeforeEach
    void setUp() {
        new JdbcTemplate(dataSource).update("delete from t_sec_app");
        FtcspRequestAttributes request = new FtcspRequestAttributes();
        request.setRequest(new MockHttpServletRequest("POST", "/apps"));
        request.setAppId("channel-1");
        request.setRemoteIp("127.0.0.9");
        request.setUserId("operator-1");
        request.setRequestTime(System.currentTimeMillis());
        FtcspRequestContextHolder.setRequestAttributes(request);
    }

    private SecApp insert(String appId, String appName) {
        SecApp app = new SecApp();
        app.setAppId(appId);
        app.setAppName(appName);
        assertEquals(1, dao.insert(app));
        return app;
    }

    private static Object name(Object json) {
        return Jackson.jsonToMap((String) json).get("appName");
    }

    @Test
    void anInsertLogsTheRowWithTheRequest() throws Exception {
        SecApp app = insert("a1", "First");
        Map<String, Object> record = Jackson.jsonToMap(log.await(1).get(0));
        assertEquals(1, record.get("operationType"));
        assertEquals("t_sec_app", record.get("tableName"));
        assertEquals(app.getId().toString(), record.get("dataId"));
        assertEquals("", record.get("operationBeforeData"));
        assertEquals("First", name(record.get("operationAfterData")));
        assertEquals("channel-1", record.get("channelAppId"));
        assertEquals("127.0.0.9", record.get("ip"));
        assertEquals("http://localhost/apps", record.get("apiUrl"));
        assertEquals("operator-1", record.get("operationUserId"));
    }

    @Test
    void anUpdateLogsTheRowBeforeAndAfter() throws Exception {
        SecApp app = insert("a2", "Old");
        log.await(1);
        log.clear();
        app.setAppName("Ignored");
        assertEquals(1, dao.updateQuietly(app));
        SecApp missing = new SecApp();
        missing.setId(-1L);
        missing.setAppName("Nobody");
        assertEquals(0, dao.updateName(missing));
        app.setAppName("New");
        assertEquals(1, dao.updateName(app));
        Map<String, Object> record = Jackson.jsonToMap(log.await(1).get(0));
        assertEquals(2, record.get("operationType"));
        assertEquals(app.getId().toString(), record.get("dataId"));
        assertEquals("Ignored", name(record.get("operationBeforeData")));
        assertEquals("New", name(record.get("operationAfterData")));
    }

    @Test
    void aMethodAnnotationPicksItsOwnQueryAndIdName() throws Exception {
        SecApp app = insert("a3", "Old");
        log.await(1);
        log.clear();
        assertEquals(1, dao.updateByAppId("a3", "Renamed"));
        Map<String, Object> record = Jackson.jsonToMap(log.await(1).get(0));
        assertEquals(app.getId().toString(), record.get("dataId"));
        assertEquals("Old", name(record.get("operationBeforeData")));
        assertEquals("Renamed", name(record.get("operationAfterData")));
    }

    @Test
    void aBatchLogsOneRecordPerDataId() throws Exception {
        UserHistoryData history = new UserHistoryData().setTableName("t_sec_app").setOperationType(2);
        userHistoryPrint.saveHistoryBatch(List.of("1", "2"), List.of("b1", "b2"), List.of("a1", "a2"), history);
        List<String> messages = log.await(2);
        Map<String, Object> first = Jackson.jsonToMap(messages.get(0));
        Map<String, Object> second = Jackson.jsonToMap(messages.get(1));
        assertEquals(List.of("1", "b1", "a1", "t_sec_app"), List.of(first.get("dataId"),
                first.get("operationBeforeData"), first.get("operationAfterData"), first.get("tableName")));
        assertEquals(List.of("2", "b2", "a2"), List.of(second.get("dataId"), second.get("operationBeforeData"),
                second.get("operationAfterData")));
        assertNotEquals(first.get("historyId"), second.get("historyId"));
        assertNull(history.getDataId());
        assertNull(history.getHistoryId());
    }
}
