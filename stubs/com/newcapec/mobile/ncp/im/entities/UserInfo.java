// Stand-in for the campus IM library (not served): a contact; type 1 is a department, pinyinJp the initials.
package com.newcapec.mobile.ncp.im.entities;

public class UserInfo {
    public Long ID;
    public String name, sex, icon, telNum, pinyin, pinyinJp;
    public int type;
    public boolean regedit;

    public Long getID() { return ID; }
    public String getName() { return name; }
    public String getSex() { return sex; }
    public String getIcon() { return icon; }
    public String getTelNum() { return telNum; }
    public int getType() { return type; }
    public boolean isRegedit() { return regedit; }
    public String getPinyin() { return pinyin; }
    public String getPinyinJp() { return pinyinJp; }
}
