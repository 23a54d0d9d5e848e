/*
 * Builds the home screen: onInit first shows the banner pager, recommendation pager, sub-app grid
 * and title from the locally cached index JSON, then asks the server for fresh index data.
 * Callback, listener and receiver helper classes are handed this fragment and call back into its
 * package-private show and handle methods, so those methods are where server and card results
 * land. The logged-in user bean decides which card view is visible, and it is fetched again after
 * every activity result. Broadcast receivers and two BLE managers are registered in onInit; only
 * the managers are unregistered here, in onDestroy.
 */
package com.belvaza.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import cn.newcapec.nfc.ecard.fzinfolk.util.task.bean.BelvaZaLKInfoBean;
import cn.newcapec.nfc.ecard.fzinfolk.util.task.bean.BelvaZaLKInfoChildBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.belvaza.common.ScanHelper;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.db.OperationLogDao;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.LoginEcardInfoRequest;
import com.belvaza.rest.entities.ecard.LoginEcardInfoResult;
import com.belvaza.rest.entities.ecard.NfcLkRequest;
import com.belvaza.rest.entities.index.BannerInfo;
import com.belvaza.rest.entities.index.IndexInfoResult;
import com.belvaza.rest.entities.index.IndexReqData;
import com.belvaza.rest.entities.index.RecommendPosiInfo;
import com.belvaza.rest.entities.index.SchoolInfo;
import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.rest.entities.index.TalentInfo;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;
import com.belvaza.third.nfc.ble.wq.WqNfcManager;
import com.belvaza.third.fzinfolkble.BleNfcManager;
import com.belvaza.ui.activity.IndexActivity;
import com.belvaza.ui.activity.circleadapter.BannerViewPagerAdapter;
import com.belvaza.ui.activity.circleadapter.HomeRecommendPosPagerAdapter;
import com.belvaza.ui.activity.circleadapter.HomeSubAppAdapter;
import com.belvaza.ui.activity.guide.GuideOverlay;
import com.belvaza.ui.common.BaseFragment;
import com.belvaza.ui.widget.ToastHelper;
import com.belvaza.ui.widget.ViewPagerIndicator;
import com.belvaza.ui.widget.WrapContentHeightViewPager;
import com.belvaza.utils.AppLogger;
import com.belvaza.utils.ClickStatistics;
import com.belvaza.web.api.JsMethodWebViewActivity;

import java.util.List;

public class FragmentHomeNew extends BaseFragment implements View.OnClickListener {

	/**
	 * Created in onInit; stopCardScan clears its callback for line-card users.
	 */
	ScanHelper scanHelper;
	
	private View titleLayout;
	private TextView titleText;
	private ImageView navigationIcon;

	private WrapContentHeightViewPager bannerPager;
	private ViewPagerIndicator bannerIndicator;

	private HomeEcarView ecardView;
	private HomeBindEcarView bindEcardView;
	
	private HomePeopleView peopleView;

	static final String TAG = FragmentHomeNew.class.getSimpleName();
	/**
	 * On RESULT_OK with this code, onActivityResult reloads index data and then shows the guide
	 * overlay over the card view.
	 */
	static int REQUEST_CODE_ECARD = 0x06;
	private static final int REQUEST_NFC_BALANCE_RESULT = 0x07;

	private BannerViewPagerAdapter bannerAdapter;
	private ApplicationPreference appPreference;
	private RemoteAccessor remoteAccessor;
	private ViewPager recommendPager;

	private GridView subAppGrid;

	/**
	 * Guard for requestEcardInfo: while true, later calls only log and return, so repeated resumes
	 * don't stack card info requests.
	 */
	boolean ecardRequesting = false;
 
	/**
	 * Fetched in onInit and again in onActivityResult, so flag changes made by a launched activity
	 * are seen by the refreshEcardState call that follows.
	 */
	LoginUserResult loginUser;
 
	private TextView peopleText;


