/*
 * Response wrapper typed to LoginUserResult; that class is passed to the superclass constructor.
 */
package com.belvaza.rest.entities.login;

import com.walkersoft.mobile.client.ResponseData;

public class LoginResponseData extends ResponseData<LoginUserResult> {
	public LoginResponseData() {
		super(LoginUserResult.class);
	}
}
