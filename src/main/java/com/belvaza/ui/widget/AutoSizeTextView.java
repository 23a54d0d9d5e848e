/*
 * Keeps one-line text within the view's content width by shrinking the font in 1 px steps, down to
 * 10 px. Shrinking starts from the size set at construction. Both a size change and a text change
 * re-run fit with the current content width.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字：放不下时缩小字号（最小 10px），直到整行放得下。
 */
public class AutoSizeTextView extends TextView {
	private final float maxSize;

	public AutoSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The size from the XML attributes; every fit starts from it, so text can grow back after
		// it has shrunk.
		maxSize = getTextSize();
		setSingleLine(true);
	}

	private void fit(int width) {
		// Width is 0 before layout, and maxSize is still 0 when TextView's constructor sets the
		// initial text and triggers onTextChanged.
		if (width <= 0 || maxSize == 0) {
			return;
		}
		// Measures on a copy, so the view's own paint is not changed while sizes are tried.
		TextPaint paint = new TextPaint(getPaint());
		float size = maxSize;
		paint.setTextSize(size);
		String text = getText().toString();
		// E.g. 40 px text that measures 300 px in 240 px of room shrinks until it fits, at about
		// 32 px; if 10 px is reached, it stops even if the text is still too wide.
		while (size > 10 && paint.measureText(text) > width) {
			paint.setTextSize(--size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit(w - getPaddingLeft() - getPaddingRight());
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		fit(getWidth() - getPaddingLeft() - getPaddingRight());
	}
}
