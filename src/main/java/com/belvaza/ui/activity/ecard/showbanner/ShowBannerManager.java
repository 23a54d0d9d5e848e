package com.belvaza.ui.activity.ecard.showbanner;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.rest.entities.index.BannerInfo;
import com.belvaza.rest.entities.index.IndexInfoResult;

import java.util.List;

/**
 * 充值页的横幅：进入充值前从首页缓存取出轮播图。
 */
public class ShowBannerManager {
	public static List<BannerInfo> banners;

	public void prepare() {
		String index = IndexCacheDao.getInstance().getIndexData();
		banners = TextUtils.isEmpty(index) ? null : JSON.parseObject(index, IndexInfoResult.class).getBannerInfo();
	}
}
