/*
 * Robolectric tests of the start screens: splash, password and SMS login, server settings, phone
 * choice, main screen tabs, badges, the nickname dialog, IM user and logout, sub-apps, and a
 * swipe-back test screen. Each test uses the harness's local server and helpers. It reads screen
 * state through fields the activities expose, such as serverDialog, countdown and tabView.
 * Expected texts come from the server's seeded accounts.
 */
package com.belvaza.ui.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.belvaza.AppHarness;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.service.FlashPicSaver;
import com.belvaza.service.ImService;
import com.belvaza.web.api.JsMethodWebViewActivity;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartScreensTest extends AppHarness {

    /**
     * Types into a view that must be an EditText.
     */
    private static void text(View v, String s) {
        ((EditText) v).setText(s);
    }

    @Test
    public void splashTapShowsFlashPicOnIndex() throws Exception {
        // Logs in first, so the splash screen runs with a stored session.
        login("2019002", "123456");
        SplashNewActivity a = start(SplashNewActivity.class, null);
        ShadowLooper.idleMainLooper();
        // Tapping the splash image hands its picture path to IndexActivity through a static field.
        a.findViewById(R.id.imageView1).performClick();
        assertEquals("flash/school.png", IndexActivity.flashPicUrl);
        // Two simulated seconds let the splash's delayed navigation fire.
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertTrue(next(a) instanceof IndexActivity);
        // The main screen shows the picture in a dialog and clears the static field once it has
        // used it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(IndexActivity.flashPicUrl);
    }

    @Test
    public void passwordLoginCachesSession() throws Exception {
        IndexActivity i = login("2019002", "123456");
        assertEquals("2019002", preference.getAccount());
        // The stored token must equal the token held by the stored login user.
        assertEquals(preference.getToken(), preference.getLoginUser().getToken());
        assertEquals("flash/school.png", new FlashPicSaver(i).getSplashPath());
        // The picture download runs in the background, so the test waits for the file.
        await(() -> new File(i.getFilesDir(), "splash_pic").exists());
    }

    @Test
    public void refusedLoginShowsServerText() throws Exception {
        // Only a bad password is typed, and the toast shows the text the server answers with.
        LoginActivityNew a = start(LoginActivityNew.class, null);
        text(a.findViewById(R.id.login_password), "bad");
        a.findViewById(R.id.login_button).performClick();
        assertEquals("账号或密码错误", awaitToast());
    }

    @Test
    public void serverSettingsRefuseEmptyPort() throws Exception {
        LoginActivityNew a = start(LoginActivityNew.class, null);
        a.findViewById(R.id.login_server).performClick();
        Dialog d = a.serverDialog;
        Spinner sp = d.findViewById(R.id.server_spinner);
        // Selects item 1 without animation; laying out the spinner makes it deliver the selection
        // to its listener.
        sp.setSelection(1, false);
        sp.layout(0, 0, 300, 60);
        ShadowLooper.idleMainLooper();
        // The pick is stored at once as the server index.
        assertEquals(1, preference.getServerIndex());
        ((CheckBox) d.findViewById(R.id.server_custom)).setChecked(true);
        text(d.findViewById(R.id.server_host), "127.0.0.1");
        // The port is still empty, so saving is refused and the dialog stays open.
        d.findViewById(R.id.server_ok).performClick();
        assertEquals("设置不能为空", awaitToast());
        assertTrue(a.serverDialog.isShowing());
        // An eleven-digit port is refused with the format toast and leaves the stored index at 1.
        text(d.findViewById(R.id.server_port), "99999999999");
        d.findViewById(R.id.server_ok).performClick();
        assertEquals("端口格式不正确", awaitToast());
        assertEquals(1, preference.getServerIndex());
        text(d.findViewById(R.id.server_port), "8081");
        d.findViewById(R.id.server_ok).performClick();
        // A valid custom setting builds the host, port and context into the server URL and sets
        // the index to -1.
        assertEquals("http://127.0.0.1:8081/campus", preference.getServerUrl());
        assertEquals(-1, preference.getServerIndex());
        assertFalse(a.serverDialog.isShowing());
    }

    @Test
    public void smsResendCountdownAndCodeLogin() throws Exception {
        LoginActivityNew l = start(LoginActivityNew.class, null);
        l.findViewById(R.id.login_sms).performClick();
        MessageLoginAndRegistActivity a = (MessageLoginAndRegistActivity) next(l);
        text(a.findViewById(R.id.msg_phone), "13800000001");
        // Resending disables the button and starts a countdown.
        a.resendView.performClick();
        assertEquals("已重发短信，请注意查收。", awaitToast());
        assertFalse(a.resendView.isEnabled());
        assertTrue(a.countdown > 85);
        // Setting the countdown to 1 shortens the wait until the button is enabled again.
        a.countdown = 1;
        await(() -> a.resendView.isEnabled());
        assertEquals(a.getString(R.string.regist_message_resend), a.resendView.getText().toString());
        // Reads the SMS code the server holds for account 2019001.
        text(a.findViewById(R.id.msg_code), server.accounts().get("2019001").getString("smsCode"));
        a.findViewById(R.id.msg_login).performClick();
        assertTrue(next(a) instanceof IndexActivity);
    }

    @Test
    public void choosePhoneDismissOrConfirm() throws Exception {
        LoginActivityNew l = start(LoginActivityNew.class, null);
        l.findViewById(R.id.login_choose_phone).performClick();
        MessageChoosePhoneActivity a = (MessageChoosePhoneActivity) next(l);
        text(a.findViewById(R.id.choose_phone), "13800000002");
        a.findViewById(R.id.choose_next).performClick();
        // Cancel only closes the confirmation; confirming passes the phone number to the next
        // screen as the phone extra.
        a.dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(a.dialog.isShowing());
        a.findViewById(R.id.choose_next).performClick();
        a.dialog.findViewById(R.id.dialog_ok).performClick();
        assertEquals("13800000002", next(a).getIntent().getStringExtra("phone"));
    }

    @Test
    public void tabsSwitchAndReclickScrollsHome() throws Exception {
        IndexActivity i = login("2019002", "123456");
        // Child 1 of the tab bar is the home tab.
        i.tabView.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(i.homeFragment.isVisible());
        View scroll = i.homeFragment.getView().findViewById(R.id.fragment_home_scrollview);
        await(() -> { // once the index has filled the page, it scrolls
            scroll.scrollTo(0, 50);
            return scroll.getScrollY() == 50;
        });
        // Clicking the active tab again scrolls home back to the top.
        i.tabView.getChildAt(1).performClick();
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void badgesFromSummaryOnRefresh() throws Exception {
        IndexActivity i = login("2019002", "123456");
        TextView badge = (TextView) i.tabView.getChildAt(2);
        await(() -> badge.getText().toString().equals("消息 1")); // the seeded note's comment
        // onRestart is expected to refresh and send SystemApplication.BROADCAST_ACTION.
        i.onRestart();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(i.getApplication()).getBroadcastIntents().stream()
                .anyMatch(b -> SystemApplication.BROADCAST_ACTION.equals(b.getAction())));
    }

    @Test
    public void nicknameFailureClosesConfirmSaves() throws Exception {
        IndexActivity i = login("2019001", "123456");
        Dialog d = i.nicknameDialog;
        // Submitting untouched input fails, closes the dialog and leaves the nickname unchecked.
        d.findViewById(R.id.nickname_submit).performClick();
        await(() -> !i.nicknameDialog.isShowing());
        assertFalse(preference.getLoginUser().isCheckNickname());
        // The dialog object stays usable after closing, for the sex toggle and the padded input
        // that follow.
        d.findViewById(R.id.nickname_sex).performClick();
        text(d.findViewById(R.id.nickname_input), " 阿明 ");
        d.findViewById(R.id.nickname_confirm).performClick();
        await(() -> preference.getLoginUser().isCheckNickname());
        // The spaces are trimmed, and both the stored user and the user bean get the new name.
        assertEquals("阿明", preference.getLoginUser().getNickname());
        assertEquals("阿明", BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).getNickname());
        assertEquals("女", server.accounts().get("2019001").getString("sex"));
        // The first broadcast sent is the user info change.
        assertEquals("com.belvaza.ui.activity.mysetting.userinfo_change",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void imUserThenLogout() throws Exception {
        // ImService.user is static, so it is cleared first to see this login set it.
        ImService.user = null;
        IndexActivity i = login("2019002", "123456");
        await(() -> ImService.user != null);
        // Account 2019002 maps to IM user id 2 in the server data.
        assertEquals(2, ImService.user.getIntValue("userId"));
        i.onBackPressed();
        // Back opens the exit dialog, and confirming logs out and returns to the login screen.
        i.exitDialog.findViewById(R.id.dialog_ok).performClick();
        assertNull(preference.getLoginUser());
        assertTrue(next(i) instanceof LoginActivityNew);
        // A second login must still work after logout.
        login("2019002", "123456");
    }

    @Test
    public void subAppsLaunchAndAnimatedBack() throws Exception {
        login("2019002", "123456");
        // Waits until the index data is cached, since the sub-app list reads it.
        await(() -> IndexCacheDao.getInstance().getIndexData() != null);
        SubAppActivity a = start(SubAppActivity.class, null);
        ListView list = a.findViewById(R.id.subapp_list);
        list.performItemClick(null, 1, 1);
        assertTrue(next(a) instanceof JsMethodWebViewActivity);
        a.findViewById(R.id.subapp_back).performClick();
        // One simulated second lets the back animation finish before the activity finishes.
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void swipeFromEdgeCloses() {
        TestActivity2 a = start(TestActivity2.class, null);
        View root = a.getWindow().getDecorView();
        // A press near the left edge at x 5, followed by a move to x 250, counts as a swipe-back.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 250, 100, 0));
        assertTrue(a.isSwipeBack);
        root.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 250, 100, 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void popupToastsAndClosesAboveMenu() throws Exception {
        TestActivity2 a = start(TestActivity2.class, null);
        a.findViewById(R.id.test_show).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = p.getContentView();
        // Measuring and laying out the popup content gives the touch positions below their
        // meaning.
        v.measure(0, 0);
        v.layout(0, 0, 480, 800);
        v.findViewById(R.id.popup_copy).performClick();
        assertEquals("---", awaitToast());
        // A touch at y 790 near the bottom keeps the popup open, while one at y 10 above the menu
        // closes it.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 790, 0));
        assertTrue(p.isShowing());
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(p.isShowing());
    }
}
