/*
 * Collects static helpers for a game SDK: time and text formatting, full/half-width conversion,
 * input validation, hashing, package-signature checks, network and device queries, click
 * throttling, bitmap shaping and a task-bonus flow. Many device queries take their Context from
 * the AccountManager singleton instead of a parameter, so that singleton must hold a context
 * before they run. The bonus flow runs from init or notifyTaskState, which start a thread that
 * calls SdkApiClient.fetchTaskList, then sendTaskState, which builds the init/login/pay map,
 * requests the bonus and shows a toast. Two static timestamps are shared by every caller of the
 * throttling helpers.
 */
package com.youku.gamesdk.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.youku.gamesdk.act.AccountManager;
import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.BonusResult;
import com.youku.gamesdk.data.GoodsBean;
import com.youku.gamesdk.http.SdkApiClient;
import com.youku.gamesdk.widget.PhoneBindDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetworkUtil {

    private static int ENGLISH = 2;

    private static int TRADITIONAL_CHINESE = 1;

    private static int CHINESE = 0;

    private static int JAPANESE = 3;

    private static int UNKNOWN = -1;

    /**
     * Private constructor; the class is only used through its static members.
     */
    private NetworkUtil() {
    }

    /**
     * Splits a count of seconds into whole minutes and leftover seconds, pads each to two digits
     * and adds the Chinese minute and second markers. For 125, minutes is 2 and seconds is 5,
     * giving "02分05秒". Minutes are not capped, so 6000 seconds gives "100分00秒".
     */
    public static String formatMinutesSeconds(final long seconds) {
        String minutesText = "";
        String secondsText = "";
        minutesText = seconds / 60 + "";
        secondsText = seconds % 60 + "";
        if (minutesText.length() == 1) {
            minutesText = "0" + minutesText;
        }
        if (secondsText.length() == 1) {
            secondsText = "0" + secondsText;
        }
        return minutesText + "分" + secondsText + "秒";
    }

    /**
     * Builds "MM:SS" from a seconds value truncated to long. The seconds part is padded by
     * prefixing "00" and keeping the last two characters, so 5 becomes "005" and then "05".
     * Minutes are padded only to two digits and can grow past that: 3725 gives "62:05".
     */
    private static String formatTime(final double time) {
        String returnTime = "";
        try {
            final long s = (long) time % 60;
            String temps = "00" + s;
            long hs = (long) time / 60;
            String temph = hs + "";
            if (temph.length() == 1) {
                temph = "0" + temph;
            }
            temps = temps.substring(temps.length() - 2, temps.length());
            returnTime = temph + ":" + temps;
            return returnTime;
        } catch (Exception e) {
            Logger.error("ERROR formatTime() e=" + e.toString());
        }
        return returnTime;
    }

    /**
     * Null, empty and whitespace-only input all return "", and so do encoding failures. Other
     * input is UTF-8 form-encoded, so a space becomes "+".
     */
    private static String urlEncode(final String value) {
        if (value == null || value.trim().length() == 0) {
            return "";
        }

        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        } catch (final NullPointerException e) {
            return "";
        }
    }

    /**
     * Accepts any string of exactly 32 characters; the characters themselves are not checked.
     */
    private static boolean isMd5Length(final String capMd5) {
        return capMd5 != null && capMd5.length() == 32;
    }

    /**
     * Hashes the bytes of the input in the platform default charset and writes each digest byte as
     * two lowercase hex digits, left-padded with "0", so the result is always 32 characters. The
     * input must be non-null. An empty string is returned only when the MD5 algorithm is
     * unavailable.
     */
    public static String md5(final String input) {
        try {
            final MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            final byte[] hash = md.digest();
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xFF & hash[i]);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (final NoSuchAlgorithmException e) {
            Logger.errorThrowable("Util.md5()", e);
            return "";
        }
    }

    /**
     * Appended after every line read by convertStreamToString.
     */
    private static final String  LINE_SEPARATOR = System
                                                        .getProperty("line.separator");

    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick; shared by every
     * caller.
     */
    private static long lastClickTime = 0;

    /**
     * Time in milliseconds of the last push accepted by shouldSkipPush; kept apart from the click
     * timestamp so the two throttles do not affect each other.
     */
    private static long lastPushTime = 0;

    /**
     * Reads the stream line by line with the platform default charset and adds the separator after
     * each line, including the last. An IOException while reading ends the loop quietly and
     * returns the text read so far. The stream is closed in the finally block whether or not
     * reading failed.
     */
    private static String convertStreamToString(final InputStream is) {
        final BufferedReader reader = new BufferedReader(
                new InputStreamReader(is));
        final StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append(LINE_SEPARATOR);
            }
        } catch (final IOException e) {
        } finally {
            try {
                is.close();
            } catch (final IOException e) {
            }
        }

        return sb.toString();
    }

    /**
     * Converts full-width characters to their ASCII forms. The ideographic space (12288) becomes a
     * plain space, and characters 65281 to 65374 are shifted down by 65248. For example,
     * full-width 'A' (65313) becomes 65, which is 'A'. All other characters are copied unchanged.
     * The input must be non-null.
     */
    public static String toHalfWidth(final String src) {
        final char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * Deletes a file, or deletes a directory recursively, depth first. Children must go first
     * because File.delete on a non-empty directory does not remove it. Failed deletions are
     * ignored, and a null or missing path does nothing.
     */
    public static void deleteFile(final File dir) {
        if (dir == null) {
            return;
        }
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();
                return;
            }
            if (dir.isDirectory()) {
                final File[] files = dir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }
            }
            dir.delete();
        }
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED, not only the active
     * one. A null context, a missing ConnectivityManager or a null info array all give false.
     */
    public static boolean hasInternet(final Context c) {
        ConnectivityManager cm = null;

        if (c != null) {
            cm = (ConnectivityManager) c
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        if (cm == null) {
            Logger.debug("NetWorkState", "Unavailabel");
            return false;
        } else {
            final NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Logger.debug("NetWorkState", "Availabel");
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Uses the shared AccountManager context, which must be non-null. Only an active network of
     * type Wi-Fi counts; no active network gives false.
     */
    public static boolean isWifi() {
        final Context context = AccountManager.getInstance().getContext();
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetInfo = connectivityManager
                .getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * Encodes the active connection as a string. Wi-Fi returns the type name, mobile returns the
     * numeric subtype as text, and no context, no active network or any other type returns "0". A
     * missing ConnectivityManager returns "" instead, and any exception returns "0".
     */
    public static String getNetworkType() {
        try {
            final Context ctx = AccountManager.getInstance().getContext();
            if (ctx == null) {
                return "0";
            }
            final ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }
            final NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return "0";
            }
            final int netType = activeNetInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return activeNetInfo.getTypeName();
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                return activeNetInfo.getSubtype() + "";
            } else {
                return "0";
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Works the same way as getNetworkType but with a caller-supplied context. A null context
     * throws inside the try block, so it also ends as "0".
     */
    private static String getNetworkTypeFromContext(final Context ctx) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }
            final NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return "0";
            }
            final int netType = activeNetInfo.getType();
            if (netType == ConnectivityManager.TYPE_WIFI) {
                return activeNetInfo.getTypeName();
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                return activeNetInfo.getSubtype() + "";
            } else {
                return "0";
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Reads the system AIRPLANE_MODE_ON setting with a default of 0; only the value 1 counts as
     * on. Needs the shared AccountManager context.
     */
    public static boolean isAirplaneModeOn() {
        final Context context = AccountManager.getInstance().getContext();
        final int isAirplaneModeOn = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);
        if (isAirplaneModeOn == 1) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first five digits of the subscriber ID, maps known prefixes to a provider label,
     * and returns the URL-encoded form of "label_prefix". A prefix that matches no branch keeps
     * the empty label, so the result starts with "_". A missing subscriber ID or one shorter than
     * five characters returns "".
     */
    private static String getProvidersName() {
        String providersName = "";
        final Context context = AccountManager.getInstance().getContext();
        final TelephonyManager telephonyManager = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE));
        String imsi = telephonyManager.getSubscriberId();
        imsi = telephonyManager.getSubscriberId();
        if (imsi != null && imsi.length() >= 5) {
            final String topImsi = imsi.substring(0, 5);
            if (topImsi.startsWith("46000") || topImsi.startsWith("46002")
                    || topImsi.startsWith("46007")) {
                providersName = "中国移动";
            } else if (topImsi.startsWith("46001")
                    || topImsi.startsWith("46006")) {
                providersName = "中国联通";
            } else if (topImsi.startsWith("46003")
                    || topImsi.startsWith("46005")) {
                providersName = "中国电信";
            } else if (topImsi.startsWith("46020")) {
                providersName = "中国铁通";
            }
            return URLEncoder.encode(providersName + "_" + topImsi);
        }

        return "";
    }

    /**
     * Walks every interface and address and returns the first one that is neither loopback nor
     * link-local. It can be IPv4 or IPv6, depending on enumeration order. Returns null when
     * nothing qualifies or when listing interfaces throws SocketException.
     */
    public static String getLocalIpAddress() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                final NetworkInterface intf = en.nextElement();
                for (final Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && !inetAddress.isLinkLocalAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (final SocketException ex) {
        }
        return null;
    }

    /**
     * True only when the string has no spaces, contains nothing outside ASCII letters and digits,
     * and has exactly the given length. For example, "ab12" with length 4 passes, and "ab-1"
     * fails.
     */
    private static boolean isAlphanumericOfLength(final String line, final int length) {
        if (line.contains(" ")) {
            return false;
        }
        final Pattern p = Pattern.compile("[^0-9a-zA-Z]+");
        final Matcher m = p.matcher(line);
        return (!m.find() && line.length() == length);

    }

    /**
     * Only a fully mounted, writable state counts; a read-only mount returns false.
     */
    private static boolean hasSDCard() {
        final String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }

    private static boolean isDecimalNumber(final String line) {
       
        // The whole string must be digits with at most one dot between them, and at least two
        // digits in total. "12" and "1.5" match, while "5", ".5" and "1." do not.
        return line.matches("[\\d]+[.]?[\\d]+");
    }

    /**
     * Returns a boxed Boolean that is true only for ORIENTATION_LANDSCAPE; square and undefined
     * orientations give false.
     */
    private static Boolean isLandscape(final Context context) {
        return (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Sends an ACTION_VIEW intent for the parsed URL. startActivity throws if no installed app
     * handles it.
     */
    private static void openBrowser(final Context context, final String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 获得sd卡空间:下标0是总空间，下标1是余量
     */
    private static long[] getSdCardSpace() {
        // Sizes are in bytes: block size times the total block count and times the available block
        // count. Returns null when external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            final long[] result = new long[2];
            final File sdcardDir = Environment.getExternalStorageDirectory();
            final StatFs sf = new StatFs(sdcardDir.getAbsolutePath());
            final long blockSize = sf.getBlockSize();
            final long blockCount = sf.getBlockCount();
            final long availCount = sf.getAvailableBlocks();
            result[0] = blockSize * blockCount;
            result[1] = blockSize * availCount;
            return result;
        }
        return null;
    }

    /**
     * Takes the 32-character lowercase hex MD5 of the UTF-8 bytes, keeps characters 8 through 23
     * (the middle 16) and upper-cases them.
     */
    private static String md5Hex16Upper(final String src) {
        MessageDigest md5 = null;
        try {
            md5 = java.security.MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(src.getBytes("UTF-8"));

        } catch (final NoSuchAlgorithmException e) {
            Logger.errorThrowable("F.getMD5Str()", e);
        } catch (final UnsupportedEncodingException e) {
            Logger.errorThrowable("F.getMD5Str()", e);
        }

        final byte[] byteDigest = md5.digest();
        final StringBuffer byteHexString = new StringBuffer();
        for (int i = 0; i < byteDigest.length; i++) {
            if (Integer.toHexString(0xFF & byteDigest[i]).length() == 1) {
                byteHexString.append("0").append(
                        Integer.toHexString(0xFF & byteDigest[i]));
            } else {
                byteHexString.append(Integer.toHexString(0xFF & byteDigest[i]));
            }
        }
        return byteHexString.substring(8, 24).toUpperCase();
    }

    /**
     * Any phone-number match or any string containing "@" is accepted without a length check.
     * Everything else must be 4 to 30 characters long: "abc" fails and "abcd" passes. A null
     * username throws.
     */
    public static boolean isValidAccount(final String username) {
        if (NetworkUtil.isPhoneNumber(username)) {
            return true;
        }
        if (username.contains("@")) {
            return true;
        }
        if (username.length() > 30 || username.length() < 4) {
            return false;
        }
        return true;
    }

    public static boolean isAllDigits(
    final String str) {
        // The "*" quantifier lets an empty string match, so "" counts as all digits.
        final String regex = "^[0-9]*$";
        return str.matches(regex);
    }

    public static boolean isAllLetters(
    final String str) {
        // Letters must share one case: "abc" and "ABC" pass, mixed "aBc" fails, and "" fails
        // because "+" needs at least one character.
        final String regex1 = "^[a-z]+$";
        final String regex2 = "^[A-Z]+$";
        return str.matches(regex1) || str.matches(regex2);
    }

    public static boolean isAllSpecialChars(
    final String str) {
        // At least one character, with every character taken from the listed punctuation set.
        final String regex = "^[~!@#$%^&*(){}\\[\\]:\";',.?|]+$";
        return str.matches(regex);
    }

    public static boolean isValidNickname(final String nickname) {
        // Allows 4 to 30 characters, each a word character (letter, digit or underscore) or a
        // hyphen.
        final String regex = "^([\\w]|[-]){4,30}$";
        return nickname.matches(regex);
    }

    /**
     * Counts length only: 6 to 16 characters inclusive, with null rejected.
     */
    public static boolean isLengthValidPassword(final String password) {
        if (password == null || password.length() < 6
                || password.length() > 16) {
            return false;
        }
        return true;
    }

    public static boolean isValidPassword(final String password) {
        // Allows 6 to 16 word characters, so punctuation makes it fail; a null password throws.
        final String regex = "^([\\w]){6,16}$";
        return password.matches(regex);
    }

    public static boolean isNotEmpty(final String str) {
        return str != null && str.length() > 0;
    }

    public static boolean isPhoneNumber(final String username) {
        // Matches exactly 11 digits beginning 13x, 15x with x not 4 (the class also excludes the
        // comma and non-digits), or 18x with any digit. For example, "13812345678" matches and
        // "15412345678" does not.
        final String regex = "^((13[0-9])|(15[^4,\\D])|(18[0,1-9]))\\d{8}$";
        final Pattern p = Pattern.compile(regex);
        final Matcher m = p.matcher(username);
        return m.matches();
    }

    /**
     * Encodes the numeric IMEI from AccountManager with the character table below. A non-numeric
     * or non-positive IMEI falls back to the current time in milliseconds, so the id then changes
     * from call to call.
     */
    public static String generateBase35Id() {
        final String baseId = AccountManager.getInstance().getImei();
        long base10IdLong = 0;
        try {
            base10IdLong = Long.parseLong(baseId);
        } catch (final Exception ex) {
        }
        final char[] base35 = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i',
                'j', 'k', 'l', 'm', 'n', '0', 'p', 'q', 'r', 's', 't', 'u',
                'v', 'w', 'x', 'y', 'z', '9', '8', '7', '6', '5', '4', '3',
                '2', '1', '0' };
        // Forty slots are more than enough, since a positive long needs at most 13 digits in this
        // base.
        final char[] result = new char[40];
        int writeIndex = 0;
        if (base10IdLong < 1) {
            base10IdLong = System.currentTimeMillis();
        }
        long remainder = 0;
        while (base10IdLong > 35) {
            remainder = base10IdLong % 35;
            result[writeIndex++] = base35[(int) remainder];
            base10IdLong = base10IdLong / 35;
        }
        // Digits are written least significant first, the last one included. For 1000:
        // 1000 % 35 = 20 writes 'u', and 1000 / 35 = 28 ends the loop and writes '7' at index 1,
        // so the returned string is "u7".
        result[writeIndex] = base35[(int) base10IdLong];
        return new String(result, 0, writeIndex + 1);
    }

    public static void bindAccount(final Context context,
            final YKCallBack uiListener, final String actionFrom) {
        // The bind probability is a percentage compared with a random number in [0, 100). With 30,
        // the dialog is tried about 30 percent of the time; with 0, never; with 100, always. When
        // it is not tried, the listener's onFailed is called.
        final boolean canShow = AccountManager.getInstance()
                .getBindProbability() > Math.random() * 100;
        if (canShow) {
            showBindPhoneDialog(context, uiListener, actionFrom);
        } else {
            uiListener.onFailed("已经绑定");
        }
    }

    /**
     * The dialog opens only for accounts registered by username that have no phone bound yet; each
     * check that fails reports through uiListener.onFailed and returns. getCurrentUser(context)
     * must not return null here.
     */
    public static void showBindPhoneDialog(final Context context,
            final YKCallBack uiListener, final String actionFrom) {
        // check username
        if (!AccountManager.getInstance().isUsernameRegistration()) {
            uiListener.onFailed("非用户名注册不需要绑定");
            return;
        }
        // check whether a phone is already bound
        if (AccountManager.getInstance()
                .isPhoneBound(
                        AccountManager.getInstance().getCurrentUser(context)
                                .getUserName())) {
            uiListener.onFailed("已绑定手机号");
            return;
        }
        final PhoneBindDialog bindDialog = new PhoneBindDialog(context,
                uiListener, actionFrom);
        bindDialog.show();
    }

    /**
     * Runs the same two checks as showBindPhoneDialog, in the same order, but returns the answer
     * without showing UI or calling a listener.
     */
    private static boolean canBindPhone(final Context context) {
        // check username
        if (!AccountManager.getInstance().isUsernameRegistration()) {
            return false;
        }
        // check whether a phone is already bound
        if (AccountManager.getInstance()
                .isPhoneBound(
                        AccountManager.getInstance().getCurrentUser(context)
                                .getUserName())) {
            return false;
        }
        return true;
    }

    private static boolean isEmail(final String ykId) {
        // Counts any string containing "@" as an email, with no other format check.
        return ykId.contains("@");
    }

    /**
     * Returns true when the previously accepted click was less than 1000 ms ago. A rejected click
     * does not move the timestamp, so the window is measured from the last accepted one. A zero or
     * negative interval, such as two calls in the same millisecond, is treated as a new click.
     */
    public static boolean isFastDoubleClick() {
        final long now = System.currentTimeMillis();
        final long interval = now - NetworkUtil.lastClickTime;
        if (0 < interval && interval < 1000) {
            return true;
        }
        // update static time
        NetworkUtil.lastClickTime = now;
        return false;
    }

    /**
     * Applies the same 1000 ms rule as isFastDoubleClick, but uses its own lastPushTime.
     */
    public static boolean shouldSkipPush() {
        final long now = System.currentTimeMillis();
        final long interval = now - NetworkUtil.lastPushTime;
        if (0 < interval && interval < 1000) {
            return true;
        }
        // update static time
        NetworkUtil.lastPushTime = now;
        return false;
    }

    /**
     * Formats the current time with the given pattern in the default locale.
     */
    private static String formatNow(final String format) {
        final Date now = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format,
                Locale.getDefault());
        return dateFormat.format(now);
    }

    public static void showFloatButton(final Context context) {
        // Sends the float broadcast with an empty "from" extra.
        sendFloatBroadcast(context, "");
    }

    /**
     * Broadcasts the float action with the caller's origin in the "from" extra.
     */
    public static void sendFloatBroadcast(final Context context,
            final String actFrom) {
        final String ACTION_FLOAT = "android.youku.sdk.float";

        final Intent intent = new Intent();
        intent.setAction(ACTION_FLOAT);
        // also deliver to packages that are in the stopped state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        intent.putExtra("from", actFrom);
        context.sendBroadcast(intent);
    }

    public static String getCurrentTime() {
        // Produces the same pattern that isLater parses, so values from this method can be
        // compared there.
        final String format = "yyyy-MM-dd HH:mm:ss";
        final Date now = new Date();
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format,
                Locale.getDefault());
        return dateFormat.format(now);
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm:ss" and returns true only when the first is
     * strictly later; equal times give false. Text that cannot be parsed throws a ParseException
     * to the caller.
     */
    public static boolean isLater(final String dateA, final String dateB)
            throws Exception {
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        final Date date1 = sdf.parse(dateA);
        final Date date2 = sdf.parse(dateB);
        if (date1 == null || date2 == null) {
            return false;
        }

        final long diff = date1.getTime() - date2.getTime();
        return diff > 0;
    }

    /**
     * Fetches the task list on a new thread, then reports the given task with channel "1". On
     * failure, it reports only if the SDK was already marked initialized, for example by an
     * earlier successful fetch.
     */
    public static void notifyTaskState(final Context context,
            final String taskType) {
        final Thread networkThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // fetch task list
                final YKCallBack taskCallback = new YKCallBack() {

                    @Override
                    public void onSuccess(final Bean bean) {
                        if (!AccountManager.getInstance().isInitialized()) {
                            AccountManager.getInstance().setInitialized(true);
                        }
                        // send task callBack
                        NetworkUtil.sendTaskState(context, "1", taskType);
                    }

                    @Override
                    public void onFailed(final String errorCode) {
                        if (AccountManager.getInstance().isInitialized()) {
                            // send task callBack
                            NetworkUtil.sendTaskState(context, "1", taskType);
                        }
                    }
                };
                SdkApiClient.getInstance().fetchTaskList(taskCallback);
            }
        });
        networkThread.start();
    }

    /**
     * Uses the same fetch-then-report flow as notifyTaskState, but reports two tasks, "init" and
     * then "login". Each report makes its own bonus request, so the order in which their replies
     * arrive is not fixed by this code.
     */
    public static void init(final Context context) {
        final Thread networkThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // fetch task list
                final YKCallBack taskCallback = new YKCallBack() {

                    @Override
                    public void onSuccess(final Bean bean) {
                        if (!AccountManager.getInstance().isInitialized()) {
                            AccountManager.getInstance().setInitialized(true);
                        }
                        // send init,login callBack
                        NetworkUtil.sendTaskState(context, "1", "init");
                        NetworkUtil.sendTaskState(context, "1", "login");
                    }

                    @Override
                    public void onFailed(final String errorCode) {
                        if (AccountManager.getInstance().isInitialized()) {
                            // send init,login callBack
                            NetworkUtil.sendTaskState(context, "1", "init");
                            NetworkUtil.sendTaskState(context, "1", "login");
                        }
                    }
                };
                SdkApiClient.getInstance().fetchTaskList(taskCallback);
            }
        });
        networkThread.start();

    }

    /**
     * Looks up the task for taskKey ("init", "login" or "pay") and returns early when the map is
     * null, the task is absent or its status is "1". Otherwise it requests the bonus with the task
     * id and channel, and the reply decides which toast to show. The callback reads statuses from
     * the map built here, before the request was sent.
     */
    public static void sendTaskState(final Context context, final String channel,
            final String taskKey) {
        final HashMap<String, GoodsBean> taskMap = NetworkUtil.buildTaskMap();

        GoodsBean item = null;
        if (taskKey != null && !"".equals(taskKey) && taskMap != null) {
            item = taskMap.get(taskKey);
        }
        if (item == null) {
            return;
        }
        if (("1").equals(item.getStatus())) {
            return;
        }
        // callback
        final YKCallBack bonusCallback = new YKCallBack() {

            @Override
            public void onSuccess(final Bean result) {
                final String bonus = ((BonusResult) result).getBonusPoints();
                // For init, a toast appears on the first launch or when the login task's status is
                // "1"; in every other case nothing is shown.
                if ("init".equals(taskKey)) {
                    final GoodsBean loginTask = taskMap.get("login");
                    if (bonus == null || "".equals(bonus) || loginTask == null) {
                        return;
                    }
                    // is first task
                    final boolean launchedBefore = AccountManager.getInstance()
                            .hasLaunchedBefore();
                    if (!launchedBefore) {
                        Toast.makeText(context,
                                "首次启动游戏，+" + bonus + "优酷积分", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    final boolean canLogin = ("1").equals(loginTask.getStatus());
                    if (canLogin) {
                        Toast.makeText(context,
                                "首次启动游戏，+" + bonus + "优酷积分", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } else if ("login".equals(taskKey)) {
                    final GoodsBean payTask = taskMap.get("pay");
                    final GoodsBean initTask = taskMap.get("init");
                    if (bonus == null || "".equals(bonus) || initTask == null) {
                        return;
                    }
                    // "mayPay" is true when there is no pay task or its amount is 0, and then
                    // the pay hint is left out. The sum shown is amount / 100, so 600 appears
                    // as "6.0".
                    final boolean mayPay = payTask == null
                            || payTask.getAmount() == 0;
                    final boolean isFirstInit = ("1").equals(initTask
                            .getStatus());
                    final boolean launchedBefore = AccountManager.getInstance()
                            .hasLaunchedBefore();
                    if (!launchedBefore) {
                        if (mayPay) {
                            Toast.makeText(context,
                                    "首次登录游戏，+" + bonus + "优酷积分", Toast.LENGTH_LONG)
                                    .show();
                        } else {
                            Toast.makeText(
                                    context,
                                    "首次登录游戏，+" + bonus + "优酷积分；支付满"
                                            + (payTask.getAmount() / 100.0f)
                                            + "元，可获取" + payTask.getBonus()
                                            + "优酷积分", Toast.LENGTH_LONG).show();
                        }
                        return;
                    }

                    // Both the init task's bonus and the reply's bonus must be integer strings. If
                    // either score is 0, no toast is shown.
                    final int initScore = Integer.parseInt(initTask.getBonus());
                    final int loginScore = Integer.parseInt(bonus);
                    if (initScore == 0 || loginScore == 0) {
                        return;
                    }
                    if (mayPay) {
                        if (isFirstInit) {
                            Toast.makeText(context,
                                    "首次登录游戏，+" + loginScore + "优酷积分",
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context,
                                    "首次启动并登录游戏，+" + (loginScore + initScore)
                                            + "优酷积分", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (isFirstInit) {
                            Toast.makeText(
                                    context,
                                    "首次登录游戏，+" + loginScore + "优酷积分；支付满"
                                            + (payTask.getAmount() / 100.0f)
                                            + "元，可获取" + payTask.getBonus()
                                            + "优酷积分", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(
                                    context,
                                    "首次启动并登录游戏，+" + (loginScore + initScore)
                                            + "优酷积分；支付满"
                                            + (payTask.getAmount() / 100.0f)
                                            + "元，可获取" + payTask.getBonus()
                                            + "优酷积分", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if ("pay".equals(taskKey)) {
                    // The pay case needs only a non-empty bonus string and shows it as-is.
                    if (bonus == null || "".equals(bonus)) {
                        return;
                    }
                    Toast.makeText(context,
                            "已支付成功，+" + bonus + "优酷积分", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFailed(final String errorCode) {
                // A failed bonus request is only logged; no toast is shown.
                Logger.debug("pack&ver", "sendTaskState-error");
            }
        };
        SdkApiClient.getInstance().fetchTaskBonus(bonusCallback,
                item.getId(), channel);
    }

    /**
     * Writes each byte as two lowercase hex digits. Negative bytes print as their unsigned value,
     * so -1 becomes "ff".
     */
    private static String toHexString(final byte[] bytes) {
        final Formatter formatter = new Formatter();
        for (final byte b : bytes) {
            formatter.format("%02x", b);
        }
        final String result = formatter.toString();
        formatter.close();
        return result;
    }

    public static void handleViewClick(final View view) {
        // Delegates to release, which blocks further clicks for two seconds.
        release(view);
    }

    public static void release(final View view) {
        // Disables clicks immediately and posts a task that enables them again after 2000 ms. new
        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one, such as the UI thread.
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 2000);
    }

    public static boolean isRecordingSupported() {
        // Requires API level 18 (JELLY_BEAN_MR2) or higher and the recorder flag from
        // AccountManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && AccountManager.getInstance().isRecorderEnabled();
    }

    public static List<ResolveInfo> getLauncherApps(final Context context) {
        final PackageManager pm = context.getPackageManager();
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Queries every activity that handles MAIN with the LAUNCHER category, then sorts the
        // returned list in place by display label.
        final List<ResolveInfo> list = pm.queryIntentActivities(mainIntent,
                256);
        Collections.sort(list, new ResolveInfo.DisplayNameComparator(pm)); // 排序
        return list;
    }

    /**
     * The first process whose name equals this package decides the result: true only for
     * IMPORTANCE_FOREGROUND. Any exception, including iterating a null process list, gives false.
     */
    public static boolean isAppInForeground(final Context context) {
        try {
            final ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningAppProcessInfo> runningTaskInfos = activityManager
                    .getRunningAppProcesses();
            for (final ActivityManager.RunningAppProcessInfo appProcessInfo : runningTaskInfos) {
                if (appProcessInfo.processName.equals(context.getPackageName())) {
                    if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                    return false;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Checks the host package from getYoukuPackageName: false when it is not installed or its
     * versionCode is below 65, true otherwise.
     */
    public static boolean isHostAppCompatible(final Context context) {
        final PackageManager pm = context.getPackageManager();
        int targetVer = 0;
        try {
            final PackageInfo packInfo = pm.getPackageInfo(
                    getYoukuPackageName(), 0);
            targetVer = packInfo.versionCode;
            if (targetVer < 65) {
                return false;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static int getSimState(final Context context) {
        final TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Returns one of TelephonyManager's SIM_STATE constants.
        return telephonyManager.getSimState();
    }

    /**
     * Sorts the array ascending in place with pairwise swaps and returns its last element, which
     * is the maximum. For example, {3, 1, 2} becomes {1, 2, 3} and returns 3. The caller's array
     * is modified, and an empty array throws.
     */
    private static float findMax(final float[] arr) {
        for (int i = 0; i <= arr.length - 2; i++) {
            final int Max = i;
            for (int j = i + 1; j <= arr.length - 1; j++) {
                if (arr[Max] > arr[j]) {
                    final float t = arr[Max];
                    arr[Max] = arr[j];
                    arr[j] = t;
                }
            }
        }

        return arr[arr.length - 1];
    }

    /**
     * Sorts the array in place by numeric value rather than text, so {"10", "9"} becomes {"9",
     * "10"}. Every entry must parse as an int, or a NumberFormatException is thrown. The same
     * array is returned.
     */
    public static String[] normalizeIndexes(final String[] arr) {
        for (int i = 0; i <= arr.length - 2; i++) {
            final int Max = i;
            for (int j = i + 1; j <= arr.length - 1; j++) {
                final int indexI = Integer.parseInt(arr[Max]);
                final int indexJ = Integer.parseInt(arr[j]);
                if (indexI > indexJ) {
                    final String t = arr[Max];
                    arr[Max] = arr[j];
                    arr[j] = t;
                }
            }
        }

        return arr;
    }

    /**
     * Returns null rather than an empty map when AccountManager has no tasks, so callers must
     * check for null.
     */
    private static HashMap<String, GoodsBean> buildTaskMap() {
        final HashMap<String, GoodsBean> map = new HashMap<String, GoodsBean>();

        final ArrayList<GoodsBean> taskList = AccountManager.getInstance()
                .getTaskList();
        if (taskList == null || taskList.size() == 0) {
            return null;
        }
        final int size = taskList.size();
        for (int i = 0; i < size; i++) {
            final GoodsBean item = taskList.get(i);
            final String taskType = item.getTaskType();
            // The task type selects the task slot: "1" is init, "2" is login, "3" is pay.
            // Other values are ignored, and a later item with the same value replaces an earlier
            // one.
            if (("1").equals(taskType)) {
                map.put("init", item);
            } else if (("2").equals(taskType)) {
                map.put("login", item);
            } else if (("3").equals(taskType)) {
                map.put("pay", item);
            }
        }
        return map;
    }

    /**
     * Fetches the task list and sets the initialized flag from the outcome: true on success and
     * false on failure. That flag later decides whether the failure paths of init and
     * notifyTaskState still report tasks. A successful fetch that leaves the task list empty
     * reaches the caller as onFailed("").
     */
    public static void fetchTasksWithCallback(final YKCallBack callback) {
        final YKCallBack taskCallback = new YKCallBack() {

            @Override
            public void onSuccess(final Bean bean) {
                AccountManager.getInstance().setInitialized(true);
                final ArrayList<GoodsBean> taskList = AccountManager
                        .getInstance().getTaskList();

                if (taskList == null || taskList.size() == 0) {
                    callback.onFailed("");
                    return;
                }
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(final String errorCode) {
                AccountManager.getInstance().setInitialized(false);
                callback.onFailed(errorCode);
            }
        };
        SdkApiClient.getInstance().fetchTaskList(taskCallback);
    }

    /**
     * Performs the inverse of toHalfWidth. A space becomes 12288, and ASCII 33 to 126 shift up by
     * 65248, so 'A' (65) becomes 65313. Control characters and non-ASCII characters are copied
     * unchanged.
     */
    public static String toFullWidth(final String src) {
        final char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] < 127 && c[i] > 32) {
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    public static String getYoukuPackageName() {
        // The singleton is touched first, before the static package-name getter is read.
        AccountManager.getInstance();
        String destPackageName = AccountManager.getPackageName();
        // Only an empty string falls back to the default package name; a null value is returned
        // unchanged.
        if ("".equals(destPackageName)) {
            destPackageName = "com.youku.phone";
        }
        return destPackageName;
    }

    /**
     * Returns 40 lowercase hex characters, or "" when SHA-1 is unavailable.
     */
    private static String sha1Hex(final byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            digest.update(data);
            final byte[] sha1hash = digest.digest();
            return toHexString(sha1hash);
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hashes only the first signing certificate of the named package with Md5Util.md5Hex. Returns
     * null when the package is not installed.
     */
    public static String getSignatureMd5(final Context context,
            final String sourceName) {
        try {
            final PackageInfo pinfo = context.getPackageManager()
                    .getPackageInfo(sourceName,
                            PackageManager.GET_SIGNATURES);
            return Md5Util.md5Hex(pinfo.signatures[0]
                    .toByteArray());
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like getSignatureMd5 but with sha1Hex, giving 40 hex characters, or null when the
     * package is missing.
     */
    private static String getSignatureSha1(final Context context,
            final String sourceName) {
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    sourceName, PackageManager.GET_SIGNATURES);
            return sha1Hex(pInfo.signatures[0].toByteArray());
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Valid only when the package's first-certificate MD5 equals the fixed expected digest; a
     * missing package gives null and so false.
     */
    public static boolean isSignatureValid(final Context context,
            final String packageName) {

        String recivedMD5 = getSignatureMd5(context, packageName);
        final String genuineMD5 = "443726a83b7a575e2d0b7985097ebb24";
        if (genuineMD5.equals(recivedMD5)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Pads minutes and seconds to two digits only when they are below 10. For 125, the result is
     * "02:05"; for 600, "10:00". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String formatDuration(final int time){
        final int min = time / 60;
        final int sec = time % 60;
        String minStr = "";
        String secStr = "";

        if (min < 10) {
            minStr = "0" + min;
        } else {
            minStr = String.valueOf(min);
        }
        if (sec < 10) {
            secStr = "0" + sec;
        } else {
            secStr = String.valueOf(sec);
        }
        return minStr + ":" + secStr;
    }
    
    /**
     * Starts a fixed activity in a fixed package with the id in the "video_id" extra. SINGLE_TOP
     * with CLEAR_TOP reuses an existing instance of the activity, and NEW_TASK allows a start from
     * a context that is not an Activity. Any failure, such as the package not being installed,
     * shows a toast instead.
     */
    public static void openUrl(final Context context,
            final String vid) {
        try {
            Logger.debug("--->launchVideoDetailPage final start");

            final Intent intent = new Intent();
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("video_id", vid);
            Logger.debug("--->launchVideoDetailPage vid = " + vid);

            intent.setComponent(new ComponentName("com.youku.phone",
                    "com.youku.ui.activity.DetailActivity"));
            context.startActivity(intent);
            Logger.debug("--->launchVideoDetailPage final end");
        } catch (final Exception e) {
            Toast.makeText(context, "请安装优酷视频客户端", 1000).show();
        }
    }
    
    public static Bitmap drawableToBitmap(final Drawable drawable) {

        // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones use RGB_565. The
        // drawable needs a positive intrinsic size, because createBitmap rejects a width or height
        // of zero or less.
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Cuts a centred square from the bitmap and masks it to a circle inside a transparent output
     * the same size as the input. For 200x100, left becomes 50, right 150 and the radius 50, so a
     * 100-pixel circle is centred horizontally. The radius comes from integer halving, so an odd
     * side loses half a pixel.
     */
    public static Bitmap processBitmap(final Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        float roundPx = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPx = width / 2;
        }
        final Bitmap output = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect src = new Rect(left, top, right, bottom);
        final Rect dst = src;
        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent, so everything outside the circle stays
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the circle was already painted. The circle must be
        // drawn before this step, or the bitmap would cover the whole square.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
}
