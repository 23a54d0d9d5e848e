/*
 * Binds ResponseData to ReplyBbsResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities.bbs;

import com.walkersoft.mobile.client.ResponseData;

public class ReplyBbsResponseData extends ResponseData<ReplyBbsResult> {
	public ReplyBbsResponseData() {
		super(ReplyBbsResult.class);
	}
}
