/*
 * Getter and setter bean grouping one SchoolInfo with four lists: banners, sub-apps,
 * recommendation slots and talent entries.
 */
package com.belvaza.rest.entities.index;

import java.util.List;

public class IndexInfoResult {
	private SchoolInfo schoolInfo;
	/**
	 * None of the lists is initialised, so each stays null until set and callers must null-check
	 * before iterating.
	 */
	private List<BannerInfo> bannerInfo;
	private List<SubApp> subApps;
	private List<RecommendPosiInfo> recommendPosiInfo;
	private List<TalentInfo> talentInfo;

	public SchoolInfo getSchoolInfo() { return schoolInfo; }
	public void setSchoolInfo(SchoolInfo schoolInfo) { this.schoolInfo = schoolInfo; }
	public List<BannerInfo> getBannerInfo() { return bannerInfo; }
	public void setBannerInfo(List<BannerInfo> bannerInfo) { this.bannerInfo = bannerInfo; }
	public List<SubApp> getSubApps() { return subApps; }
	public void setSubApps(List<SubApp> subApps) { this.subApps = subApps; }
	public List<RecommendPosiInfo> getRecommendPosiInfo() { return recommendPosiInfo; }
	public void setRecommendPosiInfo(List<RecommendPosiInfo> recommendPosiInfo) { this.recommendPosiInfo = recommendPosiInfo; }
	public List<TalentInfo> getTalentInfo() { return talentInfo; }
	public void setTalentInfo(List<TalentInfo> talentInfo) { this.talentInfo = talentInfo; }
}
