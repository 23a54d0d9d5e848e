/*
 * Callback that fills FragmentMy's profile header from a My001Result: name and nickname, the
 * bracket and student-number lines when a card is bound, the verified icon, and the avatar image.
 */
package com.belvaza.ui.fragment;

import android.view.View;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.util.StringUtils;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.my.My001ResponseData;
import com.belvaza.rest.entities.my.My001Result;
import com.belvaza.utils.ImageLoader;

class UserInfoCallback extends TextTaskCallback {
	final FragmentMy my;

	UserInfoCallback(FragmentMy my) {
		this.my = my;
	}

	@Override
	protected void success(Object data) {
		showUserInfo((My001Result) data);
	}

	protected void showUserInfo(My001Result data) {
		my.customNameView.setText(data.getCustomName_());
		my.nicknameView.setText(data.getNickname());
        if (data.isBindCard()) {
            // These lines appear only for a bound card; the student number also needs a non-empty
            // userSn, so 2019 shows x学号（2019）.
            my.userNameView.setText(data.getBracket());
            my.userNameView.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(data.getUserSn())) {
                my.stuNoView.setText(String.format("x学号（%s）", data.getUserSn()));
                my.stuNoView.setVisibility(View.VISIBLE);
            } else {
                my.stuNoView.setVisibility(View.GONE);
            }
		} else {
            my.userNameView.setVisibility(View.GONE);
            my.stuNoView.setVisibility(View.GONE);
        }
		// The verified icon follows the fragment's user record, not the response; a null flag
		// counts as unbound, and -1 is passed for no icon.
		if(my.user.getIsBindEcard() != null && my.user.getIsBindEcard()){
			my.avatarView.setVerifiedIcon(R.drawable.icon_real_v_bigger);
		}else {
			my.avatarView.setVerifiedIcon(-1);
		}

        // The avatar loads as a circle, with icon_default_my shown until the image arrives.
        ImageLoader.load(my.getActivity(), data.getCustomPic())
                .circle(true)
                .placeholder(R.drawable.icon_default_my)
                .into(my.avatarView);
	}

	@Override
	protected ResponseData<My001Result> createResponseData(String jsonData) {
		return new My001ResponseData();
	}
}
