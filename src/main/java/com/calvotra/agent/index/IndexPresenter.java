/*
 * Drives the update flow for an IndexContract.View. checkUpdate hands the update details straight
 * to the view. downApk binds DownloadService and, once the binding connects, starts a download
 * whose progress, completion and failure callbacks are relayed to the view. The single conn field
 * links downApk and unbind: unbind releases whatever connection downApk last bound, so it expects
 * an earlier downApk call to have set conn.
 */
package com.calvotra.agent.index;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calvotra.agent.units.DownloadService;

import java.io.File;

public class IndexPresenter implements IndexContract.Presenter {

    private IndexContract.View view;
    private ServiceConnection conn;

    public IndexPresenter(IndexContract.View view) {
        this.view = view;
    }

    @Override
    public void checkUpdate(String version, String updateLink, String desc) {
        // No version comparison is done here; every call shows the prompt with the given values.
        view.showUpdate(version,updateLink, desc);
    }

    @Override
    public void setIgnore(String version) {

    }

    @Override
    public void downApk(final Context context, final String url, final String apkName) {

        // A connection still bound from an earlier call is released first, so each call binds a
        // new connection that uses its own url and apkName.
        if (conn != null) {
            context.unbindService(conn);
            conn = null;
        }
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The binder is cast to DownloadService.DownloadBinder, so the bound service
                    // must return that binder type.
                    DownloadService downloadService = ((DownloadService.DownloadBinder) iBinder).getService();
                    // url and apkName are the values captured from the downApk call that created
                    // this connection.
                    downloadService.downApk(url, apkName, new DownloadService.DownloadCallback() {
                        @Override
                        public void onPrepare() {

                        }

                        @Override
                        public void onProgress(int progress) {
                            view.showProgress(progress);
                        }

                        @Override
                        public void onComplete(File file) {
                            view.showComplete(file);
                        }

                        @Override
                        public void onFail(String message) {
                            view.showFail(message);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                }
            };
        }
        Intent intent = new Intent(context, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed; the download starts only later, when
        // onServiceConnected runs.
        context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }


    @Override
    public void unbind(Context context) {
        context.unbindService(conn);
        // Clearing conn means the next downApk binds fresh without unbinding this connection a
        // second time.
        conn = null;
    }
}
