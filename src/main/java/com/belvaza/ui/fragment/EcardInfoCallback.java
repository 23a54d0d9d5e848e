/*
 * Receives the logged-in card info and stores it in the bean factory for later getBean lookups. It
 * then shows the info on the home fragment that created the callback; the constructors set exactly
 * one of home and homeNew.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.rest.entities.ecard.LoginEcardInfoResult;

class EcardInfoCallback extends TextTaskCallback {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	EcardInfoCallback(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	EcardInfoCallback(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	protected ResponseData<LoginEcardInfoResult> createResponseData(String text) {
		return new ResponseData<LoginEcardInfoResult>(LoginEcardInfoResult.class);
	}

	@Override
	public void closeUI() {
		if (homeNew != null) {
			// Only FragmentHomeNew keeps a requesting flag, so only that flag is reset here.
			homeNew.ecardRequesting = false;
		}
	}

	@Override
	protected void success(Object result) {
		LoginEcardInfoResult info = (LoginEcardInfoResult) result;
		BeanFactoryHelper.getBeanFactory().putBean(LoginEcardInfoResult.class, info);
		if (home != null) {
			home.updateEcardInfo(info);
		} else {
			homeNew.showEcardInfo(info);
		}
	}
}
