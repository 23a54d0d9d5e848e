/*
 * Binds ResponseData to QuancunResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities;

import com.walkersoft.mobile.client.ResponseData;

public class QuancunResponseData extends ResponseData<QuancunResult> {
	public QuancunResponseData() {
		super(QuancunResult.class);
	}
}
