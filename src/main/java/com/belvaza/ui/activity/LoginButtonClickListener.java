/*
 * Click listener that starts a login by calling LoginActivityNew.login on every click; it holds no
 * state of its own.
 */
package com.belvaza.ui.activity;

import android.view.View;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivityNew activity;

    LoginButtonClickListener(LoginActivityNew activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.login();
    }
}
