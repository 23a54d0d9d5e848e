/*
 * Shows one note and its paged replies. onCreate sends NOTE_INFO for note_id first. Replies are
 * then fetched by loadReplies in pages keyed by lastReplyId, with the author-only filter taken
 * from replyAdapter. A floating comment button lives in its own PopupWindow; onRepliesShown shows
 * or hides it, and ViewLayoutListener moves it through buildLayoutParams on each layout pass. The
 * callbacks and menus call back into the report, delete, copy and close-input helpers, and several
 * fields are read and written by them.
 */
package com.belvaza.ui.activity.bbs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.common.view.XListView;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.bbs.BbsInfoResult;
import com.belvaza.rest.entities.bbs.BbsNoteReqData;
import com.belvaza.rest.entities.bbs.BbsReplayItemInfo;
import com.belvaza.rest.entities.bbs.BbsReplayListResult;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.activity.share.SharePopup;
import com.belvaza.ui.common.AppBaseActivity;

/**
 * 笔记详情：以 "note_id" 打开（"scroll" 为 true 时加载后滚到回复）；先取笔记，再按页取回复。
 */
public class BbsNoteDetailActivity extends AppBaseActivity implements View.OnClickListener
{
	final Handler handler = new NoteDetailHandler(this);
	ApplicationPreference config;
	/**
	 * 0 when the intent has no note_id.
	 */
	long noteId;
	/** 已加载的最后一条回复的标识，0 表示从头加载 */
	long lastReplyId;
	BbsInfoResult noteInfo;
	BbsReplayListResult replyListResult;
	ReplyListAdapter replyAdapter;
	XListView listView;
	/**
	 * Taken from the "scroll" extra, so the jump to the replies happens only after loading.
	 */
	boolean pendingScroll;
	boolean pendingSelect;
	View contentView;
	View anchorView;
	/** 浮动的“看评论”按钮，在自己的小窗口里 */
	View floatView;
	PopupWindow floatPopup;
	View extraPanel;
	EditText inputView;
	Point layoutSize;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbs_note_detail);
		config = getApplicationPreference();
		noteId = getIntent().getLongExtra("note_id", 0);
		pendingScroll = getIntent().getBooleanExtra("scroll", false);
		contentView = findViewById(R.id.bbs_content);
		anchorView = findViewById(R.id.bbs_bottom_bar);
		extraPanel = findViewById(R.id.bbs_extra_panel);
		inputView = (EditText) findViewById(R.id.bbs_input);
		listView = (XListView) findViewById(R.id.bbs_list);
		replyAdapter = new ReplyListAdapter(this, this);
		listView.setAdapter(replyAdapter);
		// Pull-to-refresh is turned off, so the list can only load more at the bottom.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new ReplyListRefreshListener(this));
		listView.setBackPressListener(new ListBackPressListener(this));
		BottomBarClickListener bottomListener = new BottomBarClickListener(this);
		findViewById(R.id.bbs_comment).setOnClickListener(bottomListener);
		// Inflated with contentView as the parent only to get layout params; it is not attached,
		// because the popup shows it.
		floatView = getLayoutInflater().inflate(R.layout.bbs_float, (ViewGroup) contentView, false);
		floatView.setOnClickListener(bottomListener);
		// -2 is WRAP_CONTENT for both width and height.
		floatPopup = new PopupWindow(floatView, -2, -2);
		findViewById(R.id.bbs_extra).setOnClickListener(this);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(this));
		// The footer hint shows progress until stopNoteLoading clears it.
		listView.setFooterHint("正在加载...");
		// The trailing 0 is the starting reply id, so no reply paging is involved yet.
		sendRequest(new BbsNoteReqData("NOTE_INFO", noteId, 0), new NoteInfoCallback(this));
	}

	/** 笔记加载后出现的更多按钮，打开分享菜单 */
	void setHeadTitleSetClickListener(View.OnClickListener listener)
	{
		View set = findViewById(R.id.bbs_title_set);
		set.setVisibility(View.VISIBLE);
		set.setOnClickListener(listener);
	}

	@Override
	public void onClick(View view)
	{
		// The extra button only toggles the panel and never opens the share menu.
		if (view.getId() == R.id.bbs_extra) {
			extraPanel.setVisibility(extraPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return;
		}
		// Every other click opens the share menu. It reads noteInfo, so it must not be reached
		// before the note has loaded.
		SharePopup popup = new SharePopup(this, new BbsShareListener(this));
		// Owner menu only when the note's author matches the login user; a logged-out user counts
		// as id 0.
		popup.setNoteMenu(noteInfo.getUserId() == loginUserId());
		popup.showAt(contentView);
	}

	@Override
	public void onBackPressed()
	{
		// The list gets the first chance to consume back; the activity closes only when the list
		// declines.
		if (!listView.handleBackPress()) {
			super.onBackPressed();
		}
	}

	long loginUserId()
	{
		LoginUserResult user = config.getLoginUser();
		// Returns 0 with no login user, which callers compare against author ids.
		return user == null ? 0 : user.getId();
	}

	String getShareImageUrl()
	{
		return noteInfo.getImage();
	}

	void loadReplies(long id)
	{
		// lastReplyId is the cursor: 0 fetches the first page, and a later call continues after
		// the last reply already loaded.
		BbsNoteReqData data = new BbsNoteReqData("NOTE_REPLIES", id, lastReplyId);
		// The current author-only filter is sent with every page, so changing it needs a reload
		// from lastReplyId 0.
		data.setOnlyAuthor(replyAdapter.isAuthorOnly());
		sendRequest(data, new ReplyListCallback(this));
	}

	void stopNoteLoading()
	{
		// Clearing the hint ends the loading text set in onCreate.
		listView.setFooterHint("");
	}

	void stopReplyLoading()
	{
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	/** 有回复时显示浮动按钮，由 ViewLayoutListener 放到位置 */
	void onRepliesShown()
	{
		// No replies means the float is hidden; with replies it is shown only once and not
		// re-shown while visible.
		if (replyAdapter.getReplyCount() == 0) {
			floatPopup.dismiss();
		} else if (!floatPopup.isShowing()) {
			// Shown at 0,0, then requestLayout triggers the global layout listener, which moves it
			// to its real place.
			floatPopup.showAtLocation(contentView, Gravity.LEFT | Gravity.TOP, 0, 0);
			contentView.requestLayout();
		}
	}

	/** 分享平台的页面交回成功结果时 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return counts as a successful share; any other result code is ignored.
		if (resultCode == RESULT_OK) {
			new ActivityShareCallback(this).shareSuccess();
		}
	}

	@Override
	protected void onDestroy()
	{
		// Dismissed here so the popup window does not outlive the activity.
		floatPopup.dismiss();
		super.onDestroy();
	}

	/** 滚到回复区：列表表头和笔记行之后 */
	void scrollToReplies()
	{
		// Position 2 skips the list header (0) and the note row (1), landing on the first reply.
		listView.setSelection(2);
	}

	boolean isInputActive()
	{
		return inputView.hasFocus();
	}

	void closeInput()
	{
		extraPanel.setVisibility(View.GONE);
		// Clearing the tag drops any reply target stored on the input, so the next text goes to
		// the note itself.
		inputView.setTag(null);
		inputView.clearFocus();
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputView.getWindowToken(), 0);
	}

	/** 浮动按钮放到锚点（底栏）右端的上方；size 为（浮动按钮宽，锚点宽） */
	ViewGroup.LayoutParams buildLayoutParams(View view, int[] location, Point size)
	{
		// Example: anchor at x 0 with width 1080 (size.y) and float width 200 (size.x) gives x
		// 880, so the right edges line up; y is the anchor's top minus the float's height, and
		// -1,-1 keep the popup's size.
		floatPopup.update(location[0] + size.y - size.x, location[1] - view.getMeasuredHeight(), -1, -1);
		return view.getLayoutParams();
	}

	void reportContent(BbsInfoResult note, BbsReplayItemInfo reply)
	{
		// A null reply is sent as reply id 0, which reports the note itself.
		sendRequest(new BbsNoteReqData("NOTE_REPORT", note.getId(), reply == null ? 0 : reply.getId()), new ReportCallback(this));
	}

	/** reply 为空时删除整篇笔记 */
	void deleteContent(BbsInfoResult note, BbsReplayItemInfo reply)
	{
		// The callback receives both reply and note so it can tell a deleted reply from a deleted
		// note.
		sendRequest(new BbsNoteReqData("NOTE_DELETE", note.getId(), reply == null ? 0 : reply.getId()), new DeleteReplyCallback(this, reply, note));
	}

	void copyText(String text)
	{
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("bbs", text));
		showToastMessage("已复制");
	}

	void notifyNoteDeleted(BbsInfoResult note)
	{
		showToastMessage("笔记已删除");
	}
}
