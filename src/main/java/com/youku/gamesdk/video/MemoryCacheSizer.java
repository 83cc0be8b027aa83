/*
 * Makes the LRU memory cache count bytes: each entry is charged its bitmap's byte count against
 * the limit passed to the constructor.
 */
package com.youku.gamesdk.video;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class MemoryCacheSizer extends LruCache<String, Bitmap> {

    private BitmapCache mOuter;

    MemoryCacheSizer(BitmapCache cache, int maxSize) {
        super(maxSize);
    }

    protected int sizeOf(String key, Bitmap bitmap) {
        return byteCountOf(bitmap);
    }

    private static int byteCountOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
