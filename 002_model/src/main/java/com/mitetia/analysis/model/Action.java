/*
 * Builds a key=value string from eleven tracking fields, signs it and returns it encoded. toString
 * and getcode each build a "&"-joined string and pass it to sign. sign concatenates the values in
 * key order, takes their MD5 hex with getMD5, appends it as "si", and encodes the whole with
 * getBase64. Fields start with defaults, most of them fresh UUIDs, so two instances sign
 * differently unless the setters align them.
 */
package com.mitetia.analysis.model;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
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

    private String sc   = "test";
    /**
     * Set once per instance and with no setter, so only this object's own toString and getcode
     * ever see this value.
     */
    private String sk   = UUID.randomUUID().toString();
    private String uk   = UUID.randomUUID().toString();
    private String uvi  = UUID.randomUUID().toString();
    private String pi   = UUID.randomUUID().toString();
    private String da   = "chrome";
    private String ul   = "http://tracker.example/behavior/fa.gif";
    private String te   = "测试";
    /**
     * Captured in milliseconds when the object is built, not when it is signed.
     */
    private String ct   = String.valueOf(System.currentTimeMillis());
    private String qi   = UUID.randomUUID().toString();
    private String fi   = UUID.randomUUID().toString();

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
        String v = "";
        v += "sc=" + sc;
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
        // Sorted key order here is ct, da, fi, pi, qi, sc, sk, te, uk, ul, uvi, so the signed
        // string is the values in that order, not in this append order.
        return sign(v);
    }

    /**
     * Appends datestr to the sk and uvi values, so the signature covers it; keys sort as sc, sk,
     * uvi.
     */
    public String getcode(String datestr) {
        String v = "sc=" + sc;
        v += "&sk=" + sk + datestr;
        v += "&uvi=" + uvi + datestr;
        return sign(v);
    }


    /**
     * Appends an MD5 signature over the parameter values ordered by key, then encodes the result as Base64
     */
    private String sign(String v) {
        String[] args = v.split("&");
        Map<String, String> param = new HashMap<String, String>();
        List<String> list = new ArrayList<String>();
        for (String m : args) {
            // Each value must be non-empty and free of "&" and "=": "sc=".split("=") yields one
            // element, so values[1] throws.
            String[] values = m.split("=");
            list.add(values[0]);
            param.put(values[0], values[1]);
        }
        // Sorting makes the signature independent of the order in which pairs were appended.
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

    /**
     * 字符串生产十六进制MD5
     */
    public static String getMD5(String str) {
        String newstr = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The UTF-8 bytes, as getBase64 encodes them, so the signature holds on every platform.
            md5.update(str.getBytes(StandardCharsets.UTF_8));
            // toString(16) drops leading zeros, so a digest starting with byte 0x0a gives a hex
            // string of fewer than 32 characters.
            newstr = new BigInteger(1, md5.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returns null if MD5 is unavailable, and sign would then append "si=null".
        return newstr;
    }

    /**
     * encode base64
     */
    public static String getBase64(String str) {
        try {
            str = new BASE64Encoder().encode(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // BASE64Encoder wraps output with line breaks, which are stripped here; then "+", "/" and
        // "=" become "-", "_" and ".", so "==" padding ends as "..".
        return str.replaceAll("\r|\n", "").replace("+", "-").replace("/", "_").replace("=", ".");
    }
}
