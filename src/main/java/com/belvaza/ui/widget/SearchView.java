/*
 * EditText that reports its whole current text to an optional listener on every change.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** 搜索框：每次文字变化都通知监听器 */
public class SearchView extends EditText {

	public interface OnSearchTextChangedListener {
		void onSearchTextChanged(String text);
	}

	private OnSearchTextChangedListener listener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSearchTextChangedListener(OnSearchTextChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// The null check also covers changes made during construction, before any listener can be
		// set.
		if (listener != null) {
			// Reports the full text, not just the changed part; e.g. typing "ab" reports "a" and
			// then "ab".
			listener.onSearchTextChanged(text.toString());
		}
	}
}
