/*
 * Response wrapper typed to My003Result; that class is passed to the superclass constructor.
 */
package com.belvaza.rest.entities.my;

import com.walkersoft.mobile.client.ResponseData;

public class My003ResponseData extends ResponseData<My003Result> {
	public My003ResponseData() {
		super(My003Result.class);
	}
}
