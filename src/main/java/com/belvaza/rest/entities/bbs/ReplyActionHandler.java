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

	public void resetReplies() {
		hot.clear();
		replies.clear();
		onDataChanged();
	}

	public void setReplyList(BbsReplayListResult result) {
		hot.clear();
		replies.clear();
		addReplyList(result);
	}

	public void addReplyList(BbsReplayListResult result) {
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
		return position <= hot.size() ? hot.get(position - 1) : replies.get(position - 1 - hot.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(position == 0 ? R.layout.item_bbs_note : R.layout.item_bbs_reply, parent, false);
		}
		if (position == 0) {
			setText(view, R.id.tvName, note.getName());
			setText(view, R.id.tvDesp, note.getContent());
			setText(view, R.id.tvType, "评论 " + note.getReply());
			CheckBox box = (CheckBox) view.findViewById(R.id.cbAuthorOnly);
			box.setOnCheckedChangeListener(null);
			box.setChecked(authorOnly);
			box.setOnCheckedChangeListener(this);
			return view;
		}
		BbsReplayItemInfo reply = (BbsReplayItemInfo) getItem(position);
		setText(view, R.id.tvName, (position <= hot.size() ? "[热] " : "") + reply.getName());
		setText(view, R.id.tvDesp, reply.getContent());
		BbsReplayListResult sub = reply.getReplySub();
		setText(view, R.id.tvType, sub == null || sub.getTotalCount() == null || sub.getTotalCount() == 0 ? "" : sub.getTotalCount() + "条回复");
		view.setTag(position);
		view.setOnClickListener(this);
		return view;
	}

	private static void setText(View view, int id, String text) {
		((TextView) view.findViewById(id)).setText(text);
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
