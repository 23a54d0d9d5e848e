/*
 * Plain holder for three strings (name, icon and url) with getters and setters and no logic; each
 * stays null until set.
 */
package com.belvaza.rest.entities.index;

public class TalentInfo {
	private String name;
	private String icon;
	private String url;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
