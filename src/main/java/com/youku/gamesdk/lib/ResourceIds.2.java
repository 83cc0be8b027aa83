package com.youku.gamesdk.lib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.sql.SdkDatabaseHelper;
import com.youku.gamesdk.util.Logger;
import com.youku.gamesdk.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

// Holders of resource ids, a phone information helper, and a message store that
// keeps messages in a local database.
public class ResourceIds {
	
	/**
	 * These fields have no initializer in this class, so they read 0 until something assigns them.
	 */
	public static final class Styles {
		public static int styleKN;
		public static int AppBaseTheme;
		public static int AppTheme;
		public static int styleKO;
		public static int styleKP;
		public static int styleKQ;
		public static int styleKR;
		public static int styleKS;
		public static int styleKT;
		public static int styleKU;
		public static int styleKV;
		public static int styleKW;
		public static int styleKX;
		public static int styleKY;
		public static int styleKZ;
		public static int styleLa;
		public static int styleLb;
		public static int styleLc;
		public static int styleLd;
		public static int styleLe;
		public static int styleLf;
		public static int styleLg;
		public static int styleLh;
		public static int styleLi;
		public static int styleLj;
		public static int styleLk;
		public static int styleLl;
		public static int styleLm;
		public static int styleLn;
		public static int styleLo;
		public static int styleLp;
		public static int styleLq;
		public static int styleLr;
		public static int styleLs;
		public static int styleLt;
		public static int styleLu;
		public static int styleLv;
	}
	
	public static final class Styleable {}
	
	public static class Ids {	
		private String appName;
		private String extraInfo;
		private Context context;
		
		public static int resHG;
		public static int resHH;
		public static int resHI;
		public static int resHJ;
		public static int resHK;
		public static int resHL;
		public static int resHM;
		public static int resHN;
		public static int resHO;
		public static int resHP;
		public static int resHQ;
		public static int resHR;
		public static int resHS;
		public static int resHT;
		public static int resHU;
		public static int resHV;
		public static int resHW;
		public static int resHX;
		public static int resHY;
		public static int resHZ;
		public static int resIa;
		public static int resIb;
		public static int resIc;
		public static int resIe;
		public static int resIf;
		public static int resIg;
		public static int resIh;
		public static int resIi;
		public static int resIj;
		public static int resIk;
		public static int resIl;
		public static int resIm;
		public static int resIn;
		public static int resIo;
		public static int resIp;
		public static int resIq;
		public static int resIr;
		public static int resIs;
		public static int resIt;
		public static int resIu;
		public static int resIv;
		public static int resIw;
		public static int resIx;
		public static int resIy;
		public static int resIz;
		public static int resIA;
		public static int resIB;
		public static int resIC;
		public static int resID;
		public static int resIE;
		public static int resIF;
		public static int resIG;
		public static int resIH;
		public static int resII;
		public static int resIJ;
		
