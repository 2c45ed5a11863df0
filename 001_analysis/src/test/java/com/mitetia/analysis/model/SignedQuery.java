/*
 * Test helpers for the model and beacon tests. decode turns a URL-safe Base64 code back into an
 * ordered key/value map, and assertSigned recomputes the sign from that map.
 */
package com.mitetia.analysis.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class SignedQuery {

	public static Map<String, String> decode(String code) {
		// The code writes '-', '_' and '.' in place of '+', '/' and '=', so they are swapped back
		// before standard Base64 decoding.
		byte[] bytes = Base64.getDecoder().decode(code.replace('-', '+').replace('_', '/').replace('.', '='));
		Map<String, String> query = new LinkedHashMap<>();
		for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
			// A limit of 2 keeps any later '=' inside the value; a pair with no '=' at all throws
			// on the missing second element.
			String[] keyValue = pair.split("=", 2);
			query.put(keyValue[0], keyValue[1]);
		}
		return query;
	}

	/** si is the MD5 of the other values, joined in the order of their keys. */
	public static void assertSigned(Map<String, String> query) throws Exception {
		Map<String, String> values = new TreeMap<>(query);
		String si = values.remove("si");
		byte[] digest = MessageDigest.getInstance("MD5")
				.digest(String.join("", values.values()).getBytes(StandardCharsets.UTF_8));
		// Comparing numbers rather than text ignores leading zeros and letter case in si, so "0a"
		// and "A" both count as 10.
		assertEquals(new BigInteger(1, digest), new BigInteger(si, 16));
	}
}
