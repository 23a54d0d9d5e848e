/*
 * Adapter for the message list. Adapter position 0 is a single text view with the unread counts.
 * Every later position p shows notice p - 1 from dataList. A notice row names the commenter or
 * replier, shows what they wrote and shows the post's text as a title. Tapping the title opens the
 * post scrolled to its replies; tapping elsewhere on the row goes to the NoticeClickListener. Each
 * row view stores its adapter position as a tag so the shared onClick can find the notice.
 */
package com.belvaza.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walkersoft.mobile.app.ui.BaseListAdapter;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.notice.BbsNoticeInfo;
import com.belvaza.ui.activity.bbs.BbsNoteDetailActivity;

import java.util.List;

/**
 * 消息列表：第一行是各类未读数，其后每行一条帖子通知，点击通知交给 NoticeClickListener；
 * 点击通知里的帖子则打开帖子并滚到回复。
 */
public class MessageAdapter extends BaseListAdapter<BbsNoticeInfo> implements View.OnClickListener {

	public interface NoticeClickListener {
		/** position 是适配器中的位置（计数行为 0） */
		void onNoticeClick(BbsNoticeInfo info, int position);
	}

	private NoticeClickListener noticeClickListener;
	/**
	 * One view, created once, serves as the counts row on every bind. updateCounts changes its
	 * text in place.
	 */
	private final TextView countsView;

	public MessageAdapter(Context context) {
		super(context);
		countsView = new TextView(context);
	}

	public void setNoticeClickListener(NoticeClickListener listener) {
		this.noticeClickListener = listener;
	}

	public List<BbsNoticeInfo> getData() {
		// Returns the backing list itself, not a copy.
		return dataList;
	}

	public void setData(List<BbsNoticeInfo> list) {
		setDataList(list);
	}

	public void addData(List<BbsNoticeInfo> list) {
		// Appends to the backing list and then refreshes the views.
		dataList.addAll(list);
		notifyDataSetChanged();
	}

	public void updateCounts(int ecard, int school, int circle, int notice) {
		// The four counts fill the four %d slots in order: card, school, circle, notices.
		countsView.setText(String.format("一卡通 %d   学校 %d   学生圈 %d   通知 %d", ecard, school, circle, notice));
	}

	@Override
	public int getCount() {
		// One more than the notices for the counts row, so an empty list still has a count of 1.
		return dataList.size() + 1;
	}

	@Override
	public BbsNoticeInfo getItem(int position) {
		// Position 0 gives null. Position 3 gives dataList index 2.
		return position == 0 ? null : dataList.get(position - 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position == 0) {
			return countsView;
		}
		// The counts view can come back as convertView because every row reports the same view
		// type. It is never reused as a notice row, so a fresh row is inflated instead.
		if (convertView == null || convertView == countsView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message_notice, parent, false);
			// Listeners are attached only when a row is inflated. Recycled rows keep them, and
			// only the tags are refreshed below.
			convertView.setOnClickListener(this);
			convertView.findViewById(R.id.tvTitle).setOnClickListener(this);
		}
		BbsNoticeInfo info = getItem(position);
		// 类型 0 是对帖子的评论，其余是对评论的回复
		BbsNoticeInfo.Item from = info.getType() == 0 ? info.getComment() : info.getReply();
		((TextView) convertView.findViewById(R.id.tvName)).setText(
				from.getName() + (info.getType() == 0 ? " 评论了你的帖子" : " 回复了你"));
		((TextView) convertView.findViewById(R.id.tvDesp)).setText(from.getContent());
		TextView title = (TextView) convertView.findViewById(R.id.tvTitle);
		title.setText(info.getShare().getContent());
		title.setTag(position);
		// Both tags hold the adapter position, not the dataList index. onClick passes them to
		// getItem, which removes the offset.
		convertView.setTag(position);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		if (v.getId() == R.id.tvTitle) {
			context.startActivity(new Intent(context, BbsNoteDetailActivity.class)
					.putExtra("note_id", getItem(position).getShare().getId()).putExtra("scroll", true));
			return;
		}
		// A NoticeClickListener must already be set, because it is called without a null check.
		noticeClickListener.onNoticeClick(getItem(position), position);
	}
}