		public static int resIK;
		public static int resIL;
		public static int resIM;
		public static int resIN;
		public static int resIO;
		public static int resIP;
		public static int resIQ;
		public static int resIR;
		public static int resIS;
		public static int resIT;
		public static int resIU;
		public static int resIV;
		public static int resIW;
		public static int resIX;
		public static int resIY;
		public static int resIZ;
		public static int resJa;
		public static int resJb;
		public static int resJc;
		public static int resJd;
		public static int resJe;
		public static int resJf;
		public static int resJg;
		public static int resJh;
		public static int resJi;
		public static int resJj;
		public static int resJk;
		public static int resJl;
		public static int resJm;
		public static int resJn;
		public static int resJo;
		public static int resJp;
		public static int resJq;
		public static int resJr;
		public static int resJs;
		public static int resJt;
		public static int resJu;
		public static int resJv;
		public static int resJw;
		public static int resJx;
		public static int resJy;
		public static int resJz;
		public static int resJA;
		public static int resJB;
		public static int resJC;
		public static int resJD;
		public static int resJE;
		public static int resJF;
		public static int resJG;
		public static int resJH;
		public static int resJI;
		public static int resJJ;
		public static int resJK;
		public static int resJL;
		public static int resJM;
		public static int resJN;
		public static int resJO;
		public static int resJP;
		public static int resJQ;
		public static int resJR;
		public static int resJS;
		public static int resJT;
		public static int resJU;
		public static int resJV;
		public static int resJW;
		public static int resJX;
		public static int resJY;
		public static int resJZ;
		public static int resKa;
		public static int resKb;
		public static int resKc;
		public static int resKd;
		public static int resKe;
		public static int resKf;
		public static int resKg;
		public static int resKh;
		public static int resKi;
		public static int resKj;
		public static int resKk;
		public static int resKl;
		public static int resKm;
		public static int resKn;
		public static int resKo;
		public static int resKp;
		public static int resKq;
		public static int resKr;
		public static int resKs;
		public static int resKt;
		public static int resKu;
		public static int resKv;
		public static int resKw;
		public static int resKx;
		public static int resKy;
		public static int resKz;
		public static int resKA;
		public static int resKB;
		public static int resKC;
		public static int resKD;
		public static int resKE;
		public static int resKF;
		public static int resKG;
		public static int resKH;
		public static int resKI;
		public static int resKJ;
		
		public Ids() {
		}
		
		private Ids(Context context) {
		}
		
		// Logs the account flag; always reports false
		private static boolean logStatus() {
			int flag = AccountManager.getInstance().getFlag();
			Logger.e("3333333"+flag);
			return false;
		}
		
		private static boolean disabledFlag() {
			return false;
		}
	}
	
	public static class MessageStore {

		/**
		 * Shared by every MessageStore. Only the Context constructor sets it, and each such call
		 * replaces it. Until then every method returns its failure value.
		 */
		public static SdkDatabaseHelper dbHelper;

		public static SQLiteDatabase db;

		public MessageStore() {
		}

		public MessageStore(Context context) {
			dbHelper = new SdkDatabaseHelper(context);
		}

		// 1 if the message exists, 0 if not, -1 on error
		public synchronized int queryMessageExists(String id) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				db = dbHelper.getReadableDatabase();
				if (db.isOpen()) {
					String sql = "msg_id=?";
					String[] selectionArgs = new String[] { id };

					Cursor c = db.query("yk_msg", null, sql,
							selectionArgs, null, null, null);
					if (c != null) {
						if (c.getCount() > 0) {
							db.close();
							return 1;
						}
					}
					db.close();
					return 0;
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u67e5\u8be2msg\u662f\u5426\u5b58\u5728\u9519\u8bef");
			}
			return -1;
		}

		/**
		 * Returns null only when no helper exists. On an error it returns whatever was collected
		 * before the failure.
		 */
		public synchronized List<AppInfo> getMessages() {
			if(dbHelper == null) {
				return null;
			}
			List<AppInfo> rv = new ArrayList<AppInfo>();

			try {
				db = dbHelper.getReadableDatabase();
				Cursor c = db.query("yk_msg", null, null, null, null,
						null, "_id desc");
				if (c != null) {
					if (c.getCount() > 0) {
						while (c.moveToNext()) {
							AppInfo m = cursorToMessage(c);
							if (m != null) {
								rv.add(m);
							}

						}
					}
				}
				c.close();
				db.close();
				// Trimming runs after the cursor and database are closed, because removeMessage
				// opens its own writable database through the shared db field.
				if (rv.size() > 30) {
					rv = trimMessages(rv);
				}

			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u5217\u8868\u83b7\u53d6\u9519\u8bef");
			}

			return rv;
		}

