/*
 * Integration tests for the user mappers against the database that UserConfig builds from
 * jdbc.properties. Each test empties the tables it touches, runs checkGenerated's insert, select,
 * update and delete cycle on the generated statements, then seeds rows with raw SQL through
 * JdbcTemplate and compares the hand-written queries with exact ordered lists. make builds beans
 * from name/value pairs, pick takes one property from each result row, and window builds a
 * SyncPage a given number of days around now. Nothing rolls back between tests, so each one clears
 * its tables first instead of relying on an empty start.
 */
package com.mitetia.ftcsp.user.manual.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitetia.ftcsp.user.UserConfig;
import com.mitetia.ftcsp.user.auto.dao.SecMemberOrgMapper;
import com.mitetia.ftcsp.user.auto.dao.SecMemberSystemMapper;
import com.mitetia.ftcsp.user.auto.dao.SecMemberUserMapper;
import com.mitetia.ftcsp.user.auto.model.OpenPlatformUser;
import com.mitetia.ftcsp.user.auto.model.SecApp;
import com.mitetia.ftcsp.user.auto.model.SecAppOrg;
import com.mitetia.ftcsp.user.auto.model.SecAppOrgUser;
import com.mitetia.ftcsp.user.auto.model.SecAppUser;
import com.mitetia.ftcsp.user.auto.model.SecBindWechat;
import com.mitetia.ftcsp.user.auto.model.SecInnerAccount;
import com.mitetia.ftcsp.user.auto.model.SecMember;
import com.mitetia.ftcsp.user.auto.model.SecMemberLevel;
import com.mitetia.ftcsp.user.auto.model.SecMemberOrg;
import com.mitetia.ftcsp.user.auto.model.SecMemberSystem;
import com.mitetia.ftcsp.user.auto.model.SecMemberUser;
import com.mitetia.ftcsp.user.auto.model.SecOrg;
import com.mitetia.ftcsp.user.auto.model.SecOrgRealName;
import com.mitetia.ftcsp.user.auto.model.SecOrgRelation;
import com.mitetia.ftcsp.user.auto.model.SecOrgTax;
import com.mitetia.ftcsp.user.auto.model.SecRealName;
import com.mitetia.ftcsp.user.auto.model.SecUser;
import com.mitetia.ftcsp.user.auto.model.UnifiedLoginBinding;
import com.mitetia.ftcsp.user.manual.dto.SecAppUserDTO;
import com.mitetia.ftcsp.user.manual.dto.SecUserDTO;
import com.mitetia.ftcsp.user.manual.dto.SecUserPO;
import com.mitetia.ftcsp.user.manual.dto.UnifiedLoginBindingDTO;
import com.mitetia.ftcsp.user.manual.model.SyncOrgTaxDO;
import com.mitetia.open.user.vo.AppUserRequestQuery;
import com.mitetia.open.user.vo.PageAppOrgUserRequest;
import com.mitetia.open.user.vo.SecAppOrgQuery;
import com.mitetia.open.user.vo.SecOrgRelationQuery;
import com.mitetia.open.user.vo.box.request.BoxQueryAllBoundRequest;
import com.mitetia.open.user.vo.box.request.BoxUnbindOrgRequest;
import com.mitetia.open.user.vo.box.request.BoxUnbindRealnameRequest;
import com.mitetia.open.user.vo.sync.SyncPage;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.lang.reflect.MethodUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Loads UserConfig, so schema.sql has run before any test and the fields below receive real
 * MyBatis mappers.
 */
@SpringJUnitConfig(UserConfig.class)
class MappersTest {
    @Autowired
    private SecUserExtMapper users;
    @Autowired
    private SecInnerAccountExtMapper accounts;
    @Autowired
    private SecBindWechatExtMapper wechats;
    @Autowired
    private OpenPlatformUserExtMapper openUsers;
    @Autowired
    private UnifiedLoginBindingExtMapper bindings;
    @Autowired
    private SecAppExtMapper apps;
    @Autowired
    private SecAppOrgExtMapper appOrgs;
    @Autowired
    private SecAppOrgUserExtMapper appOrgUsers;
    @Autowired
    private SecAppUserExtMapper appUsers;
    @Autowired
    private SecOrgExtMapper orgs;
    @Autowired
    private SecOrgRealNameExtMapper orgRealNames;
    @Autowired
    private SecOrgRelationExtMapper relations;
    @Autowired
    private SecOrgTaxExtMapper taxes;
    @Autowired
    private SyncMapper sync;
    @Autowired
    private SecRealNameExtMapper realNames;
    @Autowired
    private SecMemberExtMapper members;
    @Autowired
    private SecMemberLevelExtMapper levels;
    @Autowired
    private SecMemberOrgMapper memberOrgs;
    @Autowired
    private SecMemberSystemMapper memberSystems;
    @Autowired
    private SecMemberUserMapper memberUsers;

