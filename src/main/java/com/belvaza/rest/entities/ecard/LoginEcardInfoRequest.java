/*
 * A request with no parameters, identified only by its fixed method code.
 */
package com.belvaza.rest.entities.ecard;

import com.walkersoft.mobile.client.request.RequestData;

public class LoginEcardInfoRequest extends RequestData {
	@Override
	public String getRequestMethod() {
		return "S01004";
	}
}
