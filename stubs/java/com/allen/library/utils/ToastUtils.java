// Stands in for com.allen.library.utils.ToastUtils (RxHttpUtils library): shows a short toast
// on the main thread with the context given to init.
package com.allen.library.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {

    private static Context context;

    /**
     * Keeps the application context that later toasts use; the app class calls this at start.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * Callable from any thread. Before init the text is only logged.
     */
    public static void showToast(String msg) {
        if (context == null) {
            Log.w("ToastUtils", "no context for toast: " + msg);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
