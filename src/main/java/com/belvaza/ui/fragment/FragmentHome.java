/*
 * Drives the home screen: school header, paged sub-app grid, banner carousel and the campus card
 * area with its balance, bind button and charge entry. onInit builds the views, fills the card
 * area from the stored LoginUserResult bean, shows the cached index at once and then asks the
 * server for a fresh one. Network answers, broadcasts and BLE events come back through callback
 * objects that are handed this fragment and call back into its package-level methods. The stored
 * login bean and the card-state checker are shared by these paths, so the card area is refreshed
 * again on each resume and after bind screens return.
 */
package com.belvaza.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.newcapec.nfc.ecard.fzinfolk.util.task.bean.BelvaZaLKInfoBean;
import cn.newcapec.nfc.ecard.fzinfolk.util.task.bean.BelvaZaLKInfoChildBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.common.utils.AppUtils;
import com.walkersoft.common.utils.SdcardUtils;
import com.walkersoft.mobile.client.request.RequestDownload;
import com.walkersoft.mobile.client.result.ResultDownload;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.walkersoft.remote.RemoteAsyncTask;
import com.walkersoft.remote.download.DownloadTaskCallback;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.ecard.LoginEcardInfoRequest;
import com.belvaza.rest.entities.ecard.LoginEcardInfoResult;
import com.belvaza.rest.entities.ecard.NfcLkRequest;
import com.belvaza.rest.entities.ecard.NfcLkResult;
import com.belvaza.rest.entities.index.BannerInfo;
import com.belvaza.rest.entities.index.IndexInfoResult;
import com.belvaza.rest.entities.index.IndexReqData;
import com.belvaza.rest.entities.index.SchoolInfo;
import com.belvaza.rest.entities.index.SubApp;
import com.belvaza.rest.entities.index.SubAppClickLogReqData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.activity.IndexActivity;
import com.belvaza.ui.activity.Register_InputPhoneNumActivity;
import com.belvaza.ui.activity.circleadapter.BannerViewPagerAdapter;
import com.belvaza.ui.activity.circleadapter.SubAppPageAdapter;
import com.belvaza.ui.activity.ecard.EcardBindActivity;
import com.belvaza.ui.activity.ecard.EcardChargePayJineActivity;
import com.belvaza.ui.activity.ecard.StudentBindActivity;
import com.belvaza.ui.activity.ecard.showbanner.ShowBannerManager;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.common.BaseFragment;
import com.belvaza.ui.widget.AutoSizeTextView;
import com.belvaza.ui.widget.ContentDialog;
import com.belvaza.ui.widget.MyScrollView;
import com.belvaza.ui.widget.ViewFlow;
import com.belvaza.ui.widget.ViewFlowIndicator;
import com.belvaza.ui.widget.ViewPagerIndicator;
import com.belvaza.ui.widget.WrapContentHeightViewPager;
import com.belvaza.web.api.JsMethodWebViewActivity;

