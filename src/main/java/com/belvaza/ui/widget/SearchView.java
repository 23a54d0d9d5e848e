package com.belvaza.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/** 搜索框：每次文字变化都通知监听器 */
public class SearchView extends EditText implements TextWatcher {

	public interface OnSearchTextChangedListener {
		void onSearchTextChanged(String text);
	}

	private OnSearchTextChangedListener listener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(this);
	}

	public void setOnSearchTextChangedListener(OnSearchTextChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (listener != null) {
			listener.onSearchTextChanged(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
