/*
 * Callback that fills FragmentMy's score area from a My002Result: credits, like and share counts,
 * and the look of the sign-in button, which depends on whether the user signed in today.
 */
package com.belvaza.ui.fragment;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.my.My002ResponseData;
import com.belvaza.rest.entities.my.My002Result;
import com.belvaza.support.SystemApplication;

class ScoreInfoCallback extends TextTaskCallback {
	final FragmentMy my;

	ScoreInfoCallback(FragmentMy my) {
		this.my = my;
	}

	@Override
	protected void success(Object data) {
		showScoreInfo((My002Result) data);
	}

	protected void showScoreInfo(My002Result data) {
		// The like count is wrapped in parentheses, so 12 becomes "(12)", while the share count is
		// shown bare.
		my.tvCredits.setText(String.valueOf(data.getScore()));
		my.tvNotesLikeNum.setText(String.format("(%s)", data.getLikeCount()));
		my.tvNotesNum.setText(String.format("%s", data.getShareCount()));
		// The sign-in button and the credits view are enabled only once this data has arrived.
		my.signinButton.setEnabled(true);
		my.creditsView.setEnabled(true);

		// Already signed shows 已签 on the signed icon with the edittext text color; otherwise the
		// button shows 签到 on the sign icon in white.
		if (data.isSignedToday()) {
            my.signinButton.setText("已签");
            my.signinButton.setBackgroundResource(R.drawable.icon_mine_signed);
            my.signinButton.setTextColor(SystemApplication.getInstance().getResources()
                    .getColor(R.color.regist_edittext_textcolor));
		} else {
            my.signinButton.setText("签到");
            my.signinButton.setBackgroundResource(R.drawable.icon_mine_sign);
            my.signinButton.setTextColor(SystemApplication.getInstance().getResources().getColor(R.color.white));
		}
	}

	@Override
	protected ResponseData<My002Result> createResponseData(String jsonData) {
		return new My002ResponseData();
	}
}
