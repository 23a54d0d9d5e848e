/*
 * Shows the user's forum notices in a pull-to-refresh list. onInit first fills the list from
 * notices stored in the local database, then starts a refresh whose response goes through
 * NoticeListCallback to onNoticesLoaded. loadMode and currentPage are package-visible so the
 * helper listener and callback classes can reach them. onNoticesLoaded and finishLoading branch on
 * loadMode to replace or append data and to stop the matching spinner. Replies are typed into a
 * ReplyDialog and sent by sendReply. An unread-count observer is registered on a content URI for
 * the lifetime of the view.
 */
package com.belvaza.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.walkersoft.common.view.XListView;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.belvaza.db.NoticeDao;
import com.belvaza.db.provider.NoReadNumberContentProvider;
import com.belvaza.db.provider.UnreadCountProvider;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.sync.NoReadCountSync;
import com.belvaza.rest.entities.bbs.ReplyBbsReqData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.notice.BbsNoticeInfo;
import com.belvaza.rest.entities.notice.BbsNoticeReqData;
import com.belvaza.ui.activity.bbs.ReplyDialog;
import com.belvaza.ui.activity.message.MessageAdapter;
import com.belvaza.ui.common.BaseFragment;
import com.belvaza.ui.widget.ToastHelper;

import java.util.List;

public class FragmentMessage extends BaseFragment {
    public static final String REFRESH_ACTION = "ACTION_REFRESH_MESSAGE";
    static final int REFRESH_MODE = 1;//刷新模式
    static final int LOAD_MORE_MODE = 2;//加载更多模式

    XListView listView;
    private TextView emptyText;
    MessageAdapter messageAdapter;
    ReplyDialog replyDialog;
    private LoginUserResult loginUser;
    private NoticeDao noticeDao;
    private int pageSize = 20;
    /**
     * One-based page number sent to the server; loadLocalNotices sets it to 2 when stored notices
     * exist.
     */
    int currentPage = 1;
    /**
     * -1 means no load is in progress. In that state onNoticesLoaded ignores results and
     * finishLoading stops nothing.
     */
    int loadMode = -1;//加载模式
    private RefreshMessageReceiver refreshReceiver;
    Handler handler = new NoticeHandler(this);

