/*
 * Runnable that scrolls FragmentMessage's list to the row one past the stored position.
 */
package com.belvaza.ui.fragment;

class SelectItemRunnable implements Runnable {
	final FragmentMessage message;
	final int position;

	SelectItemRunnable(FragmentMessage message, int position) {
		this.message = message;
		this.position = position;
	}

	@Override
	public void run() {
		// For example, position 4 selects row 5.
		message.listView.setSelection(position + 1);
	}
}