    /**
     * Shares the context's DataSource with the mappers, so rows written here are the rows the
     * mappers read.
     */
    private JdbcTemplate jdbc;

    @Autowired
    void setDataSource(DataSource dataSource) {
        jdbc = new JdbcTemplate(dataSource);
    }

    private void clear(String... tables) {
        for (String table : tables) {
            // Removes every row of the table. checkGenerated leaves its insertSelective row
            // behind, so most tests call this again before seeding exact data.
            jdbc.update("delete from " + table);
        }
    }

    /**
     * Takes alternating names and values. For example, make(SecOrg.class, "orgId", 1, "orgName",
     * "Two") sets orgId to 1L, because BeanWrapper converts the Integer to the Long property. An
     * odd number of arguments throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private static <T> T make(Class<T> type, Object... properties) {
        T bean = BeanUtils.instantiateClass(type);
        for (int i = 0; i < properties.length; i += 2) {
            new BeanWrapperImpl(bean).setPropertyValue((String) properties[i], properties[i + 1]);
        }
        return bean;
    }

    private static List<Object> pick(Collection<?> rows, String property) {
        // Keeps the row order the query returned, so the assertions compare against ordered lists
        // such as List.of("u2", "u3").
        return rows.stream().map(row -> new BeanWrapperImpl(row).getPropertyValue(property)).collect(Collectors.toList());
    }

    /**
     * For example, window(-1, 1, 2, 1) spans yesterday to tomorrow and asks for the second row
     * alone, while window(-3, -2, 1, 10) lies wholly in the past and should miss rows written
     * during the test. The L suffix makes the day arithmetic run in long.
     */
    private static SyncPage window(int fromDays, int toDays, int pageNo, int pageSize) {
        long now = System.currentTimeMillis();
        return make(SyncPage.class, "startTime", new Date(now + fromDays * 86_400_000L), "endTime",
                new Date(now + toDays * 86_400_000L), "pageNo", pageNo, "pageSize", pageSize);
    }

    /** Runs the six generated statements of model's auto mapper on two rows. */
    private static void checkGenerated(Object mapper, Class<?> model) throws Exception {
        Field[] fields = model.getDeclaredFields();
        // The first declared field is taken as the primary key and the last as the column whose
        // value changes, so each checked model must declare its key first.
        String key = fields[0].getName();
        Field last = fields[fields.length - 1];
        // BeanWrapperImpl(Class) instantiates the model, so full starts as a new bean with every
        // field set to 1 or "1".
        BeanWrapperImpl full = new BeanWrapperImpl(model);
        for (Field field : fields) {
            full.setPropertyValue(field.getName(), value(field, 1));
        }
        // A Long key goes in as null, and the mapper must write the new id back into the bean; a
        // String key is supplied, "1" for full and "2" for partial.
        boolean generated = fields[0].getType() == Long.class;
        full.setPropertyValue(key, generated ? null : "1");
        // partial sets only the key and the last field, to 2, so insertSelective writes just those
        // columns and the following select proves the other columns come back null.
        BeanWrapperImpl partial = new BeanWrapperImpl(make(model, key, generated ? null : "2", last.getName(), value(last, 2)));
        assertEquals(1, MethodUtils.invokeMethod(mapper, "insert", full.getWrappedInstance()));
        assertEquals(1, MethodUtils.invokeMethod(mapper, "insertSelective", partial.getWrappedInstance()));
        // Lombok equals compares every field, so the row read back must match the bean exactly,
        // including a generated key.
        assertEquals(partial.getWrappedInstance(), MethodUtils.invokeMethod(mapper, "selectByPrimaryKey", partial.getPropertyValue(key)));
        Object id = full.getPropertyValue(key);
        // With only the last field set, a selective update must change that column to 3 and leave
        // full's other columns at 1.
        assertEquals(1, MethodUtils.invokeMethod(mapper, "updateByPrimaryKeySelective", make(model, key, id, last.getName(), value(last, 3))));
        full.setPropertyValue(last.getName(), value(last, 3));
        assertEquals(full.getWrappedInstance(), MethodUtils.invokeMethod(mapper, "selectByPrimaryKey", id));
        // Giving partial full's id makes updateByPrimaryKey overwrite the whole full row, nulling
        // every column that partial leaves unset.
        partial.setPropertyValue(key, id);
        assertEquals(1, MethodUtils.invokeMethod(mapper, "updateByPrimaryKey", partial.getWrappedInstance()));
        assertEquals(partial.getWrappedInstance(), MethodUtils.invokeMethod(mapper, "selectByPrimaryKey", id));
        // Only the full row is deleted; the row inserted by insertSelective stays in the table.
        assertEquals(1, MethodUtils.invokeMethod(mapper, "deleteByPrimaryKey", id));
        assertNull(MethodUtils.invokeMethod(mapper, "selectByPrimaryKey", id));
    }

