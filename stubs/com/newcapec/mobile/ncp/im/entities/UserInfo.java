// Stand-in for the campus IM library (not served): a contact; type 1 is a department, pinyinJp the initials.
package com.newcapec.mobile.ncp.im.entities;

public class UserInfo {
    private Long ID;
    private String name;
    private String sex;
    private String icon;
    private String telNum;
    private int type;
    private boolean regedit;
    private String pinyin;
    private String pinyinJp;

    public Long getID() { return ID; }
    public void setID(Long ID) { this.ID = ID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTelNum() { return telNum; }
    public void setTelNum(String telNum) { this.telNum = telNum; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean isRegedit() { return regedit; }
    public void setRegedit(boolean regedit) { this.regedit = regedit; }
    public String getPinyin() { return pinyin; }
    public void setPinyin(String pinyin) { this.pinyin = pinyin; }
    public String getPinyinJp() { return pinyinJp; }
    public void setPinyinJp(String pinyinJp) { this.pinyinJp = pinyinJp; }
}
