/*
 * Binds ResponseData to BbsInfoResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities.bbs;

import com.walkersoft.mobile.client.ResponseData;

public class BbsInfoResponseData extends ResponseData<BbsInfoResult> {
	public BbsInfoResponseData() {
		super(BbsInfoResult.class);
	}
}