    private static Object value(Field field, long n) {
        // For example, value(field, 3) gives 3L for a Long field and "3" otherwise; the models
        // checked here declare only Long and String fields.
        return field.getType() == Long.class ? (Object) n : String.valueOf(n);
    }

    @Test
    void secUser() throws Exception {
        clear("t_sec_user");
        checkGenerated(users, SecUser.class);
        clear("t_sec_user");
        // u3 shares phone 132 with u2 but has no uid and is_valid N, which lets the queries below
        // show which of these they filter on.
        jdbc.update("insert into t_sec_user (user_id, uid, login_name, user_name, mobile_phone, encode, is_valid) values"
                + " ('u1', 1, 'l1', 'n1', '131', 'e1', 'Y'), ('u2', 2, 'l2', 'n2', '132', 'e2', 'Y'), ('u3', null, 'l3', 'n3', '132', 'e3', 'N')");
        // Both 132 rows come back, including the N row, so this query does not filter on validity.
        assertEquals(List.of("u2", "u3"), pick(users.selectSelectivePage(make(SecUserPO.class, "mobilePhone", "132")), "userId"));
        // Page 2 of size 2 has offset (2 - 1) * 2 = 2, the third row, u3.
        assertEquals(List.of("u3"), pick(users.selectSelectivePage(make(SecUserPO.class, "pageNo", 2, "pageSize", 2)), "userId"));
        assertEquals("u2", users.selectSecUserDTOByEncode("e2").getUserId());
        assertEquals("u1", users.getUserByLoginName("l1").getUserId());
        assertEquals("u1", users.getUserByPhone("131").getUserId());
        assertEquals("u2", users.getByUid(2L).getUserId());
        assertEquals("n2", users.getByUserId("u2").getUserName());
        assertEquals("n3", users.selectByUserId("u3").getUserName());
        assertEquals(List.of("u2"), pick(users.selectBasicUserByDto(make(SecUserDTO.class, "mobilePhone", "132", "uid", 2)), "userId"));
        // Only u2 comes back, although u3 has the same phone.
        assertEquals(List.of("u2"), users.queryUserIdsByPhone("132"));
        assertEquals(1, users.updateHeadImage(1L, "i1"));
        assertEquals(1, users.updateHeadImageByUserId("u2", "i2"));
        // updateUid changes a row only while its uid is null: u1 already has 1, u3's null becomes
        // 3, and a second call on u3 changes nothing.
        assertEquals(List.of(0, 1, 0), List.of(users.updateUid("u1", 9L), users.updateUid("u3", 3L), users.updateUid("u3", 4L)));
        assertEquals(3L, users.getByUserId("u3").getUid());
        // The head images were set just above. The second row in the window, one row per page, is
        // u2 with i2.
        assertEquals(List.of("i2"), pick(users.syncUserPage(window(-1, 1, 2, 1)), "headImageUrl"));
        assertTrue(users.syncUserPage(window(-3, -2, 1, 10)).isEmpty());
    }

