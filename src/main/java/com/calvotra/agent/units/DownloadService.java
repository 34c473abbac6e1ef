/*
 * Clients bind to get the service, then call downApk with a URL, a file name and a callback.
 * OkHttp runs the request on its own thread and streams the body into the file. Every callback
 * after onPrepare is posted to the main looper.
 */
package com.calvotra.agent.units;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Bound service that downloads an APK into the app's external Download folder; the callback is
 * called on the main thread.
 */
public class DownloadService extends Service {

    private final DownloadBinder binder = new DownloadBinder();
    /**
     * Posting through this handler is what moves progress, completion and failure onto the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public interface DownloadCallback {
        void onPrepare();

        void onProgress(int progress);

        void onComplete(File file);

        void onFail(String message);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void downApk(String url, String apkName, final DownloadCallback callback) {
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkName);
        // onPrepare runs on the caller's thread, before the request is queued.
        callback.onPrepare();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path, including the early return for a non-success
                // code.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callback, "HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the size is unknown; then no progress is reported,
                    // only completion.
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // For example, 4096 of 8192 bytes gives 50. The change check below
                                // keeps posts to at most one per whole percent, so 101 at most.
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(() -> callback.onProgress(progress));
                                }
                            }
                        }
                    }
                    // Posted after the file stream has closed, so the file is fully written when
                    // onComplete receives it.
                    handler.post(() -> callback.onComplete(file));
                } catch (IOException e) {
                    fail(callback, e.getMessage());
                }
            }
        });
    }

    /**
     * An exception without a message reaches onFail as null.
     */
    private void fail(final DownloadCallback callback, final String message) {
        handler.post(() -> callback.onFail(message));
    }
}
