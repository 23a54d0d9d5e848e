/*
 * Robolectric tests for BbsNoteDetailActivity, reached by logging in as 2019002, tapping the fifth
 * tab and then my notes. open() keeps the notes list activity in home, so a second call in the
 * same test skips login and taps the same row again. Each caller then waits for replyListResult
 * before it acts. post() sends replies straight to the server's REPLY_BBS method, so a test can
 * add replies before it reopens or refreshes the note. Menu items are clicked in whichever popup
 * window the application shadow recorded last.
 */
package com.belvaza.ui.activity.bbs;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvaza.AppHarness;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static com.belvaza.enterprise.xnairport.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BbsNoteDetailActivityTest extends AppHarness {
	/**
	 * Notes list activity shared by the open() calls of one test; it is null until the first call
	 * logs in.
	 */
	private Activity home;

	/** 2019002's note: my tab, my notes, a tap on it */
	private BbsNoteDetailActivity open() throws Exception {
		if (home == null) {
			Activity index = login("2019002", "123456");
			((ViewGroup) index.findViewById(index_tabs)).getChildAt(4).performClick();
			idle();
			index.findViewById(my_notes).performClick();
			home = next(index);
		}
		ListView notes = (ListView) home.findViewById(xflash_list);
		await(() -> notes.getAdapter() != null);
		notes.performItemClick(null, 1, 0);
		BbsNoteDetailActivity a = (BbsNoteDetailActivity) next(home);
		// replyListResult is set once the first page of replies has arrived; the idle that follows
		// lets posted UI work, such as scrolling, run.
		await(() -> a.replyListResult != null);
		idle();
		return a;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/**
	 * Clicks in the most recently opened popup, so it must come right after the tap that shows the
	 * menu.
	 */
	private static void menu(int id) {
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	private static TextView footer(BbsNoteDetailActivity a) {
		// The footer is the last row, built fresh through the adapter, so its text reflects the
		// adapter's current state rather than what was last drawn.
		return (TextView) a.listView.getAdapter().getView(a.listView.getCount() - 1, null, a.listView);
	}

	private static CharSequence clip(Activity a) {
		// Reads item 0 of the primary clip; it throws if nothing has been copied yet.
		return ((ClipboardManager) a.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText();
	}

	/**
	 * Posts a reply with content 'r' to the note; to is the reply being answered, and 0 makes it a
	 * top-level reply. Reading the response code makes the request finish before the test goes on.
	 */
	private void post(long note, long to) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(preference.getServerUrl() + "/REPLY_BBS").openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("token", preference.getToken());
		c.getOutputStream().write(("{shareId:" + note + ",replyId:" + to + ",content:'r'}").getBytes());
		c.getResponseCode();
	}

	@Test
	public void noticeOpensNoteAtReplies() throws Exception {
		Activity index = login("2019002", "123456");
		((ViewGroup) index.findViewById(index_tabs)).getChildAt(2).performClick();
		await(() -> index.findViewById(xflash_list) != null);
		ListView notices = (ListView) index.findViewById(xflash_list);
		// The notice tab shows 4 rows, and row 2 is the notice that links to a note.
		await(() -> notices.getCount() == 4);
		notices.getAdapter().getView(2, null, notices).findViewById(tvTitle).performClick();
		BbsNoteDetailActivity a = (BbsNoteDetailActivity) next(index);
		await(() -> a.replyListResult != null);
		// The longer idle gives the screen time to move its selection to position 2, where the
		// replies start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(2, a.listView.getSelectedItemPosition());
	}

	@Test
	public void loadsRepliesFilterAndMenu() throws Exception {
		BbsNoteDetailActivity a = open();
		assertEquals(2, a.replyAdapter.getCount());
		assertEquals("没有更多评论了", footer(a).getText());
		// Row 2 is the note's reply, and the copy item of its menu puts the reply text on the
		// clipboard.
		a.listView.getChildAt(2).performClick();
		menu(share_copy);
		assertEquals("收到，谢谢", clip(a));
		// Turning on author-only filtering reloads the replies, and the footer then switches to
		// the hint that starts with 这个楼主很懒.
		a.listView.getChildAt(1).findViewById(cbAuthorOnly).performClick();
		await(() -> footer(a).getText().toString().startsWith("这个楼主很懒"));
	}

	@Test
	public void pagesUntilTheEndHint() throws Exception {
		BbsNoteDetailActivity a = open();
		// The note already has one reply, so 11 are on the server. The refresh shows 10 of them, a
		// footer tap fetches the 11th, and then the end hint appears.
		for (int i = 0; i < 10; i++) {
			post(a.noteInfo.getId(), 0);
		}
		a.listView.startRefresh();
		await(() -> a.replyAdapter.getReplyCount() == 10);
		footer(a).performClick();
		await(() -> a.replyAdapter.getReplyCount() == 11);
		assertEquals("没有更多评论了", footer(a).getText());
	}

	@Test
	public void deletesReplyWithSubRepliesThenNote() throws Exception {
		BbsNoteDetailActivity a = open();
		// Adapter item 1 is the note's only reply. Two sub-replies to it raise the note's reply
		// count from 1 to 3.
		long reply = ((BbsReplayItemInfo) a.replyAdapter.getItem(1)).getId();
		post(a.noteInfo.getId(), reply);
		post(a.noteInfo.getId(), reply);
		// Finishing and reopening reads the new counts fresh; open() reuses home and skips login.
		a.finish();
		BbsNoteDetailActivity b = open();
		assertEquals(3, b.noteInfo.getReply());
		b.listView.getChildAt(2).performClick();
		menu(share_delete);
		// Deleting the reply also removes its two sub-replies, so the count drops from 3 to 0 and
		// only one adapter item is left.
		await(() -> b.noteInfo.getReply() == 0);
		assertEquals(1, b.replyAdapter.getCount());
		// The title-bar button opens the note's own menu, whose delete removes the whole note and
		// finishes the screen.
		b.findViewById(bbs_title_set).performClick();
		menu(share_delete);
		await(b::isFinishing);
		assertEquals("笔记已删除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesReportsCopiesAndChats() throws Exception {
		BbsNoteDetailActivity a = open();
		for (int id : new int[] {share_weixin, share_circle, share_qq, share_qzone,
				share_sina, share_warn, share_copy, share_chat}) {
			// The title menu is opened again on every pass, because menu() only clicks in the
			// latest popup.
			a.findViewById(bbs_title_set).performClick();
			menu(id);
		}
		// Waits until the report toast has shown and the server account holds a score of 5.
		await(() -> ShadowToast.showedToast("举报成功") && server.accounts().get("2019002").getIntValue("score") == 5);
		assertEquals(a.noteInfo.getContent(), clip(a));
		// share_chat comes last, so the next started activity is the chat screen, opened with
		// user_id 2.
		assertEquals(2, shadowOf(a).getNextStartedActivity().getLongExtra("user_id", 0));
	}

	@Test
	public void bottomBarBackPressAndFloatView() throws Exception {
		BbsNoteDetailActivity a = open();
		assertTrue(a.floatPopup.isShowing());
		assertEquals(a.anchorView.getWidth(), a.layoutSize.y);
		a.findViewById(bbs_comment).performClick();
		idle();
		// The comment button moves the selection to position 2, where the replies start.
		assertEquals(2, a.listView.getSelectedItemPosition());
		a.findViewById(bbs_extra).performClick();
		// The first back press only hides the extra panel opened above; the second one finishes
		// the activity.
		a.onBackPressed();
		assertEquals(View.GONE, a.extraPanel.getVisibility());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
