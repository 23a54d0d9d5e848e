// Stand-in for the campus IM library (not served): a contact group (index -99: recent contacts) and its contacts.
package com.newcapec.mobile.ncp.im.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo implements Cloneable {
    public Long index;
    public String name;
    public List<UserInfo> childs = new ArrayList<>();

    public Long getIndex() { return index; }
    public String getName() { return name; }
    public List<UserInfo> getChilds() { return childs; }
    public void setChilds(List<UserInfo> childs) { this.childs = childs; }

    public void addChildModel(UserInfo user) {
        childs.add(user);
    }

    /** A shallow copy: the copy shares the child list until setChilds. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
