package com.belvaza.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** 后台取图，取到后回到主线程显示 */
class ImageFetchTask implements Runnable {

	final ImageLoader loader;
	final ImageView view;
	private Bitmap bitmap;

	ImageFetchTask(ImageLoader loader, ImageView view) {
		this.loader = loader;
		this.view = view;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		bitmap = loader.fetch();
		if (bitmap != null) {
			new Handler(Looper.getMainLooper()).post(this);
		}
	}
}
