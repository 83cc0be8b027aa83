/*
 * Reads and writes per-video upload records in the yk_video table through one shared instance.
 * getInstance must be called first, because its constructor sets the static helper; until then
 * each query and update method returns a fallback value (null, 1 or -1). Each method opens the
 * database, runs one query or update and closes it again, keeping the handle in a static field,
 * and synchronization stops one call from closing a handle another is using. Rows map to
 * VideoRecord through cursorToVideo and insertVideo, which pair fields with columns the same way.
 */
package com.youku.gamesdk.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.video.VideoRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class VideoDao {
	private static VideoDao instance;
	/**
	 * Static, so the helper set up by the first getInstance call is also seen by the static
	 * deleteVideo.
	 */
	private static SdkDatabaseHelper dbHelper;
	/**
	 * Holds the handle of the call in progress; each call opens it and closes it again on its
	 * normal path, so nothing stays open between calls.
	 */
	private static SQLiteDatabase database;

	private VideoDao(Context context) {
		dbHelper = new SdkDatabaseHelper(context);
	}

	/**
	 * Creates the instance lazily; the context is used only on the first call, and later calls get
	 * the same object whatever context they pass.
	 */
	public static synchronized VideoDao getInstance(Context context) {
		if (instance == null) {
			instance = new VideoDao(context);
		}
		return instance;
	}

	public synchronized final List<VideoRecord> getVideoList() {
		if (dbHelper == null) {
			return null;
		}
		List<VideoRecord> videoList = new ArrayList<VideoRecord>();
		try {
			database = dbHelper.getReadableDatabase();
			// Null columns return every column in table order, which cursorToVideo depends on;
			// rows are limited to the current account's user name and come newest first.
			Cursor cursor = database.query("yk_video", null,
					"VIDEO_USER=?", new String[] { AccountManager.getInstance()
							.getUser().getUserName() }, null, null, "VIDEO_CREATE_TIME desc");
			if (cursor != null && cursor.getCount() > 0)
				while (cursor.moveToNext())
					videoList.add(cursorToVideo(cursor));
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","视频列表获取错误");
		}
		// An empty list means either no rows or a failed query, since exceptions are logged and
		// swallowed.
		return videoList;
	}

	public synchronized final VideoRecord getVideoByPath(String path) {
		if (dbHelper == null) {
			return null;
		}
		VideoRecord video = null;
		try {
			database = dbHelper.getReadableDatabase();
			Cursor cursor = database.query("yk_video", null,
					"VIDEO_PATH=?", new String[] { path }, null, null,
					"VIDEO_CREATE_TIME desc");
			// Each matching row overwrites video and rows are sorted newest first, so the oldest
			// record with this path wins; rows created at 300 and 100 yield the one at 100.
			if (cursor != null && cursor.getCount() > 0)
				while (cursor.moveToNext())
					video = cursorToVideo(cursor);
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","视频列表获取错误");
		}
		return video;
	}

	/**
	 * Counts this user's rows whose VIDEO_CREATE_TIME is after the getTwelveHoursAgoMillis cutoff
	 * and returns that count plus one: 2 such rows give 3, and no rows or a missing helper give 1.
	 */
	public synchronized final int getVideoCount() {
		if (dbHelper == null) {
			return 1;
		}
		List<VideoRecord> videoList = new ArrayList<VideoRecord>();
		try {
			database = dbHelper.getReadableDatabase();
			Cursor cursor = database.query("yk_video", null,
					"VIDEO_USER=? and VIDEO_CREATE_TIME>?",
					new String[] {AccountManager.getInstance().getUser()
							.getUserName(), "" + getTwelveHoursAgoMillis() },
					null, null, "VIDEO_CREATE_TIME desc");
			if (cursor != null && cursor.getCount() > 0)
				while (cursor.moveToNext())
					videoList.add(cursorToVideo(cursor));
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","视频列表获取错误");
		}
		return videoList.size() + 1;
	}
	
	/**
	 * 将数据库视频取出并实例化
	 */
	public static VideoRecord cursorToVideo(Cursor cursor)
			throws Exception {
		// Indexes follow the CREATE TABLE column order in SdkDatabaseHelper (0 _id, 1 VIDEO_NAME
		// through 12 VIDEO_BG_ID), so a schema change must update these numbers; several fields
		// hold columns unlike their names, e.g. fileSize from VIDEO_LENGTH and uploadId from
		// VIDEO_USER, mirroring insertVideo.
		VideoRecord video = new VideoRecord();
		video.setId(cursor.getString(0));// 数据表id
		video.setCoverUrl(cursor.getString(7));// 封面图片地址
		video.setRecordTime(cursor.getLong(8));// 录制时间
		video.setFileName(cursor.getString(4));// 视频信息
		video.setFileSize(cursor.getFloat(2));// 视频长度
		video.setTitle(cursor.getString(1));// 视频名称
		video.setFilePath(cursor.getString(9));// 视频路径
		video.setUploadProgress(cursor.getInt(6));// 进度百分比
		video.setProgress(cursor.getFloat(3));// 视频大小
		video.setUploadState(cursor.getString(5));// 上传状态
		video.setUploadId(cursor.getString(10));// 用户名
		video.setRemark(cursor.getString(11));// 上传token
		video.setUrl(cursor.getString(12));// 封面图片id
		return video;
	}
	
	/**
	 * 更新视频上传进度
	 */
	public synchronized final long updateProgress(String videoId,
			float progress) {
		try {
			if (dbHelper == null) {
				return -1;
			}
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("VIDEO_PROGESS", Float.valueOf(progress));
			// Above 0 and below 100 gives uploading, 100 or more gives uploaded, and 0 or less
			// leaves VIDEO_STATUS untouched, so 0 only resets the number.
			if ((progress > 0.0F) && (progress < 100.0F)) {
				values.put("VIDEO_STATUS", "uploading");
			} else if (progress >= 100.0F) {
				values.put("VIDEO_STATUS", "uploaded");
			}
			// Returns the count of updated rows, 0 when no row has this _id; -1 means a missing
			// helper or an exception.
			long result = database.update("yk_video", values,
					"_id=?", new String[] { videoId });
			database.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","上传进度修改错误");
		}
		return -1;
	}
	
	public synchronized final long updateBgId(VideoRecord video,
			String imageId) {
		try {
			if (dbHelper == null) {
				return -1;
			}
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Storing the cover image id also forces progress to 100, while the status is copied
			// from the record as the caller set it.
			values.put("VIDEO_PROGESS", Integer.valueOf(100));
			values.put("VIDEO_BG_ID", imageId);
			values.put("VIDEO_STATUS", video.getUploadState());

			long result = database.update("yk_video", values,
					"_id=?", new String[] { video.getId() });
			database.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","上传进度修改错误");
		}
		return -1;
	}
	
	/**
	 * 开始上传视频设置状态
	 */
	public synchronized final long markUploading(VideoRecord video) {
		try {
			if (dbHelper == null) {
				return -1;
			}
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Only status, cover address and token change here; the stored progress stays as it
			// was.
			values.put("VIDEO_STATUS", "uploading");
			values.put("VIDEO_BG_ADDRESS",
					video.getCoverUrl());
			values.put("VIDEO_UPLOAD_TOKEN",
					video.getRemark());
			long result = database.update("yk_video", values,
					"_id=?", new String[] { video.getId() });
			database.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","开始上传修改错误");
		}
		return -1;
	}
	
	/**
	 * 保存视频上传状态参数
	 */
	public synchronized final long saveUploadState(VideoRecord video) {
		try {
			if (dbHelper == null) {
				return -1;
			}
			database = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Unlike markUploading, this writes the record's own status and progress, so the
			// caller decides which state is stored.
			values.put("VIDEO_STATUS", video.getUploadState());
			values.put("VIDEO_BG_ADDRESS", video.getCoverUrl());
			values.put("VIDEO_UPLOAD_TOKEN", video.getRemark());
			values.put("VIDEO_PROGESS",Integer.valueOf(video.getUploadProgress()));
			long result = database.update("yk_video",values, "_id=?", new String[] { video.getId() });
			database.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","上传失败状态修改错误");
		}
		return -1;
	}
	
	public synchronized final long insertVideo(VideoRecord video) {
		// dbHelper为空时返回-1
		if (dbHelper == null) {
			return -1;
		}
		try {
			database = dbHelper.getWritableDatabase();
			ContentValues contentValues = new ContentValues();
			contentValues.put("VIDEO_BG_ADDRESS",
					video.getCoverUrl());
			// recordTime is what getVideoCount compares with its cutoff and what both list queries
			// sort on, so it must be in epoch milliseconds like that cutoff.
			contentValues.put("VIDEO_CREATE_TIME",
					Long.valueOf(video.getRecordTime()));
			contentValues.put("VIDEO_INFO", video.getFileName());
			contentValues.put("VIDEO_LENGTH",
					Float.valueOf(video.getFileSize()));
			contentValues.put("VIDEO_NAME", video.getTitle());
			contentValues.put("VIDEO_PATH", video.getFilePath());
			contentValues.put("VIDEO_PROGESS",
					Integer.valueOf(video.getUploadProgress()));
			contentValues.put("VIDEO_SIZE",
					Float.valueOf(video.getProgress()));
			contentValues.put("VIDEO_STATUS",
					video.getUploadState());
			contentValues.put("VIDEO_USER", video.getUploadId());
			contentValues.put("VIDEO_UPLOAD_TOKEN",
					video.getRemark());
			contentValues.put("VIDEO_BG_ID", video.getUrl());
			// The four spare columns get empty strings rather than NULL.
			contentValues.put("VIDEO_BACK_UP_1", "");
			contentValues.put("VIDEO_BACK_UP_2", "");
			contentValues.put("VIDEO_BACK_UP_3", "");
			contentValues.put("VIDEO_BACK_UP_4", "");
			// Returns the new row's _id, or -1 when the insert fails.
			long result = database.insert("yk_video", null, contentValues);
			database.close();
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","消息存储错误");
		}
		return -1;
	}
	
	public synchronized static int deleteVideo(String videoId) {
		if (dbHelper == null) {
			return -1;
		}
		// The instance methods lock the singleton, so this locks it too before it touches the
		// shared database.
		synchronized (instance) {
		try {
			database = dbHelper.getWritableDatabase();
			// Returns the number of deleted rows, 0 if no row has this _id; -1 covers a missing
			// helper, a closed handle or an exception.
			if (database.isOpen()) {
				int deleted = database.delete("yk_video", "_id=?",
						new String[] { videoId });
				database.close();
				return deleted;
			}
			database.close();
		} catch (final Exception e) {
			e.printStackTrace();
			Logger.debug("pack&ver","视频remove错误");
		}
		}
		return -1;
	}
	
	/**
	 * Closes the helper itself; later calls reopen the database through it.
	 */
	@SuppressWarnings("unused")
	private static void closeDatabase() {
		if (dbHelper == null) {
			return;
		}
		dbHelper.close();
	}
	
	/**
	 * 获取上一个半天(12小时段)起始时刻的时间戳
	 */
	private static Long getTwelveHoursAgoMillis() {
		// Calendar is lenient, so setting HOUR (the 12-hour field) to -12 steps back 12 hours from
		// the start of the current AM or PM half; with the smaller fields zeroed, 15:40 gives
		// 00:00 today and 09:10 gives 12:00 yesterday, a window of 12 to 24 hours.
		Calendar cutoff = Calendar.getInstance();
		cutoff.set(Calendar.HOUR, -12);
		cutoff.set(Calendar.MINUTE, 0);
		cutoff.set(Calendar.SECOND, 0);
		cutoff.set(Calendar.MILLISECOND, 0);
		return cutoff.getTime().getTime();
	}
}
