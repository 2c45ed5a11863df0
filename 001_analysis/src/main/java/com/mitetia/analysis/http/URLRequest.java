package com.mitetia.analysis.http;

import com.mitetia.analysis.model.Action;

/**
 * Builds the beacon URL: the address, "?", then the signed code of a new Action. Nothing is sent.
 */
public class URLRequest {
	private String url;

	public URLRequest(String url) {
		this.url = url;
	}

	public String geturl(String datestr) {
		return url + "?" + new Action().getcode(datestr);
	}
}
