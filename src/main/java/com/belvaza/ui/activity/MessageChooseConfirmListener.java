/*
 * Click listener for the phone-choice dialog: it applies the choice through
 * MessageChoosePhoneActivity.confirmChoice, then dismisses the dialog.
 */
package com.belvaza.ui.activity;

import android.view.View;

class MessageChooseConfirmListener implements View.OnClickListener {
    final MessageChoosePhoneActivity activity;

    MessageChooseConfirmListener(MessageChoosePhoneActivity act) {
        this.activity = act;
    }

    public void onClick(View v) {
        this.activity.confirmChoice();
        activity.dialog.dismiss();
    }
}
