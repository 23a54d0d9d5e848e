/*
 * Response wrapper typed to My001Result; that class is passed to the superclass constructor.
 */
package com.belvaza.rest.entities.my;

import com.walkersoft.mobile.client.ResponseData;

public class My001ResponseData extends ResponseData<My001Result> {
	public My001ResponseData() {
		super(My001Result.class);
	}
}
