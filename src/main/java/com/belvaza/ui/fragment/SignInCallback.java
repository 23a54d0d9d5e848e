/*
 * Callback for the sign-in request. On success it switches FragmentMy's sign-in button to the
 * signed look, shows the new score and records a click statistic. 200 ms later it broadcasts the
 * result through SignInRefreshRunnable.
 */
package com.belvaza.ui.fragment;

import android.os.Handler;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.my.My003ResponseData;
import com.belvaza.rest.entities.my.My003Result;
import com.belvaza.support.SystemApplication;
import com.belvaza.utils.ClickStatistics;

class SignInCallback extends TextTaskCallback {
	final FragmentMy my;

	SignInCallback(FragmentMy my) {
		this.my = my;
	}

	@Override
	protected void success(Object data) {
		showSignResult((My003Result) data);
	}

	protected void showSignResult(My003Result result) {
		my.signinButton.setText("已签");
		// Uses bg_singn_gray and text_99 rather than the drawable and color ScoreInfoCallback sets
		// for the same signed state.
		my.signinButton.setBackgroundResource(R.drawable.bg_singn_gray);
		my.signinButton.setTextColor(SystemApplication.getInstance().getResources()
				.getColor(R.color.text_99));

		my.tvCredits.setText(String.valueOf(result.getNowScore()));

		// After recording, a Handler bound to the calling thread's Looper runs the broadcast on
		// that thread 200 ms later.
		ClickStatistics.recordSignIn(getContext());

		// 延迟操作
		new Handler().postDelayed(new SignInRefreshRunnable(this, result), 200);
	}

	@Override
	protected ResponseData<My003Result> createResponseData(String jsonData) {
		return new My003ResponseData();
	}

}
