package com.calvotra.agent.units.utils;

import android.app.Activity;

import com.calvotra.agent.contract.GetFilePath;
import com.calvotra.agent.units.Util;

/**
 * Downloads an image like {@link ImageDownloader}, hands the saved path back, then shares the file:
 * mode 1 QQ friend, 2 QQ zone, 3 WeChat friend, 4 WeChat moments.
 */
public class ImageDownloaderShare {

    /**
     * The path reaches the callback first, then the share; if the download fails, neither happens.
     */
    public static void downloadAndRefreshGallery(Activity activity, String url, GetFilePath callback, int mode) {
        ImageDownloader.download(activity, url, path -> {
            callback.sendFilePath(path);
            // This runs on the main thread after the download. If the activity is finishing by
            // then, the share is skipped, but the path has already been passed on.
            if (activity.isFinishing()) {
                return;
            }
            switch (mode) {
                case 1:
                    Util.qqShareImg(activity, path, false);
                    break;
                case 2:
                    Util.qqShareImg(activity, path, true);
                    break;
                case 3:
                    Util.wxShareImp(path, Util.getApi(activity), false);
                    break;
                case 4:
                    Util.wxShareImp(path, Util.getApi(activity), true);
                    break;
                // Any other mode only passes the path on.
                default:
                    break;
            }
        });
    }
}