    @Test
    void secInnerAccount() throws Exception {
        clear("t_sec_inner_account");
        checkGenerated(accounts, SecInnerAccount.class);
        clear("t_sec_inner_account");
        jdbc.update("insert into t_sec_inner_account (inner_account_id, user_id, uid, account_id, login_type, login_name, phone)"
                + " values ('a1', 'u1', 1, 'c1', 'pwd', 'l1', 'p1'), ('a2', 'u2', null, 'c2', 'pwd', 'l2', 'p2')");
        // a1 matches on account id c1 and a2 on login name l2; the third argument matches no row.
        assertEquals(List.of("a1", "a2"), pick(accounts.selectAccountByIdOrLoginname("c1", "l2", "x"), "innerAccountId"));
        // probe is changed step by step, so each later query sees every field set so far.
        SecInnerAccount probe = make(SecInnerAccount.class, "loginType", "pwd", "phone", "p2");
        assertEquals(List.of("a2"), pick(accounts.selectBasicAccountByAccount(probe), "innerAccountId"));
        probe.setAccountId("c1");
        assertEquals(List.of("a1"), pick(accounts.selectAccountIsExist(probe), "innerAccountId"));
        probe.setLoginName("l2");
        assertEquals(List.of("a2"), pick(accounts.getAccountByLoginName(probe), "innerAccountId"));
        // Same rule as for users: u1 already has uid 1, u2's null becomes 2, and a repeat call
        // changes nothing.
        assertEquals(List.of(0, 1, 0), List.of(accounts.updateUid("u1", 9L), accounts.updateUid("u2", 2L), accounts.updateUid("u2", 4L)));
        assertEquals(2L, accounts.selectByPrimaryKey("a2").getUid());
    }

    @Test
    void secBindWechat() throws Exception {
        clear("t_sec_bind_wechat");
        checkGenerated(wechats, SecBindWechat.class);
        clear("t_sec_bind_wechat");
        jdbc.update("insert into t_sec_bind_wechat (bind_wechat_id, user_id, appid, open_id, head_img_url)"
                + " values ('w1', 'u1', 'a1', 'o1', 'i1'), ('w2', 'u1', 'a2', 'o1', 'i2'), ('w3', 'u3', 'a2', 'o3', 'i3')");
        // w1 has the same open id but app a1, so the app id narrows the result to w2.
        assertEquals(List.of("w2"), pick(wechats.getUserByOpenId("o1", "a2"), "bindWechatId"));
        assertEquals(List.of("i1", "i2"), pick(wechats.queryImgByUserId("u1"), "headImgUrl"));
        assertEquals(List.of("w1"), pick(wechats.getByUserIdAndAppId("u1", "a1"), "bindWechatId"));
        // syncUserWechat is called through the user mapper yet reads these wechat rows; page 2 of
        // size 1 is w2.
        assertEquals(List.of("i2"), pick(users.syncUserWechat(window(-1, 1, 2, 1)), "headImgUrl"));
        assertTrue(users.syncUserWechat(window(-3, -2, 1, 10)).isEmpty());
    }

    @Test
    void openPlatformUser() throws Exception {
        clear("t_open_platform_user");
        checkGenerated(openUsers, OpenPlatformUser.class);
        clear("t_open_platform_user");
        jdbc.update("insert into t_open_platform_user (open_plat_user_id, union_id, user_id, head_img_url)"
                + " values ('o1', 'n1', 'u1', 'i1'), ('o2', 'n1', 'u2', 'i2'), ('o3', 'n3', 'u3', 'i3')");
        assertEquals(List.of("o1", "o2"), pick(openUsers.selectByUnionId("n1"), "openPlatUserId"));
        assertEquals(List.of("i2"), pick(openUsers.queryImgByUserId("u2"), "headImgUrl"));
        // Each id in the list matches its own row, so u2's o2 is left out.
        assertEquals(List.of("o1", "o3"), pick(openUsers.queryByUserIds(List.of("u1", "u3")), "openPlatUserId"));
    }

    @Test
    void unifiedLoginBinding() throws Exception {
        clear("t_unified_login_binding");
        checkGenerated(bindings, UnifiedLoginBinding.class);
        clear("t_unified_login_binding");
        jdbc.update("insert into t_unified_login_binding (unifun_login_bd_id, app_id, open_id, user_id)"
                + " values ('b1', 'a1', 'o1', 'u1'), ('b2', 'a1', 'o2', 'u2'), ('b3', 'a2', 'o1', 'u3')");
        // b3 has open id o1 under app a2, so both values must match.
        assertEquals(List.of("u1"), bindings.getUserByAppIdAndOpenId(make(UnifiedLoginBindingDTO.class, "appId", "a1", "openId", "o1")));
    }

    @Test
    void secApp() throws Exception {
        clear("t_sec_app");
        checkGenerated(apps, SecApp.class);
        // id is null, so the key is generated; get looks the row up by the string appId instead.
        apps.insert(make(SecApp.class, "appId", "a1", "appName", "One"));
        assertEquals("One", apps.get("a1").getAppName());
        assertNull(apps.get("a2"));
    }

