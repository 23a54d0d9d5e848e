/*
 * Binds ResponseData to DefaultResResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities;

import com.walkersoft.mobile.client.ResponseData;

public class DefaultResponseData extends ResponseData<DefaultResResult> {
	public DefaultResponseData() {
		super(DefaultResResult.class);
	}
}
