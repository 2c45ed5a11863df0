/*
 * Static JSON helpers over one shared ObjectMapper. Jackson's checked processing errors become
 * FtcspRuntimeException, which keeps only the message, with no code and no cause.
 */
package com.mitetia.ftcsp.common.core.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mitetia.ftcsp.common.core.exception.FtcspRuntimeException;

import java.util.Map;

public abstract class Jackson {
    /**
     * An ObjectMapper that is not reconfigured can be shared across threads, so one instance
     * serves every call.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new FtcspRuntimeException(e.getMessage());
        }
    }

    public static Map<String, Object> jsonToMap(String json) {
        try {
            // The anonymous TypeReference keeps the Map<String, Object> type at runtime; nested
            // JSON objects come back as maps and arrays as lists.
            return MAPPER.readValue(json, new TypeReference<Map<String, Object>>() {
            });
        } catch (JsonProcessingException e) {
            throw new FtcspRuntimeException(e.getMessage());
        }
    }
}
