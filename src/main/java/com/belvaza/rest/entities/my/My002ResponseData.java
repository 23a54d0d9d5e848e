/*
 * Response wrapper typed to My002Result; that class is passed to the superclass constructor.
 */
package com.belvaza.rest.entities.my;

import com.walkersoft.mobile.client.ResponseData;

public class My002ResponseData extends ResponseData<My002Result> {
	public My002ResponseData() {
		super(My002Result.class);
	}
}
