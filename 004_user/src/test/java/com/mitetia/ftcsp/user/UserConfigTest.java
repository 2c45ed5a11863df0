package com.mitetia.ftcsp.user;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitetia.ftcsp.user.auto.dao.SecAppMapper;
import com.mitetia.ftcsp.user.manual.dao.SecAppExtMapper;
import com.mitetia.ftcsp.user.manual.dao.SyncMapper;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(UserConfig.class)
class UserConfigTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void startsWithTheMappersOfBothDaoPackagesAdvised() {
        SecAppMapper apps = context.getBean("secAppMapper", SecAppMapper.class);
        assertTrue(AopUtils.isAopProxy(apps));
        assertNull(apps.selectByPrimaryKey(-1L));
        assertNull(context.getBean(SecAppExtMapper.class).get("no such app"));
        assertEquals(0, context.getBean(SyncMapper.class).queryOrgTaxList(new Date(0), new Date(0)).size());
    }
}
