/*
 * Unit tests for AopUtils' argument helpers. validArgs accepts exactly one argument and rejects
 * any other count with one fixed error code. getMapObjFromArgs turns a single argument into a list
 * of property maps.
 */
package com.mitetia.ftcsp.user.history.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mitetia.ftcsp.common.core.exception.FtcspRuntimeException;
import com.mitetia.ftcsp.user.auto.model.SecOrg;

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
        // A null array, an empty array and a two-element array must all fail with the same code.
        for (Object[] args : new Object[][] {null, {}, {"one", "two"}}) {
            FtcspRuntimeException e = assertThrows(FtcspRuntimeException.class, () -> AopUtils.validArgs(args));
            assertEquals("100310002108", e.getCode());
        }
    }

    @Test
    void getMapObjFromArgsReadsAMapABeanOrTheFirstOfAList() {
        Map<String, Object> row = Map.of("id", 1L);
        // A map argument comes back as the very same instance, not a copy.
        assertSame(row, AopUtils.getMapObjFromArgs(row).get(0));
        List<Map<String, Object>> maps = AopUtils.getMapObjFromArgs(org(1, "A"));
        assertEquals(1, maps.size());
        assertEquals("A", maps.get(0).get("orgName"));
        // For a list only the first element is converted, so two orgs give one map holding orgId
        // 1.
        maps = AopUtils.getMapObjFromArgs(List.of(org(1, "A"), org(2, "B")));
        assertEquals(1, maps.size());
        assertEquals(1L, maps.get(0).get("orgId"));
        // An empty list gives null rather than an empty list.
        assertNull(AopUtils.getMapObjFromArgs(List.of()));
        // A Set is rejected even though it holds a bean.
        assertThrows(FtcspRuntimeException.class, () -> AopUtils.getMapObjFromArgs(Set.of(org(1, "A"))));
    }
}
