// Stand-in for the walkersoft remote library: sends each request (its method code and JSON) to the server
// that the settings name, off the main thread, and hands the answer back on the main thread.
package com.walkersoft.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.client.request.RequestDownload;
import com.walkersoft.mobile.client.result.ResultDownload;
import com.walkersoft.remote.download.DownloadTaskCallback;
import com.walkersoft.remote.support.TextTaskCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class RemoteAccessor {
    private final Context context;
    private final ApplicationPreference preference;

    public RemoteAccessor(Context context, ApplicationPreference preference) {
        this.context = context.getApplicationContext();
        this.preference = preference;
    }

    public RemoteAsyncTask<String> request(String method, Map<String, String> params, String json,
            TextTaskCallback callback) {
        if (callback.getContext() == null) {
            callback.setContext(context);
        }
        callback.onStart();
        String url = preference.getServerUrl() + "/" + method;
        String token = preference.getToken();
        return new RemoteAsyncTask<String>().execute(() -> post(url, token, json),
                callback::onResponse,
                e -> callback.onFailure(new RemoteAccessorException("网络连接失败，请检查网络", e)));
    }

    public RemoteAsyncTask<ResultDownload> download(RequestDownload request, long size, String savePath,
            DownloadTaskCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(context.getExternalFilesDir(null), savePath);
        return new RemoteAsyncTask<ResultDownload>().execute(() -> {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    int percent = size > 0 ? (int) (done * 100 / size) : 0;
                    main.post(() -> callback.onProgress(percent));
                }
            }
            return new ResultDownload(file);
        }, callback::onFinish, callback::onError);
    }

    private static String post(String url, String token, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        if (token != null) {
            conn.setRequestProperty("token", token);
        }
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }
}
