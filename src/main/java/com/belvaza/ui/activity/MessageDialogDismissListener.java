/*
 * Click listener that only dismisses MessageChoosePhoneActivity's dialog, without applying any
 * choice.
 */
package com.belvaza.ui.activity;

import android.view.View;

class MessageDialogDismissListener implements View.OnClickListener {
    final MessageChoosePhoneActivity activity;

    MessageDialogDismissListener(MessageChoosePhoneActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
