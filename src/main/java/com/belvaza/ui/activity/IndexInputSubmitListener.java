/*
 * Click listener that reads the EditText's text at click time, trims whitespace from both ends and
 * passes the result to IndexActivity.submitNickname.
 */
package com.belvaza.ui.activity;

import android.view.View;
import android.widget.EditText;

class IndexInputSubmitListener implements View.OnClickListener {

    final IndexActivity activity;
    final EditText editText;

    IndexInputSubmitListener(IndexActivity act, EditText editText) {
        this.activity = act;
        this.editText = editText;
    }

    public void onClick(View v) {
        this.activity.submitNickname(this.editText.getText().toString().trim());
    }

}
