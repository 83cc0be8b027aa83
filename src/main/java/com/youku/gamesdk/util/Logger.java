/*
 * Static logging front end over android.util.Log, gated by two flags: DEBUG gates verbose and
 * debug output, and errorEnabled gates error output. The static initializer turns DEBUG on only
 * when a date-named marker file exists on external storage, and starts error output off. The
 * overloads without a tag log under Constants.TAG. A null message becomes an empty string
 * everywhere except errorThrowable.
 */
package com.youku.gamesdk.util;

import android.os.Environment;
import android.util.Log;

import com.youku.gamesdk.update.UpdateConfig;

import java.io.File;
import java.util.Calendar;

public final class Logger {

    private static boolean DEBUG;
    private static boolean traceEnabled;
    private static boolean infoEnabled;
    private static boolean warnEnabled;
    private static boolean errorEnabled;
    /**
     * Only setDebugMode rewrites this; the log methods read the flags, never this level.
     */
    private static int logLevel = 0x05;

    static {
        // debug output is enabled when a marker file "hy<month + day>" exists on external storage
        Calendar instance = Calendar.getInstance();
        // MONTH is zero-based. For example, March 7 gives 2 + 1 + 7 = 10, so the marker is "hy10".
        int monthPlusDay = instance.get(Calendar.MONTH) + 1 + instance.get(Calendar.DAY_OF_MONTH);
        boolean markerExists = false;
        // Without available external storage the marker counts as missing, so DEBUG stays false.
        if(UpdateConfig.isExternalStorageAvailable()) {
            markerExists = new File(Environment.getExternalStorageDirectory() + File.separator + "hy" + monthPlusDay).exists();
        }

        DEBUG = markerExists;
        // Error output starts off whether or not the marker exists; only setDebugMode can turn it
        // on.
        errorEnabled = false;
    }


    /**
     * Maps the mode to level 5 or 0 and derives both flags from it: true turns on both DEBUG and
     * errorEnabled, and false turns both off.
     */
    private static void setDebugMode(boolean debugMode) {
        logLevel = debugMode ? 5 : 0;
        DEBUG = logLevel > 3;
        errorEnabled = logLevel > 0;
    }

    public static void verbose(String tag, String msg) {
        if(Logger.DEBUG) {
            if(msg == null) {
                msg = "";
            }

            Log.v(tag, msg);
        }
    }

    private static void verbose(String tag, String msg, Throwable throwable) {
        if(Logger.DEBUG) {
            if(msg == null) {
                msg = "";
            }

            Log.v(tag, msg, throwable);
        }
    }

    public static void verboseDefault(String msg) {
        Logger.verbose(Constants.TAG, msg);
    }

    private static void verboseThrowable(String msg, Throwable throwable) {
        Logger.verbose(Constants.TAG, msg, throwable);
    }

    public static void debug(String tag, String msg) {
        if(Logger.DEBUG) {
            if(msg == null) {
                msg = "";
            }

            Log.d(tag, msg);
        }
    }

    private static void debug(String tag, String msg, Throwable throwable) {
        if(Logger.DEBUG) {
            if(msg == null) {
                msg = "";
            }

            Log.d(tag, msg, throwable);
        }
    }

    public static void debug(String msg) {
        Logger.debug(Constants.TAG, msg);
    }

    /**
     * Short alias that forwards to debug(tag, msg) unchanged.
     */
    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    private static void debugThrowable(String msg, Throwable throwable) {
        Logger.debug(Constants.TAG, msg, throwable);
    }

    public static void error(String tag, String msg) {
        if(Logger.errorEnabled) {
            if(msg == null) {
                msg = "";
            }

            Log.e(tag, msg);
        }
    }

    private static void error(String tag, String msg, Throwable throwable) {
        if(Logger.errorEnabled) {
            if(msg == null) {
                msg = "";
            }

            Log.e(tag, msg, throwable);
        }
    }

    public static void error(String msg) {
        Logger.error(Constants.TAG, msg);
    }

    /**
     * Alias of error(msg), logging under Constants.TAG.
     */
    public static void e(String msg) {
        Logger.error(Constants.TAG, msg);
    }

    /**
     * Unlike the other error methods, passes msg through as given, without replacing null.
     */
    public static void errorThrowable(String msg, Throwable throwable) {
        if(Logger.errorEnabled) {
            Log.e(Constants.TAG, msg, throwable);
        }
    }
}
