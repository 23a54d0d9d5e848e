/*
 * Logs the user out on click, in a fixed order: it dismisses the exit dialog, releases the
 * activity's resources, logs out through SystemApplication, clears the session and then exits.
 */
package com.belvaza.ui.activity;

import android.view.View;

import com.belvaza.support.SystemApplication;

class IndexLogoutClickListener implements View.OnClickListener {
    final IndexActivity activity;

    IndexLogoutClickListener(IndexActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.exitDialog.dismiss();
        this.activity.releaseResources();
        SystemApplication.logout(activity);
        // The session is cleared only after logout has received the activity, and the exit runs
        // last.
        SystemApplication.clearSession();
        this.activity.cleanAndExitSystem();
    }

}
