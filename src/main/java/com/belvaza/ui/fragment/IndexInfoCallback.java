package com.belvaza.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.rest.entities.index.IndexInfoResult;

class IndexInfoCallback extends TextTaskCallback {
	final FragmentHomeNew homeNew;

	IndexInfoCallback(FragmentHomeNew homeNew) {
		this.homeNew = homeNew;
	}

	@Override
	protected ResponseData<IndexInfoResult> createResponseData(String text) {
		return new ResponseData<IndexInfoResult>(IndexInfoResult.class);
	}

	@Override
	protected void success(Object result) {
		IndexInfoResult index = (IndexInfoResult) result;
		IndexCacheDao.getInstance().saveIndexData(JSON.toJSONString(index));
		homeNew.showSchoolInfo(index.getSchoolInfo());
		homeNew.showBanners(index.getBannerInfo());
		homeNew.showRecommendPos(index.getRecommendPosiInfo());
		homeNew.showSubApps(index.getSubApps());
		homeNew.showTalentInfo(index.getTalentInfo());
	}
}
