/*
 * Runnable that asks FragmentMy to request its statistics when run.
 */
package com.belvaza.ui.fragment;

class MyRefreshRunnable implements Runnable {
	final FragmentMy fragment;

	MyRefreshRunnable(FragmentMy fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.requestStatistics();
	}
}
