/*
 * Main screen with five tab fragments; each is created on first use and afterwards hidden or shown
 * in one transaction per switch. onCreate reads the login user bean, opens tab 0, binds ImService,
 * asks for a nickname when needed and starts a badge refresh, and onRestart queues another
 * refresh. Listener, handler and callback objects are all handed this activity. onDestroy unbinds
 * the service and unregisters the receivers collected through setReceivers.
 */
package com.belvaza.ui.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Messenger;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.walkersoft.mobile.app.ui.AbstractActivity;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.enterprise.xnairport.R;
import com.belvaza.rest.entities.login.LoginReqData;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.service.ImService;
import com.belvaza.support.SystemApplication;
import com.belvaza.ui.common.AppBaseActivity;
import com.belvaza.ui.fragment.FragmentHome;
import com.belvaza.ui.fragment.FragmentHomeNew;
import com.belvaza.ui.fragment.FragmentMessageMenu;
import com.belvaza.ui.fragment.FragmentMy;
import com.belvaza.ui.fragment.FragmentMyFind;
import com.belvaza.ui.widget.HomeTabView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主界面：五个标签页、角标、完善昵称、退出登录、即时通讯服务。
 */
public class IndexActivity extends AppBaseActivity implements View.OnClickListener {
    /** 闪屏上点选的学校图片，主界面弹窗显示一次 */
    public static String flashPicUrl;
    /** 本主界面的首页注册的广播接收器，销毁时注销 */
    private static final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();

    HomeTabView tabView;
    /**
     * switchTab hides the fragment at this index before showing another; it starts at 0.
     */
    int currentTab;
    FragmentHome homeFragment;
    /**
     * Slots 0 to 4 hold FragmentHomeNew, FragmentHome, FragmentMessageMenu, FragmentMyFind and
     * FragmentMy, each null until first chosen.
     */
    private final Fragment[] fragments = new Fragment[5];
    Dialog exitDialog;
    Dialog nicknameDialog;
    boolean toggleRightSelected;
    LoginUserResult loginUser;
    Messenger messenger;
    final Handler messageHandler = new IndexMessageHandler(this);
    private final ServiceConnection connection = new IndexServiceConnection(this);
    private boolean serviceBound;

    /**
     * The list is static, so it outlives any single instance. Every receiver added must be
     * registered on this activity, because releaseResources unregisters it here and Android throws
     * for unknown receivers.
     */
    public static void setReceivers(BroadcastReceiver... list) {
        receivers.addAll(Arrays.asList(list));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        receivers.clear();
        loginUser = BeanFactoryHelper.getBeanFactory().getBean(LoginUserResult.class);
        tabView = (HomeTabView) findViewById(R.id.index_tabs);
        tabView.setOnTabSelectListener(new IndexTabListener(this));
        switchTab(0);
        // The result is kept so that releaseResources unbinds only after a successful bind.
        serviceBound = bindService(new Intent(this, ImService.class), connection, BIND_AUTO_CREATE);
        // Skipped when there is no login user; the dialog ignores back and outside touches, so it
        // stays until code dismisses it.
        if (loginUser != null && !loginUser.isCheckNickname()) {
            nicknameDialog = new Dialog(this);
            nicknameDialog.setContentView(R.layout.dialog_nickname);
            nicknameDialog.setCancelable(false);
            EditText input = (EditText) nicknameDialog.findViewById(R.id.nickname_input);
            ImageView sex = (ImageView) nicknameDialog.findViewById(R.id.nickname_sex);
            sex.setOnClickListener(new IndexToggleClickListener(this, sex));
            nicknameDialog.findViewById(R.id.nickname_submit).setOnClickListener(new IndexInputSubmitListener(this, input));
            nicknameDialog.findViewById(R.id.nickname_confirm).setOnClickListener(new IndexPasswordConfirmListener(this, input));
            nicknameDialog.show();
        }
        messageHandler.post(new IndexHomeDialogTask(this));
        // false means no reload broadcast on first creation.
        refresh(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        messageHandler.post(new IndexRefreshTask(this));
    }

    /** 首页用 AppUtils 以本界面打开的绑卡界面，结果交给首页 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (homeFragment != null) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    void switchTab(int index) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // Reselecting the current tab skips the hide and just shows it again.
        if (currentTab != index) {
            ft.hide(fragments[currentTab]);
        }
        if (fragments[index] == null) {
            // Tab 1 also stores its fragment in homeFragment, which onActivityResult forwards to;
            // an index above 4 throws at the array access before reaching this.
            fragments[index] = index == 0 ? new FragmentHomeNew() : index == 1 ? (homeFragment = new FragmentHome())
                    : index == 2 ? new FragmentMessageMenu() : index == 3 ? new FragmentMyFind() : new FragmentMy();
            ft.add(R.id.Activity_index_main_content, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
    }

    /** 按保存的消息汇总刷新角标，再取新的汇总；reload 时通知各页重新加载 */
    void refresh(boolean reload) {
        messageHandler.sendEmptyMessage(1);
        // The XXSY001 call reuses LoginReqData with no fields set, so only the method code
        // identifies it.
        sendRequest(new LoginReqData("XXSY001"), new MessageSummaryCallback(this));
        if (reload) {
            sendBroadcast(new Intent(SystemApplication.BROADCAST_ACTION));
        }
    }

    /** 右边为女，左边为男 */
    void submitNickname(String nickname) {
        String sex = toggleRightSelected ? "女" : "男";
        LoginReqData req = new LoginReqData("NICKNAME");
        req.setNickname(nickname);
        req.setSex(sex);
        sendRequest(req, new NicknameUpdateCallback(this, nickname, sex));
    }

    @Override
    public void onBackPressed() {
        // Each back press builds a new dialog and replaces the reference, so onClick dismisses the
        // latest one.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_index_confirm);
        ((TextView) exitDialog.findViewById(R.id.dialog_text)).setText(R.string.index_exit);
        exitDialog.findViewById(R.id.dialog_ok).setOnClickListener(new IndexLogoutClickListener(this));
        exitDialog.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        exitDialog.show();
    }

    /** 退出确认框的取消：只关闭对话框 */
    @Override
    public void onClick(View v) {
        // Only the exit dialog's cancel button uses this listener, so no view check is needed.
        exitDialog.dismiss();
    }

    /**
     * Can run more than once: a second call skips unbinding and finds the receiver list already
     * empty.
     */
    void releaseResources() {
        if (serviceBound) {
            unbindService(connection);
            serviceBound = false;
            messenger = null;
        }
        for (BroadcastReceiver receiver : receivers) {
            // Unregistering a receiver this context never registered throws
            // IllegalArgumentException.
            unregisterReceiver(receiver);
        }
        receivers.clear();
    }

    void cleanAndExitSystem() {
        AbstractActivity.clearActivitiesFromStack();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }
}
