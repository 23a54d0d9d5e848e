package com.belvaza.ui.fragment;

import com.alibaba.fastjson.JSON;
import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.support.TextTaskCallback;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.rest.entities.index.IndexInfoResult;
import com.belvaza.rest.entities.index.SchoolInfo;

class IndexRequestCallback extends TextTaskCallback {
	final FragmentHome home;

	IndexRequestCallback(FragmentHome home) {
		this.home = home;
	}

	@Override
	protected ResponseData<IndexInfoResult> createResponseData(String text) {
		return new ResponseData<IndexInfoResult>(IndexInfoResult.class);
	}

	@Override
	protected void success(Object result) {
		IndexInfoResult index = (IndexInfoResult) result;
		IndexCacheDao.getInstance().saveIndexData(JSON.toJSONString(index));
		home.schoolInfo = index.getSchoolInfo();
		BeanFactoryHelper.getBeanFactory().putBean(SchoolInfo.class, home.schoolInfo);
		home.banners = index.getBannerInfo();
		home.subApps = index.getSubApps();
		home.prepareHomeContent();
	}
}
