/*
 * Checks that Action1.toString gives a code of twelve signed pairs that keeps a Chinese title and
 * a plain value unchanged. It also checks that an empty sc makes toString throw.
 */
package com.mitetia.analysis.model;

import static com.mitetia.analysis.model.SignedQuery.assertSigned;
import static com.mitetia.analysis.model.SignedQuery.decode;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

class Action1Test {

	@Test
	void signsEveryValue() throws Exception {
		Action1 action = new Action1();
		action.setTe("首页");
		action.setQi("q1");
		Map<String, String> query = decode(action.toString());
		assertEquals(12, query.size());
		assertEquals("首页", query.get("te"));
		assertEquals("q1", query.get("qi"));
		assertSigned(query);
	}

	@Test
	void anEmptyValueBreaksTheSign() {
		Action1 action = new Action1();
		action.setSc("");
		// Fixes the current result of an empty value: toString itself throws
		// ArrayIndexOutOfBoundsException, before any decoding.
		assertThrows(ArrayIndexOutOfBoundsException.class, action::toString);
	}
}
