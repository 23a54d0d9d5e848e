// Stand-in for the walkersoft remote library: turns the server's answer text into success(result),
// failed(message) when the server refuses, or error(exception) when it can't be reached.
package com.walkersoft.remote.support;

import android.content.Context;
import android.widget.Toast;

import com.walkersoft.mobile.client.ResponseData;
import com.walkersoft.remote.RemoteAccessorException;

public abstract class TextTaskCallback {
    private Context context;
    protected ResponseData<?> responseData;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    protected abstract ResponseData<?> createResponseData(String text);

    /** Called on the main thread before the request is sent. */
    public void onStart() {
    }

    public void onResponse(String text) {
        closeUI();
        responseData = createResponseData(text);
        responseData.parse(text);
        if (isServerFailed()) {
            failed(responseData.getMessage());
        } else {
            success(responseData.getResult());
        }
    }

    public void onFailure(RemoteAccessorException e) {
        closeUI();
        error(e);
    }

    public boolean isServerFailed() {
        return !responseData.isSuccess();
    }

    protected void success(Object result) {
    }

    protected void failed(String message) {
        toast(message);
    }

    public void error(RemoteAccessorException e) {
        toast(e.getMessage());
    }

    public void closeUI() {
    }

    private void toast(String text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