		/**
		 * Counts rows whose is_displayed is "0". It returns 0 when there is no helper, no such row
		 * or an error.
		 */
		public static int getUndisplayedCount() {
			if(dbHelper == null) {
				return 0;
			}
			try {
				db = dbHelper.getReadableDatabase();
				Cursor c = db.query("yk_msg", null, "is_displayed=?",
						new String[] { "0" }, null, null, null);
				if (c != null) {
					if (c.getCount() > 0) {
						return c.getCount();
					}
				}
				c.close();
				db.close();

			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u5f97\u5230\u672a\u5c55\u793a\u8fc7\u4fe1\u606f\u7684\u6570\u91cf\u9519\u8bef");
			}

			return 0;
		}

		// Drops the oldest messages beyond the first 30 from the list and the database
		public static List<AppInfo> trimMessages(List<AppInfo> rv) {
			// The list comes from getMessages ordered by _id descending, so the tail holds the
			// oldest rows. Removing from the end leaves the indexes still to be visited unchanged.
			// With 33 entries, reduced is 3 and indexes 32, 31 and 30 go, leaving 30. At 30 or
			// fewer the loop does nothing.
			int size = rv.size();
			int reduced = size - 30;
			for (int i = 1; i <= reduced; i++) {
				AppInfo m = rv.get(size - i);
				// Rows are deleted by msg_id, which is stored in the appName field, so each
				// dropped entry also leaves the table.
				removeMessage(m.getAppName());
				rv.remove(size - i);
			}
			return rv;
		}

		/**
		 * Column positions 1 to 16 must follow the table's column order, which saveMessage fills
		 * field by field. The AppInfo setters are reused to hold message fields: appName holds
		 * msg_id, appIcon holds msg_type, and versionCode holds overdue_time. An exception here is
		 * thrown out of getMessages' loop, so that call returns only the messages read before it.
		 */
		public static AppInfo cursorToMessage(Cursor c) throws Exception {
			AppInfo m = new AppInfo();
			String id = c.getString(1);
			m.setAppName(id);
			String type = c.getString(2);
			m.setAppIcon(type);
			m.setAppSize(c.getString(3));
			m.setDownloadUrl(c.getString(4));
			m.setIconUrl(c.getString(5));
			m.setMd5(c.getString(6));
			m.setSignature(c.getString(7));
			m.setInstallPath(c.getString(8));
			m.setApkPath(c.getString(9));
			String displayed = c.getString(10);
			// forceUpdate holds is_displayed; any value other than "0" counts as displayed.
			m.setForceUpdate(!displayed.equals("0"));
			m.setAppDescription(c.getString(11));
			String vc = c.getString(12);
			m.setVersionCode(vc);
			m.setChannelId(c.getString(13));
			m.setChannelName(c.getString(14));
			m.setPackageName(c.getString(15));
			m.setUpgradeLog(c.getString(16));

			// Messages of type "2" past their overdue time are removed
			if ("2".equals(type)) {
				if (!"".equals(vc) && vc != null) {
					try {
						String local = NetworkUtil.getCurrentTime();
						boolean needRM = NetworkUtil.isLater(local, vc);
						if (needRM) {
							removeMessage(id);
							return null;
						} else {
							return m;
						}
					} catch (Exception e) {
						e.printStackTrace();
						return m;
					}
				} else {
					return m;
				}
			}
			return m;
		}

		/**
		 * Sets is_displayed to "1" for the given msg_id and returns the number of rows changed, 0
		 * if none match. It returns -1 when there is no helper or on error.
		 */
		public synchronized long markAsRead(String id) {
			try {
				if(dbHelper == null) {
					return -1;
				}
				db = dbHelper.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("is_displayed", "1");
				String selection = "msg_id=?";
				String[] whereArgs = new String[] { id };
				long rv = db.update("yk_msg", cv, selection, whereArgs);
				db.close();
				return rv;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u672a\u8bfb\u72b6\u6001\u4fee\u6539\u9519\u8bef");
			}
			return -1;

		}

