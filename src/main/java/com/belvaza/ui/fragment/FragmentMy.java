/*
 * My tab: onInit caches the login user and the views. Each time the tab is shown, onFragmentResume
 * requests user info, posts a refresh runnable and messages the setting-dot handler. Taps send the
 * sign-in or DUIBA request, or open the notes home page or settings. A successful sign-in shows a
 * reused dialog with the added score and broadcasts so the home page refreshes.
 */
package com.belvaza.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.My003Result;
import com.belvaza.rest.entities.my.MyReqData;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.activity.bbs.BbsHomePageActivity;
import com.belvaza.ui.activity.mysetting.SettingAppActivity;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.common.BaseFragment;
import com.belvaza.ui.widget.AvatarImageView;

/**
 * My tab: user info, score with sign-in, notes counts, the points mall and the settings row; read again when shown.
 */
public class FragmentMy extends BaseFragment implements View.OnClickListener {
	/**
	 * Read from the bean factory once in onInit, so it is whatever instance was stored at that
	 * time.
	 */
	LoginUserResult user;
	AvatarImageView avatarView;
	TextView customNameView, nicknameView, userNameView, stuNoView, tvCredits, tvNotesNum, tvNotesLikeNum, newVersionText;
	Button signinButton;
	View creditsView, settingRedDot;
	Dialog signDialog;
	private final Handler settingDotHandler = new SettingDotHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_my;
	}

	@Override
	protected void onInit() {
		user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		avatarView = (AvatarImageView) findView(R.id.imgUserHead);
		customNameView = (TextView) findView(R.id.my_custom_name);
		nicknameView = (TextView) findView(R.id.my_nickname);
		userNameView = (TextView) findView(R.id.userName);
		stuNoView = (TextView) findView(R.id.my_stu_no);
		tvCredits = (TextView) findView(R.id.my_credits_num);
		tvNotesNum = (TextView) findView(R.id.my_notes_num);
		tvNotesLikeNum = (TextView) findView(R.id.my_notes_like_num);
		newVersionText = (TextView) findView(R.id.my_new_version);
		signinButton = (Button) findView(R.id.my_sign_in);
		creditsView = findView(R.id.my_credits);
		settingRedDot = findView(R.id.my_setting_dot);
		signinButton.setOnClickListener(this);
		creditsView.setOnClickListener(this);
		findView(R.id.my_notes).setOnClickListener(this);
		findView(R.id.my_setting).setOnClickListener(this);
	}

	@Override
	protected void onFragmentResume() {
		// Runs on every resume or re-show, so the user info reloads each time the tab appears.
		sendRequest(new MyReqData("MY001"), new UserInfoCallback(this));
		// Posting defers MyRefreshRunnable until the current main-thread work has finished.
		new Handler().post(new MyRefreshRunnable(this));
		settingDotHandler.sendEmptyMessage(0);
	}

	/** 积分、帖子数和获赞数 */
	void requestStatistics() {
		sendRequest(new MyReqData("MY002"), new ScoreInfoCallback(this));
	}

	/** 签到成功：提示所得积分，并通知首页刷新 */
	void broadcastSignIn(My003Result result) {
		// Built once and reused; only the title below changes with each sign-in, so an added score
		// of 5 reads '积分 +5'.
		if (signDialog == null) {
			signDialog = new Dialog(getActivity());
			signDialog.setContentView(R.layout.dialog_layout_signsuccess);
			((TextView) signDialog.findViewById(R.id.tvDialogSign)).setText("签到成功");
			signDialog.findViewById(R.id.btnOk).setOnClickListener(new DismissDialogListener(this));
		}
		((TextView) signDialog.findViewById(R.id.tvTitle)).setText("积分 +" + result.getAddScore());
		signDialog.show();
		getActivity().sendBroadcast(new Intent(SystemApplication.BROADCAST_ACTION));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_sign_in:
			// Sign-in is a MY003 request, and SignInCallback handles the reply.
			sendRequest(new MyReqData("MY003"), new SignInCallback(this));
			break;
		case R.id.my_credits:
			// IntergralDuibaCallback handles the DUIBA reply and also gets the host activity.
			sendRequest(new MyReqData("DUIBA"), new IntergralDuibaCallback(this, (AppBaseActivity) getActivity()));
			break;
		case R.id.my_notes:
			// Passes the cached user's id, plus R.id.my_top as the flag extra.
			startActivity(new Intent(getActivity(), BbsHomePageActivity.class).putExtra("user_id", user.getId())
					.putExtra("flag", R.id.my_top));
			break;
		case R.id.my_setting:
			startActivity(new Intent(getActivity(), SettingAppActivity.class));
		}
	}
}
