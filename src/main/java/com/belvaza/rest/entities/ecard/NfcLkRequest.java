/*
 * A request carrying one int, num, which is set at construction and has no setter, under a fixed
 * method code.
 */
package com.belvaza.rest.entities.ecard;

import com.walkersoft.mobile.client.request.RequestData;

public class NfcLkRequest extends RequestData {
	private int num;

	public NfcLkRequest(int num) {
		this.num = num;
	}

	@Override
	public String getRequestMethod() {
		return "NFC_LK";
	}

	public int getNum() { return num; }
}
