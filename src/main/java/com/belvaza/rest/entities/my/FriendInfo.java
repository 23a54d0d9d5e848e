/*
 * Friend entry ordered by its pinyin string, so sorting a friend list uses that field; checked is
 * a separate mutable selection flag.
 */
package com.belvaza.rest.entities.my;

/** 好友；按拼音排序；checked 是建群时的选中状态 */
public class FriendInfo implements Comparable<FriendInfo> {
	private long id;
	private String name;
	private String pinyin;
	private String pinyinJp;
	private boolean checked;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPinyin() { return pinyin; }
	public void setPinyin(String pinyin) { this.pinyin = pinyin; }
	public String getPinyinJp() { return pinyinJp; }
	public void setPinyinJp(String pinyinJp) { this.pinyinJp = pinyinJp; }
	public boolean isChecked() { return checked; }
	public void setChecked(boolean checked) { this.checked = checked; }

	@Override
	public int compareTo(FriendInfo another) {
		// This is an ordinal, case-sensitive String comparison; both pinyin values must be
		// non-null or this throws NullPointerException.
		return pinyin.compareTo(another.pinyin);
	}
}
