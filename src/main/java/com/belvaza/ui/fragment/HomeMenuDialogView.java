/*
 * Builds the home screen's top-right menu from the logged-in user's flags and acts on the chosen
 * entry. The constructor reads LoginUserResult from the bean factory and builds the item list. It
 * then wires the list to HomeMenuAdapter and to a MenuItemClickListener, both given this dialog.
 * onPrimaryMenuClick tells the two id 0 entries apart by list position. onSecondaryMenuClick
 * handles the card entry: it opens the card page when a card is bound, and otherwise shows a bind
 * prompt dialog.
 */
package com.belvaza.ui.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.ListView;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.activity.SubAppActivity;
import com.belvaza.ui.widget.ToastHelper;
import com.belvaza.web.api.JsMethodWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页右上角菜单：全部应用和扫一扫（menuId 0，按位置区分），开通了虚拟卡时还有虚拟卡（menuId 1）。
 */
public class HomeMenuDialogView extends Dialog {

	/**
	 * Immutable menu row: menuId is 0 for all apps and scan and 1 for the card entry; every item
	 * currently uses the same icon.
	 */
	public static class HomeMenuItem {
		public final int menuId;
		public final int resId;
		public final String title;

		HomeMenuItem(int menuId, int resId, String title) {
			this.menuId = menuId;
			this.resId = resId;
			this.title = title;
		}
	}

	/** 虚拟卡需先绑卡时的提示框 */
	Dialog dialog;

	public HomeMenuDialogView(Context context) {
		super(context);
		// Must run before setContentView, because Android rejects window features once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_home_menu);
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		List<HomeMenuItem> items = new ArrayList<HomeMenuItem>();
		// Positions depend on which flags are on: with scan off the card entry sits at position 1,
		// with both flags on it sits at position 2.
		items.add(new HomeMenuItem(0, R.drawable.icon_default_app, "全部应用"));
		if (user.getAppHomeScan()) {
			items.add(new HomeMenuItem(0, R.drawable.icon_default_app, "扫一扫"));
		}
		if (user.getVirtualCard()) {
			items.add(new HomeMenuItem(1, R.drawable.icon_default_app, "虚拟卡"));
		}
		HomeMenuAdapter adapter = new HomeMenuAdapter(context, items);
		ListView list = (ListView) findViewById(R.id.list_item);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new MenuItemClickListener(this, adapter));
	}

	// 第一项打开全部应用，其余（扫一扫）交给扫码应用
	void onPrimaryMenuClick(int position) {
		// Position 0 is always all apps, since that item is added first without a condition.
		if (position == 0) {
			getContext().startActivity(new Intent(getContext(), SubAppActivity.class));
			return;
		}
		try {
			// Implicit scan intent; if no app handles this action, startActivity throws and the
			// toast is shown instead.
			getContext().startActivity(new Intent("com.google.zxing.client.android.SCAN"));
		} catch (ActivityNotFoundException e) {
			ToastHelper.show(getContext(), "未找到扫码应用");
		}
	}

	// 虚拟卡：已绑卡即打开，未绑卡先提示去绑卡
	void onSecondaryMenuClick(int position) {
		// Fetched again on each tap rather than reused from the constructor, so a card bound after
		// the menu opened is seen.
		LoginUserResult user = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		if (user.getBindCard()) {
			Intent intent = new Intent(getContext(), JsMethodWebViewActivity.class);
			intent.putExtra("title", "虚拟卡");
			intent.putExtra("webpath", user.getEcardH5Url());
			getContext().startActivity(intent);
		} else {
			// A fresh prompt is built on every unbound tap and replaces the one in the field; its
			// two buttons get listeners that hold this menu view.
			dialog = new Dialog(getContext());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_bind_ecard);
			dialog.findViewById(R.id.btnOk).setOnClickListener(new EcardBindClickListener(this));
			dialog.findViewById(R.id.tvCancel).setOnClickListener(new CancelClickListener(this));
			dialog.show();
		}
	}
}
