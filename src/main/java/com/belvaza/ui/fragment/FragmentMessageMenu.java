/*
 * Message tab that switches between two child fragments under a remind menu. selectTab hides every
 * created child, then shows or adds the chosen one: index 0 is FragmentMessage and index 1 is
 * WXConversationFragment. An unread-count observer on the provider URI feeds the menu's remind
 * number and type; onInit registers it and onDestroy removes it.
 */
package com.belvaza.ui.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;

import com.belvaza.db.provider.NoReadNumberContentProvider;
import com.belvaza.db.provider.UnreadCountProvider;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.imnew.fragment.WXConversationFragment;
import com.belvaza.ui.common.BaseFragment;
import com.belvaza.ui.widget.RemindLineaLayout;

/** Message tab: a menu of the notices (with the unread remind) and the chats. */
public class FragmentMessageMenu extends BaseFragment {
	RemindLineaLayout remindLayout;
	int selectedMenu;
	/**
	 * Filled by selectTab, so an entry stays null until its tab is first chosen.
	 */
	private final Fragment[] fragments = new Fragment[2];
	private final UnreadCountProvider countObserver = new UnreadCountProvider(new MenuCountHandler(this));

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message_menu;
	}

	@Override
	protected void onInit() {
		remindLayout = (RemindLineaLayout) findView(R.id.remind_layout);
		remindLayout.setMenuSelectedListener(new MenuPositionListener(this));
		remindLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(this));
		getActivity().getContentResolver().registerContentObserver(NoReadNumberContentProvider.CONTENT_URI, true,
				countObserver);
		// Called once directly so the remind shows the current count without waiting for a change.
		countObserver.onChange(false);
	}

	void selectTab(int position) {
		remindLayout.setSelectedMenu(position);
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		for (Fragment f : fragments) {
			if (f != null) {
				ft.hide(f);
			}
		}
		if (fragments[position] == null) {
			fragments[position] = position == 0 ? new FragmentMessage() : new WXConversationFragment();
			ft.add(R.id.message_menu_content, fragments[position]);
		} else {
			ft.show(fragments[position]);
		}
		// Allowing state loss keeps the commit from throwing when it runs after the activity has
		// saved its state.
		ft.commitAllowingStateLoss();
	}

	void setRemindNumber(int number) {
		remindLayout.setRemindNumber(number);
	}

	void setRemindType(int type) {
		remindLayout.setRemindType(type);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().getContentResolver().unregisterContentObserver(countObserver);
	}
}
