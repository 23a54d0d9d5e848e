/*
 * Application entry point. In onCreate it registers the shared objects in the bean factory in a
 * fixed order, and it exposes static session helpers. The preference is created first because
 * RemoteAccessor is built from it and the login user bean is read from it. Other classes reach the
 * application context through getInstance.
 */
package com.belvaza.support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.common.utils.AppUtils;
import com.walkersoft.mobile.app.AppBeanFactory;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.belvaza.rest.entities.login.LoginUserResult;
import com.belvaza.ui.activity.LoginActivityNew;

/**
 * 应用入口：注册配置、远程访问等全局对象，管理登录会话。
 */
public class SystemApplication extends Application {
    /** 首页刷新广播 */
    public static final String BROADCAST_ACTION = "com.belvaza.action.REFRESH_INDEX";

    private static SystemApplication instance;

    public static SystemApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code reached from onCreate can already call getInstance.
        instance = this;
        AppUtils.init(this);
        AppBeanFactory factory = BeanFactoryHelper.getBeanFactory();
        ApplicationPreference preference = new ApplicationPreference(this);
        factory.putBean(ApplicationPreference.class, preference);
        factory.putBean(RemoteAccessor.class, new RemoteAccessor(this, preference));
        // Restores the saved login user as a bean so IndexActivity can read it after a restart;
        // logout removes it again.
        factory.putBean(LoginUserResult.class, preference.getLoginUser());
        factory.putBean(CachedMessageJsonBean.class, new CachedMessageJsonBean());
    }

    /** 是否由领款应用启动 */
    public static boolean isFzinfolkMode() {
        return false;
    }

    public static String getLkDialogTitle() {
        return "领款成功";
    }

    /** 注销：移除登录用户，回到登录界面。 */
    public static void logout(Activity activity) {
        BeanFactoryHelper.getBeanFactory().removeBean(LoginUserResult.class);
        Intent intent = new Intent(activity, LoginActivityNew.class);
        // NEW_TASK with CLEAR_TASK drops every existing activity, so back from the login screen
        // cannot return to the old ones.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /** 清除保存的会话：令牌和登录用户。 */
    public static void clearSession() {
        BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class).clearSession();
    }
}