	/**
	 * Sets the grid height to the sum of the measured heights of items 0, 4, 8 and so on, one item
	 * per row of four. For example, 10 items measure indices 0, 4 and 8, giving three rows. Does
	 * nothing when the grid has no adapter, so it must run after setAdapter.
	 */
	public static void adjustGridHeight(GridView gv) {
		ListAdapter listAdapter = gv.getAdapter();
		if (null != listAdapter) {
			int totalHeight = 0;
			for (int i = 0, len = listAdapter.getCount(); i < len; i += 4) {
				View listItem = listAdapter.getView(i, null, gv);
				// Measuring with 0, 0 (unspecified) makes each item report its natural height
				// rather than one limited by the grid.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = gv.getLayoutParams();
			params.height = totalHeight;
			((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);
			gv.setLayoutParams(params);
		}

	}

	HomeSubAppAdapter subAppAdapter;
	private OperationLogDao operationLogDao;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_index_new;
	}

	/**
	 * loginUser must be fetched before the icon check and refreshEcardState, which dereference it.
	 * Cached data is shown before requestIndexData, so the screen is filled while the network call
	 * is pending.
	 */
	@Override
	protected void onInit() {
		titleLayout = findView(R.id.layout_title);
		titleText = (TextView) findView(R.id.tv_title);
		titleText.setText(R.string.app_name);

		navigationIcon = (ImageView) findView(R.id.iv_navigation);
		navigationIcon.setOnClickListener(this);

		ecardView = (HomeEcarView) findView(R.id.view_home_ecard);
		ecardView.setOnClickListener(this);
		bindEcardView = (HomeBindEcarView) findView(R.id.view_home_bing_ecard);
 
		subAppGrid = (GridView) findView(R.id.gv_sub_app);
		subAppGrid.setOnItemClickListener(new SubAppItemClickListener(this));

		recommendPager = (ViewPager) findView(R.id.vp_recommend_pos);
		peopleText = (TextView) findView(R.id.tv_people);
		peopleView = (HomePeopleView) findView(R.id.view_home_people);

		bannerPager = (WrapContentHeightViewPager) findView(R.id.vp_banners);
		bannerAdapter = new BannerViewPagerAdapter(getActivity());
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setAutoScrollInterval(5000);
		bannerPager.setScrollDuration(300);

		bannerIndicator = (ViewPagerIndicator) findView(R.id.vp_banners_indicator);

		appPreference = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
		remoteAccessor = BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class);
		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);

		operationLogDao = new OperationLogDao();
		 
		scanHelper = new ScanHelper();
		
		// The menu icon stays visible if the user has either home scan or a virtual card.
		if(!loginUser.getAppHomeScan()&&!loginUser.getVirtualCard()){
			navigationIcon.setVisibility(View.GONE);
		}

		loadCachedHomeData();
		refreshEcardState();
		requestIndexData();
		stopCardScan();

		registerReceivers();
		
