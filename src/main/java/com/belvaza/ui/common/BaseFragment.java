/*
 * Base for tab fragments. onCreateView inflates the getLayoutId layout into rootView, then
 * onViewCreated runs onInit. onFragmentResume runs whenever the fragment becomes visible: on
 * resume while not hidden, and when a hide/show transaction reveals it. Requests go through the
 * host activity, which must be an AppBaseActivity.
 */
package com.belvaza.ui.common;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.client.request.RequestData;
import com.walkersoft.mobile.client.request.RequestDownload;
import com.walkersoft.mobile.client.result.ResultDownload;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.walkersoft.remote.RemoteAccessor;
import com.walkersoft.remote.RemoteAsyncTask;
import com.walkersoft.remote.download.DownloadTaskCallback;
import com.walkersoft.remote.support.TextTaskCallback;

/**
 * 标签页的基类：填充 getLayoutId() 的布局后调用 onInit()，每次恢复或重新显示时调用 onFragmentResume()。
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    protected abstract int getLayoutId();

    protected void onInit() {
    }

    protected void onFragmentResume() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so findView works inside onInit; any earlier findView call
        // would find rootView still null.
        onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the refresh here and gets one from onHiddenChanged when it is
        // shown.
        if (!isHidden()) {
            onFragmentResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onFragmentResume();
        }
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }

    protected void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ApplicationPreference getAppContext() {
        return BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class);
    }

    /**
     * The host activity must be an AppBaseActivity, or the cast throws ClassCastException.
     */
    protected void sendRequest(RequestData req, TextTaskCallback callback) {
        ((AppBaseActivity) getActivity()).sendRequest(req, callback);
    }

    /**
     * Returns the task so the caller can keep it and cancel the download later.
     */
    protected RemoteAsyncTask<ResultDownload> startDownload(RequestDownload req, long size, String savePath,
            DownloadTaskCallback callback) {
        return BeanFactoryHelper.getBeanFactory().getBean(RemoteAccessor.class)
                .download(req, size, savePath, callback);
    }
}
