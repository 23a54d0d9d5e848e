package com.belvaza.common;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.belvaza.rest.entities.ecard.LoginEcardInfoRequest;

/**
 * 卡片状态检查：请求一卡通信息，卡状态为 0 即正常，结果交给回调。
 */
public class ScanHelper {

	public interface Callback {
		void onScanned(boolean normal);
	}

	private Callback callback;
	private boolean normal = true;

	public boolean isNormal() {
		return normal;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void scan(Callback callback) {
		this.callback = callback;
		LoginEcardInfoRequest request = new LoginEcardInfoRequest();
		BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class)
				.request(request.getRequestMethod(), null, request.toJsonString(), new CardStateCallback(this));
	}

	void onState(int cardStatus) {
		normal = cardStatus == 0;
		if (callback != null) {
			callback.onScanned(normal);
		}
	}
}
