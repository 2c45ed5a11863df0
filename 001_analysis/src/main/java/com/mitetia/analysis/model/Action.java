package com.mitetia.analysis.model;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import sun.misc.BASE64Encoder;

public class Action {
	private String sc ="test";
	private String sk = UUID.randomUUID().toString();
	private String uvi = UUID.randomUUID().toString();

	public String getSc() {
		return sc;
	}

	public void setSc(String sc) {
		this.sc = sc;
	}

	/**
	 * datestr is glued onto the sk and uvi values rather than sent as its own key. Values
	 * containing "&" or "=", or an empty sc, break the split in sign.
	 */
	public String getcode(String datestr) {
		String v = "sc=" + sc;
		v += "&sk=" + sk + datestr;
		v += "&uvi=" + uvi +datestr;
		return sign(v);
	}

	// Appends si (MD5 of the values ordered by key) and returns the URL-safe Base64 form
	private String sign(String v) {
		String[] args = v.split("&");
		Map<String, String> param = new HashMap<String, String>();
		List<String> list = new ArrayList<>();
		for (String m : args) {
			String[] s = m.split("=");
			list.add(s[0]);
			param.put(s[0], s[1]);
		}
		// Hash input is the values only, in key order sc, sk, uvi, with no separator.
		Collections.sort(list);
		String values = "";
		for (String key : list) {
			String value = param.getOrDefault(key, "");
			values += value;
		}

		String si = getMD5(values);
		v += "&si=" + si;

		return getBase64(v);
	}

	public static String getMD5(String str) {
		String newstr = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			try {
				md5.update(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// toString(16) drops leading zeros, so si may be shorter than 32 hex digits.
			newstr = new BigInteger(1, md5.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return newstr;
	}

	public static String getBase64(String str) {
		try {
			str = new BASE64Encoder().encode(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Line breaks added by the encoder are stripped; "ab" encodes to "YWI=", sent as "YWI.".
		return str.replaceAll("\r|\n", "").replace("+", "-").replace("/", "_").replace("=", ".");
	}
}