    /**
     * Student-circle users are stopped with a toast before anything is read. Empty content only
     * shows a toast. Otherwise the share and comment ids are sent, and for notice types 1, 2, 5
     * and 6 the reply id is added too, which requires getReply to be non-null for those types.
     */
    void sendReply(BbsNoticeInfo info) {
        if (loginUser.isStudentCircle()) {
            ToastHelper.showResource(getContext(), R.string.isStudentCircle);
            return;
        }
        String content = replyDialog.getContent();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            ReplyBbsReqData data = new ReplyBbsReqData();
            data.setShareId(info.getShare().getId());
            data.setReplyId(info.getComment().getId());
            data.setContent(content);
            if (info.getType() == 1 || info.getType() == 2 || info.getType() == 5 || info.getType() == 6) {
                data.setReplySubId(info.getReply().getId());
            }

            sendRequest(data, new ReplyBbsCallback(this));
        }
    }

    /**
     * The hint names the commenter for type 0 and the reply author for every other type. A new
     * dialog is created on each call, and sendReply reads its content through replyDialog.
     */
    void showReplyDialog(final BbsNoticeInfo info, int position) {

        replyDialog = new ReplyDialog(getActivity());
        if (info.getType() == 0) {
            replyDialog.setHint("回复" + info.getComment().getName());
        } else {
            replyDialog.setHint("回复" + info.getReply().getName());
        }
        replyDialog.setReplyListener(new BbsNoticeClickListener(this, info));

        replyDialog.showAt(emptyText);
        // The runnable for this position is posted 300 ms after the dialog is shown.
        new Handler().postDelayed(new SelectItemRunnable(this, position), 300);

    }

    /**
     * Refresh results are saved to the database under the user's id and replace the list.
     * Load-more results are only appended, so the local store holds just the latest refresh page.
     */
    void onNoticesLoaded(List<BbsNoticeInfo> noticeInfoList) {

        if (loadMode == REFRESH_MODE) {// 刷新列表
            noticeDao.saveNotices(loginUser.getId(), noticeInfoList);// 存库
            messageAdapter.setData(noticeInfoList);

        } else if (loadMode == LOAD_MORE_MODE) {// 加载更多
            messageAdapter.addData(noticeInfoList);
        }
    }

    private void initListView() {
        emptyText = (TextView) findView(R.id.myText);
        listView = (XListView) findView(R.id.xflash_list);
        listView.setDivider(null);
        // Loading more by pulling is off at start.
        listView.setPullLoadEnable(false);
        listView.setRefreshTime("刚刚");
        listView.setVerticalScrollBarEnabled(false);
        messageAdapter = new MessageAdapter(getContext());
        messageAdapter.setNoticeClickListener(new NoticeClickHandler(this));

        listView.setAdapter(messageAdapter);
        listView.setXListViewListener(new NoticeListListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_comman_xlistview;
    }

    @Override
    protected void onInit() {

        // loginUser, noticeDao and the adapter from initListView must all exist before
        // loadLocalNotices runs, and the refresh starts only after stored notices are shown.
        loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        noticeDao = new NoticeDao();
        initListView();
        loadLocalNotices();
        registerObserver();
        listView.startRefresh();
    }

    private class RefreshMessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;
            String action = intent.getAction();
            if (action.equals(REFRESH_ACTION)) {
            }
        }
    }

    /**
     * 请求通知数据
     */
    final void requestNotices() {
        BbsNoticeReqData data = new BbsNoticeReqData();
        data.setCurrPage(currentPage);
        data.setPageSize(pageSize);
        if (currentPage > 1) {
            List<BbsNoticeInfo> list = messageAdapter.getData();
            if (list != null && list.size() > 0) {
                data.setLastId(list.get(list.size() - 1).getId());
            }
        }
        RemoteAccessor accessor = BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class);
        accessor.request(data.getRequestMethod(), null, data.toJsonString(), new NoticeListCallback(this));
    }

    final void finishLoading() {
        if (loadMode != -1) {
            switch (loadMode) {
                case REFRESH_MODE:
                    listView.stopRefresh();
                    break;
                case LOAD_MORE_MODE:
                    listView.stopLoadMore();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 加载本地存储的公告
     */
    private void loadLocalNotices() {
        // Stored notices make the next request start at page 2.
        List<BbsNoticeInfo> notices = noticeDao.getNotices(loginUser.getId());
        if (notices.size() > 0) {
            currentPage = 2;
        }
        messageAdapter.setData(notices);
    }

    private UnreadCountProvider noReadObserver = new UnreadCountProvider(new MessageCountHandler(this));

    protected void registerObserver() {
        // Passing true also notifies this observer for URIs below CONTENT_URI.
        getContext().getContentResolver().registerContentObserver(NoReadNumberContentProvider.CONTENT_URI, true, noReadObserver);
        NoReadCountSync.update(new ContentValues());
    }

    final void clearNoReadCount() {
        ContentValues cv = new ContentValues();
        // Only the "circle" count is reset to 0.
        cv.put("circle", 0);
        NoReadCountSync.update(cv);
    }

    public void refreshList() {
        // listView exists only after onInit, so an earlier call does nothing.
        if (listView != null)
            listView.startRefresh();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        registerRefreshReceiver();
    }

    private void registerRefreshReceiver() {
        // The receiver is created once and reused on every resume.
        if (refreshReceiver == null)
            refreshReceiver = new RefreshMessageReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction(REFRESH_ACTION);
        getActivity().registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed together with the view; the refresh receiver stays registered
        // until onDestroy.
        getContext().getContentResolver().unregisterContentObserver(noReadObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null) {
            getActivity().unregisterReceiver(refreshReceiver);
        }
    }
}
