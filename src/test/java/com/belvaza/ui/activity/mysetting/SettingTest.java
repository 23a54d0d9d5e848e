/*
 * Robolectric tests for the settings screen, reached as 2019002 through the fifth tab. They cover
 * changing the password and the mobile number by SMS code, clearing the cache, sharing, logging
 * out, and the avatar and sex dialogs. sendCodes runs the captcha steps that both changes share
 * and reads the correct code from the server account. user() reads what the server stored, so each
 * test checks the server side as well as the toast.
 */
package com.belvaza.ui.activity.mysetting;

import android.app.Dialog;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.belvaza.AppHarness;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.ui.activity.LoginActivityNew;

import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppHarness {

	private SettingAppActivity setting() throws Exception {
		var index = login("2019002", "123456");
		((ViewGroup) index.findViewById(R.id.index_tabs)).getChildAt(4).performClick();
		await(() -> index.findViewById(R.id.my_setting) != null);
		index.findViewById(R.id.my_setting).performClick();
		return (SettingAppActivity) next(index);
	}

	private String user(String key) {
		return server.accounts().get("2019002").getString(key);
	}

	private void sendCodes(ModifyPwdByCaptchaActivity a) throws Exception {
		a.resendView.performClick();
		toast("短信已发送，请注意查收。");
		// Right after a send, both the view and the flag block another send until the countdown
		// ends.
		assertFalse(a.resendView.isEnabled() || a.canResend);
		// Dropping countdown to 1 shortens the wait, so canResend turns true within the await.
		a.countdown = 1;
		await(() -> a.canResend);
		assertEquals("重新发送", a.resendView.getText());
		tap(a, R.id.tvVoice);
		toast("电话拨打中,请留意您的手机来电");
		// The correct code is the smsCode the server stored on the account.
		a.captchaView.setText(user("smsCode"));
		tap(a, R.id.btnOk);
	}

	@Test
	public void passwordByCaptcha() throws Exception {
		var setting = setting();
		tap(setting, R.id.tvModifyPwd);
		var pwd = (ModifyPwdByCaptchaActivity) next(setting);
		pwd.passwordView.setText("654321");
		sendCodes(pwd);
		toast("密码修改成功");
		assertEquals("654321", user("password"));
		// Logging in with the new password shows that the server kept it.
		login("2019002", "654321");
	}

	@Test
	public void confirmDialogThenChangeMobileAndLogout() throws Exception {
		var setting = setting();
		tap(setting, R.id.tvModifyMobile);
		var authien = (ModifyMobileAuthienActivity) next(setting);
		tap(authien, R.id.btnOk);
		// Cancel closes the confirm dialog and starts nothing; only OK moves on to the mobile
		// screen.
		authien.dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(authien.dialog.isShowing());
		assertNull(shadowOf(authien).getNextStartedActivity());
		tap(authien, R.id.btnOk);
		authien.dialog.findViewById(R.id.dialog_ok).performClick();
		var mobile = (ModifyMobileActivity) next(authien);
		mobile.mobileView.setText("13900000009");
		sendCodes(mobile);
		// Changing the mobile ends the session: the login screen opens and the saved login user is
		// cleared.
		assertTrue(next(mobile) instanceof LoginActivityNew);
		assertEquals("13900000009", user("mobile"));
		assertNull(preference.getLoginUser());
	}

	@Test
	public void clearCacheShareLogout() throws Exception {
		var setting = setting();
		tap(setting, R.id.tvClearCache);
		setting.dialog.findViewById(R.id.dialog_ok).performClick();
		toast("已清除缓存");
		tap(setting, R.id.tvShare);
		shadowOf(setting.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_weixin).performClick();
		toast("分享成功");
		tap(setting, R.id.btnLogout);
		setting.dialog.findViewById(R.id.dialog_ok).performClick();
		assertTrue(next(setting) instanceof LoginActivityNew);
		assertNull(preference.getLoginUser());
	}

	@Test
	public void avatarAndSexDialogs() throws Exception {
		var setting = setting();
		shadowOf(setting.getApplication()).checkActivities(false); // the camera is an outside app
		tap(setting, R.id.tvAvatar);
		ShadowDialog.getLatestDialog().findViewById(R.id.tvCapture).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(setting).getNextStartedActivity().getAction());
		tap(setting, R.id.tvSex);
		ShadowDialog.getLatestDialog().findViewById(R.id.tvMale).performClick();
		toast("性别已保存");
		assertEquals("男", user("sex"));
		// A SexSelectDialog built directly, outside the screen's tap, still closes when an option
		// is picked.
		Dialog bare = new SexSelectDialog(setting);
		bare.show();
		bare.findViewById(R.id.tvFemale).performClick();
		assertFalse(bare.isShowing());
	}
}
