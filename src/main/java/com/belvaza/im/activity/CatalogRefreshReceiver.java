/*
 * Handles three broadcast actions for the catalog screen: refilling the group with index -99 from
 * the current user's recent contacts, a reload deferred 500 ms through RefreshRunnable after any
 * running load is cancelled, and an immediate group reload. It reads the activity's DAO, user,
 * adapter and loadTask fields directly.
 */
package com.belvaza.im.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.newcapec.mobile.ncp.im.entities.UserInfo;

import java.util.List;

class CatalogRefreshReceiver extends BroadcastReceiver {

    final CataLogTreeActivity activity;

    CatalogRefreshReceiver(CataLogTreeActivity context) {
        activity = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.newcapec.mobile.ncp.friend.updaterecentcontacts")) {
            List<UserInfo> contacts = activity.contactDao.queryRecentContacts(activity.currentUser.getId());
            List<GroupInfo> groups = activity.adapter.getGroups();
            for (GroupInfo group : groups) {
                if (group != null && group.getIndex().longValue() == -99L) {
                    group.getChilds().clear();
                    for (UserInfo contact : contacts) {
                        boolean isExisted = false;
                        // The group was cleared just above, so this check only skips contacts
                        // whose ID was already added in this pass: IDs 5, 7, 5 yield the children
                        // 5 and 7.
                        for (UserInfo user : group.getChilds()) {
                            if (contact.getID().longValue() == user.getID().longValue()) {
                                isExisted = true;
                                break;
                            }
                        }
                        if (!isExisted) {
                            group.addChildModel(contact);
                        }
                    }
                    activity.adapter.notifyDataSetChanged();
                    // Only the first group with that index is refilled.
                    break;
                }
            }
            return;
        } else if (intent.getAction().equals("com.newcapec.mobile.ncp.friend.refresh")) {
            if (activity.loadTask != null && activity.loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                activity.loadTask.cancel(true);
            }
            // The Handler binds to the looper of the thread running onReceive, so the reload runs
            // there half a second after the cancel request.
            Handler handler = new Handler();
            handler.postDelayed(new RefreshRunnable(this), 500);
        } else if (intent.getAction().equals("ACTION_REFRESH_CATALOG_GROUP")) {
            activity.loadGroups();
        }
    }
}
