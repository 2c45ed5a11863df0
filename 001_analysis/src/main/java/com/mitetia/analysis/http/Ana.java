/*
 * Builds a URLRequest for a fixed tracking-image address and prints what geturl returns.
 */
package com.mitetia.analysis.http;

public class Ana {

	public static void main(String[] args) {
		URLRequest request = new URLRequest("http://10.10.0.203:18090/behavior/fa.gif");
		String url = request.geturl("ddd");
		System.out.print(url);
	}

}
