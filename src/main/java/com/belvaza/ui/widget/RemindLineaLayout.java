/*
 * Menu strip whose children must all be TextViews. A click reports the child's index to
 * MenuSelectedListener, and setSelectedMenu colors the chosen child. The first child carries a
 * reminder suffix built from the saved title, remindNumber and remindType.
 */
package com.belvaza.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvaza.enterprise.xnairport.R;

/**
 * 菜单条：每个子 TextView 是一项，点击选中；第一项带提醒（类型 0 显示数字，其他类型只显示圆点）。
 */
public class RemindLineaLayout extends LinearLayout implements View.OnClickListener {

	public interface MenuSelectedListener {
		void onMenuSelected(int position);
	}

	private MenuSelectedListener menuSelectedListener;
	private int remindNumber;
	private int remindType;
	private CharSequence title;

	public RemindLineaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Children must already be added, usually from XML, since tags and click handlers are set only
	 * here.
	 */
	public void setMenuSelectedListener(MenuSelectedListener listener) {
		this.menuSelectedListener = listener;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setTag(i);
			getChildAt(i).setOnClickListener(this);
		}
	}

	public void setSelectedMenu(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.green : R.color.text_99));
		}
	}

	public void setRemindNumber(int number) {
		remindNumber = number;
		showRemind();
	}

	public void setRemindType(int type) {
		remindType = type;
		showRemind();
	}

	private void showRemind() {
		TextView first = (TextView) getChildAt(0);
		// The original text is saved on first use, so each update rebuilds from it instead of
		// stacking suffixes.
		if (title == null) {
			title = first.getText();
		}
		// E.g. title "Notices" with number 5: type 0 gives "Notices(5)", any other type gives
		// "Notices ●", and a number of 0 or less gives "Notices".
		first.setText(title + (remindNumber <= 0 ? "" : remindType == 0 ? "(" + remindNumber + ")" : " ●"));
	}

	@Override
	public void onClick(View v) {
		// The listener must be set through setMenuSelectedListener, which is also where this click
		// handler is installed.
		menuSelectedListener.onMenuSelected((Integer) v.getTag());
	}
}
