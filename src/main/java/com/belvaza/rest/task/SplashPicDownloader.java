/*
 * Downloads one image on a new thread into the app's files/splash_pic, replacing any earlier copy.
 * download sets the URL and target, then run copies the stream.
 */
package com.belvaza.rest.task;

import android.text.TextUtils;

import com.walkersoft.app.support.ApplicationPreference;
import com.walkersoft.mobile.core.context.BeanFactoryHelper;
import com.belvaza.support.SystemApplication;
import com.belvaza.utils.AppLogger;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 后台下载学校闪屏图片到应用目录（splash_pic），失败时只记日志。
 */
public class SplashPicDownloader implements Runnable {
    private String url;
    private File file;

    public void download(String path) {
        // Null or empty paths return at once and start no thread.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Paths beginning with http, including https, are used unchanged; any other path is joined
        // to the configured server URL with a slash, so img/a.png becomes serverUrl/img/a.png.
        url = path.startsWith("http") ? path
                : BeanFactoryHelper.getBeanFactory().getBean(ApplicationPreference.class).getServerUrl() + "/" + path;
        file = new File(SystemApplication.getInstance().getFilesDir(), "splash_pic");
        new Thread(this).start();
    }

    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            AppLogger.debug("闪屏图片下载失败：" + url);
        }
    }
}
