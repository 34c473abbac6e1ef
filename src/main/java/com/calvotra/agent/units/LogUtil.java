package com.calvotra.agent.units;

import android.util.Log;

/**
 * Log output with the app's tags. Messages may be null (for example an exception's message), so
 * they are turned into text first.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", because Log rejects a null
        // message.
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
