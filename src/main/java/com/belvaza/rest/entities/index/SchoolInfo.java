/*
 * Getter and setter bean for the school header: name, icon and motto, all strings. It is held as
 * IndexInfoResult's schoolInfo.
 */
package com.belvaza.rest.entities.index;

public class SchoolInfo {
	private String name;
	private String icon;
	private String motto;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getMotto() { return motto; }
	public void setMotto(String motto) { this.motto = motto; }
}
