/*
 * Bottom popup with a reply input and a send button. Callers set the hint and the send listener,
 * show it at the bottom of the window with showAt, and read the trimmed text with getContent.
 */
package com.belvaza.ui.activity.bbs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.belvaza.enterprise.xnairport.R;

/** 底部的回复框：输入框和发送按钮 */
public class ReplyDialog extends PopupWindow {
	private final EditText contentText;

	public ReplyDialog(Context context) {
		// Full width with wrapped height; focusable true lets the input take keyboard focus.
		super(LayoutInflater.from(context).inflate(R.layout.dialog_reply, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		contentText = (EditText) getContentView().findViewById(R.id.etReplyContent);
		// An opaque white background; a PopupWindow needs a background drawable to close on
		// outside touches on older Android versions.
		setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		// The window resizes around the soft keyboard, so the input stays above it.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public void setHint(String hint) {
		contentText.setHint(hint);
	}

	public void setReplyListener(View.OnClickListener listener) {
		getContentView().findViewById(R.id.btnReplySend).setOnClickListener(listener);
	}

	public String getContent() {
		// Trimmed, so input made only of spaces comes back as "".
		return contentText.getText().toString().trim();
	}

	public void showAt(View anchor) {
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
}
