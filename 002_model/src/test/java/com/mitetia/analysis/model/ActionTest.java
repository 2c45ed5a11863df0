/*
 * Checks that Action.toString encodes twelve signed pairs, keeps the ul and ct values it was
 * given, and fills te by itself. It also checks that an empty sc makes getcode throw.
 */
package com.mitetia.analysis.model;

import static com.mitetia.analysis.model.SignedQuery.assertSigned;
import static com.mitetia.analysis.model.SignedQuery.decode;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ActionTest {

    @Test
    void toStringSignsEveryValue() throws Exception {
        Action action = new Action();
        action.setUl("page");
        action.setCt("1700000000000");
        Map<String, String> query = decode(action.toString());
        assertEquals(12, query.size());
        assertEquals("page", query.get("ul"));
        assertEquals("1700000000000", query.get("ct"));
        // te is never set in this test, so this value must come from Action itself.
        assertEquals("测试", query.get("te"));
        assertSigned(query);
    }

    @Test
    void anEmptyValueBreaksTheSign() {
        Action action = new Action();
        action.setSc("");
        // The date string is arbitrary here; only the empty sc matters for the expected exception.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> action.getcode("0101"));
    }
}
