/*
 * Updates the resend-code countdown on MessageLoginAndRegistActivity. Each message whose what is 1
 * writes the remaining seconds to resendView. At 0 it restores the resend label, enables the view
 * and sets canResend. Other what values are ignored.
 */
package com.belvaza.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.belvaza.enterprise.xnairport.R;

class MessageCountdownHandler extends Handler {
    final MessageLoginAndRegistActivity activity;

    MessageCountdownHandler(MessageLoginAndRegistActivity act) {
        this.activity = act;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // The handler only reads countdown and never changes it. Example: countdown 5 shows
            // "5秒", while at 0 the seconds text is written and then replaced by the resend label.
            this.activity.resendView.setText(this.activity.countdown + "秒");
            if (this.activity.countdown == 0) {
                this.activity.resendView
                        .setText(activity.getString(R.string.regist_message_resend));
                this.activity.resendView.setEnabled(true);
                this.activity.canResend = true;
            }
        }
    }
}
