/*
 * Click listener for the server settings dialog. With the checkbox ticked, it checks the host and
 * port text, then saves a custom server (host, the fixed "campus" context, port, server index -1)
 * and asks for a restart. With it unticked, it only turns the custom server off. The dialog closes
 * after either branch, but stays open when a check fails so the input can be corrected.
 */
package com.belvaza.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.walkersoft.app.support.ApplicationPreference;

/**
 * 配置服务器监听事件
 */
class LoginServerConfigListener implements View.OnClickListener {

    final CheckBox checkBox;

    final EditText hostInput;

    final EditText portInput;

    final ApplicationPreference preference;

    final LoginActivityNew activity;

    LoginServerConfigListener(LoginActivityNew act, CheckBox checkBox,
            EditText hostInput, EditText portInput,
            ApplicationPreference preference) {
        this.activity = act;
        this.checkBox = checkBox;
        this.hostInput = hostInput;
        this.portInput = portInput;
        this.preference = preference;
    }

    public void onClick(View v) {
        if (this.checkBox.isChecked()) {
            String host = this.hostInput.getEditableText().toString();
            String port = this.portInput.getEditableText().toString();
            // An empty host or port shows a toast and returns before anything is written.
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port)) {
                activity.showToastMessage("设置不能为空");
                return;
            }
            // A port that is not an int (such as "99999999999") stores nothing either.
            int portNumber;
            try {
                // parseInt accepts a leading sign, so "-1" passes and is stored as -1, while " 80"
                // with a space is rejected.
                portNumber = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                activity.showToastMessage("端口格式不正确");
                return;
            }

            // Writes happen only after both checks pass, so rejected input leaves the earlier
            // settings unchanged.
            this.preference.setCustomServerEnabled(true);
            this.preference.setServerHost(host);
            this.preference.setServerContext("campus");
            this.preference.setServerPort(portNumber);
            // -1 lies outside the spinner positions (0 and up) that LoginUrlSpinnerListener stores
            // as the server index.
            this.preference.setServerIndex(-1);
            activity.showToastMessage("请重启客户端~");
        } else {
            // Unticking keeps the stored host and port; only the enabled flag is cleared.
            this.preference.setCustomServerEnabled(false);
        }

        this.activity.serverDialog.dismiss();
    }
}
