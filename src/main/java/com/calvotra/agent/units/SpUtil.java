package com.calvotra.agent.units;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage for the web pages' bridge (savedata/getdata/cleardata) and the first-open
 * flag. It has its own preferences file, so a page clearing its data leaves the login token in
 * "zhiduoduo_app" alone.
 */
public class SpUtil {

    /**
     * A separate file from Util.SP_NAME, so clearAll never touches the token.
     */
    private static final String NAME = "zhiduoduo_h5";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false, which is the state of a first open.
        return getSp(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background; a read right afterwards in the same process
        // already sees the new value.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void clearAll(Context context) {
        // Empties only this file; the token in Util's file is kept.
        getSp(context).edit().clear().apply();
    }
}
