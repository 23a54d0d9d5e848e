/*
 * Getter and setter bean for one carousel item: a title, the image address and the link to open.
 * RecommendPosiInfo reuses it unchanged.
 */
package com.belvaza.rest.entities.index;

public class BannerInfo {
	private String title;
	private String imgUrl;
	private String url;

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getImgUrl() { return imgUrl; }
	public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
}
