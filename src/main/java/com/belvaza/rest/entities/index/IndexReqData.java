/*
 * A request with no parameters, identified only by its fixed method code.
 */
package com.belvaza.rest.entities.index;

import com.walkersoft.mobile.client.request.RequestData;

public class IndexReqData extends RequestData {
	@Override
	public String getRequestMethod() {
		return "INDEX";
	}
}
