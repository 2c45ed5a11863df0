/*
 * Serializes objects to indented JSON and parses JSON back into a requested class via jsoniter.
 */
package com.mitetia.ftcsp.json;

import com.jsoniter.JsonIterator;
import com.jsoniter.output.JsonStream;
import com.jsoniter.spi.Config;

public class DefaultJsonSupport implements JsonSupport {
    @Override
    public String toString(Object object) {
        // A new config per call: two-space indents, non-ASCII characters written unescaped.
        Config config = new Config.Builder()
                .indentionStep(2)
                .escapeUnicode(false)
                .build();
        return JsonStream.serialize(config, object);
    }

    @Override
    public <T> T fromJson(String json, Class<T> cls) {
        return JsonIterator.deserialize(json, cls);
    }
}
