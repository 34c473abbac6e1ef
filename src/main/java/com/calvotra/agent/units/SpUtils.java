package com.calvotra.agent.units;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the app ("zhiduoduo_app", the same file Util keeps the token in), as a
 * single instance. Each getInstance call takes the caller's application context, so a new
 * Application (as in a fresh test) is not served from an old one's preferences.
 */
public class SpUtils {

    private static SpUtils instance;
    /**
     * Set by getInstance on every call; do not use the instance before getInstance has been
     * called.
     */
    private SharedPreferences sp;

    private SpUtils() {
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils();
        }
        // Rebound on each call, so the most recent caller's application decides which preferences
        // object is read. The application context avoids holding an activity.
        instance.sp = context.getApplicationContext().getSharedPreferences(Util.SP_NAME, Context.MODE_PRIVATE);
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply writes to disk later, but getString right afterwards already returns the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        // Reading a key that was stored with another type throws ClassCastException rather than
        // returning defValue.
        return sp.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
