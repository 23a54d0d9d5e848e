/*
 * Binds ResponseData to BbsReplayListResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities.bbs;

import com.walkersoft.mobile.client.ResponseData;

public class BbsReplayListResponse extends ResponseData<BbsReplayListResult> {
	public BbsReplayListResponse() {
		super(BbsReplayListResult.class);
	}
}
