/*
 * Keeps one process-wide instance, created lazily by getInstance, holding the game's ids, device
 * values that are read lazily and cached, the current user and the server's settings. init must
 * run before anything that uses preferences. Until it sets the context, preference reads fall back
 * to defaults, writes do nothing and device getters return "". Many getters are aliases of one
 * field; for example, four getters all return appId. Flag arrays are stored as strings of '0' and
 * '1'. The user is mirrored to its own preferences file on every set, so getCurrentUser can fall
 * back to it.
 */
package com.youku.gamesdk.act;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.youku.gamesdk.data.DialogConfig;
import com.youku.gamesdk.data.GoodsBean;
import com.youku.gamesdk.data.KeyValueBean;
import com.youku.gamesdk.data.User;
import com.youku.gamesdk.data.UserInfo;
import com.youku.gamesdk.http.DrawableLoader;
import com.youku.gamesdk.lib.ResourceIds;
import com.youku.gamesdk.util.NetworkUtil;

import java.util.ArrayList;
import java.util.UUID;

/**
 * SDK state: the game's init values, device values, the logged-in user and the settings the
 * server sent. Settings read back after a restart live in SharedPreferences "yk_sdk"; the saved
 * user lives in "PREF_FILE_USER" (keys PREF_FILE_USER_*), which other screens read directly.
 */
public final class AccountManager {
	/**
	 * Preferences file for the launch flag, the generated ids, the float orders, the item flags
	 * and the record settings.
	 */
	private static final String PREFS = "yk_sdk";
	private static final String USER_PREFS = "PREF_FILE_USER";
	/**
	 * Drawable names in item-type order; getItemIcons resolves them by name at run time, so this
	 * order is the order of the returned ids.
	 */
	private static final String[] ITEM_ICONS = {"yk_float_present_big_n", "yk_float_record_big",
			"yk_float_forum_big", "yk_float_msg_big_n", "yk_float_change_account_big", "yk_float_bind_big",
			"yk_float_vip_big", "yk_float_vip_code_big", "yk_float_account_big", "yk_float_task_big",
			"yk_float_welfare_big", "yk_float_consume_welfare_big"};
	private static final String[] ITEM_ACTIVE_ICONS = {"yk_float_present_big_y", "yk_float_msg_big_y"};
	/**
	 * Created lazily under the class lock in getInstance and never reset.
	 */
	private static AccountManager instance;

	/**
	 * Application context when one exists, set by init; while it is null, every preference read
	 * and write is skipped.
	 */
	private Context context;
	private String appId = "";
	private String appKey = "";
	private String gameId = "";
	private String gameName = "";
	private int gameVersion;
	/**
	 * Cached device values: null means not read yet, and a read that throws is cached as "" so it
	 * is not retried.
	 */
	private String imei;
	private String imsi;
	private String mac;
	private String providersName;

	private User currentUser;
	private UserInfo userInfo;
	private String boundAccount = "";
	private String accessToken = "";
	private boolean loginState;
	private boolean remoteLogin;
	private boolean initialized;
	/**
	 * Read once in init from the stored launched flag, before init writes that flag as true.
	 */
	private boolean launchedBefore;

	private String payTypes = "";
	private String inpourCardInfo = "";
	private String inpourCardDesc = "";
	private boolean phoneRegister;
	private boolean nameRegister;
	private String registerPlan = "";
	private int probability;
	private long serverTime;
	private boolean reyunEnabled;
	private boolean recorderEnabled;
	private boolean welfareEnabled;
	private String welfareUrl = "";
	private ArrayList<GoodsBean> taskList;
	private String taskListId = "";
	private String packageId = "";
	private WindowManager.LayoutParams floatLayoutParams;

	private AccountManager() {
	}

	/**
	 * Synchronized so that two first callers cannot create two instances.
	 */
	public static synchronized AccountManager getInstance() {
		if (instance == null) {
			instance = new AccountManager();
		}
		return instance;
	}

	public void init(Context ctx) {
		Context app = ctx.getApplicationContext();
		// Falls back to the given context when it has no application context.
		context = app != null ? app : ctx;
		SharedPreferences sp = prefs();
		// Reading before writing makes launchedBefore false only on the first init after the
		// preferences were empty; a second init in the same process reads true.
		launchedBefore = sp.getBoolean("launched", false);
		// commit writes synchronously, so the flag is stored before init returns.
		sp.edit().putBoolean("launched", true).commit();
	}

	public Context getContext() {
		return context;
	}