    @Test
    void secAppOrg() throws Exception {
        // t_sec_org is cleared too because pageQuery returns org names from it.
        clear("t_sec_app_org", "t_sec_org");
        checkGenerated(appOrgs, SecAppOrg.class);
        clear("t_sec_app_org");
        jdbc.update("insert into t_sec_org (org_id, org_name) values (10, 'Ten'), (11, 'Eleven')");
        jdbc.update("insert into t_sec_app_org (app_org_id, app_id, org_id) values (5, 1, 10), (6, 1, 11), (7, 2, 10)");
        assertEquals(5L, appOrgs.queryByAppIdAndOrgId(1L, 10L).getAppOrgId());
        // Takes the app org id as a string, "6", which still finds the numeric key.
        assertEquals(11L, appOrgs.queryByAppIdAndAppOrgId(1L, "6").getOrgId());
        // App 1 has orgs 10 and 11; page 2 of size 1 gives the second, Eleven.
        assertEquals(List.of("Eleven"), pick(appOrgs.pageQuery(make(SecAppOrgQuery.class, "appId", 1, "pageNo", 2, "pageSize", 1)), "orgName"));
    }

    @Test
    void secAppOrgUser() throws Exception {
        clear("t_sec_app_org_user", "t_sec_user");
        checkGenerated(appOrgUsers, SecAppOrgUser.class);
        clear("t_sec_app_org_user");
        jdbc.update("insert into t_sec_user (user_id, uid, user_name) values ('u7', 7, 'Seven'), ('u8', 8, 'Eight')");
        // The link (1, 10, 7) is saved twice, and the count of 3 below shows that save adds no
        // duplicate.
        for (SecAppOrgUser link : List.of(link(1, 10, 7), link(1, 10, 7), link(1, 10, 8), link(1, 11, 7))) {
            appOrgUsers.save(link);
        }
        assertEquals(3, jdbc.queryForObject("select count(*) from t_sec_app_org_user", Integer.class));
        assertEquals(appOrgUsers.query(1L, 11L, 7L), appOrgUsers.getAppOrgUserByAppIdAndOrgIdAndUserId(1L, 11L, 7L));
        // Org 10 in app 1 has users 7 and 8; page 2 of size 1 is Eight.
        assertEquals(List.of("Eight"), pick(appOrgUsers.pageQueryAppOrgUser(
                make(PageAppOrgUserRequest.class, "appId", 1, "orgId", 10, "pageNo", 2, "pageSize", 1)), "userName"));
        // The three links in the window split into pages of two, so page 2 holds only the third,
        // org 11.
        assertEquals(List.of(11L), pick(appOrgUsers.syncUserOrg(window(-1, 1, 2, 2)), "orgId"));
        assertTrue(appOrgUsers.syncUserOrg(window(-3, -2, 1, 10)).isEmpty());
        // The arguments are userId, appId, orgId; only the (1, 10, 7) link goes, as the checks
        // below confirm.
        assertEquals(1, appOrgUsers.delete(7L, 1L, 10L));
        assertNull(appOrgUsers.query(1L, 10L, 7L));
        assertNotNull(appOrgUsers.query(1L, 10L, 8L));
        assertNotNull(appOrgUsers.query(1L, 11L, 7L));
    }

    private static SecAppOrgUser link(long appId, long orgId, long userId) {
        return make(SecAppOrgUser.class, "appId", appId, "orgId", orgId, "userId", userId);
    }

    @Test
    void secAppUser() throws Exception {
        clear("t_sec_app_user");
        checkGenerated(appUsers, SecAppUser.class);
        clear("t_sec_app_user");
        jdbc.update("insert into t_sec_app_user (app_user_id, app_id, user_id) values (5, 1, 7), (6, 1, 8), (7, 2, 7)");
        assertEquals(5L, appUsers.queryByAppIdAndUserId(1L, 7L).getAppUserId());
        assertEquals(8L, appUsers.queryByAppIdAndAppUserId(1L, "6").getUserId());
        assertEquals(List.of(8L), pick(appUsers.pageQueryAppUser(make(AppUserRequestQuery.class, "appId", 1, "pageNo", 2, "pageSize", 1)), "userId"));
        assertEquals(List.of(1L, 2L), pick(appUsers.queryByDTO(make(SecAppUserDTO.class, "userId", 7)), "appId"));
    }

