package com.mitetia.ftcsp.user.history.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mitetia.ftcsp.common.core.exception.FtcspRuntimeException;
import com.mitetia.ftcsp.user.auto.model.SecOrg;
import com.mitetia.ftcsp.user.manual.dao.SecOrgExtMapper;
import com.mitetia.ftcsp.user.manual.dao.SecUserExtMapper;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class AopUtilsTest {

    private static SecOrg org(long orgId, String orgName) {
        SecOrg org = new SecOrg();
        org.setOrgId(orgId);
        org.setOrgName(orgName);
        return org;
    }

    @Test
    void validArgsTakesExactlyOneArgument() {
        AopUtils.validArgs(new Object[] {"one"});
        for (Object[] args : new Object[][] {null, {}, {"one", "two"}}) {
            FtcspRuntimeException e = assertThrows(FtcspRuntimeException.class, () -> AopUtils.validArgs(args));
            assertEquals("100310002108", e.getCode());
        }
    }

    @Test
    void getMapObjFromArgsReadsABeanOrTheFirstOfAList() {
        List<Map<String, Object>> maps = AopUtils.getMapObjFromArgs(org(1, "A"));
        assertEquals(1, maps.size());
        assertEquals("A", maps.get(0).get("orgName"));
        maps = AopUtils.getMapObjFromArgs(List.of(org(1, "A"), org(2, "B")));
        assertEquals(1, maps.size());
        assertEquals(1L, maps.get(0).get("orgId"));
        assertNull(AopUtils.getMapObjFromArgs(List.of()));
        assertThrows(FtcspRuntimeException.class, () -> AopUtils.getMapObjFromArgs(Set.of(org(1, "A"))));
    }

    @Test
    void assembleBodyMergesParamsAndSplitsAListFirstParameter() throws Exception {
        List<Map<String, Object>> maps = AopUtils.assembleBody(
                SecUserExtMapper.class.getMethod("updateUid", String.class, Long.class), new Object[] {"u1", 7L});
        assertEquals(List.of(Map.of("userId", "u1", "uid", 7L)), maps);
        maps = AopUtils.assembleBody(SecOrgExtMapper.class.getMethod("updateOrgSelectiveBatch", List.class),
                new Object[] {List.of(org(1, "A"), org(2, "B"))});
        assertEquals(2, maps.size());
        assertEquals("B", maps.get(1).get("orgName"));
    }
}
