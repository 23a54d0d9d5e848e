/*
 * Loads a URL's image into an ImageView. The builder setters fill fields, and into() shows the
 * placeholder and queues the instance on a shared pool. run() then serves twice: first it fetches
 * on a pool thread, and then, posted to the main thread, it sets the bitmap. fetch() uses a cache
 * file keyed by the URL's hash.
 */
package com.belvaza.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：先显示占位图，后台下载后显示。cache(true) 把图片存到缓存目录，
 * useCache(false) 不读缓存，circle(true) 裁成圆形。
 */
public class ImageLoader implements Runnable {

	/**
	 * Shared by all loaders, so at most three fetches run at once and the rest wait in the queue.
	 */
	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	private final Context context;
	private final String url;
	private int placeholder;
	private boolean cache;
	private boolean useCache = true;
	private boolean circle;
	private ImageView view;
	private Bitmap bitmap;

	private ImageLoader(Context context, String url) {
		this.context = context.getApplicationContext();
		this.url = url;
	}

	public static ImageLoader load(Context context, String url) {
		return new ImageLoader(context, url);
	}

	public ImageLoader placeholder(int resId) {
		placeholder = resId;
		return this;
	}

	public ImageLoader cache(boolean cache) {
		this.cache = cache;
		return this;
	}

	public ImageLoader useCache(boolean useCache) {
		this.useCache = useCache;
		return this;
	}

	public ImageLoader circle(boolean circle) {
		this.circle = circle;
		return this;
	}

	public void into(ImageView view) {
		if (placeholder != 0) {
			view.setImageResource(placeholder);
		}
		if (TextUtils.isEmpty(url)) {
			return;
		}
		this.view = view;
		POOL.execute(this);
	}

	/** 后台取图，取到后回到主线程显示 */
	@Override
	public void run() {
		// The bitmap is set only by an earlier pass, so this branch is the main-thread pass posted
		// below.
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
			return;
		}
		bitmap = fetch();
		// On failure nothing is posted and the placeholder stays.
		if (bitmap != null) {
			new Handler(Looper.getMainLooper()).post(this);
		}
	}

	private Bitmap fetch() {
		try {
			// A URL whose hashCode is 255 maps to img_ff, and a negative hash gives eight hex
			// digits.
			File file = new File(context.getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
			byte[] data;
			if (useCache && file.exists()) {
				data = Files.readAllBytes(file.toPath());
			} else {
				try (InputStream in = new URL(url).openStream()) {
					data = in.readAllBytes();
				}
				// The file is written even when useCache is false, which replaces any stored copy.
				if (cache) {
					Files.write(file.toPath(), data);
				}
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			return circle && bitmap != null ? round(bitmap) : bitmap;
		} catch (Exception e) {
			AppLogger.debug("图片加载失败：" + url + " " + e);
			return null;
		}
	}

	private static Bitmap round(Bitmap src) {
		// The output is a square of the shorter side: a 200x300 source gives 200x200 with a circle
		// of radius 100, filled from the source's top-left area.
		int size = Math.min(src.getWidth(), src.getHeight());
		Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
		return out;
	}
}
