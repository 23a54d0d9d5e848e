package com.belvaza.im.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.im.db.ContactDao;
import com.belvaza.rest.entities.login.LoginUserResult;

/** 拨号按钮：拨打按钮上标记的号码，并把该联系人记为最近联系人 */
public class CallButtonListener implements View.OnClickListener {

    public static final int PHONE_KEY = R.id.ibtnDial;
    public static final int NAME_KEY = R.id.userName;

    private final Activity activity;

    public CallButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = (String) v.getTag(PHONE_KEY);
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, v.getTag(NAME_KEY) + "没有电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        new ContactDao().addRecentContact(BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class).getId(), phone);
        activity.sendBroadcast(new Intent("com.newcapec.mobile.ncp.friend.updaterecentcontacts"));
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
