/*
 * Robolectric tests for the notice, find and my tabs of the index activity after logging in as
 * 2019002. tab() logs in, taps a tab and waits for one view to exist, and it leaves the activity
 * in index for v() lookups. The tests change the server through direct REPLY_BBS calls, account
 * edits and the notice database, then check what the lists, menus and texts show.
 */
package com.belvaza.ui.fragment;

import android.content.*;
import android.net.*;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.common.view.XListView;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.AppHarness;
import com.belvaza.db.NoticeDao;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.notice.BbsNoticeInfo;
import com.belvaza.rest.sync.NoReadCountSync;
import com.belvaza.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.net.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends AppHarness {
    IndexActivity index;

    <T extends View> T tab(int tab, int id) throws Exception {
        index = login("2019002", "123456");
        ((ViewGroup) v(R.id.index_tabs)).getChildAt(tab).performClick();
        await(() -> index.findViewById(id) != null);
        return index.findViewById(id);
    }

    View v(int id) {
        return index.findViewById(id);
    }

    static void awaitText(View v, String text) throws Exception {
        await(() -> text.equals(((TextView) v).getText().toString()));
    }

    @Test
    public void noticeReply() throws Exception {
        ListView list = tab(2, R.id.xflash_list);
        await(() -> list.getCount() == 4);
        // Row 1 is the line of unread counts.
        awaitText(list.getAdapter().getView(1, null, list), "一卡通 0   学校 0   学生圈 0   通知 1");
        list.getAdapter().getView(2, null, list).performClick();
        // Tapping a notice opens a reply popup. An empty send only toasts and keeps the popup
        // open; a filled send posts and closes it.
        var reply = shadowOf(index.getApplication()).getLatestPopupWindow().getContentView();
        var send = reply.findViewById(R.id.btnReplySend);
        send.performClick();
        assertEquals("内容不能为空", awaitToast());
        ((EditText) reply.findViewById(R.id.etReplyContent)).setText("好的");
        send.performClick();
        await(() -> ShadowToast.showedToast("回复成功"));
        assertFalse(reply.isShown());
        // With the studentCircle flag on, sending is refused with the isStudentCircle string.
        BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).setStudentCircle(true);
        send.performClick();
        assertEquals(index.getString(R.string.isStudentCircle), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshVersusLoadMore() throws Exception {
        XListView list = tab(2, R.id.xflash_list);
        await(() -> list.getCount() == 4);
        // The note behind the notice in row 2 gets 21 comments, posted as 2019001 once that
        // account's token is set to t1.
        long note = ((BbsNoticeInfo) list.getItemAtPosition(2)).getShare().getId();
        server.accounts().get("2019001").put("token", "t1");
        for (int i = 0; i < 21; i++) {
            var c = new URL(preference.getServerUrl() + "/REPLY_BBS").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("token", "t1");
            c.getOutputStream().write(("{shareId:" + note + ",content:'c'}").getBytes());
            c.getInputStream().close();
        }
        // a pull that starts on a notice row
        float y = list.getChildAt(2).getY() + 5;
        for (int[] e : new int[][] {{0, 0}, {2, 60}, {2, 250}, {1, 250}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, y + e[1], 0));
        }
        // The refresh shows 23 rows, and the footer at row 22 loads 2 more, making 25. The notice
        // database then holds 20 notices of type 2, and a new refresh goes back to 23.
        await(() -> list.getCount() == 23);
        list.getAdapter().getView(22, null, list).performClick();
        await(() -> list.getCount() == 25);
        assertEquals(20, new NoticeDao().getNotices(2).size());
        list.startRefresh();
        await(() -> list.getCount() == 23);
    }

    @Test
    public void messageMenu() throws Exception {
        ViewGroup menu = tab(2, R.id.remind_layout);
        await(() -> preference.getMessageSummary() != null);
        // sumCount 3 plus circle 2 gives the 5 in 通知(5); once remind_type is 1, the count turns
        // into a dot.
        preference.setMessageSummary("{sumCount:3}");
        var cv = new ContentValues();
        cv.put("circle", 2);
        NoReadCountSync.update(cv);
        awaitText(menu.getChildAt(0), "通知(5)");
        cv.put("remind_type", 1);
        NoReadCountSync.update(cv);
        awaitText(menu.getChildAt(0), "通知 ●");
        View list = v(R.id.xflash_list);
        // The second menu item switches away from the notice list and hides it.
        menu.getChildAt(1).performClick();
        await(() -> !list.isShown());
    }

    @Test
    public void findPage() throws Exception {
        var cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        var network = cm.getActiveNetworkInfo();
        // With no active network, the find tab shows its error view even though the web view still
        // loads find.html. Restoring the network and sending CONNECTIVITY_ACTION hides the error
        // view.
        shadowOf(cm).setActiveNetworkInfo(null);
        View error = tab(3, R.id.find_network_error);
        assertTrue(((WebView) v(R.id.find_webview)).getUrl().endsWith("/find.html"));
        assertTrue(error.isShown());
        shadowOf(cm).setActiveNetworkInfo(network);
        index.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> !error.isShown());
        v(R.id.find_share).performClick();
        next(index).findViewById(R.id.share_weixin).performClick();
        assertEquals("分享成功", awaitToast());
    }

    @Test
    public void myTab() throws Exception {
        var dot = new ApplicationPreference.DotConfig();
        dot.setting_dot = true;
        preference.setDotConfig(dot);
        var card = server.accounts().get("2019002").getJSONObject("card");
        // An empty card sn hides the student number. After sn is set, leaving and reopening the
        // tab reads it again and shows x学号（2019002）.
        card.put("sn", "");
        View credits = tab(4, R.id.my_credits_num);
        awaitText(credits, "0");
        awaitText(v(R.id.my_nickname), "小李");
        awaitText(v(R.id.userName), "李华");
        assertFalse(v(R.id.my_stu_no).isShown());
        assertTrue(v(R.id.my_setting_dot).isShown());
        // Sign-in raises the credits from 0 to 5, and after 200 ms of looper time a dialog titled
        // 积分 +5 appears.
        v(R.id.my_sign_in).performClick();
        awaitText(credits, "5");
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        awaitText(ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle), "积分 +5");
        card.put("sn", "2019002");
        ((ViewGroup) v(R.id.index_tabs)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        ((ViewGroup) v(R.id.index_tabs)).getChildAt(4).performClick();
        awaitText(v(R.id.my_stu_no), "x学号（2019002）");
        assertTrue(v(R.id.my_stu_no).isShown());
        v(R.id.my_credits).performClick();
        // The credits page url ends with the current credit count, 5.
        assertTrue(next(index).getIntent().getStringExtra("url").endsWith("credits=5"));
        v(R.id.my_notes).performClick();
        // Opening my notes registers a receiver for ACTION_BBS_PAGE.
        assertTrue(shadowOf(next(index).getApplication()).hasReceiverForIntent(new Intent("ACTION_BBS_PAGE")));
    }
}
