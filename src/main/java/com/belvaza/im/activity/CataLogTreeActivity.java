package com.belvaza.im.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.newcapec.mobile.ncp.im.entities.GroupInfo;
import com.pulltorefresh.IphoneTreeView;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.im.db.ContactDao;
import com.belvaza.im.db.FriendDao;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.MyReqData;
import com.belvaza.ui.common.AppBaseActivity;

import java.util.List;

/** 通讯录：分组树（首行搜索框，-99 为最近联系人），可发起群聊 */
public class CataLogTreeActivity extends AppBaseActivity implements View.OnClickListener {

    ContactDao contactDao = new ContactDao();
    FriendDao friendDao = new FriendDao();
    LoginUserResult currentUser;
    CatalogTreeAdapter adapter;
    IphoneTreeView treeView;
    /** 树本身带下拉刷新 */
    IphoneTreeView refreshLayout;
    AsyncTask<Long, Void, List<GroupInfo>> loadTask;
    private final CatalogRefreshReceiver receiver = new CatalogRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_catalog);
        currentUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        treeView = refreshLayout = (IphoneTreeView) findViewById(R.id.treeView);
        adapter = new CatalogTreeAdapter(this, treeView);
        treeView.setAdapter(adapter);
        findViewById(R.id.btnOk).setOnClickListener(this);
        IntentFilter filter = new IntentFilter("com.newcapec.mobile.ncp.friend.updaterecentcontacts");
        filter.addAction("com.newcapec.mobile.ncp.friend.refresh");
        filter.addAction("ACTION_REFRESH_CATALOG_GROUP");
        registerReceiver(receiver, filter);
        loadGroups();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** 发起群聊：打开选人界面 */
    @Override
    public void onClick(View v) {
        openActivity(CgroupCreateActivity.class);
    }

    /** 从服务端加载通讯录分组和好友 */
    void loadGroups() {
        refreshLayout.startRefresh();
        sendRequest(new MyReqData("IMCATALOG"), new CatalogCallback(this));
    }

    /** 从缓存重新显示通讯录 */
    void refreshCatalog(long userId) {
        loadTask = new CatalogLoadTask(this).execute(userId);
    }

    /** 由广播重新填充最近联系人分组 */
    void showRecentContacts() {
        sendBroadcast(new Intent("com.newcapec.mobile.ncp.friend.updaterecentcontacts"));
    }
}
