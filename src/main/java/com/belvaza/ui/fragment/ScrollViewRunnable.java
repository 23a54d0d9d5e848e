/*
 * Runnable that scrolls FragmentHome back to the top when run.
 */
package com.belvaza.ui.fragment;

class ScrollViewRunnable implements Runnable {
	final FragmentHome home;

	ScrollViewRunnable(FragmentHome home) {
		this.home = home;
	}

	@Override
	public void run() {
		home.scrollToTop();
	}
}
