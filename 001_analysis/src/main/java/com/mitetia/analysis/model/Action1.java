/*
 * Holds one page-view tracking event as string fields, most defaulting to random UUIDs or fixed
 * sample values. toString joins the fields as key=value pairs separated by '&'. sign then splits
 * them back, sorts the keys, concatenates the values in key order and appends their MD5 hex as si.
 * The whole string is then returned Base64-encoded with URL-safe substitutions.
 */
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

public class Action1 {
	private String sc = "test";
	/**
	 * sk has no accessor, so it keeps the random value drawn when the instance was created.
	 */
	private String sk = UUID.randomUUID().toString();
	private String uk = UUID.randomUUID().toString();
	private String uvi = UUID.randomUUID().toString();
	private String pi = UUID.randomUUID().toString();

	// da chrome,ff,ie,360等
	private String da = "chrome";
	// ul 当前页面的访问地址
	private String ul = "http://tracker.example/behavior/fa.gif";
	// te 页面标题
	private String te = "测试";
	// ct 页面时间戳ms
	private String ct = String.valueOf(System.currentTimeMillis());

	// qi 搜索关键词，comma seperated string;
	private String qi = UUID.randomUUID().toString();
	// fi 页面的唯一标识；
	private String fi = UUID.randomUUID().toString();

	public String getSc() {
		return sc;
	}

	public void setSc(String sc) {
		this.sc = sc;
	}

	public String getUk() {
		return uk;
	}

	public void setUk(String uk) {
		this.uk = uk;
	}

	public String getUvi() {
		return uvi;
	}

	public void setUvi(String uvi) {
		this.uvi = uvi;
	}

	public String getPi() {
		return pi;
	}

	public void setPi(String pi) {
		this.pi = pi;
	}

	public String getDa() {
		return da;
	}

	public void setDa(String da) {
		this.da = da;
	}

	public String getUl() {
		return ul;
	}

	public void setUl(String ul) {
		this.ul = ul;
	}

	public String getTe() {
		return te;
	}

	public void setTe(String te) {
		this.te = te;
	}

	public String getCt() {
		return ct;
	}

	public void setCt(String ct) {
		this.ct = ct;
	}

	public String getQi() {
		return qi;
	}

	public void setQi(String qi) {
		this.qi = qi;
	}

	public String getFi() {
		return fi;
	}

	public void setFi(String fi) {
		this.fi = fi;
	}

	@Override
	public String toString() {
		String v = "sc=" + sc;
		v += "&sk=" + sk;
		v += "&uk=" + uk;
		v += "&uvi=" + uvi;
		v += "&pi=" + pi;
		v += "&da=" + da;
		v += "&ul=" + ul;
		v += "&te=" + te;
		v += "&ct=" + ct;
		v += "&qi=" + qi;
		v += "&fi=" + fi;
		return sign(v);
	}

	// Appends si (MD5 of the values ordered by key) and returns the URL-safe Base64 form
	private String sign(String v) {
		// Values must not contain '&' or '=', and must not be empty: "te=" splits to one element,
		// so s[1] throws.
		String[] args = v.split("&");
		Map<String, String> param = new HashMap<String, String>();
		List<String> list = new ArrayList<>();
		for (String m : args) {
			String[] s = m.split("=");
			list.add(s[0]);
			param.put(s[0], s[1]);
		}
		// With the default keys the order is ct, da, fi, pi, qi, sc, sk, te, uk, ul, uvi; only the
		// values enter the digest, not the keys.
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
			// The signum 1 keeps the digest positive, but leading zero nibbles are dropped, so the
			// hex can be shorter than 32 characters.
			newstr = new BigInteger(1, md5.digest()).toString(16);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Stays null if MD5 is unavailable.
		return newstr;
	}

	public static String getBase64(String str) {
		try {
			str = new BASE64Encoder().encode(str.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// BASE64Encoder wraps its output with line breaks, which are removed here; '+', '/' and
		// '=' padding become '-', '_' and '.'.
		return str.replaceAll("\r|\n", "").replace("+", "-").replace("/", "_").replace("=", ".");
	}
}
