/*
 * Delayed task that passes a sign-in result to FragmentMy.broadcastSignIn, reaching the fragment
 * through the SignInCallback that posted it.
 */
package com.belvaza.ui.fragment;

import com.belvaza.rest.entities.my.My003Result;

class SignInRefreshRunnable implements Runnable {
	final SignInCallback holder;
	final My003Result result;

	SignInRefreshRunnable(SignInCallback holder, My003Result result) {
		this.holder = holder;
		this.result = result;
	}

	@Override
	public void run() {
		holder.my.broadcastSignIn(result);
	}
}
