/*
 * Refreshes the tab badges on IndexActivity's tab view whenever any message arrives; the message
 * content is ignored. It reads the stored message summary JSON and, when one is present, sets tab
 * 2's badge to school unread plus company unread plus the summary's count. It sets tab 4's badge
 * to -1 or 0 from the dot config.
 */
package com.belvaza.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belvaza.db.provider.UnreadCountProvider;
import com.belvaza.rest.entities.message.XXSY001Result;

class IndexMessageHandler extends Handler {
    final IndexActivity activity;

    IndexMessageHandler(IndexActivity act) {
        this.activity = act;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String json = activity.getApplicationPreference().getMessageSummary();
        // When no summary is stored, neither badge is touched, so both keep their earlier values.
        if (!TextUtils.isEmpty(json)) {
            XXSY001Result summary = XXSY001Result.fromJson(json);
            int schoolCount = UnreadCountProvider.getSchoolUnreadCount();
            int companyCount = UnreadCountProvider.getCompanyUnreadCount();
            // Example: 3 school unread, 1 company unread and a summary sum of 5 give a badge of 9
            // on tab 2.
            activity.tabView.setTabBadge(
                    2,
                    companyCount + schoolCount
                            + summary.getSumCount());
            // Tab 4 gets -1 while my_dot is true and 0 otherwise, independent of the unread
            // counts.
            if (activity.getApplicationPreference().getDotConfig().my_dot) {
                activity.tabView.setTabBadge(
                        4, -1);
            } else {
                activity.tabView.setTabBadge(
                        4, 0);
            }
        }
    }
}
