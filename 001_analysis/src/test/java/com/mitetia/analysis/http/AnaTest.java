/*
 * Runs the program's main entry with System.out captured and checks what it prints. The output
 * must be the fixed beacon address followed by a code that decodes to sc, sk, uvi and si in that
 * order, with sc equal to test and a correct MD5 sign.
 */
package com.mitetia.analysis.http;

import static com.mitetia.analysis.model.SignedQuery.assertSigned;
import static com.mitetia.analysis.model.SignedQuery.decode;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AnaTest {

	@Test
	void printsTheSignedBeaconUrl() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures what main prints in a UTF-8 buffer; the finally block puts the real stream back
		// even when main throws.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Ana.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String url = printed.toString(StandardCharsets.UTF_8);
		String address = "http://10.10.0.203:18090/behavior/fa.gif?";
		assertTrue(url.startsWith(address), url);
		Map<String, String> query = decode(url.substring(address.length()));
		// decode fills a LinkedHashMap, so copying its key set keeps the decoded order and this
		// assertion also checks the order of the keys.
		assertEquals(List.of("sc", "sk", "uvi", "si"), List.copyOf(query.keySet()));
		assertEquals("test", query.get("sc"));
		assertTrue(query.get("sk").endsWith("ddd") && query.get("uvi").endsWith("ddd"), query.toString());
		assertSigned(query);
	}
}
