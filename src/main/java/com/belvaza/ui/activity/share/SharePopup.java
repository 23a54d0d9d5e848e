/*
 * Bottom popup menu of share and note actions. The constructor inflates popup_share and sets this
 * popup as the click listener of every id in ITEMS. Each tap first dismisses the popup and then
 * calls the matching ShareMenuListener method. setNoteMenu shows the note row and decides whether
 * delete appears in it.
 */
package com.belvaza.ui.activity.share;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.belvaza.enterprise.xnairport.R;

/**
 * 分享菜单：五个分享平台；笔记页还有举报、复制、主页和删除（setNoteMenu）。
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {

	/**
	 * Implemented by the screen that owns the popup, with one method for each menu item except
	 * cancel.
	 */
	public interface ShareMenuListener {
		void onWeixin();
		void onWeixinCircle();
		void onQQ();
		void onQzone();
		void onSina();
		void onWarn();
		void onCopy();
		void onChat();
		void onDelete();
	}

	private static final int[] ITEMS = { R.id.share_weixin, R.id.share_circle, R.id.share_qq, R.id.share_qzone,
			R.id.share_sina, R.id.share_warn, R.id.share_copy, R.id.share_chat, R.id.share_delete, R.id.tvCancel };

	private final ShareMenuListener listener;

	public SharePopup(Context context, ShareMenuListener listener) {
		// Width -1 and height -2 are the platform's MATCH_PARENT and WRAP_CONTENT; true makes the
		// popup focusable.
		super(LayoutInflater.from(context).inflate(R.layout.popup_share, null), -1, -2, true);
		this.listener = listener;
		for (int id : ITEMS) {
			getContentView().findViewById(id).setOnClickListener(this);
		}
	}

	/** 显示笔记操作一行；自己的笔记才显示删除 */
	public void setNoteMenu(boolean canDelete) {
		getContentView().findViewById(R.id.share_note_menu).setVisibility(View.VISIBLE);
		getContentView().findViewById(R.id.share_delete).setVisibility(canDelete ? View.VISIBLE : View.GONE);
	}

	public void showAt(View parent) {
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View view) {
		// Dismissing before dispatch means tvCancel, which has no branch below, only closes the
		// popup.
		dismiss();
		int id = view.getId();
		if (id == R.id.share_weixin) {
			listener.onWeixin();
		} else if (id == R.id.share_circle) {
			listener.onWeixinCircle();
		} else if (id == R.id.share_qq) {
			listener.onQQ();
		} else if (id == R.id.share_qzone) {
			listener.onQzone();
		} else if (id == R.id.share_sina) {
			listener.onSina();
		} else if (id == R.id.share_warn) {
			listener.onWarn();
		} else if (id == R.id.share_copy) {
			listener.onCopy();
		} else if (id == R.id.share_chat) {
			listener.onChat();
		} else if (id == R.id.share_delete) {
			listener.onDelete();
		}
	}
}
