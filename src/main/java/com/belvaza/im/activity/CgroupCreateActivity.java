package com.belvaza.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.newcapec.mobile.ncp.im.entities.UserInfo;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMManager;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.im.db.ContactDao;
import com.belvaza.im.db.FriendDao;
import com.belvaza.imnew.activity.WXCgroupOperateyActivity;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.rest.entities.my.MyReqData;
import com.belvaza.rest.entities.my.FriendInfo;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.common.BroadcastActions;
import com.belvaza.ui.widget.SearchView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** 发起群聊：从联系人和好友中选人，可按姓名、拼音、首字母搜索 */
public class CgroupCreateActivity extends AppBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    ContactDao contactDao = new ContactDao();
    FriendDao friendDao = new FriendDao();
    LoginUserResult currentUser;
    FriendSelectAdapter adapter;
    List<FriendInfo> friends = new ArrayList<>();
    /** 选中的 id，重新加载后仍保留 */
    Set<Long> selectedFriends = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_cgroup_create);
        currentUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        adapter = new FriendSelectAdapter(this);
        ListView listView = (ListView) findViewById(R.id.lv_friends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ((SearchView) findViewById(R.id.etSearch)).setOnSearchTextChangedListener(new SearchTextListener(this));
        findViewById(R.id.btnOk).setOnClickListener(this);
        if (contactDao.queryContacts(currentUser.getId()).isEmpty()) {
            sendRequest(new MyReqData("IMCATALOG"), new CatalogCallback(this));
        } else {
            new FriendLoadTask(this).execute(currentUser.getId());
        }
    }

    /** 点选联系人：选中或取消选中 */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendInfo f = adapter.getItem(position);
        if (!selectedFriends.remove(f.getId())) {
            selectedFriends.add(f.getId());
        }
        applySelection(f, selectedFriends);
        adapter.notifyDataSetChanged();
    }

    /** 确定：选中的人建群 */
    @Override
    public void onClick(View v) {
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        for (FriendInfo f : friends) {
            if (f.isChecked()) {
                members.add(new TIMGroupMemberInfo(String.valueOf(f.getId()), f.getName()));
            }
        }
        confirm(members);
    }

    FriendInfo toFriendInfo(UserInfo user) {
        FriendInfo f = new FriendInfo();
        f.setId(user.getID());
        f.setName(user.getName());
        f.setPinyin(user.getPinyin());
        f.setPinyinJp(user.getPinyinJp());
        return f;
    }

    void applySelection(FriendInfo f, Set<Long> selected) {
        f.setChecked(selected.contains(f.getId()));
    }

    /** 姓名包含、拼音或首字母以输入开头的人；输入为空时显示全部 */
    void searchFriends(String text) {
        String key = text.trim().toLowerCase();
        List<FriendInfo> found = new ArrayList<>();
        for (FriendInfo f : friends) {
            if (f.getName().toLowerCase().contains(key) || f.getPinyin().startsWith(key) || f.getPinyinJp().startsWith(key)) {
                found.add(f);
            }
        }
        adapter.setData(found);
    }

    /** 用选中的人和自己建群（自己是群主），群名由选中的人名组成，然后打开群资料 */
    protected void confirm(List<TIMGroupMemberInfo> members) {
        if (members.isEmpty()) {
            showToastMessage("请选择群成员");
            return;
        }
        List<String> names = new ArrayList<>();
        for (TIMGroupMemberInfo m : members) {
            names.add(m.getNameCard());
        }
        String name = TextUtils.join("、", names);
        members.add(0, new TIMGroupMemberInfo(String.valueOf(currentUser.getId()), currentUser.getNickname()));
        String groupId = TIMManager.getInstance().createGroup(name, members);
        sendBroadcast(new Intent(BroadcastActions.ACTION_CONVERSATION));
        WXCgroupOperateyActivity.start(this, groupId);
        finish();
    }
}