    /**
     * Seeds orgs 1 (One) and 2 (Two). No org 3 exists, which shows how joins behave when the org
     * row is missing.
     */
    private static final String ORGS = "insert into t_sec_org (org_id, org_name, taxpayer_id) values (1, 'One', '91MA27'), (2, 'Two', '22')";

    @Test
    void secOrg() throws Exception {
        clear("t_sec_org", "t_sec_org_real_name", "t_sec_real_name", "t_sec_app_org_user", "t_sec_user");
        checkGenerated(orgs, SecOrg.class);
        clear("t_sec_org");
        // The batch insert reports one row for each of the three beans.
        assertEquals(3, orgs.insertOrgSelectiveBatch(List.of(make(SecOrg.class, "orgId", 1, "taxpayerId", "11", "creditCode", "c1"),
                make(SecOrg.class, "orgId", 2, "orgName", "Two", "orgType", "1", "taxpayerId", "22", "caCode", "a2"),
                make(SecOrg.class, "orgId", 3, "taxpayerId", "22"))));
        assertEquals(2, orgs.updateOrgSelectiveBatch(List.of(make(SecOrg.class, "orgId", 1, "orgName", "First"), make(SecOrg.class, "orgId", 3, "caCode", "a9"))));
        // Orgs 2 and 3 share taxpayer id 22; org 3's CA code comes from the batch update above.
        assertEquals(List.of("a2", "a9"), pick(orgs.selectByTaxpayerId("22"), "caCode"));
        assertEquals("First", orgs.getOrgByTaxpayerId("11").getOrgName());
        assertEquals("First", orgs.getOrgByCreditCode("c1").getOrgName());
        // All three fields must match, which leaves only org 2.
        assertEquals(List.of(2L), pick(orgs.getSingleByDTO(make(SecOrg.class, "taxpayerId", "22", "caCode", "a2", "orgType", "1")), "orgId"));
        assertEquals(List.of("Two"), pick(orgs.syncOrgPage(window(-1, 1, 2, 1)), "orgName"));
        assertTrue(orgs.syncOrgPage(window(-3, -2, 1, 10)).isEmpty());
        jdbc.update("insert into t_sec_user (user_id, uid, user_name) values ('u7', 7, 'Seven'), ('u8', 8, 'Eight')");
        // User 7 is linked to orgs 1 and 2 in app 1 and to org 3 in app 2; user 8 is linked to org
        // 3 in app 1.
        jdbc.update("insert into t_sec_app_org_user (app_id, org_id, user_id) values (1, 1, 7), (1, 2, 7), (2, 3, 7), (1, 3, 8)");
        assertEquals(List.of("First", "Two"), pick(orgs.queryByUserAdapter(7L, 1L, null, null), "orgName"));
        // With no user id, the user name Eight selects user 8's app-1 org, org 3.
        assertEquals(List.of(3L), pick(orgs.queryByUserAdapter(null, 1L, null, "Eight"), "orgId"));
        // User 7's app-1 bindings are org 1 valid and org 2 invalid; the org-3 binding belongs to
        // app 2.
        jdbc.update("insert into t_sec_org_real_name (user_id, org_id, app_id, is_valid) values (7, 1, 1, 'Y'), (7, 2, 1, 'N'), (7, 3, 2, 'Y')");
        jdbc.update("insert into t_sec_real_name (user_id, app_id, real_name, is_valid) values (7, 1, 'Ann', 'Y'), (7, 1, 'Bob', 'N')");
        BoxQueryAllBoundRequest request = make(BoxQueryAllBoundRequest.class, "userId", 7, "appId", 1);
        // queryAllBound returns the invalid org-2 binding too, while queryBound below keeps only
        // the valid org 1.
        assertEquals(List.of(1L, 2L), pick(orgs.queryAllBound(request), "orgId"));
        assertEquals(List.of("First"), pick(orgs.queryBound(request), "orgName"));
        assertEquals(List.of("Ann"), pick(orgs.queryRealName(request), "realName"));
        // Both app-1 bindings count, including org 2, which was already N.
        assertEquals(2, orgs.unbindOrg(make(BoxUnbindOrgRequest.class, "userId", 7, "appId", 1)));
        assertEquals(List.of("N", "N"), pick(orgs.queryAllBound(request), "isValid"));
    }

