/*
 * Contract for the app-update flow on the index screen: the Presenter checks for, ignores or
 * downloads an update and releases its service binding, while the View shows the update prompt,
 * download progress, the finished file or a failure message.
 */
package com.calvotra.agent.index;

import android.content.Context;

import java.io.File;

public interface IndexContract {
    interface Presenter {
        void checkUpdate(String version, String updateLink, String desc);

        void setIgnore(String version);

        void downApk(Context context, String downUrl,String nameUrl);

        void unbind(Context context);
    }

    interface View {
        void showUpdate(String version, String updateLink, String desc);

        void showProgress(int progress);

        void showComplete(File file);

        void showFail(String msg);
    }

}
