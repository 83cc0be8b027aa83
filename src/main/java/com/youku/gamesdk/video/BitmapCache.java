/*
 * Caches video thumbnail frames in memory, keyed by video path, and extracts missing ones off the
 * UI thread. loadBitmap returns a cached frame at once; on a miss it starts a VideoFrameTask,
 * which pulls a frame with MediaMetadataRetriever in the background, stores it through putBitmap
 * and then sets it as the ImageView's background if the view's tag still equals the path. The
 * Context constructor builds the byte-sized memory cache and opens a disk cache in the app's cache
 * directory, keyed to the app version code. The class also holds static layout and resource ids
 * that other classes read.
 */
package com.youku.gamesdk.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BitmapCache {
    // Resource ids read by other classes; filled by ResourceIds.resolveResourceIds.
    public static int announcementHeaderLayout, announcementItemLayout, exchangeDialogLayout,
            findPasswordLayout, verifyCodeLayout, messageDialogLayout, messageFooterLayout,
            messageItemLayout, payDialogLayout, orderDialogLayout, orderPageLayout,
            confirmDialogLayout, helpPopupLayout, taskItemLayout, videoDialogLayout, videoListItemLayout,
            videoSettingLayout, videoTipsDialogLayout, activationCodeItemLayout, activationCodeListLayout,
            consumeBenefitsLayout, gridItemLayout, amountItemLayout, videoManagerLayout,
            videoTipsLayout, floatLayout, preCenterLayout, hideIconDialogLayout, notifyLayoutId,
            tabIndicatorLayout, rebateLayoutId;
    public static int ykActivityWebview;
    public static int taskListLayout;
    public static int dialogYklogin, dialogYkprogress, dialogYkBindingPhone;
    public static int refreshHeaderLayout, orderListFooterLayout, orderDetailItemLayout;

    /**
     * Set only by the Context constructor; used to locate the disk cache directory and to read the
     * app version code.
     */
    private Context context;

    private LruCache<String, Bitmap> mMemoryCache;
    private DiskCache mDiskCache;

    /**
     * 10 MiB, i.e. 10,485,760; entries are charged their bitmap byte count, so a 1280x720
     * ARGB_8888 frame of 3,686,400 bytes takes about a third of it.
     */
    private static int MEMORY_CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * Byte limit handed to DiskCache.open.
     */
    private static int DISK_CACHE_SIZE = 1024 * 1024 * 10;

    public BitmapCache(Context context) {
        this.context = context;
        initMemoryCache();

        initDiskCache();

    }

    /**
     * Leaves mMemoryCache and mDiskCache null, so putBitmap and loadBitmap need an instance built
     * with the Context constructor.
     */
    public BitmapCache() {
    }

    @SuppressLint("NewApi")
    private void initMemoryCache() {

        mMemoryCache = new MemoryCacheSizer(this, MEMORY_CACHE_SIZE);
    }

    private void initDiskCache() {

        try {
            // The directory is created before DiskCache.open so it gets an existing path; on
            // IOException the trace is printed and mDiskCache stays null.
            File cacheDir = getCacheFile(context, "bitmap");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            mDiskCache = DiskCache.open(cacheDir, getVersionCode(context), 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private Bitmap getBitmapFromMemory(String key) {

        return mMemoryCache.get(key);
    }

    public final void putBitmap(String key, Bitmap bitmap) {

        mMemoryCache.put(key, bitmap);

    }

    /**
     * Returns the cached frame or null; a miss with a non-empty path starts a background
     * extraction whose result arrives later, so the caller must set the view's tag to videoPath
     * first for the frame to be shown. A null or empty path just returns null.
     */
    public final Bitmap loadBitmap(ImageView imageView, String videoPath) {

        final Bitmap value = mMemoryCache.get(videoPath);
        if (value != null) {
            Log.i("ImageCache", "image exists in memory");
            return value;
        } else {
            if (!TextUtils.isEmpty(videoPath)) {
                new VideoFrameTask(imageView).execute(videoPath);
            }
            return null;
        }
    }

    /** Loads a video frame in the background and shows it on the view. */
    final class VideoFrameTask extends AsyncTask<String, Integer, Bitmap> {

        private ImageView mImageView;
        private String videoPath;
        private BitmapCache mOuter;

        public VideoFrameTask(ImageView imageView) {
            mOuter = BitmapCache.this;
            mImageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            return loadFrame(params);
        }

        /**
         * Any exception is printed and becomes null; only non-null frames are cached, so a failed
         * path is tried again on its next loadBitmap call.
         */
        private Bitmap loadFrame(String[] params) {
            try {
                // Kept in a field so onPostExecute can compare it with the view's tag.
                videoPath = params[0];

                Bitmap bitmap = extractVideoFrame(videoPath);

                if (bitmap != null) {
                    mOuter.putBitmap(videoPath, bitmap);
                }
                return bitmap;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The tag check drops the frame when the view has since been bound to another path, as
            // with recycled list rows; the frame stays in the memory cache either way.
            if (bitmap != null && mImageView.getTag() != null
                    && mImageView.getTag().equals(videoPath)) {
                mImageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        }

        /**
         * Copies the URL body into outputStream one byte at a time through 8 KB buffers; returns
         * true only when the copy reaches end of stream and false on IOException. Closing the
         * buffered wrapper also closes the caller's stream.
         */
        private boolean downloadToStream(String urlString, OutputStream outputStream) {
            HttpURLConnection urlConnection = null;
            BufferedOutputStream out = null;
            BufferedInputStream in = null;

            try {
                URL url = new URL(urlString);
                urlConnection = (HttpURLConnection) url.openConnection();
                in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
                out = new BufferedOutputStream(outputStream, 8 * 1024);

                int b;
                while ((b = in.read()) != -1) {
                    out.write(b);
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            return false;

        }
    }

    /**
     * Returns null when the source can't be opened or read; IllegalArgumentException and other
     * runtime errors are printed, and the retriever is released in every case.
     */
    private static Bitmap extractVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            System.out.println(path + "dkkkkkkkkkkkkkkkkkk");
            e.printStackTrace();
        } catch (RuntimeException e) {
            System.out.println(path + "dkkkkkkkkkkkkkkkkkk");
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Uses the external cache dir when storage is mounted or not removable, otherwise the internal
     * one; with filepath "bitmap" the result is that dir plus "/bitmap".
     */
    private static File getCacheFile(Context context, String filepath) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + filepath);
    }

    /**
     * Falls back to 1 when the package lookup fails.
     */
    private static int getVersionCode(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * MD5 hex of the string, or its hash code if MD5 is unavailable.
     */
    private String md5Key(String string) {
        String key = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(string.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps a negative byte to 0..255, so -1 gives "ff"; single
                // digits are padded, so 0x0A gives "0a" and each byte yields exactly two
                // characters.
                String temp = Integer.toHexString(0xFF & bytes[i]);
                if (temp.length() == 1) {
                    builder.append('0');
                }
                builder.append(temp);
            }
            key = builder.toString();

        } catch (NoSuchAlgorithmException e) {
            key = String.valueOf(string.hashCode());
        }

        return key;
    }

    /**
     * Same two-characters-per-byte encoding as the loop in md5Key, so a 16-byte digest gives 32
     * characters.
     */
    private static String toHexString(byte[] digest) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digest.length; i++) {
            String temp = Integer.toHexString(0xFF & digest[i]);
            if (temp.length() == 1) {
                builder.append('0');
            }
            builder.append(temp);
        }
        return builder.toString();
    }

}
