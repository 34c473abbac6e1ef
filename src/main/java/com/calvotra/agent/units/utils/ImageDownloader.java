/*
 * Fetches an image over HTTP with one shared OkHttp client, writes the body to a new
 * timestamp-named JPEG in the public Pictures directory, asks the media scanner to index it, and
 * posts the file's absolute path to the callback on the main looper. The public entry only
 * forwards to the package-level download, which ImageDownloaderShare also calls with its own
 * callback. The call returns at once and the work runs later. A bad URL, a network failure, a
 * non-2xx status or a folder that cannot be created is only logged, and the callback is not
 * called.
 */
package com.calvotra.agent.units.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calvotra.agent.contract.GetFilePath;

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
 * Downloads an image into the public Pictures folder, lets the gallery index it and hands the
 * saved file's path back on the main thread.
 */
public class ImageDownloader {

    private static final String TAG = "ImageDownloader";
    /**
     * One client serves every download, so its connection pool and threads are reused; enqueue
     * runs the callbacks on OkHttp's background threads, not the main thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void downloadAndRefreshGallery(Context context, String url, GetFilePath callback) {
        download(context, url, callback);
    }

    /** Does the download; callback gets the absolute path of the saved file, nothing on failure. */
    static void download(Context context, String url, GetFilePath callback) {
        // The scan runs later on a background thread and uses the application context rather than
        // the context passed in.
        final Context appContext = context.getApplicationContext();
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a malformed or non-http(s) URL and
            // NullPointerException for null; in either case nothing is enqueued and the callback
            // never runs.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, "bad image url: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the body, and with it the connection, on every exit
                // from this block, including the early returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "download failed: " + url + " " + response.code());
                        return;
                    }
                    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // mkdirs runs only when the folder is absent, so a false result here means it
                    // could not be created.
                    if (!dir.exists() && !dir.mkdirs()) {
                        Log.e(TAG, "cannot create " + dir);
                        return;
                    }
                    // The name comes from the current millisecond, as IMG_<millis>.jpg, and always
                    // ends in .jpg whatever type the server sent.
                    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        // Copies in 8 KB chunks: read returns -1 at end of stream, and write
                        // passes on only the bytes actually read.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    String path = file.getAbsolutePath();
                    // The scan is told the file is image/jpeg so the gallery can index it; the
                    // null means no completion listener.
                    MediaScannerConnection.scanFile(appContext, new String[]{path}, new String[]{"image/jpeg"}, null);
                    // Reached only after both streams have closed; posting to the main looper lets
                    // the callback touch views.
                    new Handler(Looper.getMainLooper()).post(() -> callback.sendFilePath(path));
                }
            }
        });
    }
}
