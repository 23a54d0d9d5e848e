/*
 * Binds ResponseData to DefaultPayResResult by passing that class to the superclass constructor.
 */
package com.belvaza.rest.entities;

import com.walkersoft.mobile.client.ResponseData;

public class DefaultPayResponseData extends ResponseData<DefaultPayResResult> {
	public DefaultPayResponseData() {
		super(DefaultPayResResult.class);
	}
}
