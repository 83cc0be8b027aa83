/*
 * Loads images from URLs into Drawables and keeps them in a process-wide cache keyed by URL. A
 * cached image is returned at once. Otherwise the image is fetched on a new thread, cached, and
 * handed to the callback through a Handler, and the caller gets null.
 */
package com.youku.gamesdk.http;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DrawableLoader {
	/**
	 * Static and synchronized because worker threads put while callers read. Soft references let
	 * the collector drop images, so a key can map to a cleared reference, which is then fetched
	 * again.
	 */
	private static Map<String, SoftReference<Drawable>> drawableCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Drawable>>());

	public interface DrawableCallback {
		public void onDrawableLoaded(Drawable drawable);
	}

	public final Drawable loadDrawable(final String url,
			final DrawableCallback callback) {
		if (drawableCache.containsKey(url)) {
			SoftReference<Drawable> softReference = drawableCache.get(url);
			if (softReference.get() != null) {
				return softReference.get();
			}
		}

		// Created on the calling thread, so the caller needs a Looper; the callback then runs on
		// that thread.
		final Handler handler = new Handler() {
			public void handleMessage(Message message) {
				callback.onDrawableLoaded((Drawable) message.obj);
			}
		};

		new Thread() {
			@Override
			public void run() {
				Drawable drawable = fetchDrawable(url);
				if (drawable == null) {
					return; // not loaded (network error): the caller keeps what it shows
				}
				drawableCache.put(url, new SoftReference<Drawable>(drawable));
				Message message = handler.obtainMessage(0, drawable);
				handler.sendMessage(message);
			}
		}.start();
		return null;
	}

	public static Drawable fetchDrawable(String url) {
		try {
			InputStream stream = new URL(url).openStream();
			Drawable drawable = Drawable.createFromStream(stream, "src");
			stream.close();
			return drawable;
		} catch (Exception e) {
			return null;
		}
	}
}
