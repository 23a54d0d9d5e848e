/*
 * Handles the home index response for either home fragment. Each constructor sets exactly one of
 * home and homeNew and leaves the other null, and success branches on which is set. The result is
 * cached as JSON first. It is then either stored in FragmentHome's fields before
 * prepareHomeContent runs, or pushed section by section into FragmentHomeNew.
 */
package com.belvaza.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.rest.entities.index.IndexInfoResult;
import com.belvaza.rest.entities.index.SchoolInfo;

class IndexInfoCallback extends TextTaskCallback {
	final FragmentHome home;
	final FragmentHomeNew homeNew;

	IndexInfoCallback(FragmentHome home) {
		this.home = home;
		this.homeNew = null;
	}

	IndexInfoCallback(FragmentHomeNew homeNew) {
		this.home = null;
		this.homeNew = homeNew;
	}

	@Override
	protected ResponseData<IndexInfoResult> createResponseData(String text) {
		// Declares the type the response is parsed into; the text argument is not used.
		return new ResponseData<IndexInfoResult>(IndexInfoResult.class);
	}

	@Override
	protected void success(Object result) {
		IndexInfoResult index = (IndexInfoResult) result;
		IndexCacheDao.getInstance().saveIndexData(JSON.toJSONString(index));
		if (home != null) {
			home.schoolInfo = index.getSchoolInfo();
			// Also published in the bean factory, so the current school can be fetched by class.
			BeanFactoryHelper.getBeanFactory().putBean(SchoolInfo.class, home.schoolInfo);
			home.banners = index.getBannerInfo();
			home.subApps = index.getSubApps();
			// Runs last, after schoolInfo, banners and subApps have all been assigned.
			home.prepareHomeContent();
			return;
		}
		homeNew.showSchoolInfo(index.getSchoolInfo());
		homeNew.showBanners(index.getBannerInfo());
		homeNew.showRecommendPos(index.getRecommendPosiInfo());
		homeNew.showSubApps(index.getSubApps());
		homeNew.showTalentInfo(index.getTalentInfo());
	}
}
