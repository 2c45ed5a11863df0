package com.mitetia.ftcsp.user.manual.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitetia.ftcsp.user.MapperTest;
import com.mitetia.ftcsp.user.auto.model.OpenPlatformUser;
import com.mitetia.ftcsp.user.auto.model.SecBindWechat;
import com.mitetia.ftcsp.user.auto.model.SecInnerAccount;
import com.mitetia.ftcsp.user.auto.model.SecUser;
import com.mitetia.ftcsp.user.auto.model.UnifiedLoginBinding;
import com.mitetia.ftcsp.user.manual.dto.SecUserDTO;
import com.mitetia.ftcsp.user.manual.dto.SecUserPO;
import com.mitetia.ftcsp.user.manual.dto.UnifiedLoginBindingDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserMappersTest extends MapperTest {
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

    private static SecUser user(String userId, Long uid, String phone, String isValid) {
        return make(SecUser.class, "userId", userId, "uid", uid, "loginName", "login-" + userId, "userName",
                "name-" + userId, "mobilePhone", phone, "encode", "enc-" + userId, "isValid", isValid);
    }

    @Test
    void secUser() throws Exception {
        clear("t_sec_user");
        checkGenerated(users, user("u0", 100L, "130", "Y"), make(SecUser.class, "userId", "p", "userName", "P"),
                "userName", "Renamed");
        clear("t_sec_user");
        users.insert(user("u1", 1L, "131", "Y"));
        users.insert(user("u2", 2L, "132", "Y"));
        users.insert(user("u3", null, "132", "N"));
        assertEquals(List.of("u2", "u3"), pick(users.selectSelectivePage(make(SecUserPO.class, "mobilePhone", "132")), "userId"));
        assertEquals(List.of("u3"), pick(users.selectSelectivePage(make(SecUserPO.class, "pageNo", 2, "pageSize", 2)), "userId"));
        assertEquals("u2", users.selectSecUserDTOByEncode("enc-u2").getUserId());
        assertEquals("u1", users.getUserByLoginName("login-u1").getUserId());
        assertEquals("u1", users.getUserByPhone("131").getUserId());
        assertEquals("u2", users.getByUid(2L).getUserId());
        assertEquals("name-u2", users.getByUserId("u2").getUserName());
        assertEquals("name-u3", users.selectByUserId("u3").getUserName());
        assertEquals(List.of("u2"), pick(users.selectBasicUserByDto(make(SecUserDTO.class, "mobilePhone", "132", "uid", 2L)), "userId"));
        assertEquals(List.of("u2"), users.queryUserIdsByPhone("132"));
        assertEquals(1, users.updateHeadImage(1L, "img1"));
        assertEquals(1, users.updateHeadImageByUserId("u2", "img2"));
        assertEquals(0, users.updateUid("u1", 9L));
        assertEquals(1, users.updateUid("u3", 3L));
        assertEquals(0, users.updateUid("u3", 4L));
        assertEquals(3L, users.getByUserId("u3").getUid());
        assertEquals(List.of("img2"), pick(users.syncUserPage(window(-1, 1, 2, 1)), "headImageUrl"));
        assertTrue(users.syncUserPage(window(-3, -2, 1, 10)).isEmpty());
    }

    @Test
    void secInnerAccount() throws Exception {
        clear("t_sec_inner_account");
        checkGenerated(accounts, account("a0", "u0", 5L), make(SecInnerAccount.class, "innerAccountId", "p"), "phone", "139");
        clear("t_sec_inner_account");
        accounts.insert(account("a1", "u1", 1L));
        accounts.insert(account("a2", "u2", null));
        assertEquals(List.of("a1", "a2"), pick(accounts.selectAccountByIdOrLoginname("acc-a1", "login-a2", "x"), "innerAccountId"));
        SecInnerAccount probe = make(SecInnerAccount.class, "loginType", "pwd", "phone", "phone-a2");
        assertEquals(List.of("a2"), pick(accounts.selectBasicAccountByAccount(probe), "innerAccountId"));
        probe.setAccountId("acc-a1");
        assertEquals(List.of("a1"), pick(accounts.selectAccountIsExist(probe), "innerAccountId"));
        probe.setLoginName("login-a2");
        assertEquals(List.of("a2"), pick(accounts.getAccountByLoginName(probe), "innerAccountId"));
        assertEquals(0, accounts.updateUid("u1", 9L));
        assertEquals(1, accounts.updateUid("u2", 2L));
        assertEquals(0, accounts.updateUid("u2", 4L));
        assertEquals(2L, accounts.selectByPrimaryKey("a2").getUid());
    }

    private static SecInnerAccount account(String id, String userId, Long uid) {
        return make(SecInnerAccount.class, "innerAccountId", id, "userId", userId, "uid", uid, "accountId", "acc-" + id,
                "loginType", "pwd", "loginName", "login-" + id, "phone", "phone-" + id);
    }

    @Test
    void secBindWechat() throws Exception {
        clear("t_sec_bind_wechat");
        checkGenerated(wechats, wechat("w0", "u0", "app"), make(SecBindWechat.class, "bindWechatId", "p"), "headImgUrl", "img");
        clear("t_sec_bind_wechat");
        wechats.insert(wechat("w1", "u1", "app1"));
        wechats.insert(wechat("w2", "u1", "app2"));
        wechats.insert(wechat("w3", "u3", "app2"));
        assertEquals(List.of("w2"), pick(wechats.getUserByOpenId("open-u1", "app2"), "bindWechatId"));
        assertEquals(List.of("img-w1", "img-w2"), pick(wechats.queryImgByUserId("u1"), "headImgUrl"));
        assertEquals(List.of("w1"), pick(wechats.getByUserIdAndAppId("u1", "app1"), "bindWechatId"));
        assertEquals(List.of("img-w2"), pick(users.syncUserWechat(window(-1, 1, 2, 1)), "headImgUrl"));
        assertTrue(users.syncUserWechat(window(-3, -2, 1, 10)).isEmpty());
    }

    private static SecBindWechat wechat(String id, String userId, String appid) {
        return make(SecBindWechat.class, "bindWechatId", id, "userId", userId, "appid", appid, "openId", "open-" + userId,
                "headImgUrl", "img-" + id);
    }

    @Test
    void openPlatformUser() throws Exception {
        clear("t_open_platform_user");
        checkGenerated(openUsers, openUser("o0", "n0", "u0"), make(OpenPlatformUser.class, "openPlatUserId", "p"), "userId", "u9");
        clear("t_open_platform_user");
        openUsers.insert(openUser("o1", "n1", "u1"));
        openUsers.insert(openUser("o2", "n1", "u2"));
        openUsers.insert(openUser("o3", "n3", "u3"));
        assertEquals(List.of("o1", "o2"), pick(openUsers.selectByUnionId("n1"), "openPlatUserId"));
        assertEquals(List.of("img-o2"), pick(openUsers.queryImgByUserId("u2"), "headImgUrl"));
        assertEquals(List.of("o1", "o3"), pick(openUsers.queryByUserIds(List.of("u1", "u3")), "openPlatUserId"));
    }

    private static OpenPlatformUser openUser(String id, String unionId, String userId) {
        return make(OpenPlatformUser.class, "openPlatUserId", id, "unionId", unionId, "userId", userId, "headImgUrl", "img-" + id);
    }

    @Test
    void unifiedLoginBinding() throws Exception {
        clear("t_unified_login_binding");
        checkGenerated(bindings, binding("b0", "app", "open", "u0"), make(UnifiedLoginBinding.class, "unifunLoginBdId", "p"),
                "userId", "u9");
        clear("t_unified_login_binding");
        bindings.insert(binding("b1", "app1", "open1", "u1"));
        bindings.insert(binding("b2", "app1", "open2", "u2"));
        bindings.insert(binding("b3", "app2", "open1", "u3"));
        assertEquals(List.of("u1"), bindings.getUserByAppIdAndOpenId(make(UnifiedLoginBindingDTO.class, "appId", "app1", "openId", "open1")));
    }

    private static UnifiedLoginBinding binding(String id, String appId, String openId, String userId) {
        return make(UnifiedLoginBinding.class, "unifunLoginBdId", id, "appId", appId, "openId", openId, "userId", userId);
    }
}
