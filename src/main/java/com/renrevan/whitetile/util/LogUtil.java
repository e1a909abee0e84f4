/*
 * Wraps android Log.d with a fixed tag and skips the call entirely when BuildConfig.DEBUG is
 * false.
 */
package com.renrevan.whitetile.util;

import android.util.Log;

import com.renrevan.whitetile.BuildConfig;

/**
 * Debug logging that only debug builds write.
 */
public class LogUtil {

    private static final String TAG = "WhiteTile";

    public static void d(String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, msg);
        }
    }
}
