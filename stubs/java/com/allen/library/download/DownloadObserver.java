// Stands in for com.allen.library.download.DownloadObserver (RxHttpUtils library): writes the
// downloaded body to destFileDir/fileName off the main thread and reports progress, completion
// and errors on the main thread.
package com.allen.library.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {

    private final String fileName;
    private final String destFileDir;

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    /**
     * Called while writing (whenever the whole percent grows, when the size is known) and once
     * more with done true and the final path. percent runs from 0 to 100.
     */
    protected abstract void onSuccess(long bytesDone, long totalBytes, float percent, boolean done, String path);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        Schedulers.io().scheduleDirect(() -> save(body));
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onComplete() {
    }

    private void save(ResponseBody body) {
        File dir = new File(destFileDir);
        File file = new File(dir, fileName);
        String path = file.getAbsolutePath();
        long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        dir.mkdirs();
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int percent = (int) (done * 100 / total);
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        report(done, total, false, path);
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            AndroidSchedulers.mainThread().scheduleDirect(() -> onError(msg));
            return;
        } finally {
            body.close();
        }
        report(done, total > 0 ? total : done, true, path);
    }

    private void report(long done, long total, boolean complete, String path) {
        float percent = total > 0 ? done * 100f / total : 100f;
        AndroidSchedulers.mainThread().scheduleDirect(() -> onSuccess(done, total, percent, complete, path));
    }
}
