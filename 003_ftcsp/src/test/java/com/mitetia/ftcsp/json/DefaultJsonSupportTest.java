/*
 * Checks DefaultJsonSupport and RandomKit. The JSON support must write indented JSON with Chinese
 * text left unescaped and read it back into equal field values. RandomKit.uuid must give 32
 * lowercase hex digits that change from call to call.
 */
package com.mitetia.ftcsp.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitetia.ftcsp.kit.RandomKit;

import org.junit.jupiter.api.Test;

class DefaultJsonSupportTest {

    public static class Org {
        public String name;
        public int size;
    }

    @Test
    void writesIndentedUnescapedJsonAndReadsItBack() {
        Org org = new Org();
        org.name = "测试机构";
        org.size = 3;
        JsonSupport json = new DefaultJsonSupport();
        String text = json.toString(org);
        assertTrue(text.contains("\n  \"name\": \"测试机构\""), text);
        Org back = json.fromJson(text, Org.class);
        assertEquals("测试机构", back.name);
        assertEquals(3, back.size);
    }

    @Test
    void uuidIs32HexDigitsAndNewEachTime() {
        String uuid = RandomKit.uuid();
        assertTrue(uuid.matches("[0-9a-f]{32}"), uuid);
        // Two calls in a row must differ, which catches a uuid that is cached or fixed.
        assertNotEquals(uuid, RandomKit.uuid());
    }
}
