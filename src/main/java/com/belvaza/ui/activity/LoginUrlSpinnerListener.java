/*
 * Spinner listener for picking a preset server. The selected position indexes the R.array.urls
 * string array; the URL found there is written into the URL field, and the position is stored as
 * the server index. The spinner's own item text is made transparent, so only the URL field shows
 * the choice.
 */
package com.belvaza.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.walkersoft.app.support.ApplicationPreference;
import com.belvaza.enterprise.xnairport.R;

/**
 * 选择服务器主机地址监听器
 */
class LoginUrlSpinnerListener implements AdapterView.OnItemSelectedListener {

    final EditText urlField;

    final ApplicationPreference preference;

    final LoginActivityNew activity;

    LoginUrlSpinnerListener(LoginActivityNew act, EditText urlField,
            ApplicationPreference preference) {
        this.activity = act;
        this.urlField = urlField;
        this.preference = preference;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // 隐藏选中项的文字
        TextView textView = (TextView) view;
        textView.setTextColor(Color.TRANSPARENT);

        // 设置URL
        String[] urlArrays = this.activity.getResources().getStringArray(
                R.array.urls);
        // The position must be within R.array.urls, so the spinner must list no more entries than
        // the array; for example, position 2 writes the third URL and stores index 2.
        String url = urlArrays[position];
        this.urlField.setText(url);
        this.preference.setServerIndex(position);
    }

    /**
     * Clearing the selection changes nothing, so the last URL and index remain.
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