import com.belvaza.common.ScanHelper;
import com.belvaza.db.IndexCacheDao;
import com.belvaza.db.OperationLogDao;
import com.belvaza.third.fzinfolkble.BleNfcManager;
import com.belvaza.ui.activity.guide.GuideOverlay;
import com.belvaza.utils.AppLogger;
import com.belvaza.utils.ClickStatistics;
import com.belvaza.utils.ImageLoader;
import com.belvaza.utils.TimeTracer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentHome extends BaseFragment implements View.OnClickListener {

	static final String TAG = FragmentHome.class.getSimpleName();

	/**
	 * Number of sub-app icons per grid page in showAppGrid.
	 */
	private static int pageSize = 8;
	/**
	 * Request code used when opening EcardBindActivity; onActivityResult reloads the index and
	 * shows the guide for it.
	 */
	private static int ecardBindRequestCode = 6;
	/**
	 * Request code used when opening StudentBindActivity; onActivityResult reloads only the index
	 * for it.
	 */
	private static int studentBindRequestCode = 7;

	/**
	 * Static, so the 1.5 second throttle in requestEcardInfo holds across fragment instances, not
	 * only within one.
	 */
	private static long lastEcardQueryTime;

	MyScrollView scrollView;
	private AutoSizeTextView schoolNameText;
	private TextView schoolMottoText;
	private TextView mainFareText;
	private TextView subFareText;
	private TextView ecardNumberText;
	private TextView unEcardText;
	private TextView titleText;
	private ImageView schoolImage;
	private ImageView chargeImage;
	// 开通校园卡
	private Button bindButton;
	private LinearLayout ecardUnableLayout;
	private LinearLayout ecardAbleLayout;
	private LinearLayout subFareLayout;

	private TextView ecardErrorText;
	private LinearLayout ecardErrorLayout;

	WrapContentHeightViewPager bannerPager;
	BannerViewPagerAdapter bannerAdapter;
	ViewPagerIndicator bannerIndicator;

	/***以下为菜单相关*/
	private ViewFlow viewFlow;
	private SubAppPageAdapter viewFlowAdapter;

	/**
	 * Filled from the cached or fetched index; prepareHomeContent needs subApps to be non-null
	 * before it runs.
	 */
	SchoolInfo schoolInfo;
	List<SubApp> subApps;
	List<BannerInfo> banners;
	LoginUserResult loginUser;

	/***以下为下载相关*/
	private String updateDir = null;
	private ApplicationPreference appPreference;
	private ProgressBar downloadProgress;
	private Dialog downloadDialog;
	RemoteAsyncTask<ResultDownload> downloadTask;

	/**
	 * Holds the last index JSON, so the screen has content before the network answers.
	 */
	IndexCacheDao indexCache = IndexCacheDao.getInstance();

	/** 用作判断是否为首次加载 */
	private boolean firstLoad = true;

	/** 用作判断卡片状态是否正常 */
	ScanHelper ecardStatusChecker;

	private OperationLogDao clickLogger;

	/**
	 * 领款、NFC相关变量
	 */
	private BleNfcManager bleNfcManager;
	ContentDialog signSuccessDialog;
	private TextView signScoreText;

	// 上报校内应用点击日志
	void reportAppClick(SubApp app) {
		// Only the app id is sent; the reply goes to SubAppClickLogCallback.
		SubAppClickLogReqData reqData = new SubAppClickLogReqData();
		reqData.setAppid(app.getId());

		sendRequest(reqData, new SubAppClickLogCallback(this));
	}
	
	private void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 解析领款信息，统计待领款记录数量并申请领款
	 * @param lkJsonString		领款信息json字符串
	 */
	void handleLkInfo(String statTitle, String lkJsonString) {
		// Logs the raw JSON before checking it, so empty input is also logged.
		AppLogger.debug("----FragmentHome,保存NFC日志：内容----" + lkJsonString);
		if (!TextUtils.isEmpty(lkJsonString)) {
			try {
				// Saved through logClick before parsing, so the raw record is kept even if parsing
				// fails below.
				logClick("", "NFC领款", "主页", lkJsonString);
				BelvaZaLKInfoBean data = JSONObject.parseObject(lkJsonString, BelvaZaLKInfoBean.class);
				// Counts entries whose status is 0, the ones still waiting. With statuses 0, 1, 0
				// the count is 2 and requestLk(2) is sent. If the list is null or has no 0 status,
				// no request is made.
				int i = 0;
				if (data.getLkMoneys() != null) {
					for (BelvaZaLKInfoChildBean lkBean : data.getLkMoneys()) {
						if (lkBean.getStatus() == 0) {
							i++;
						} 
					}
					if (i > 0) {
						requestLk(i);
					}
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}
	}
	
	private void logClick(String orderID, String operateDesc, String clickModule, String logString) {
		// clickLogger is created late in onInit, so calls made before that are dropped without a
		// log.
		if (clickLogger != null) {
			// Logs user id 0 when there is no login bean; the fixed 5 is the log kind used for NFC
			// entries, where the charge click uses 2.
			long userID = loginUser != null ? loginUser.getId() : 0;
			clickLogger.saveLog(String.valueOf(userID), System.currentTimeMillis(), 5, 
					orderID, operateDesc, clickModule, logString);
		}
		
	}

	// 校内应用跳转
	void openSubApp(SubApp subApp) {
		// 如果menu需要手机号，但是此用户没有手机号
		if (subApp.isNeedMobile() && TextUtils.isEmpty(loginUser.getMobile())) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Register_InputPhoneNumActivity.class);
			intent.putExtra("BUNDLE_KEY_BIND_MOBILE", true);
			startActivity(intent);
			showToast("此应用需要绑定手机号");
			return;
		}

		// 如果menu需要及需要绑定卡，但是此用户未绑定卡
		if (subApp.isIsBindEcard() && loginUser.getBindCard() == false) {
			// Started for a result, so onActivityResult can reload the index once binding
			// succeeds.
			startActivityForResult(new Intent(getContext(), EcardBindActivity.class), ecardBindRequestCode);
			showToast("此应用需要绑定校园卡");
			return;
		}
		// The student-binding check is also gated by isIsBindEcard, so apps without that flag skip
		// both binding checks.
		if (subApp.isIsBindEcard() && loginUser.getBindStu() == false) {
			startActivityForResult(new Intent(getContext(), StudentBindActivity.class), studentBindRequestCode);
			showToast("此应用需要绑定学生信息");
			return;
		}

		// Parsed before the type dispatch, but only the "2"/"4" branch reads it.
		Uri serverUri = Uri.parse(appPreference.getServerUrl());

		// Types "3", "8" and "7" open the path in the in-app web view; unknown types match no
		// branch and nothing happens.
		if ("3".equals(subApp.getType()) || "8".equals(subApp.getType()) || "7".equals(subApp.getType()) /* URL插件 */) {
			Intent intent = new Intent(getActivity(), JsMethodWebViewActivity.class);
			intent.putExtra("title", subApp.getName());
			intent.putExtra("webpath", subApp.getPath());
			intent.putExtra("versioncode", AppUtils.getVersionCode(getContext()));
			startActivity(intent);
		} else if ("1".equals(subApp.getType())) // 如果为系统插件,即跳转到内置的某一个功能模块
		{
			try {
				// The path is taken as a fully qualified activity class name. A missing class or a
				// failed launch shows the not-supported toast.
				Class<?> clazz = Class.forName(subApp.getPath());
				Intent intent = new Intent(getContext(), clazz);
				startActivity(intent);
			} catch (Exception ex) {
				showToast("此功能暂不支持");
			}
		} else if ("2".equals(subApp.getType()) || "4".equals(subApp.getType())) // android原生应用
		{

			try {
				Intent intent = new Intent();
				// Launches another installed app by package (path) and class name. It passes it
				// server host, port, token and sn, so it can call the same server.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				// 包含包名，类名
				intent.setClassName(subApp.getPath(), subApp.getFullClassName());
				// 服务器ip
				intent.putExtra("server_ip", serverUri.getHost());
				// 服务器端口
				intent.putExtra("server_port", String.valueOf(serverUri.getPort()));
				// 校内应用个人信息token
				intent.putExtra("token", appPreference.getToken());
				// 校内应用会话session
				intent.putExtra("session", appPreference.getToken());
				intent.putExtra("sn", subApp.getSn());
				// 一卡通信息 if( "isBindEcard":true 才请求 )
				if (subApp.isIsBindEcard()) {
					// Card info and user info are added only for apps that need a bound card; the
					// card result is the bean stored by the balance request.
					LoginEcardInfoResult ecardResp = BeanFactoryHelper.getBeanFactory().getBean(LoginEcardInfoResult.class);
					intent.putExtra("ecardInfo", JSONObject.toJSONString(ecardResp));
				}
				// 用户信息
				if (subApp.isIsBindEcard()) {
					intent.putExtra("userInfoJsonObject", loginUser.toString());
				}
				intent.putExtra("versioncode", AppUtils.getVersionCode(getContext()));
				// 启动应用
				startActivity(intent);
			} catch (Exception e) {
				// Any launch failure, such as the target app not being installed, ends here and
				// offers a download through InstallConfirmListener.
				e.printStackTrace();
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
				alertBuilder.setTitle("温馨提示");
				alertBuilder.setMessage("尚未安装该应用，是否现在下载并安装？");
				alertBuilder.setCancelable(false);
				alertBuilder.setPositiveButton("马上下载", new InstallConfirmListener(this, subApp));
				alertBuilder.setNegativeButton("取消", new InstallCancelListener(this));
				alertBuilder.show();
			}

		} else if ("9".equals(subApp.getType())) {
			// 按uri跳转
			Intent intent = new Intent();
			// Types "9" and "10" hand the path to the system as a data URI, with no target class
			// set.
			intent.setData(Uri.parse(subApp.getPath()));
			startActivity(intent);
		} else if ("10".equals(subApp.getType())) {
			Intent intent = new Intent();
			intent.setData(Uri.parse(subApp.getPath()));
			startActivity(intent);
		} else if ("12".equals(subApp.getType())) {
			// 不带参数
			Intent intent = new Intent(getActivity(), JsMethodWebViewActivity.class);
			intent.putExtra("title", subApp.getName());
			intent.putExtra("webpath", subApp.getPath());
			intent.putExtra("versioncode", AppUtils.getVersionCode(getContext()));
			intent.putExtra("noParam", true);
			startActivity(intent);
		}
	}

	/**
	 * 申请领款接口
	 * @param num：待领款记录的数量
	 */
	private void requestLk(int num) {
		// The count of pending records from handleLkInfo is sent; NfcLkCallback handles the reply.
		NfcLkRequest lk = new NfcLkRequest(num);
		sendRequest(lk, new NfcLkCallback(this));
	}
	// 下载插件
	void downloadApp(SubApp subApp) {
		// The APK URL is built from the server URL and the app id. With id 42 it ends in
		// "~/apk/p_42.apk"; the file is saved under the app's name.
		String url = appPreference.getServerUrl() + "~/apk/p_" + subApp.getId() + ".apk";

		String savePath = subApp.getName() + ".apk";

		RequestDownload request = new RequestDownload(null, url);

		// The callback gets downloadDialog and downloadProgress as they are now, so
		// showDownloadDialog must have created them first or it receives null views.
		DownloadTaskCallback callback = new DownloadTaskCallback();
		callback.setContext(getContext());
		callback.setDialog(downloadDialog);
		callback.setProgressBar(downloadProgress);
		// Long.parseLong throws if the app's file size text is empty or not numeric; the returned
		// task is kept in downloadTask.
		downloadTask = startDownload(request, Long.parseLong(subApp.getAppFileSize()), savePath, callback);
	}

	// 启动监听器
	private void registerReceivers() {
		// All three receivers are registered with the same four-action filter, so each receiver
		// gets every one of these broadcasts.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.belvaza.ui.activity.mysetting.userinfo_change");
		filter.addAction(SystemApplication.BROADCAST_ACTION);
		filter.addAction("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_LK_SUCCESS");
		filter.addAction("cn.newcapec.nfc.ecard.fzinfolk.ACTION_BROADCAST_ZEROCHARGESUBSIDY_SUCCESS");
		getActivity().registerReceiver(userInfoReceiver, filter);
		getActivity().registerReceiver(lkSuccessReceiver, filter);
		getActivity().registerReceiver(subsidySuccessReceiver, filter);

		// The same receiver objects are handed to IndexActivity as well.
		IndexActivity.setReceivers(userInfoReceiver, lkSuccessReceiver, subsidySuccessReceiver);
	}

	/**
	 * Created at field initialisation, so the receivers already exist when onInit calls
	 * registerReceivers.
	 */
	private BroadcastReceiver userInfoReceiver = new UserInfoReceiver(this);

	private BroadcastReceiver lkSuccessReceiver = new LkSuccessReceiver(this);

	private BroadcastReceiver subsidySuccessReceiver = new SubsidySuccessReceiver(this);
	
	final void refreshUserInfo() {

		// Re-reads the login bean on every call, so changes from bind screens or broadcasts are
		// picked up.
		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		String bindEcardTitle = loginUser.getBindEcardTitle();
		if (!TextUtils.isEmpty(bindEcardTitle)) {
			ecardNumberText.setText(bindEcardTitle);
		} 
		// 一卡通绑定
		if (loginUser.getIsLineCard() && loginUser.getBindCard()) {
			setVisible(ecardAbleLayout, true);
			setVisible(ecardUnableLayout, false);
			requestEcardInfo();

			// 联机卡，未绑定
		} else if (loginUser.getIsLineCard() && !loginUser.getBindCard()) {
			setVisible(ecardAbleLayout, false);
			setVisible(ecardUnableLayout, true);
			unEcardText.setVisibility(View.GONE);
			if (firstLoad) {
				bindButton.setEnabled(true);
			}
			// 非联机卡
		} else {
			setVisible(ecardAbleLayout, false);
			setVisible(ecardUnableLayout, true);
			unEcardText.setVisibility(View.VISIBLE);
			if (firstLoad) {
				bindButton.setEnabled(false);
			}
		}
		// Charge icon and bind button are set from login flags only on the first load; later,
		// updateChargeView sets them from the scanned card state.
		if (firstLoad) {
			// 是否有充值入口
			if (loginUser.isHasRecharge() || loginUser.isHaveThirdPay()) {
				chargeImage.setImageResource(R.drawable.btn_charge_useable);
			} else {
				chargeImage.setImageResource(R.drawable.btn_charge_unable);
			}
		}

		if (firstLoad) {
			firstLoad = false;
		}
	}

	// 请求一卡通余额，1.5秒内不重复请求
	private void requestEcardInfo() {
		// Skips requests less than 1500 ms after the last one. With last 10000 and now 11000, diff
		// is 1000 and nothing is sent. A zero or negative diff, such as after a clock change,
		// still sends.
		long currTime = System.currentTimeMillis();
		long diff = currTime - lastEcardQueryTime;
		if (0 < diff && diff < 1500)
			return;
		lastEcardQueryTime = currTime;

		RemoteAccessor accessor = BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class);
		LoginEcardInfoRequest request = new LoginEcardInfoRequest();
		AppLogger.info("请求一卡通余额接口S01004");
		// Sent straight through RemoteAccessor with a null second argument; the answer goes to
		// EcardInfoCallback.
		accessor.request(request.getRequestMethod(), null,
				request.toJsonString(), new EcardInfoCallback(this));
	}

	private void checkEcardState() {
		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		// Only online cards are scanned; the result comes back through EcardStateCallback.
		if (loginUser.getIsLineCard()) {
			ecardStatusChecker.scan(new EcardStateCallback(this));
		}
	}

	// 根据卡片状态更新充值入口
	final void updateChargeView() {
		// When the card is normal, the icon and button are first set usable, then overridden by
		// the recharge flags. When it is not, both are disabled and the error area becomes
		// clickable.
		if (ecardStatusChecker.isNormal()) {
			ecardErrorLayout.setVisibility(View.GONE);
			chargeImage.setImageResource(R.drawable.btn_charge_useable);
			bindButton.setEnabled(true);
			if (loginUser.isHasRecharge() || loginUser.isHaveThirdPay()) {
				chargeImage.setImageResource(R.drawable.btn_charge_useable);
				bindButton.setEnabled(true);
			} else {
				chargeImage.setImageResource(R.drawable.btn_charge_unable);
				bindButton.setEnabled(false);
			}
		} else {
			ecardErrorLayout.setVisibility(View.VISIBLE);
			chargeImage.setImageResource(R.drawable.btn_charge_unable);
			bindButton.setEnabled(false);
			ecardErrorLayout.setOnClickListener(new EcardErrorClickListener(this));
		}
	}

	private void loadCachedIndex() {
		/** 从缓存中取首页信息 */
		String indexCat = indexCache.getIndexData();
		if (!TextUtils.isEmpty(indexCat)) {
			// The cached JSON holds the full index result. The school info is also stored as a
			// bean so other screens can read it.
			IndexInfoResult indexInfoResult = JSON.parseObject(indexCat, IndexInfoResult.class);
			schoolInfo = indexInfoResult.getSchoolInfo();
			BeanFactoryHelper.getBeanFactory().putBean(SchoolInfo.class, schoolInfo);
			banners = indexInfoResult.getBannerInfo();
			subApps = indexInfoResult.getSubApps();
			
			prepareHomeContent();
		}
	}
	
	final void prepareHomeContent() {
		// Removes system plug-ins (type "1") from the list in place. The index is stepped back
		// after each removal so the next item, now at the same index, is not skipped. The grid
		// therefore never shows type "1" apps.
		for (int i = 0; i < subApps.size(); i++) {
			SubApp subApp = subApps.get(i);
			if ("1".equals(subApp.getType())) {
				subApps.remove(subApp);
				i--;
			}
		}
		// Grid, banners and school header are drawn in that order from the fields just set.
		showAppGrid();
		showBanners();
		showSchoolInfo();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_index;
	}
	
	private void initViews() {
		scrollView = (MyScrollView)findView(R.id.fragment_home_scrollview);
		schoolNameText = (AutoSizeTextView)findView(R.id.fragment_home_schoolName);
		schoolMottoText = (TextView) findView(R.id.fragment_home_schoolMotto);
		schoolMottoText.setOnClickListener(this);
		mainFareText = (TextView) findView(R.id.fragment_home_ecard_text_mianFare);
		subFareText = (TextView) findView(R.id.fragment_home_ecard_text_subFare);
		ecardNumberText = (TextView) findView(R.id.fragment_home_ecard_unable_showNumber);
		unEcardText = (TextView) findView(R.id.fragment_home_unecard);
		schoolImage = (ImageView) findView(R.id.fragment_home_schoolImage);
		chargeImage = (ImageView) findView(R.id.imgCharge);
		chargeImage.setOnClickListener(this);
		bindButton = (Button) findView(R.id.fragment_home_ecard_unable_bangding);
		bindButton.setOnClickListener(this);
		ecardUnableLayout = (LinearLayout) findView(R.id.fragment_home_ecard_unable);
		ecardAbleLayout = (LinearLayout) findView(R.id.fragment_home_ecard_able); 
		ecardAbleLayout.setOnClickListener(this);
		subFareLayout = (LinearLayout) findView(R.id.fragment_home_ecard_line_subFare);
		subFareLayout.setVisibility(View.INVISIBLE);

		titleText = (TextView) findView(R.id.activity_head_text_title);
		// Title comes from the app name resource, not from the school info.
		titleText.setText(SystemApplication.getInstance().getResources().getString(R.string.app_name));
		
		viewFlow = (ViewFlow) findView(R.id.viewflow);
		viewFlowAdapter = new SubAppPageAdapter(getActivity());
		viewFlow.setAdapter(viewFlowAdapter, 0);
		viewFlowAdapter.setOnItemClickListener(new SubAppItemClickListener(this));


		// Posted, so the runnable runs on the UI thread after the current layout work.
		scrollView.post(new ScrollViewRunnable(this));


		// 下面多item轮播
		bannerPager = (WrapContentHeightViewPager) findView(R.id.ViewPager);
		bannerAdapter = new BannerViewPagerAdapter(getActivity());
		bannerPager.setAdapter(bannerAdapter);

		// Banners advance every 5000 ms, with a 300 ms slide.
		bannerPager.setAutoScrollInterval(5000);
		bannerPager.setScrollDuration(300);
		bannerIndicator = (ViewPagerIndicator) findView(R.id.ViewPagerIndicator);
		bannerIndicator.setViewPager(bannerPager);
		ecardErrorText = (TextView) findView(R.id.tv_ecard_errmsg);
		ecardErrorLayout = (LinearLayout) findView(R.id.layout_ecard_error);
	}
	
	private void showSchoolInfo() {
		if (schoolInfo != null) {
			// Only a non-empty icon is loaded; the default school image is the placeholder while
			// it loads.
			if (!TextUtils.isEmpty(schoolInfo.getIcon())) { 
				ImageLoader.load(getActivity(), schoolInfo.getIcon())
					.placeholder(R.drawable.icon_default_school).into(schoolImage);
			}
			
			// An empty motto is replaced by a fixed line of verse, and an empty name by an empty
			// string.
			schoolMottoText.setText(TextUtils.isEmpty(schoolInfo.getMotto()) ? 
					"花开堪折直需折，莫待无花空折枝" : schoolInfo.getMotto());
			
			schoolNameText.setText(
					TextUtils.isEmpty(schoolInfo.getName()) ? "" : schoolInfo.getName());
		} 
	}

	private void showBanners() {

		if (banners != null && banners.size() > 0) {
			// The adapter is detached, given the new list and attached again, so the pager rebinds
			// to the changed data.
			bannerPager.setAdapter(null);
			bannerAdapter.setBanners(banners);
			bannerPager.setAdapter(bannerAdapter);
			// Starts on position 1 only when the adapter reports more than one page; the indicator
			// uses the real banner count.
			if (bannerAdapter.getCount() > 1) {
				bannerPager.setCurrentItem(1);
			}
			bannerIndicator.setCount(banners.size());
		}
	}

	/**
	 * 校内应用
	 */
	private void showAppGrid() {
		List<List<SubApp>> viewFlowApps = new ArrayList<List<SubApp>>();

		if (subApps != null && subApps.size() > 0) {
			// Up to 8 apps form one page that is the subApps list itself. Larger lists are split.
			// With 19 apps, pages fill at i=7 and i=15, and the 3 left are added at i=18, giving
			// 8, 8 and 3.
			if (subApps.size() <= pageSize) { // 应用list不超过8个
				viewFlowApps.add(subApps);
			} else { // 大于8个
				List<SubApp> subApps2 = new ArrayList<SubApp>();
				for (int i = 0; i < subApps.size(); i++) {
					subApps2.add(subApps.get(i));

					// A page is added as soon as it holds 8. With exactly 16 apps the last page is
					// added at i=15, so the final-page branch never adds an empty list.
					if (subApps2.size() == pageSize) { // 每8个加一组
						viewFlowApps.add(subApps2);
						subApps2 = new ArrayList<SubApp>();
					} else if (i == subApps.size() - 1) { // 最后一页
						viewFlowApps.add(subApps2);
					}
				}
			}
			viewFlowAdapter.setData(viewFlowApps);
			ViewFlowIndicator indic = (ViewFlowIndicator) findView(R.id.viewflowindic);
			indic.setCount(viewFlowAdapter.getData().size());
			viewFlow.setFlowIndicator(indic);
			// The page indicator is shown only when there is more than one page, but stays in the
			// layout so the space is kept.
			if (viewFlowAdapter.getData().size() > 1) {
				indic.setVisibility(View.VISIBLE);
			} else {
				indic.setVisibility(View.INVISIBLE);
			}
		}
	}

	// 下载进度对话框
	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("正在下载，请稍候...");
		// Sets downloadProgress and downloadDialog, which downloadApp hands to its callback.
		// Outside touches don't close the dialog; cancelling goes through the two listeners.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.comp_progress, null);
		downloadProgress = (ProgressBar) view.findViewById(R.id.progress);
		downloadProgress.setIndeterminate(false);
		builder.setView(view);
		builder.setNegativeButton("取消下载", new DownloadCancelClickListener(this));
		builder.setOnCancelListener(new DownloadDialogCancelListener(this));
		downloadDialog = builder.create();
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
	}

	protected void updateEcardInfo(LoginEcardInfoResult infoResp) {
		if (infoResp != null) {
			// Nothing changes unless both main and subsidy amounts are present. The large text
			// shows their sum with two decimals: main "12.5" and subsidy "3" show "15.50".
			if (!TextUtils.isEmpty(infoResp.getMainFare())
					&& !TextUtils.isEmpty(infoResp.getSubsidyFare())) {
				BigDecimal mainFare = new BigDecimal(infoResp.getMainFare());
				BigDecimal subFare = new BigDecimal(infoResp.getSubsidyFare());
				BigDecimal totalFare = mainFare.add(subFare);
				DecimalFormat df = new DecimalFormat("0.00");
				mainFareText.setText(TextUtils.isEmpty(infoResp.getMainFare()) ? "--.--" : df.format(totalFare));
				// The unclaimed amount is shown as given, and its row only when it is non-empty.
				if (!TextUtils.isEmpty(infoResp.getUnclaimedFare())) {
					subFareLayout.setVisibility(View.VISIBLE);
					subFareText.setText(infoResp.getUnclaimedFare());
				} else {
					subFareLayout.setVisibility(View.GONE);
					subFareText.setText("--.--");
				}
			}
		}
	}
	
	@Override
	protected void onInit() {
		// Views come first because refreshUserInfo writes into them. The cached index is shown
		// before requestIndex replaces it with server data. The update directory is set after
		// these calls.
		TimeTracer.begin(400);

		ecardStatusChecker = new ScanHelper();
		appPreference = BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
		initViews();
		refreshUserInfo();
		loadCachedIndex();
		requestIndex();

		updateDir = SdcardUtils.getSdcardPath() + "newcapec/update/";
		
		registerReceivers();
		clickLogger = new OperationLogDao();
		TimeTracer.end(400, "--------FragmentHome init------------");
	    /**
	     * 蓝牙领款
	     */
		AppLogger.info("----注册蓝牙ble领款回调");
		bleNfcManager = new BleNfcManager(getActivity());
		// Registers the BLE callback; onDestroy unregisters it.
		bleNfcManager.register(new BleLkCallback(this));

	}
	
	// 滚动到顶部（再次点击首页标签时）
	public void scrollToTop() {
		scrollView.scrollTo(0, 0);
	}

	protected void requestIndex() {
		IndexReqData req = new IndexReqData();
		((AppBaseActivity) getActivity()).requestRemoteText(req, getContext(), new IndexInfoCallback(this));
	}

	@Override
	protected void onFragmentResume() {
		super.onFragmentResume();

		// On every return to this fragment the card area is rebuilt from the stored bean and the
		// card state is scanned again.
		refreshUserInfo();
		checkEcardState();

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
		refreshUserInfo();

		// 从卡绑定或者学生绑定返回，需要刷新首页
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == ecardBindRequestCode) {
				requestIndex();

				showGuide();

			} else if (requestCode == studentBindRequestCode) {
				requestIndex();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fragment_home_schoolMotto:
			ClickStatistics.onEvent(getActivity(), "校训区域");
			// Toggles the motto between one line and at most five lines, based on how many lines
			// it shows now.
			if (schoolMottoText.getLineCount() == 1) {
				schoolMottoText.setSingleLine(false);
				schoolMottoText.setMaxLines(5);
			} else {
				schoolMottoText.setSingleLine(true);
			}
			break;

		case R.id.fragment_home_ecard_unable_bangding:
			ClickStatistics.onEvent(getActivity(),
					bindButton.getText().toString());

			AppUtils
					.startActivityForResult(getActivity(), new Intent(getActivity(),
							EcardBindActivity.class),
							ecardBindRequestCode);

			break;
		case R.id.fragment_home_ecard_able:
			Intent intent = new Intent(getContext(),
					JsMethodWebViewActivity.class);
			intent.putExtra("title", "员工卡");
			intent.putExtra("webpath", loginUser.getEcardH5Url());
			// Opens the card page URL from the login bean in the web view with request code 0,
			// which onActivityResult does not act on beyond refreshing.
			startActivityForResult(intent, 0);
			break;

		case R.id.imgCharge:
			ClickStatistics.onEvent(getActivity(),"充值按钮");

			// 统计数据
			clickLogger.saveLog(
					String.valueOf(loginUser != null ? loginUser.getId() : 0),
					System.currentTimeMillis(), 2, "", "点击充值", "FragmentHome", null);

			// Opens the charge screen only if the school offers recharge or third-party pay;
			// otherwise only a toast is shown.
			if (loginUser.isHasRecharge() || loginUser.isHaveThirdPay()) {
				new ShowBannerManager().prepare();
				AppUtils.startActivity(getActivity(),
						EcardChargePayJineActivity.class);
			} else {
				Toast.makeText(getContext(), "本校尚未开通此功能，敬请期待~",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	
	@Override
	public void onDestroy() {

		super.onDestroy();
		AppLogger.info("----注销蓝牙ble领款回调");
		bleNfcManager.unregister();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The school icon is loaded again on each resume, using the same placeholder as
		// showSchoolInfo.
		if (schoolInfo != null && !TextUtils.isEmpty(schoolInfo.getIcon())) { 
			ImageLoader.load(getActivity(), schoolInfo.getIcon())
				.placeholder(R.drawable.icon_default_school).into(schoolImage);
		} 
		
	}

	/**
	 * 显示一卡通区域引导
	 */
	private void showGuide() {
		int[] location = new int[2];
		// Passes the window Y position of the card area, so the overlay is placed there; it is
		// anchored to the unclaimed amount text.
		ecardAbleLayout.getLocationInWindow(location);
		GuideOverlay guideOverlay = new GuideOverlay(getActivity(), location[1]);
		guideOverlay.show(subFareText);
	}
	
	/**
	 * 显示领款结果
	 * @param signInResp
	 */
	protected void showNfcLkResult(NfcLkResult signInResp) {
		// The dialog and its views are built once and reused. Each call only sets the score text
		// and shows it again.
		if (signSuccessDialog == null) {
			signSuccessDialog = new ContentDialog(getActivity());
			signSuccessDialog.setBackgroundColorRes(R.color.transparent);
			View v = getActivity().getLayoutInflater().inflate(
					R.layout.dialog_layout_signsuccess, null);
			signSuccessDialog.setCustomView(v);
			signSuccessDialog.setOutsideCancelable(false);
			TextView tvtitle = (TextView) v
				.findViewById(R.id.tvDialogSign);
			signScoreText = (TextView) v
					.findViewById(R.id.tvTitle);
			Button btnSure = (Button) v.findViewById(R.id.btnOk);		  			
			tvtitle.setText(SystemApplication.getLkDialogTitle());
			btnSure.setOnClickListener(new LkDialogOkListener(this));
		} 
		signScoreText.setText(signInResp.getScore());
		
		signSuccessDialog.show();
	}

}
