package com.belvaza.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * 后台下载图片，下载完回到主线程显示。
 */
class ImageLoadTask implements Runnable {
	final ImageLoader loader;
	final ImageView view;
	private final Handler main = new Handler(Looper.getMainLooper());
	private Bitmap bitmap;
	private boolean loaded;

	ImageLoadTask(ImageLoader loader, ImageView view) {
		this.loader = loader;
		this.view = view;
	}

	@Override
	public void run() {
		if (!loaded) {
			bitmap = loader.fetch();
			loaded = true;
			main.post(this);
		} else {
			ImageLoader.show(view, loader.url, bitmap);
		}
	}
}
