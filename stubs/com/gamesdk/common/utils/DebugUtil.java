package com.gamesdk.common.utils;

import android.util.Log;

/**
 * Replacement for the game SDK's debug helper: a debug switch, off by default, and an error log
 * that writes only while it is on.
 */
public class DebugUtil {

    public static boolean IS_DEBUG = false;

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
