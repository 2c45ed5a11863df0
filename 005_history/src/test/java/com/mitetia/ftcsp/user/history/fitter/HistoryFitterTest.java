/*
 * Spring integration tests that make DAO calls and read back the JSON history records logged by
 * UserHistoryPrint. Each test starts with an empty t_sec_app table and a fresh request context.
 * That context holds the channel, IP, URL and operator that each record must carry. Records are
 * awaited through LogCapture. Tests clear the capture after their setup inserts, so that only the
 * records of the step under test are counted.
 */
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
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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

    // Scans the test mapper package so that HistoryTestDao becomes a bean next to those of
    // UserConfig.
    @MapperScan(basePackageClasses = HistoryTestDao.class)
    static class Daos {
    }

    @Autowired
    private HistoryTestDao dao;
    @Autowired
    private UserHistoryPrint userHistoryPrint;
    @Autowired
    private DataSource dataSource;

    // Created with the test instance, so it is attached before any test logs; with JUnit's default
    // per-method lifecycle each test gets its own capture.
    private final LogCapture log = new LogCapture(UserHistoryPrint.class);

    @BeforeEach
    void setUp() {
        // Removes rows from earlier tests so inserts start from an empty table.
        new JdbcTemplate(dataSource).update("delete from t_sec_app");
        FtcspRequestAttributes request = new FtcspRequestAttributes();
        request.setRequest(new MockHttpServletRequest("POST", "/apps"));
        request.setAppId("channel-1");
        request.setRemoteIp("127.0.0.9");
        request.setUserId("operator-1");
        request.setRequestTime(System.currentTimeMillis());
        // Every record's channelAppId, ip, apiUrl and operationUserId come from this context.
        FtcspRequestContextHolder.setRequestAttributes(request);
    }

    private SecApp insert(String appId, String appName) {
        SecApp app = new SecApp();
        app.setAppId(appId);
        app.setAppName(appName);
        // One row is inserted, and app.id is filled with the generated key.
        assertEquals(1, dao.insert(app));
        return app;
    }

    /** The values of a logged record, an app's JSON read as its name. */
    private static List<Object> values(String json, String... keys) {
        Map<String, Object> record = Jackson.jsonToMap(json);
        // Only strings that begin with { are parsed. Other values, such as ids and an insert's
        // empty before-data, pass through unchanged, and a missing key gives null.
        return Stream.of(keys).map(record::get).map(value -> value instanceof String && ((String) value).startsWith("{")
                ? Jackson.jsonToMap((String) value).get("appName") : value).collect(Collectors.toList());
    }

    @Test
    void anInsertLogsTheRowWithTheRequest() throws Exception {
        SecApp app = insert("a1", "First");
        // An insert logs operationType 1 and empty before-data, and the dataId comes out as a
        // string.
        assertEquals(List.of(1, "t_sec_app", app.getId().toString(), "", "First", "channel-1", "127.0.0.9",
                "http://localhost/apps", "operator-1"), values(log.await(1).get(0), "operationType", "tableName", "dataId",
                "operationBeforeData", "operationAfterData", "channelAppId", "ip", "apiUrl", "operationUserId"));
    }

    @Test
    void anUpdateLogsTheRowBeforeAndAfter() throws Exception {
        SecApp app = insert("a2", "Old");
        // Waits for the insert's record and drops it, so the await below sees only the updates.
        log.await(1);
        log.clear();
        app.setAppName("Ignored");
        // The row now reads Ignored without any record being written, so the next logged update
        // shows Ignored, not Old, as its before-data.
        assertEquals(1, dao.updateQuietly(app));
        SecApp missing = new SecApp();
        missing.setId(-1L);
        // An update that matches no row must log nothing, because the await below expects exactly
        // one record.
        assertEquals(0, dao.updateName(missing));
        app.setAppName("New");
        assertEquals(1, dao.updateName(app));
        // operationType 2 marks an update.
        assertEquals(List.of(2, app.getId().toString(), "Ignored", "New"), values(log.await(1).get(0), "operationType",
                "dataId", "operationBeforeData", "operationAfterData"));
    }

    @Test
    void aListUpdateLogsEachRowItsOwnBeforeAndAfter() throws Exception {
        SecApp first = insert("a4", "Old4");
        SecApp second = insert("a5", "Old5");
        log.await(2);
        log.clear();
        first.setAppName("New4");
        second.setAppName("New5");
        assertEquals(1, dao.updateNames(List.of(first, second)));
        // Compared as sets, because the two records may be logged in either order.
        assertEquals(Set.of(List.of(first.getId().toString(), "Old4", "New4"), List.of(second.getId().toString(), "Old5", "New5")),
                log.await(2).stream().map(json -> values(json, "dataId", "operationBeforeData", "operationAfterData")).collect(Collectors.toSet()));
    }

    @Test
    void aMethodAnnotationPicksItsOwnQueryAndIdName() throws Exception {
        SecApp app = insert("a3", "Old");
        log.await(1);
        log.clear();
        // The row is found through selectByAppId with a3, yet the record still carries its numeric
        // id as dataId.
        assertEquals(1, dao.updateByAppId("a3", "Renamed"));
        assertEquals(List.of(app.getId().toString(), "Old", "Renamed"), values(log.await(1).get(0), "dataId",
                "operationBeforeData", "operationAfterData"));
    }

    @Test
    void aBatchLogsOneRecordPerDataId() throws Exception {
        UserHistoryData history = new UserHistoryData().setTableName("t_sec_app");
        // Calls the printer directly; the three lists are matched by position, so id 1 pairs with
        // b1 and a1.
        userHistoryPrint.saveHistoryBatch(List.of("1", "2"), List.of("b1", "b2"), List.of("a1", "a2"), history);
        List<String> messages = log.await(2);
        String[] keys = {"dataId", "operationBeforeData", "operationAfterData", "tableName"};
        assertEquals(List.of("1", "b1", "a1", "t_sec_app"), values(messages.get(0), keys));
        assertEquals(List.of("2", "b2", "a2", "t_sec_app"), values(messages.get(1), keys));
        // Each record in a batch gets its own historyId.
        assertNotEquals(values(messages.get(0), "historyId"), values(messages.get(1), "historyId"));
        // The passed-in template is left with no dataId or historyId after the batch.
        assertNull(history.getDataId());
        assertNull(history.getHistoryId());
    }
}