    @Test
    void secOrgRealName() throws Exception {
        clear("t_sec_org_real_name", "t_sec_org");
        checkGenerated(orgRealNames, SecOrgRealName.class);
        clear("t_sec_org_real_name");
        jdbc.update(ORGS);
        // User 7's bindings: org 1 in app 1 with c1, org 2 in app 1 with c2, and org 1 in app 2
        // with c3.
        orgRealNames.batchInsertOrgRealnameSelective(List.of(bound(1, 1, "c1"), bound(2, 1, "c2"), bound(1, 2, "c3")));
        assertEquals("One", orgRealNames.queryRealnameByCA(7L, 1L, "c1").getOrgName());
        assertEquals(List.of("One", "Two"), pick(orgRealNames.queryRealnameOrg(7L, 1L), "orgName"));
        // 22 is org 2's taxpayer id in ORGS. The first toggle hides user 7's org-2 binding from
        // queryUserRealnameOrg and the second brings it back.
        assertEquals(1, orgRealNames.toggleOrg(7L, 22L));
        assertNull(orgRealNames.queryUserRealnameOrg(7L, 2L, 1L));
        assertEquals(1, orgRealNames.toggleOrg(7L, 22L));
        assertEquals("c2", orgRealNames.queryUserRealnameOrg(7L, 2L, 1L).getCaCode());
        // These are the ids of the two app-1 bindings, c1 and then c2, as the following checks
        // rely on.
        List<Object> ids = pick(orgRealNames.queryRealnameOrgList(7L, 1L), "organizationId");
        orgRealNames.batchUpdateOrgRealnameSelective(List.of(make(SecOrgRealName.class, "organizationId", ids.get(0), "caCode", "c5"),
                make(SecOrgRealName.class, "organizationId", ids.get(1), "isValid", "N")));
        // The second id was the c2 binding, now marked N.
        assertEquals("N", orgRealNames.queryRealnameCA(7L, 2L, "c2").getIsValid());
        // The first binding's CA code was changed from c1 to c5, so it is found by c5.
        assertEquals(1, orgRealNames.unbindCARealname(7L, 1L, "c5"));
        orgRealNames.batchDeleteOrgRealnameSelective(List.of(make(SecOrgRealName.class, "userId", 7, "orgId", 2)));
        // Deleting user 7's org-2 rows removed the c2 binding, and app 2 still holds only c3.
        assertEquals(List.of("c3"), pick(orgRealNames.queryRealnameOrgList(7L, 2L), "caCode"));
        // c1 no longer exists after its rename to c5, so nothing is deleted.
        assertEquals(0, orgRealNames.deleteExsitedRealnameOrgsCA(7L, "c1"));
        // User 7 still has the c5 and c3 bindings, and only one of them is deleted.
        assertEquals(1, orgRealNames.deleteExsitedRealnameOrgs(7L));
    }

    private static SecOrgRealName bound(long orgId, long appId, String caCode) {
        // Every binding belongs to user 7 and starts valid, Y.
        return make(SecOrgRealName.class, "userId", 7, "orgId", orgId, "appId", appId, "caCode", caCode, "isValid", "Y");
    }

    @Test
    void secOrgRelation() throws Exception {
        clear("t_sec_org_relation", "t_sec_org");
        checkGenerated(relations, SecOrgRelation.class);
        jdbc.update(ORGS);
        SecOrgRelation ab = make(SecOrgRelation.class, "mainOrgId", 9, "subOrgId", 1);
        // The generated id is written back into ab, so ab can be compared with rows read later and
        // deleted by its id.
        relations.insert(ab);
        relations.insert(make(SecOrgRelation.class, "mainOrgId", 9, "subOrgId", 2));
        assertEquals(ab, relations.queryByMainIdAndSubId(9L, 1L));
        // The lookup is directional: swapping main and sub finds nothing.
        assertNull(relations.queryByMainIdAndSubId(1L, 9L));
        // Main org 9 has subs 1 and 2; page 2 of size 1 is sub org Two.
        assertEquals(List.of("Two"), pick(relations.query(make(SecOrgRelationQuery.class, "mainOrgId", 9, "pageNo", 2, "pageSize", 1)), "subOrgName"));
        assertEquals(1, relations.deleteById(ab.getId()));
        assertNull(relations.queryByMainIdAndSubId(9L, 1L));
    }

