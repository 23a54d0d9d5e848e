/*
 * Getter and setter bean for one campus app entry. type is a string, so checks against the numeric
 * codes in the class comment must compare text, for example "3" rather than 3.
 */
package com.belvaza.rest.entities.index;

/**
 * 校内应用：type 1 内置功能（path 为界面类名），2/4 原生应用，3/7/8/12 网页，9/10 URI。
 */
public class SubApp {
	private String id;
	private String name;
	private String appDesc;
	/**
	 * Held as text, so "03" and "3" would not be equal.
	 */
	private String type;
	private String path;
	private String fullClassName;
	private String sn;
	/**
	 * The file size is a string and is never turned into a number here.
	 */
	private String appFileSize;
	/**
	 * Because the field name already starts with is, the getter becomes isIsBindEcard, and callers
	 * must use that exact name.
	 */
	private boolean isBindEcard;
	private boolean needMobile;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAppDesc() { return appDesc; }
	public void setAppDesc(String appDesc) { this.appDesc = appDesc; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getFullClassName() { return fullClassName; }
	public void setFullClassName(String fullClassName) { this.fullClassName = fullClassName; }
	public String getSn() { return sn; }
	public void setSn(String sn) { this.sn = sn; }
	public String getAppFileSize() { return appFileSize; }
	public void setAppFileSize(String appFileSize) { this.appFileSize = appFileSize; }
	public boolean isIsBindEcard() { return isBindEcard; }
	public void setIsBindEcard(boolean isBindEcard) { this.isBindEcard = isBindEcard; }
	public boolean isNeedMobile() { return needMobile; }
	public void setNeedMobile(boolean needMobile) { this.needMobile = needMobile; }
}