		registerBleCallback();
		registerWqCallback();
	}

	/**
	 * Card state is refreshed on every resume; the ecardRequesting guard keeps this from sending
	 * overlapping card info requests.
	 */
	@Override
	protected void onFragmentResume() {
		super.onFragmentResume();
		refreshEcardState();
		stopCardScan();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		refreshEcardState();

		// Index data is reloaded only for RESULT_OK with one of the two request codes; every other
		// result still refreshes card state above.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_CODE_ECARD) {
				requestIndexData();
				showGuide();
			} else if (requestCode == REQUEST_NFC_BALANCE_RESULT) {
				requestIndexData();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_navigation: {
			showMenuDialog();
			break;
		}
		case R.id.view_home_ecard: {
			ClickStatistics.onEvent(getActivity(), "一卡通区域");
			Intent intent = new Intent(getContext(), JsMethodWebViewActivity.class);
			intent.putExtra("title", "员工卡");
			intent.putExtra("webpath", "https://ecard.example/YKT_Interface/airport/index.html");
			// Request code 0 matches neither code checked in onActivityResult, so returning from
			// this page only refreshes card state.
			startActivityForResult(intent, 0);
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
 		unregisterBleCallback();
 		unregisterWqCallback();
	}

	void showEcardInfo(LoginEcardInfoResult response) {
		if (response != null) {
			ecardView.setEcardInfo(response);
		}
	}

	void showSchoolInfo(SchoolInfo schoolInfo) {
		// The school info is stored in the bean factory even when null; only the title update
		// needs a non-null value.
		BeanFactoryHelper.getBeanFactory().putBean(SchoolInfo.class, schoolInfo);
		if (schoolInfo != null) {
			titleText.setText(schoolInfo.getName());
		}
	}

	/**
	 * Any URL starting with "http" (https included) opens in the in-app web view; anything else
	 * becomes an intent with only its data set. A null url or a failed start is caught and
	 * printed.
	 */
	void openLink(String url) {
		try {
			if (url.startsWith("http")) {
				Intent intent = new Intent(getContext(), JsMethodWebViewActivity.class);
				intent.putExtra("webpath", url);
				getContext().startActivity(intent);
			} else {
				Intent intent = new Intent();
				Uri data = Uri.parse(url);
				intent.setData(data);
				getContext().startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
 
 
 
	/**
	 * Logs and stores the raw JSON, then counts money entries with status 0. If at least one is
	 * found, it sends a recharge request with that count: statuses 0, 1, 0 give a count of 2.
	 * Empty JSON does nothing, and parse errors are caught and printed.
	 */
	void handleLkResult(String requestId, String json) {
 
		AppLogger.debug("----FragmentHome,保存NFC日志：内容----" + json);
		if (!TextUtils.isEmpty(json)) {
			try {
				saveOperationLog("", "NFC领款", "主页", json);
				BelvaZaLKInfoBean lkInfoBean = JSONObject.parseObject(json, BelvaZaLKInfoBean.class);
				int unsolveCount = 0;
				if (lkInfoBean.getLkMoneys() != null) {
					for (BelvaZaLKInfoChildBean moneyBean : lkInfoBean.getLkMoneys()) {

						// 状态 0: 待领取
						if (moneyBean.getStatus() == 0) {
							unsolveCount++;
						}
					}
					if(unsolveCount > 0)
						requestLkRecharge(unsolveCount);			
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void saveOperationLog(String requestId, String cardPackageName, String functionFrom, String json){
		if(operationLogDao!=null){
			// The log is stored under user id 0 when no login user is available.
			long userId=loginUser!=null?loginUser.getId():0;
			operationLogDao.saveLog(String.valueOf(userId),System.currentTimeMillis(),5,requestId,cardPackageName,functionFrom,json);
		}
	}

	/**
	 * Entries of type "1" are removed from the caller's list in place, so the list passed in (for
	 * example, the cached index result's) is changed. A new adapter is built on each call. The
	 * grid height is adjusted only after the adapter is set, because adjustGridHeight reads it.
	 */
	void showSubApps(List<SubApp> subApps) {
		if (subApps != null) {
			for (int i = 0; i < subApps.size(); i++) {
				SubApp app = subApps.get(i);
				if ("1".equals(app.getType())) {
					subApps.remove(app);					
					// Stepping i back keeps the element that shifted into index i from being
					// skipped.
					i--;//remove会导致后面的数据向前移动					
				}
			}

			subAppAdapter = new HomeSubAppAdapter(getActivity());
			// The cap of 12 is set only when 12 or more apps remain; smaller lists use the
			// adapter's default.
			if(subApps.size()>=12)
			{
			    subAppAdapter.setMaxCount(12);
			}
			subAppAdapter.addAll(subApps);
			subAppGrid.setAdapter(subAppAdapter);
			adjustGridHeight(subAppGrid);
		}
	}

	void showMessage(String message) {
		ToastHelper.show(getContext(), message);
	}

	void showRecommendPos(List<RecommendPosiInfo> recommendPos) {
		// A null or empty list hides the pager instead of showing an empty one.
		if (recommendPos != null && recommendPos.size() > 0) {
			AppLogger.info("获取到推荐位信息：" + recommendPos.size());
			recommendPager.setAdapter(new HomeRecommendPosPagerAdapter(getActivity(), recommendPos));
			recommendPager.setVisibility(View.VISIBLE);
		}else{
			recommendPager.setVisibility(View.GONE);
		}
	}

	private void requestLkRecharge(int count) {
		NfcLkRequest request = new NfcLkRequest(count);
	 
		sendRequest(request, new NfcLkCallback(this));
	}

 
	void showTalentInfo(List<TalentInfo> talentList) {
		if (talentList != null && talentList.size() > 0) {
			peopleText.setVisibility(View.VISIBLE);
			peopleView.setVisibility(View.VISIBLE);
			peopleView.setTalents(talentList);
		} else {
			peopleText.setVisibility(View.GONE);
			peopleView.setVisibility(View.GONE);

		}
	}


	/**
	 * An empty cache string shows nothing, and the views stay empty until requestIndexData's
	 * callback fills them.
	 */
	private void loadCachedHomeData() {
		// 显示本地缓存数据
		String indexData = IndexCacheDao.getInstance().getIndexData();
		if (!TextUtils.isEmpty(indexData)) {
			IndexInfoResult indexResult = JSON.parseObject(indexData, IndexInfoResult.class);
			if (indexResult != null) {
				showSchoolInfo(indexResult.getSchoolInfo());
				BeanFactoryHelper.getBeanFactory().putBean(SchoolInfo.class, indexResult.getSchoolInfo());
				showBanners(indexResult.getBannerInfo());
				showRecommendPos(indexResult.getRecommendPosiInfo());
				showSubApps(indexResult.getSubApps());
			}
		}
	}

	/**
	 * A new adapter is built for each banner list and bound to the indicator. A null list leaves
	 * the current banners in place.
	 */
	final void showBanners(List<BannerInfo> banners) {
		if (banners != null) {
			bannerAdapter = new BannerViewPagerAdapter(getActivity());
			bannerAdapter.setBanners(banners);
			bannerPager.setAdapter(bannerAdapter);
			bannerIndicator.setViewPager(bannerPager);

			// The pager starts at item 1 only when the adapter reports more than one page.
			if (bannerAdapter.getCount() > 1) {
				bannerPager.setCurrentItem(1);
			}

			// The indicator count comes from the banner list size, not from the adapter's count.
			bannerIndicator.setCount(banners.size());
		}
	}

	/**
	 * A line-card user with a bound card sees the card view and triggers a card info request. A
	 * line-card user without a bound card sees the bind view instead. A non-line-card user with
	 * neither recharge nor third-party pay sees the card view with user info. Everyone else sees
	 * neither view.
	 */
	final void refreshEcardState() {
		if (loginUser.getIsLineCard() && loginUser.getBindCard()) {
			ecardView.setVisibility(View.VISIBLE);
			bindEcardView.setVisibility(View.GONE);
			ecardView.setEcardListener(new EcardEventHandler(this));
 	
 			requestEcardInfo();
		} else if (loginUser.getIsLineCard() && !loginUser.getBindCard()) {
			ecardView.setVisibility(View.GONE);
			bindEcardView.setVisibility(View.VISIBLE);
			bindEcardView.setBindListener(new BindEcardEventHandler(this));
		} else if (!loginUser.getIsLineCard() &&!loginUser.isHasRecharge()&&!loginUser.isHaveThirdPay()) {// 非圈存一卡通
			ecardView.setVisibility(View.VISIBLE);
			ecardView.showUserInfo();
			bindEcardView.setVisibility(View.GONE);
		} else {
			bindEcardView.setVisibility(View.GONE);
			ecardView.setVisibility(View.GONE);
		}
	}

	private void showMenuDialog() {
		HomeMenuDialogView dialogView = new HomeMenuDialogView(getContext());
		Window window = dialogView.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置显示位置
		window.setGravity(Gravity.TOP | Gravity.RIGHT);
		int[] location = new int[2];
		titleLayout.getLocationInWindow(location);
		// Only the y offset is set to the title height; the window location read just above is not
		// used.
		wl.y = titleLayout.getHeight();
		dialogView.setCanceledOnTouchOutside(true);
		dialogView.show();

	}

	/**
	 * The response goes to IndexInfoCallback, which holds this fragment.
	 */
	void requestIndexData() {
		IndexReqData reqData = new IndexReqData();
		remoteAccessor.request(reqData.getRequestMethod(), null, reqData.toJsonString(), new IndexInfoCallback(this));
	}

	private void requestEcardInfo() {
		if (ecardRequesting) {
			AppLogger.debug("--正在请求一卡通数据，此次不在重复请求。");
		} else {
			ecardRequesting = true;
			LoginEcardInfoRequest request = new LoginEcardInfoRequest();
			remoteAccessor.request(request.getRequestMethod(), null, request.toJsonString(), new EcardInfoCallback(this));
		}
	}

	

	/**
	 * The scan callback is cleared only for line-card users whose scan helper exists.
	 */
	private void stopCardScan() {
		if (loginUser.getIsLineCard() && scanHelper != null) {
			scanHelper.setCallback(null);
		}
	}

	   
	/**
	 * Passes the card view's y position in the window. This is called after an activity result,
	 * when the view has already been laid out.
	 */
	private void showGuide() {
		int[] location = new int[2];
		ecardView.getLocationInWindow(location);
		GuideOverlay overlay = new GuideOverlay(getActivity(), location[1]);
		overlay.show(ecardView);
	}

	private BroadcastReceiver userChangeReceiver = new UserInfoReceiver(this);

	private BroadcastReceiver nfcLkReceiver = new LkSuccessReceiver(this);
	 
	private BroadcastReceiver subsidyReceiver = new SubsidySuccessReceiver(this);

	/**
	 * All three receivers share one filter with four actions, so each receives every one of these
	 * broadcasts and must check the action itself. They are handed to IndexActivity rather than
	 * unregistered in this fragment's onDestroy.
	 */
	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
    	filter.addAction("com.belvaza.ui.activity.mysetting.userinfo_change");
		filter.addAction(SystemApplication.BROADCAST_ACTION);
		filter.addAction("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_LK_SUCCESS");
		filter.addAction("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS");
		getActivity().registerReceiver(userChangeReceiver, filter);
		getActivity().registerReceiver(nfcLkReceiver, filter);
		getActivity().registerReceiver(subsidyReceiver, filter);
		
		IndexActivity.setReceivers(userChangeReceiver, nfcLkReceiver, subsidyReceiver);
	}
	
	private BleNfcManager bleNfcManager;
	
	private WqNfcManager wqNfcManager;
	
	/**
	 * Manager created in onInit and released by unregisterBleCallback in onDestroy.
	 */
	private void registerBleCallback() {
		AppLogger.info("----注册蓝牙ble领款回调");
		bleNfcManager = new BleNfcManager(getActivity());
		bleNfcManager.register(new BleLkCallback(this));
	}
	
	private void unregisterBleCallback() {
		AppLogger.info("----注销蓝牙ble领款回调");
		
		// The null check covers onDestroy running before onInit.
		if (bleNfcManager != null) {
 			bleNfcManager.unregister();
		}
		
	}
	
	/**
	 * Same lifecycle as the BLE manager: created in onInit and released in onDestroy.
	 */
	private void registerWqCallback() {		
		AppLogger.info("----注册蓝牙ble领款wq回调");
		wqNfcManager = new WqNfcManager(getActivity());
		wqNfcManager.register(new WqLkCallback(this));
	}

	private void unregisterWqCallback() {
		AppLogger.info("----注销蓝牙ble领款wq回调");
		if (wqNfcManager != null) {
 			wqNfcManager.unregister();
		}
	}
 

}
