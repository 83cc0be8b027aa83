package com.youku.gamesdk.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.sql.SdkDatabaseHelper;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.video.VideoRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ResourceIds {

	public ResourceIds(String title, String label, int id) {
		this.title = title;
		this.label = label;
	}

	public String title = null;
	public String label = null;

	public final static class Placeholder {

	}

	/**
	 * Each field stays 0 until it is assigned at runtime.
	 */
	public final static class StyleIds {
		public static int styleId01;
		public static int AppBaseTheme;
		public static int AppTheme;
		public static int styleId02;
		public static int styleId03;
		public static int styleId04;
		public static int styleId05;
		public static int styleId06;
		public static int styleId07;
		public static int styleId08;
		public static int styleId09;
		public static int styleId10;
		public static int styleId11;
		public static int styleId12;
		public static int styleId13;
		public static int styleId14;
		public static int styleId15;
		public static int styleId16;
		public static int styleId17;
		public static int styleId18;
		public static int dialogStyle;
		public static int styleId20;
		public static int styleId21;
		public static int styleId22;
		public static int styleId23;
		public static int styleId24;
		public static int styleId25;
		public static int styleId26;
		public static int payDialogStyle;
		public static int preDialogStyle;
		public static int styleId29;
		public static int styleId30;
		public static int styleId31;
		public static int styleId32;
		public static int styleId33;
		public static int styleId34;
		public static int styleId35;
	}

	/*
	 * [Description]: Video Database Access
	 */
	public static class VideoDao {
		public static int dbConstant01;
		public static VideoDao instance;
		public static SQLiteDatabase database;
		public static int dbConstant02;
		public static int dbConstant03;
		public static int dbConstant04;
		public static int dbConstant05;
		public static int dbConstant06;
		public static int dbConstant07;
		public static int dbConstant08;
		public static int dbConstant09;
		public static int dbConstant10;
		public static int dbConstant11;
		public static int dbConstant12;
		public static int dbConstant13;
		public static int dbConstant14;
		public static int dbConstant15;
		public static int dbConstant16;
		public static int dbConstant17;
		public static int dbConstant18;
		public static int dbConstant19;
		public static int dbConstant20;
		public static int dbConstant21;
		public static int dbConstant22;
		public static int dbConstant23;
		public static int dbConstant24;
		public static int dbConstant25;
		public static int dbConstant26;
		public static int dbConstant27;
		public static int dbConstant28;
		public static int dbConstant29;
		public static int dbConstant30;
		public static int dbConstant31;
		public static int dbConstant32;
		public static int dbConstant33;
		public static int dbConstant34;
		public static int dbConstant35;
		public static int dbConstant36;
		public static int dbConstant37;
		public static int dbConstant38;
		public static int dbConstant39;
		public static int dbConstant40;
		public static int dbConstant41;
		public static int dbConstant42;
		public static int dbConstant43;
		public static int dbConstant44;
		public static int dbConstant45;
		public static int dbConstant46;
		public static int dbConstant47;
		public static int dbConstant48;
		public static int dbConstant49;
		public static int dbConstant50;
		public static int dbConstant51;
		public static int dbConstant52;
		public static int dbConstant53;
		public static int dbConstant54;
		public static int dbConstant55;
		public static int dbConstant56;
		public static int dbConstant57;
		public static int dbConstant58;
		public static int dbConstant59;
		public static int dbConstant60;
		public static int dbConstant61;
		public static int dbConstant62;
		public static int dbConstant63;
		public static int dbConstant64;
		public static int dbConstant65;
		public static int dbConstant66;
		public static int dbConstant67;
		public static int dbConstant68;
		public static int dbConstant69;
		public static int dbConstant70;
		public static int dbConstant71;
		public static int dbConstant72;
		public static int dbConstant73;
		public static int dbConstant74;
		public static int dbConstant75;
		public static int dbConstant76;
		public static int dbConstant77;
		public static int dbConstant78;
		public static int dbConstant79;
		public static int dbConstant80;
		public static int dbConstant81;
		public static int dbConstant82;
		public static int dbConstant83;
		public static int dbConstant84;
		public static int dbConstant85;
		public static int dbConstant86;
		public static int dbConstant87;
		public static int dbConstant88;
		public static int dbConstant89;
		public static int dbConstant90;
		public static int dbConstant91;
		public static int dbConstant92;
		public static int dbConstant93;
		public static int dbConstant94;
		public static int dbConstant95;
		public static int dbConstant96;
		public static int dbConstant97;
		public static int dbConstant98;
		public static int dbConstant99;
		public static int dbConstant100;
		public static SdkDatabaseHelper dbHelper;

		public static synchronized VideoDao getInstance(Context context) {
			if (null == instance) {
				// Only the first caller's context builds the shared instance; contexts passed on
				// later calls are ignored.
				instance = new VideoDao(context);
			}
			return instance;
		}

		public VideoDao(Context context) {
			// dbHelper is static, so each VideoDao built with a context replaces the helper that
			// every instance and deleteVideo use.
			dbHelper = new SdkDatabaseHelper(context);
		}

		/**
		 * This leaves dbHelper as it was. If none was ever set, the list and path lookups return
		 * null, the count returns 1 and every write returns -1.
		 */
		public VideoDao() {
		}

		/*
		 * [Description]: Get Video List
		 */
		public synchronized List<VideoRecord> getVideoList() {
			// Null is returned only when there is no helper. Otherwise the result holds the
			// current user's rows, newest first, and is empty when nothing matches or the query
			// throws.
			if (null == dbHelper) {
				return null;
			}
			List<VideoRecord> list = new ArrayList<VideoRecord>();
			Cursor cursor = null;
			try {
				database = dbHelper.getReadableDatabase();
				cursor = database.query(
						"yk_video", null,
						"VIDEO_USER=?", new String[] { AccountManager.getInstance().getUserInfo().getUserName() },
						null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					while (cursor.moveToNext()) {
						list.add(cursorToVideo(cursor));
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			return list;
		}

		/*
		 * [Description]: Get Video By Path
		 */
		public synchronized VideoRecord getVideoByPath(String path) {
			VideoRecord item = null;
			if (null == dbHelper) {
				return null;
			}
			Cursor cursor = null;
			try {
				database = dbHelper.getReadableDatabase();
				cursor = database.query(
						"yk_video", null, "VIDEO_PATH=?",
						new String[] { path }, null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					while (cursor.moveToNext()) {
						// Rows arrive newest first and each pass overwrites item, so when several
						// rows share the path the oldest one is returned. When no row matches, the
						// result is null.
						item = cursorToVideo(cursor);
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			return item;
		}

		/*
		 * [Description]: Count Of Recent Videos Plus One
		 */
		public synchronized int countRecentVideos() {
			if (null == dbHelper) {
				return 1;
			}
			List<VideoRecord> list = new ArrayList<VideoRecord>();
			Cursor cursor = null;
			try {
				database = dbHelper.getReadableDatabase();
				// temp[0] is the user name and temp[1] the cutoff, bound in the order of the two
				// placeholders in the selection.
				String[] temp = new String[2];
				temp[0] = AccountManager.getInstance().getUserInfo().getUserName();
				StringBuilder data = new StringBuilder();
				Calendar calendar = Calendar.getInstance();
				// Calendar is lenient by default, so setting the 12-hour field to -12 rolls back
				// through AM_PM. At 09:30 the cutoff becomes yesterday 12:00:00.000, and at 15:30
				// it becomes today 00:00:00.000.
				calendar.set(Calendar.HOUR, -12);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				// The cutoff is bound as the decimal text of its epoch milliseconds, the same
				// value getTime() returns.
				temp[1] = data.append(Long.valueOf(calendar.getTime().getTime())).toString();
				cursor = database.query(
						"yk_video", null, "VIDEO_USER=? and VIDEO_CREATE_TIME>?",
						temp, null, null, "VIDEO_CREATE_TIME desc");
				if ((cursor != null) && (cursor.getCount() > 0)) {
					while (cursor.moveToNext()) {
						list.add(cursorToVideo(cursor));
					}
				}
				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频列表获取错误");
			}
			// The result is never below 1. No matching rows, a missing helper or a caught
			// exception all give 1, and three recent rows give 4.
			return (list.size() + 1);
		}

		/*
		 * [Description]: Cursor To Video
		 */
		public static VideoRecord cursorToVideo(Cursor cursor) throws Exception {
			// These indexes are positional because every query passes a null projection, so they
			// follow the column order of yk_video. Adding or reordering columns there shifts every
			// read below.
			VideoRecord item = new VideoRecord();
			item.setId(cursor.getString(0));
			item.setCoverUrl(cursor.getString(7));
			item.setRecordTime(cursor.getLong(8));
			item.setFileName(cursor.getString(4));
			item.setFileSize(cursor.getFloat(2));
			item.setTitle(cursor.getString(1));
			item.setFilePath(cursor.getString(9));
			item.setUploadProgress(cursor.getInt(6));
			item.setProgress(cursor.getFloat(3));
			item.setUploadState(cursor.getString(5));
			item.setUploadId(cursor.getString(10));
			item.setRemark(cursor.getString(11));
			item.setUrl(cursor.getString(12));
			return item;
		}

		/*
		 * [Description]: Upload Progress Update
		 */
		public synchronized long updateProgress(String id, float progress) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_PROGESS", Float.valueOf(progress));
					// A progress of 0 or below only stores the value and leaves VIDEO_STATUS
					// unchanged. Between 0 and 100 exclusive, e.g. 42.5, it marks the row
					// uploading, and 100 or above marks it uploaded.
					if ((progress > 0.0F) && (progress < 100.0F)) {
						values.put("VIDEO_STATUS", "uploading");
					} else if (progress >= 100.0F) {
						values.put("VIDEO_STATUS", "uploaded");
					}
					// Returns the number of rows changed, so an unknown id gives 0, while -1 means
					// there is no helper or an exception was caught.
					value = database.update("yk_video",
							values, "_id=?", new String[] { id });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传进度修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Completion Updates
		 */
		public synchronized long markUploaded(VideoRecord item, String back) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					// Progress is always written as 100 here, whatever the item holds, while the
					// status is copied from item as given.
					values.put("VIDEO_PROGESS", Integer.valueOf(100));
					values.put("VIDEO_BG_ID", back);
					values.put("VIDEO_STATUS", item.getStatus());
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传进度修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Start Updates
		 */
		public synchronized long markUploadStart(VideoRecord item) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_STATUS", "uploading");
					values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
					values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "开始上传修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Upload Failure Status Update
		 */
		public synchronized long markUploadFailed(VideoRecord item) {
			long value = -1L;
			try {
				if (null == dbHelper) {
					value = -1L;
				} else {
					database = dbHelper.getWritableDatabase();
					ContentValues values = new ContentValues();
					values.put("VIDEO_STATUS", item.getStatus());
					values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
					values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
					// The stored progress is the item's integer upload progress, which overwrites
					// any fractional value written by updateProgress.
					values.put("VIDEO_PROGESS", Integer.valueOf(item.getUploadProgress()));
					value = database.update("yk_video",
							values, "_id=?", new String[] { item.getId() });
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "上传失败状态修改错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Inserts a Video Record
		 */
		public synchronized long insertVideo(VideoRecord item) {
			if (null == dbHelper) {
				return -1L;
			}
			long value = -1L;
			try {
				database = dbHelper.getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put("VIDEO_BG_ADDRESS", item.getBgAddress());
				values.put("VIDEO_CREATE_TIME", Long.valueOf(item.getCreateTime()));
				values.put("VIDEO_INFO", item.getInfo());
				values.put("VIDEO_LENGTH", Float.valueOf(item.getLength()));
				values.put("VIDEO_NAME", item.getName());
				values.put("VIDEO_PATH", item.getPath());
				values.put("VIDEO_PROGESS", Integer.valueOf(item.getUploadProgress()));
				values.put("VIDEO_SIZE", Float.valueOf(item.getSize()));
				values.put("VIDEO_STATUS", item.getStatus());
				values.put("VIDEO_USER", item.getUserName());
				values.put("VIDEO_UPLOAD_TOKEN", item.getUploadToken());
				values.put("VIDEO_BG_ID", item.getBgId());
				values.put("VIDEO_BACK_UP_1", "");
				values.put("VIDEO_BACK_UP_2", "");
				values.put("VIDEO_BACK_UP_3", "");
				values.put("VIDEO_BACK_UP_4", "");
				// insert returns the new row id, or -1 when SQLite rejects the row, which matches
				// the failure value used elsewhere.
				value = database.insert("yk_video",
						null, values);
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "消息存储错误");
				value = -1L;
			}
			return value;
		}

		/*
		 * [Description]: Delete A Video
		 */
		public synchronized static int deleteVideo(String id) {
			// Being static synchronized, this locks the class object rather than the singleton, so
			// it does not exclude the synchronized instance methods. It returns the rows deleted:
			// 0 for an unknown id, and -1 when there is no helper or an exception is caught.
			int value = -1;
			if (null == dbHelper) {
				return value;
			}
			try {
				database = dbHelper.getWritableDatabase();
				if (database.isOpen()) {
					value = database.delete("yk_video",
							"_id=?", new String[] { id });
					database.close();
				} else {
					database.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug("pack&ver", "视频remove错误");
				value = -1;
			}
			return value;
		}

		/*
		 * [Description]: Closing the Database
		 */
		private static void closeDatabase() {
			if (null == dbHelper) {
				return;
			}
			dbHelper.close();
		}

		/*
		 * [Description]: Get Cutoff Time
		 */
		private static Long getCutoffTime() {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR, -12);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTime().getTime();
		}
	}

}
