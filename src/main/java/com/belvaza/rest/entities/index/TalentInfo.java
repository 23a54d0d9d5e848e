package com.belvaza.rest.entities.index;

/**
 * 首页人物：头像、姓名、简介和介绍页链接。
 */
public class TalentInfo {
	private String name;
	private String icon;
	private String desc;
	private String url;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
