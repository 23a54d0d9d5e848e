package com.belvaza.ui.activity.duiba;

import com.walkersoft.mobile.client.ResponseData;

/**
 * Response that parses the server reply as IntergralDuibaResult.
 */
public class IntergralDuibaResponse extends ResponseData<IntergralDuibaResult> {
	public IntergralDuibaResponse() {
		super(IntergralDuibaResult.class);
	}
}
