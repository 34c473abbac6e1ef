// Stands in for androidx.media2.exoplayer.external.util.Log (media2-exoplayer): hands each log
// call on to android.util.Log.
package androidx.media2.exoplayer.external.util;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
