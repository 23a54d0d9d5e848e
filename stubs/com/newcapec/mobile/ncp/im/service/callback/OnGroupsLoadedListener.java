// Stand-in for the campus IM library (not served): told when the contact groups are loaded.
package com.newcapec.mobile.ncp.im.service.callback;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;

import java.util.List;

public interface OnGroupsLoadedListener {
    void onGroupsLoaded(List<GroupInfo> models);
}
