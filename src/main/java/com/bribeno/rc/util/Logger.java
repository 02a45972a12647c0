/*
 * Thin wrapper over android.util.Log with one fixed tag. A message is written only when its
 * priority is at or above the level constant.
 */
package com.bribeno.rc.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "ZRC";
    /**
     * Android priorities rise from VERBOSE to ERROR, so with WARN only w and e ever write. For
     * example, v tests WARN <= VERBOSE, which is false, so the ZrcAgent.isDebug logging produces
     * nothing.
     */
    private static final int level = Log.WARN;

    public static void d(String msg) {
        if (level <= Log.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (level <= Log.ERROR) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Throwable e) {
        if (level <= Log.ERROR) {
            Log.e(TAG, msg, e);
        }
    }

    public static void i(String msg) {
        if (level <= Log.INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (level <= Log.VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String msg, Throwable e) {
        if (level <= Log.VERBOSE) {
            Log.v(TAG, msg, e);
        }
    }

    public static void w(String msg) {
        if (level <= Log.WARN) {
            Log.w(TAG, msg);
        }
    }

}
