package com.belvaza.rest.entities.index;

/**
 * 首页推荐位：与轮播图一样是图片地址和点击打开的链接。
 */
public class RecommendPosiInfo extends BannerInfo {
}
