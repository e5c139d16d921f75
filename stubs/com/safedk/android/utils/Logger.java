/*
 * Stand-in for SafeDK's Logger (injected by its build plugin, not served here): writes the line to
 * the log.
 */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
