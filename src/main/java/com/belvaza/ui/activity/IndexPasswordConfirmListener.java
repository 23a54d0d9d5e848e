/*
 * Click listener that first dismisses IndexActivity's nickname dialog and then submits the trimmed
 * text of the held EditText through submitNickname.
 */
package com.belvaza.ui.activity;

import android.view.View;
import android.widget.EditText;

class IndexPasswordConfirmListener implements View.OnClickListener {

    final IndexActivity activity;
    final EditText editText;

    IndexPasswordConfirmListener(IndexActivity act, EditText editText) {
        this.activity = act;
        this.editText = editText;
    }

    public void onClick(View v) {
        // The dialog is dismissed before the submit call, so it is already closed even if
        // submitNickname throws.
        this.activity.nicknameDialog.dismiss();
        this.activity.submitNickname(this.editText.getText()
                .toString().trim());
    }
}