    @Test
    void secOrgTaxAndSync() throws Exception {
        clear("t_sec_org_tax", "t_sec_org");
        checkGenerated(taxes, SecOrgTax.class);
        clear("t_sec_org_tax");
        jdbc.update(ORGS);
        // Two tax rows for org 1 and one for org 3, which has no org row.
        taxes.batchInsertOrgTaxSelective(List.of(tax(1, "vat"), tax(1, "income"), tax(3, "stamp")));
        Long income = taxes.getOrgTaxByTaxpayerIdAndTaxTypeAndOrgId("t1", "income", 1L).getOrgTaxId();
        taxes.batchUpdateOrgTaxSelective(List.of(make(SecOrgTax.class, "orgTaxId", income, "taxName", "profit")));
        // Renaming the tax through a selective update keeps the same orgTaxId.
        assertEquals(income, taxes.getOrgTaxByTaxpayerIdAndTaxTypeAndOrgId("t1", "profit", 1L).getOrgTaxId());
        SyncPage window = window(-1, 1, 1, 1);
        List<SyncOrgTaxDO> rows = sync.queryOrgTaxList(window.getStartTime(), window.getEndTime());
        // Org 3 is missing from ORGS, so its row comes back with a null orgName instead of being
        // dropped.
        assertEquals(Arrays.asList("One", "One", null), pick(rows, "orgName"));
        Date at = rows.get(0).getUpdateTime();
        // These two calls pin the window edges at the time at: vat must appear in the second
        // starting at at and be missing from the second ending at at.
        assertEquals("vat", sync.queryOrgTaxList(at, new Date(at.getTime() + 1000)).get(0).getTaxName());
        assertTrue(!pick(sync.queryOrgTaxList(new Date(at.getTime() - 1000), at), "taxName").contains("vat"));
    }

    private static SecOrgTax tax(long orgId, String taxName) {
        // taxpayerNo is t plus the org id, so tax(1, "vat") gets t1, the value the lookups above
        // use.
        return make(SecOrgTax.class, "orgId", orgId, "taxpayerNo", "t" + orgId, "taxName", taxName);
    }

    @Test
    void secRealName() throws Exception {
        clear("t_sec_real_name");
        checkGenerated(realNames, SecRealName.class);
        SecRealName ann = make(SecRealName.class, "userId", 7, "appId", 1, "realnameUserId", "r1", "realName", "Ann", "isValid", "Y");
        // The insert fills the generated userRealNameId into ann, so ann equals the rows read back
        // below.
        realNames.insert(ann);
        jdbc.update("insert into t_sec_real_name (user_id, app_id, realname_user_id, real_name, is_valid) values (7, 1, 'r2', 'Bob', 'Y')");
        assertEquals(ann, realNames.getRealnameByUserIdAndRealnameUserIdAndAppId(7L, "r1", 1L));
        assertEquals(ann, realNames.getByRealNameId(ann.getUserRealNameId()));
        // After the unbind, queryByUserId no longer returns Ann for app 1, and only Bob is left.
        assertEquals(1, realNames.unbindRealname(make(BoxUnbindRealnameRequest.class, "userId", 7, "appId", 1, "realnameUserId", "r1")));
        assertEquals(List.of("Bob"), pick(realNames.queryByUserId(7L, 1L), "realName"));
    }

    @Test
    void secMember() throws Exception {
        clear("t_sec_member");
        checkGenerated(members, SecMember.class);
        SecMember first = make(SecMember.class, "orderNo", "o1");
        SecMember second = make(SecMember.class, "memberLevelId", 2, "orderNo", "o1");
        members.insert(first);
        members.insert(second);
        members.insert(make(SecMember.class, "orderNo", "o2"));
        // Both o1 members come back in insert order, equal to the beans whose ids the inserts
        // filled in; o2 is left out.
        assertEquals(List.of(first, second), members.queryMemberByOrderNo("o1"));
    }

    @Test
    void secMemberLevel() throws Exception {
        clear("t_sec_member_level");
        checkGenerated(levels, SecMemberLevel.class);
        levels.insert(make(SecMemberLevel.class, "levelCode", "gold", "levelName", "Gold"));
        levels.insert(make(SecMemberLevel.class, "levelCode", "silver", "levelName", "Silver"));
        // Each level code finds its own level.
        assertEquals("Gold", levels.queryMemberLevelByLevelCode("gold").getLevelName());
    }

    @Test
    void memberLinks() throws Exception {
        // These three tables are only checked through their generated statements, so one clear
        // before the three checks is enough.
        clear("t_sec_member_org", "t_sec_member_system", "t_sec_member_user");
        checkGenerated(memberOrgs, SecMemberOrg.class);
        checkGenerated(memberSystems, SecMemberSystem.class);
        checkGenerated(memberUsers, SecMemberUser.class);
    }
}
