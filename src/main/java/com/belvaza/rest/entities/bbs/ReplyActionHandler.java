/*
 * Adapter for the note detail list, holding the note and two reply lists. Position 0 is the note,
 * positions 1 to hot.size() are hot replies, and later positions index replies after subtracting 1
 * + hot.size(). Every data change calls onDataChanged, and a tap on a reply row calls
 * showReplyMenu and then onActionFinished. The author-only checkbox stores its state before
 * calling onFilterChanged. getCount stays 0 until setNoteInfo supplies a note.
 */
package com.belvaza.rest.entities.bbs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 笔记详情列表：第 0 行是笔记（带“只看楼主”），其后是热门回复和全部回复；点一条回复弹出它的菜单。
 */
public abstract class ReplyActionHandler extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	protected final Context context;
	private BbsInfoResult note;
	/**
	 * Filled from each page's hotReplyRows on every addReplyList call, not only the first page.
	 */
	private final List<BbsReplayItemInfo> hot = new ArrayList<BbsReplayItemInfo>();
	private final List<BbsReplayItemInfo> replies = new ArrayList<BbsReplayItemInfo>();
	private boolean authorOnly;

	public ReplyActionHandler(Context context) {
		this.context = context;
	}

	protected abstract void onDataChanged();

	protected abstract void onActionFinished();

	public abstract void showReplyMenu(View view, BbsInfoResult note, BbsReplayItemInfo reply, int position);

	public abstract void onFilterChanged(boolean enabled);

	public void setNoteInfo(BbsInfoResult note) {
		this.note = note;
		onDataChanged();
	}

	/**
	 * Keeps the note, so the list falls back to the note row alone.
	 */
	public void resetReplies() {
		hot.clear();
		replies.clear();
		onDataChanged();
	}

	/**
	 * Replaces instead of appending: both lists are cleared, then addReplyList refills them and
	 * fires onDataChanged.
	 */
	public void setReplyList(BbsReplayListResult result) {
		hot.clear();
		replies.clear();
		addReplyList(result);
	}

	public void addReplyList(BbsReplayListResult result) {
		// A page may omit either list; null rows are skipped.
		if (result.getHotReplyRows() != null && result.getHotReplyRows().getRows() != null) {
			hot.addAll(result.getHotReplyRows().getRows());
		}
		if (result.getRows() != null) {
			replies.addAll(result.getRows());
		}
		onDataChanged();
	}

	public int getReplyCount() {
		return replies.size();
	}

	public boolean isAuthorOnly() {
		return authorOnly;
	}

	/** 全部回复在回复区中的起始位置（前面是热门回复） */
	public int getReplyStartIndex() {
		return hot.size();
	}

	@Override
	public int getCount() {
		return note == null ? 0 : 1 + hot.size() + replies.size();
	}

	@Override
	public Object getItem(int position) {
		if (position == 0) {
			return note;
		}
		// Example with 2 hot replies and 5 replies: position 2 is hot.get(1), position 3 is
		// replies.get(0) and position 7 is replies.get(4).
		return position <= hot.size() ? hot.get(position - 1) : replies.get(position - 1 - hot.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (position == 0) {
			view = LayoutInflater.from(context).inflate(R.layout.item_bbs_note, parent, false);
			((TextView) view.findViewById(R.id.tvDesp)).setText(note.getContent() + "\n评论 " + note.getReply());
			CheckBox box = (CheckBox) view.findViewById(R.id.cbAuthorOnly);
			// The checked state is restored before the listener is attached, so restoring it does
			// not call onFilterChanged.
			box.setChecked(authorOnly);
			box.setOnCheckedChangeListener(this);
			return view;
		}
		// Reply rows also ignore the recycled view and inflate a new two-line row each time.
		view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		BbsReplayItemInfo reply = (BbsReplayItemInfo) getItem(position);
		((TextView) view.findViewById(android.R.id.text1)).setText((position <= hot.size() ? "[热] " : "") + reply.getContent());
		((TextView) view.findViewById(android.R.id.text2)).setText(reply.getReplySub().getTotalCount() + "条回复");
		// The adapter position travels in the tag so onClick can find the reply again.
		view.setTag(position);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		int position = (Integer) view.getTag();
		showReplyMenu(view, note, (BbsReplayItemInfo) getItem(position), position);
		onActionFinished();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		authorOnly = checked;
		onFilterChanged(checked);
	}
}