		/**
		 * Inserts only when queryMessageExists returns 0. A duplicate msg_id and a failed lookup
		 * both give -1, the same value as a failed insert. Otherwise it returns the new row id
		 * from insert.
		 */
		public synchronized long saveMessage(AppInfo msg) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				int exists = queryMessageExists(msg.getAppName());
				if (exists == 0) {
					db = dbHelper.getWritableDatabase();
					ContentValues cv = new ContentValues();
					cv.put("msg_id", msg.getAppName());
					cv.put("msg_type", msg.getAppIcon());
					cv.put("main_title", msg.getAppSize());
					cv.put("sub_title", msg.getDownloadUrl());
					cv.put("link_url", msg.getIconUrl());
					cv.put("content", msg.getMd5());
					cv.put("button_title", msg.getSignature());
					cv.put("app_ids", msg.getInstallPath());
					cv.put("mid", msg.getApkPath());
					cv.put("is_displayed", msg.isForceUpdate() ? "1" : "0");
					cv.put("send_time", msg.getAppDescription());
					cv.put("overdue_time", msg.getVersionCode());
					cv.put("id_url", msg.getChannelId());
					cv.put("icon", msg.getChannelName());
					cv.put("package_name", msg.getPackageName());
					cv.put("arrive_time", msg.getUpgradeLog());

					long rv = db.insert("yk_msg", null, cv);
					db.close();
					return rv;
				} else {
					return -1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606f\u5b58\u50a8\u9519\u8bef");
			}

			return -1;
		}

		/**
		 * Returns the number of rows deleted, or -1 when there is no helper, the database is not
		 * open, or on error.
		 */
		public static synchronized int removeMessage(String id) {
			if(dbHelper == null) {
				return -1;
			}
			try {
				db = dbHelper.getWritableDatabase();
				if (db.isOpen()) {
					int rv = db.delete("yk_msg", "msg_id=?",
							new String[] { id });
					db.close();
					return rv;
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d("pack&ver", "\u6d88\u606fremove\u9519\u8bef");
			}
			return -1;
		}

		private static void closeHelper() {
			if(dbHelper == null) {
				return;
			}
			dbHelper.close();
		}
		
		public static int codeFr ;
		public static int codeFs;
		public static int codeFt;
		public static int codeFu;
		public static int codeFv;
		public static int codeFw;
		public static int codeFx;
		public static int codeFy;
		public static int codeFz;
		public static int codeFA;
		public static int codeFB;
		public static int codeFC;
		public static int codeFD;
		public static int codeFE;
		public static int codeFF;
		public static int codeFG;
		public static int codeFH;
	}
	
	public static class PhoneInfo {
		public static int cycles;
		public static int fgValue; 
		public  String IMSI;
		public   static int fhValue ;
		public static int fiValue;
		public static int fjValue;
		public static int fkValue;
		public static int flValue;
		public static int fmValue;
		public static int fnValue;
		public static int foValue;
		public static int fpValue;
		
		public static int ffValue;
		
		public   TelephonyManager telephony;
		/**
		 * Only this constructor sets telephony. Objects made with the no-argument constructor
		 * throw NullPointerException from both lookup methods.
		 */
		public PhoneInfo(Context context) {
			telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		public PhoneInfo() {
		}
		
		public String getNativePhoneNumber() {
			String NativePhoneNumber = null;
			// Android may return null here when the number is unavailable, and this method passes
			// that on unchanged.
			NativePhoneNumber=telephony.getLine1Number();
			return NativePhoneNumber;
		}
		
		// Carrier name from the IMSI prefix
		public String getProvidersName() {
			String ProviderName = "";
			// As a side effect, this stores the subscriber id in the public IMSI field.
			IMSI = telephony.getSubscriberId();
			if (IMSI != null) {
				if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
					ProviderName = "中国移动";
				} else if (IMSI.startsWith("46001")) {
					ProviderName = "中国联通";
				} else if (IMSI.startsWith("46003")) {
					ProviderName = "中国电信";
				}
			}
			// This is empty when the subscriber id is null or matches none of the prefixes.
			return ProviderName;
		}
	}
}
