/*
 * Offers a prepare step that does nothing.
 */
package com.belvaza.ui.activity.ecard.showbanner;

/**
 * 充值页的横幅（充值页不显示横幅，无需准备）。
 */
public class ShowBannerManager {

	public void prepare() {
	}
}