	private SharedPreferences prefs() {
		return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private SharedPreferences userPrefs(Context ctx) {
		return ctx == null ? null : ctx.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
	}

	private static boolean empty(String s) {
		return s == null || s.length() == 0;
	}

	// ---- values the game gives through YKPlatform init

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public String getReyunAppId() {
		return appId;
	}

	public String getAppType() {
		return appId;
	}

	public String getClientId() {
		return appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSecret() {
		return appKey;
	}

	public String getClientSecret() {
		return appKey;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameVersion(int gameVersion) {
		this.gameVersion = gameVersion;
	}

	public int getGameVersion() {
		return gameVersion;
	}

	/**
	 * Always false, so isNoLoginMode is false as well.
	 */
	public boolean isSingleGame() {
		return false;
	}

	public boolean isNoLoginMode() {
		return isSingleGame();
	}

	public String getEntryType() {
		return "0";
	}

	public String getPaymentType() {
		return "0";
	}

	public int getPriority() {
		return 999;
	}

	/** Package of the video client the float items open; empty means the default client. */
	public static String getPackageName() {
		return "";
	}

	/**
	 * Detects the Cocos2d-x engine by whether its activity class loads; catching Throwable also
	 * covers class-loading errors.
	 */
	public boolean isCocosEngine() {
		try {
			Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
			return true;
		} catch (Throwable e) {
			return false;
		}
	}

	// ---- device values

	private TelephonyManager telephony() {
		return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String getImei() {
		// Only the first call made with a context asks the TelephonyManager; an exception or a
		// null id leaves "" cached, so later calls do not ask again.
		if (imei == null && context != null) {
			try {
				imei = telephony().getDeviceId();
			} catch (Exception e) {
				imei = null;
			}
			if (imei == null) {
				imei = "";
			}
		}
		// Before init this returns "" without caching, so a call made after init still reads the
		// device.
		return imei == null ? "" : imei;
	}

	public String getImsi() {
		if (imsi == null && context != null) {
			try {
				imsi = telephony().getSubscriberId();
			} catch (Exception e) {
				imsi = null;
			}
			if (imsi == null) {
				imsi = "";
			}
		}
		return imsi == null ? "" : imsi;
	}

	public String getProvidersName() {
		if (providersName == null && context != null) {
			try {
				providersName = new ResourceIds.PhoneInfo(context).getProvidersName();
			} catch (Exception e) {
				providersName = "";
			}
		}
		return providersName == null ? "" : providersName;
	}

	/** Mobile network code of the SIM (MCC+MNC, e.g. 46000), or "". */
	public String getOpid() {
		// Takes the first five chars of the IMSI; an IMSI shorter than five chars, including "",
		// gives "".
		String s = getImsi();
		return s.length() >= 5 ? s.substring(0, 5) : "";
	}

	/** "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" other or none. */
	public String getOperatorType() {
		// Any code not listed, including "" from a missing IMSI, falls through to "0".
		String op = getOpid();
		if (op.equals("46000") || op.equals("46002") || op.equals("46007")) {
			return "1";
		} else if (op.equals("46001") || op.equals("46006")) {
			return "2";
		} else if (op.equals("46003") || op.equals("46005") || op.equals("46011")) {
			return "3";
		}
		return "0";
	}

	public String getMac() {
		if (mac == null && context != null) {
			try {
				WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				mac = wifi.getConnectionInfo().getMacAddress();
			} catch (Exception e) {
				mac = null;
			}
			if (mac == null) {
				mac = "";
			}
		}
		return mac == null ? "" : mac;
	}

	/**
	 * Returns the id stored under key, creating and storing one on first use; before init it
	 * returns "" and stores nothing.
	 */
	private String persistedId(String key) {
		SharedPreferences sp = prefs();
		if (sp == null) {
			return "";
		}
		String id = sp.getString(key, "");
		if (id.length() == 0) {
			// A random UUID is 36 chars with four dashes, so the stored id is 32 hex chars.
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString(key, id).commit();
		}
		return id;
	}

	public String getGuid() {
		return persistedId("guid");
	}

	public String getSguid() {
		return persistedId("sguid");
	}

	public String getFeedbackId() {
		return getSguid();
	}

	public String getDeviceSign() {
		// Concatenates sguid and the app key before hashing, so the sign changes if either
		// changes.
		return NetworkUtil.md5(getSguid() + getAppKey());
	}

	public String getFeedbackSign() {
		return NetworkUtil.md5(getFeedbackId() + getToken() + getAppKey());
	}

	// ---- user and session

	public void setCurrentUser(User user) {
		// Also written to the user preferences file, so after a restart getCurrentUser returns it
		// through getSavedUser.
		currentUser = user;
		saveUser(user);
	}

	public void setUser(User user) {
		setCurrentUser(user);
	}

	/** The logged-in user; before any login in this process, the saved one. */
	public User getCurrentUser() {
		// Never null: with no user set in this process, it builds one from the saved preferences.
		return currentUser != null ? currentUser : getSavedUser();
	}

	public User getCurrentUser(Context ctx) {
		// Inits lazily, so a screen reached before YKPlatform.init still reads the saved user.
		if (context == null && ctx != null) {
			init(ctx);
		}
		return getCurrentUser();
	}

	public User getUser() {
		return getCurrentUser();
	}

	public User getUser(Activity activity) {
		return getCurrentUser(activity);
	}

	public String getUsername() {
		// getCurrentUser never returns null, so only a null name needs handling.
		String name = getCurrentUser().getUserName();
		return name == null ? "" : name;
	}

	public void saveUser(User user) {
		SharedPreferences sp = userPrefs(context);
		// Before init, or for a null user, nothing is written and the previously saved user stays.
		if (sp == null || user == null) {
			return;
		}
		sp.edit().putString("PREF_FILE_USER_NAME", user.getUserName())
				.putString("PREF_FILE_USER_PASSWORD", user.getPassword())
				.putString("PREF_FILE_USER_UID", user.getUid())
				.putString("PREF_FILE_USER_YTID", user.getYtid())
				.putString("PREF_FILE_USER_SESSION", user.getSession()).commit();
	}

	public User getSavedUser() {
		User user = new User();
		SharedPreferences sp = userPrefs(context);
		user.setUserName(sp == null ? "" : sp.getString("PREF_FILE_USER_NAME", ""));
		user.setPassword(sp == null ? "" : sp.getString("PREF_FILE_USER_PASSWORD", ""));
		user.setUid(sp == null ? "" : sp.getString("PREF_FILE_USER_UID", ""));
		user.setYtid(sp == null ? "" : sp.getString("PREF_FILE_USER_YTID", ""));
		user.setSession(sp == null ? "" : sp.getString("PREF_FILE_USER_SESSION", ""));
		return user;
	}

	/** The saved user's ytid; changing account clears it (MemFloatDialog). */
	public String getYtid() {
		// Reads the saved ytid rather than currentUser's, so clearing it in the file makes
		// isLoggedIn false even while currentUser still holds one. Only before init does it use
		// currentUser.
		SharedPreferences sp = userPrefs(context);
		if (sp == null) {
			return currentUser == null || currentUser.getYtid() == null ? "" : currentUser.getYtid();
		}
		return sp.getString("PREF_FILE_USER_YTID", "");
	}

	public boolean isLoggedIn() {
		// Needs a user set in this process with a non-empty session and a non-empty saved ytid; a
		// saved user alone does not count as logged in.
		return currentUser != null && !empty(currentUser.getSession()) && !empty(getYtid());
	}

	/** The session token; an expired account clears it. */
	public void setToken(String token) {
		// Edits whatever getCurrentUser returns: before any login that is a user built from the
		// file, which is saved back while currentUser stays unset.
		User user = getCurrentUser();
		user.setSession(token);
		saveUser(user);
	}

	public String getToken() {
		String session = getCurrentUser().getSession();
		return session == null ? "" : session;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public UserInfo getUserInfo() {
		// Returns a fresh empty UserInfo instead of null when none was set; that instance is not
		// stored.
		return userInfo != null ? userInfo : new UserInfo();
	}

	public UserInfo getVipInfo() {
		return getUserInfo();
	}

	public String getVipUrl() {
		return getUserInfo().getVipPageUrl();
	}

	public void setBoundAccount(String userName) {
		// Null is stored as "" so that isPhoneBound can read its length.
		boundAccount = userName == null ? "" : userName;
	}

	public void setBoundUserName(String userName) {
		setBoundAccount(userName);
	}

	public void setNeedBindPhone(boolean need) {
		// Only true clears the bound account; false leaves it unchanged.
		if (need) {
			boundAccount = "";
		}
	}

	public void setUnbound(boolean unbound) {
		setNeedBindPhone(unbound);
	}

	public boolean isPhoneBound() {
		return boundAccount.length() > 0;
	}

	public boolean isPhoneBound(String userName) {
		// True only when the given name equals the stored bound account exactly; null gives false.
		return userName != null && userName.equals(boundAccount);
	}

	public boolean isBound() {
		return isPhoneBound();
	}

	public void setLoginState(boolean state) {
		loginState = state;
	}

	public Object getState() {
		// Boxed Boolean of the login state; getFlag gives the same state as 1 or 0.
		return Boolean.valueOf(loginState);
	}

	public int getFlag() {
		return loginState ? 1 : 0;
	}

	public void setRemoteLogin(boolean remote) {
		remoteLogin = remote;
	}

	public boolean isRemoteLogin() {
		return remoteLogin;
	}

	public void setInitialized(boolean init) {
		initialized = init;
	}

	public boolean isInitialized() {
		return initialized;
	}

	/** False only during the first run after install. */
	public boolean hasLaunchedBefore() {
		return launchedBefore;
	}

	// ---- settings from the server

	public void setPayTypes(String types) {
		payTypes = types == null ? "" : types;
	}

	public String getPayChannels() {
		return payTypes;
	}

	public void setInpourCardInfo(String info) {
		inpourCardInfo = info;
	}

	public String getCardDenominations() {
		return inpourCardInfo;
	}

	public void setInpourCardDesc(String desc) {
		inpourCardDesc = desc;
	}

	public String getCardPayTitle() {
		return inpourCardDesc;
	}

	public void setPhoneRegister(boolean on) {
		phoneRegister = on;
	}

	public void setNameRegister(boolean on) {
		nameRegister = on;
	}

	public boolean isUsernameRegistration() {
		return nameRegister;
	}

	public void setRegisterPlan(String plan) {
		registerPlan = plan;
	}

	public void setProbability(int percent) {
		probability = percent;
	}

	public int getBindProbability() {
		return probability;
	}

	public boolean isAutoBindEnabled() {
		// Any positive probability turns auto-bind on; zero and negative values turn it off.
		return probability > 0;
	}

	public void setServerTime(long time) {
		serverTime = time;
	}

	public long getTimestamp() {
		return serverTime;
	}

	public void setReyunEnabled(Boolean on) {
		// A null Boolean counts as false.
		reyunEnabled = on != null && on.booleanValue();
	}

	public boolean isReyunEnabled() {
		return reyunEnabled;
	}

	public void setRecorderEnabled(boolean on) {
		recorderEnabled = on;
	}

	public boolean canRecord() {
		return recorderEnabled;
	}

	public boolean isRecorderEnabled() {
		return recorderEnabled;
	}

	public void setWelfareEnabled(boolean on) {
		welfareEnabled = on;
	}

	public boolean isWelfareEnabled() {
		return welfareEnabled;
	}

	public void setWelfareUrl(String url) {
		welfareUrl = url;
	}

	public String getWelfareUrl() {
		return welfareUrl;
	}

	public void setTaskList(ArrayList<GoodsBean> list) {
		taskList = list;
	}

	public ArrayList<GoodsBean> getTaskList() {
		return taskList;
	}

	public void setTaskListId(String id) {
		taskListId = id;
	}

	public void setPackageId(String id) {
		packageId = id;
	}

	public String getFloatPackageId() {
		return packageId;
	}

	// ---- float window and user centre

	/** Stores floatorder_first (key) and floatorder_second (value). */
	public void setFloatOrders(KeyValueBean orders) {
		// Nothing is stored before init or for null orders.
		SharedPreferences sp = prefs();
		if (sp != null && orders != null) {
			sp.edit().putString("float_first", orders.getKey()).putString("float_second", orders.getValue()).commit();
		}
	}

	/** The float orders last stored, or null before any arrived. */
	public static KeyValueBean loadFloatItemConfig(Context ctx) {
		SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Only the presence of float_first decides between null and a bean.
		if (!sp.contains("float_first")) {
			return null;
		}
		KeyValueBean kv = new KeyValueBean();
		kv.setKey(sp.getString("float_first", ""));
		kv.setValue(sp.getString("float_second", ""));
		return kv;
	}

	public KeyValueBean getPreCenterConfig(Context ctx) {
		return loadFloatItemConfig(ctx);
	}

	public WindowManager.LayoutParams getFloatLayoutParams() {
		// Created once and then shared, so a caller that changes its fields changes them for every
		// later caller.
		if (floatLayoutParams == null) {
			floatLayoutParams = new WindowManager.LayoutParams();
		}
		return floatLayoutParams;
	}

	private int[] drawableIds(String[] names) {
		// Before init there is no package to search, so the result is empty.
		if (context == null) {
			return new int[0];
		}
		int[] ids = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			// getIdentifier gives 0 for a name missing from the package, so a missing drawable
			// appears as 0 in its slot.
			ids[i] = context.getResources().getIdentifier(names[i], "drawable", context.getPackageName());
		}
		return ids;
	}

	/** Icon of item type n at [n - 1]. */
	public int[] getItemIcons() {
		return drawableIds(ITEM_ICONS);
	}

	/** Highlighted icons of item 1 (gift) and item 4 (messages). */
	public int[] getItemActiveIcons() {
		return drawableIds(ITEM_ACTIVE_ICONS);
	}

	public int[] getFloatIcons() {
		return getItemIcons();
	}

	public int[] getFloatSelectedIcons() {
		return getItemActiveIcons();
	}

	private void saveFlags(String key, boolean[] flags) {
		SharedPreferences sp = prefs();
		if (sp == null || flags == null) {
			return;
		}
		// Each flag becomes one char, '1' for true and '0' for false; for example, {true, false,
		// true} is stored as "101".
		StringBuilder sb = new StringBuilder();
		for (boolean f : flags) {
			sb.append(f ? '1' : '0');
		}
		sp.edit().putString(key, sb.toString()).commit();
	}

	private boolean[] loadFlags(String key, int defaultSize) {
		SharedPreferences sp = prefs();
		String s = sp == null ? null : sp.getString(key, null);
		if (s == null) {
			// With nothing stored, a negative defaultSize gives null and any other size gives an
			// all-false array of that length.
			return defaultSize < 0 ? null : new boolean[defaultSize];
		}
		// The array length follows the stored string, not defaultSize, and any char other than '1'
		// reads as false.
		boolean[] flags = new boolean[s.length()];
		for (int i = 0; i < flags.length; i++) {
			flags[i] = s.charAt(i) == '1';
		}
		return flags;
	}

	public void saveItemEnabled(boolean[] enabled) {
		saveFlags("item_enabled", enabled);
	}

	/** Null until the float window stored them. */
	public boolean[] getItemEnabledFlags() {
		return loadFlags("item_enabled", -1);
	}

	/** Whether item 1 and item 4 show their highlighted icon. */
	public void saveItemToggles(boolean[] toggled) {
		saveFlags("item_toggled", toggled);
	}

	public void saveItemToggled(boolean[] toggled) {
		saveItemToggles(toggled);
	}

	public void setItemPromptFlags(boolean[] toggled) {
		saveItemToggles(toggled);
	}

	public boolean[] loadItemToggles() {
		// Two flags by default, both false, one for each highlighted icon.
		return loadFlags("item_toggled", 2);
	}

	public boolean[] getItemPromptFlags() {
		return loadItemToggles();
	}

	// ---- record settings

	public void setDialogConfig(DialogConfig config) {
		SharedPreferences sp = prefs();
		if (sp != null && config != null) {
			sp.edit().putBoolean("rec_enabled", config.isEnabled()).putBoolean("rec_auto_upload", config.isAutoUpload())
					.putBoolean("rec_mobile_upload", config.isMobileUploadEnabled()).putString("rec_quality", config.getQuality()).commit();
		}
	}

	public DialogConfig getDialogConfig() {
		DialogConfig config = new DialogConfig();
		SharedPreferences sp = prefs();
		if (sp != null) {
			config.setEnabled(sp.getBoolean("rec_enabled", false));
			config.setAutoUpload(sp.getBoolean("rec_auto_upload", false));
			config.setMobileUploadEnabled(sp.getBoolean("rec_mobile_upload", false));
			// Without stored settings every switch is false and quality is "3"; before init the
			// DialogConfig keeps its own defaults.
			config.setQuality(sp.getString("rec_quality", "3"));
		}
		return config;
	}

	public DialogConfig getRecordConfig() {
		return getDialogConfig();
	}

	public DialogConfig getConfig() {
		return getDialogConfig();
	}

	public void setMobileUploadEnabled(boolean on) {
		// Reads, changes and rewrites the whole stored config; before init the write is dropped.
		DialogConfig config = getDialogConfig();
		config.setMobileUploadEnabled(on);
		setDialogConfig(config);
	}

	// ---- images

	/** Something with loadDrawable(String, ImageView): this manager. */
	public static AccountManager getDrawableLoader() {
		return getInstance();
	}

	/** The cached image at once, else null and the image becomes the view's background once loaded. */
	public BitmapDrawable loadDrawable(String url, final ImageView view) {
		// DrawableLoader returns the image at once when it has it, and otherwise calls back later;
		// the callback sets the view's background, not its image.
		Drawable d = new DrawableLoader().loadDrawable(url, new DrawableLoader.DrawableCallback() {
			public void onDrawableLoaded(Drawable drawable) {
				if (drawable != null && view != null) {
					view.setBackgroundDrawable(drawable);
				}
			}
		});
		// A result that is not a BitmapDrawable is returned as null.
		return d instanceof BitmapDrawable ? (BitmapDrawable) d : null;
	}

	public BitmapDrawable loadAvatar(String url, ImageView view) {
		return loadDrawable(url, view);
	}
}
