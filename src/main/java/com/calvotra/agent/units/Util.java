package com.calvotra.agent.units;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.agent.R;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.app;
import com.calvotra.agent.contract.GetFilePath;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide helpers: the login token, toasts, filter popups, images (base64, download, gallery),
 * dialing, clipboard, and sharing to WeChat (chats, moments, the store's mini program) and QQ.
 */
public class Util {

    /** Preferences file of the app; the token is kept under "token". */
    public static final String SP_NAME = "zhiduoduo_app";
    private static final String KEY_TOKEN = "token";

    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINIPROGRAM_ID";
    private static final String MINI_PROGRAM_WEB = "https://www.miniapp-site.example/";
    /** Mini program page of one job of a store, the same page H5Activity shares. */
    private static final String MINI_PAGE_JOB = "pagesA/pages/my/promotion/my-promotion-details/my-promotion-details";
    /** Mini program page of a store (its online shop). */
    private static final String MINI_PAGE_STORE = "pagesA/pages/store/store";
    /** Mini program page of an invitation. */
    private static final String MINI_PAGE_INVITE = "pagesA/pages/invite/invite";

    /**
     * SpUtils reads this same file; SpUtil uses a separate one.
     */
    public static SharedPreferences getSharePreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToken(Context context, String token) {
        // apply writes in the background; getToken right after this still returns the new value.
        getSharePreferences(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /** The saved token, or "" when nobody is logged in. */
    public static String getToken(Context context) {
        return getSharePreferences(context).getString(KEY_TOKEN, "");
    }

    /**
     * Handles a failure message from the server. A message about the login (the server's words
     * for a missing or expired token contain "登录") clears the token and opens the login
     * screen; any other message is shown as a toast.
     */
    public static void loginAgain(String msg, Context context) {
        // A null or empty message does nothing: no toast and no login screen.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.contains("登录")) {
            // Cleared first, so getToken returns "" from here on.
            saveToken(context, "");
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a non-activity context, such as the application, needs a
            // new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            showToast(context, msg);
        }
    }

    public static void showToast(Context context, String msg) {
        // Needs a thread with a Looper, normally the UI thread; from other threads, use
        // ThreadShowToast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Toast from any thread, shown on the activity's UI thread. */
    public static void ThreadShowToast(Activity activity, String msg) {
        activity.runOnUiThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
    }

    /** Logs a long text in pieces, since one log line is cut at about 4000 characters. */
    public static void logLong(String msg) {
        if (msg == null) {
            return;
        }
        // Pieces of 3000 stay under the cut. For example, 7000 characters are logged as 3000, 3000
        // and 1000.
        int size = 3000;
        for (int start = 0; start < msg.length(); start += size) {
            Log.i("LogoLooo", msg.substring(start, Math.min(msg.length(), start + size)));
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** A tap on the view dismisses the popup. */
    public static void cancelView(View view, PopupWindow popupWindow) {
        // Replaces any click listener the view already had.
        view.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Shows a full-size filter popup below the anchor. From Android 7.0 a MATCH_PARENT popup
     * would cover the anchor, so its height is cut to the space under the anchor.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // bottom is the anchor's lower edge in screen pixels. For example, a 1920 px screen
            // with the anchor ending at 400 gives a popup 1520 px high.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /** Shows the "more filters" popup over the whole window. */
    public static void showAsDropDown_quan(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // With NO_GRAVITY, xoff and yoff are offsets from the window's top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, yoff);
    }

    /** Back to full brightness after a dimming popup is gone. */
    public static void changScreenLight(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1f;
        activity.getWindow().setAttributes(params);
    }

    /** Puts the tag, in a rounded frame, in front of the title. */
    public static void addTagToTextView(Context context, TextView textView, String title, String tag) {
        // The tag comes first, so the span covers characters 0 to tag.length(). For example, tag
        // "New" and title "Cook" frame only "New". A null tag throws.
        SpannableString text = new SpannableString(tag + title);
        // Stroke 1 dp, inner padding 3 dp, and a 4 dp gap after the frame.
        text.setSpan(new TagSpan(Color.parseColor("#FF7A2F"), dip2px(context, 1), dip2px(context, 3), dip2px(context, 4)),
                0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /** Draws its text in a rounded frame of the given color, followed by a small gap. */
    private static class TagSpan extends ReplacementSpan {
        private final int color;
        private final int strokeWidth;
        private final int padding;
        private final int margin;

        TagSpan(int color, int strokeWidth, int padding, int margin) {
            this.color = color;
            this.strokeWidth = strokeWidth;
            this.padding = padding;
            this.margin = margin;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Text width, plus padding and stroke on both sides, plus the gap. For example, 30 +
            // 6·2 + 2·2 + 8 = 54 px. fm is left alone, so the line keeps the text's own height.
            return (int) (paint.measureText(text, start, end) + padding * 2 + strokeWidth * 2 + margin);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The Paint is shared with the rest of the line, so its style, stroke width and color
            // are saved for restoring.
            Paint.Style oldStyle = paint.getStyle();
            float oldStrokeWidth = paint.getStrokeWidth();
            int oldColor = paint.getColor();
            float textWidth = paint.measureText(text, start, end);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Inset by half a stroke, so the stroke's outer edge starts at x and ends at text +
            // 2·padding + 2·stroke, the width getSize reserves before the gap. The height runs
            // from ascent to descent around baseline y.
            RectF frame = new RectF(x + strokeWidth / 2f, y + metrics.ascent,
                    x + textWidth + padding * 2 + strokeWidth * 1.5f, y + metrics.descent);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawRoundRect(frame, padding, padding, paint);
            // Style and width are restored before the text is drawn, so the text is filled. The
            // color stays the frame color, so the tag text matches the frame.
            paint.setStyle(oldStyle);
            paint.setStrokeWidth(oldStrokeWidth);
            canvas.drawText(text, start, end, x + strokeWidth + padding, y, paint);
            paint.setColor(oldColor);
        }
    }

    /** A number sent as text; a null, empty or non-numeric one counts as 0. */
    public static double parseOrZero(String s) {
        try {
            // parseDouble trims surrounding whitespace, so " 12.5 " gives 12.5; it also accepts
            // forms such as "1e3".
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Drops the commas at the end of a comma-joined list. */
    public static String removeCommaFromEnd(String str) {
        if (str == null) {
            return null;
        }
        // Loops until no comma is left at the end. For example, "a,b,,," gives "a,b" and "," gives
        // "".
        while (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /** Opens the dialer with the number filled in (empty when the number is empty). */
    public static void callmobile(String mobile, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (mobile == null ? "" : mobile)));
        // Needed when the context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Puts the text on the clipboard; false when there is no clipboard. */
    public static boolean copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** versionName of the app, "" if it cannot be read. */
    public static String getCurrentVerName() {
        try {
            // Uses app.mContext, so no context argument is needed.
            return app.mContext.getPackageManager().getPackageInfo(app.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Reads the picture behind the uri, scaled down by a power of two so that it fits
     * 800 x 480, for upload as base64.
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                // The resolver can return null; that is reported as a missing file.
                throw new FileNotFoundException(uri.toString());
            }
            BitmapFactory.decodeStream(input, null, bounds);
        }
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        // outWidth and outHeight stay -1 when the data is not a decodable image.
        if (width <= 0 || height <= 0) {
            throw new IOException("not a picture: " + uri);
        }
        // The limits follow the orientation: portrait is 480 wide by 800 high, landscape 800 by
        // 480.
        float maxWidth = 480f;
        float maxHeight = 800f;
        if (width > height) {
            maxWidth = 800f;
            maxHeight = 480f;
        }
        int sampleSize = 1;
        // Doubles while the next halving still reaches a limit. For example, 3000 x 4000 stops at
        // 4 and decodes to 750 x 1000.
        while (width / (sampleSize * 2) >= maxWidth || height / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        // Reopened because the first pass consumed the stream.
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            if (input == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return BitmapFactory.decodeStream(input, null, options);
        }
    }

    /**
     * The picture as base64 (JPEG, no line breaks): read from imgPath when it is given, otherwise
     * the bitmap. The bitmap is not recycled here.
     */
    public static String imgToBase64(String imgPath, Bitmap bitmap) {
        // When a path is given, the bitmap argument is ignored; an unreadable file gives "".
        if (!TextUtils.isEmpty(imgPath)) {
            bitmap = BitmapFactory.decodeFile(imgPath);
        }
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** PNG bytes of the bitmap, for WeChat thumbnails; the bitmap is recycled when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycled only after compress has read the pixels.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** Columns for a picture file inserted into MediaStore's image table. */
    public static ContentValues createValues(String path) {
        File file = new File(path);
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATE_ADDED and DATE_MODIFIED are in seconds, while DATE_TAKEN is in milliseconds. SIZE
        // is 0 when the file does not exist.
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, now);
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

    /** Copies the picture file into the system gallery. */
    public static void insertMediaPic(Context context, String path) throws FileNotFoundException {
        File file = new File(path);
        // Adds a new gallery entry made from the file, and the file itself stays. Throws
        // FileNotFoundException when the file cannot be opened.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
    }

    /** Lets the media scanner pick up a saved picture, so gallery apps show it. */
    public static void notifyPic(Context context, String path) {
        // The scan runs asynchronously; no completion listener is passed.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/*"}, null);
    }

    /**
     * Downloads the picture in the background into the app's pictures folder, copies it into the
     * gallery, and hands the file path to the callback on the UI thread. A failed download shows
     * a toast and does not call back.
     */
    public static void downloadImg(String url, Activity activity, GetFilePath getFilePath) {
        // Network I/O is not allowed on the main thread.
        new Thread(() -> {
            try {
                // A URL that OkHttp cannot parse throws IllegalArgumentException, which is caught
                // below.
                Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                if (!response.isSuccessful() || response.body() == null) {
                    // Closed before throwing, so the connection is released.
                    response.close();
                    throw new IOException("HTTP " + response.code());
                }
                // The external app folder can be unavailable (null); the internal files folder is
                // used then. Neither folder needs a storage permission.
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) {
                    dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
                }
                dir.mkdirs();
                // Named after the last path segment, without the query. An earlier file with the
                // same name is overwritten.
                String name = Uri.parse(url).getLastPathSegment();
                if (TextUtils.isEmpty(name)) {
                    name = System.currentTimeMillis() + ".jpg";
                }
                File file = new File(dir, name);
                try (InputStream input = response.body().byteStream(); OutputStream output = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                } finally {
                    // Closed even when the copy fails.
                    response.close();
                }
                String path = file.getAbsolutePath();
                // If this cannot read the file, its FileNotFoundException leads to the failure
                // toast, and there is no callback.
                insertMediaPic(activity, path);
                // Runs on the UI thread, so the callback may touch views.
                activity.runOnUiThread(() -> getFilePath.sendFilePath(path));
            } catch (IOException | IllegalArgumentException e) {
                Log.e("downloadImg", url, e);
                ThreadShowToast(activity, "图片下载失败");
            }
        }).start();
    }

    /** The app's WeChat API, made and registered here if the application has not made it yet. */
    public static IWXAPI getApi(Context context) {
        if (app.mWxApi == null) {
            // Created on the application context so that it holds no activity.
            app.mWxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), app.WX_APP_ID, false);
            app.mWxApi.registerApp(app.WX_APP_ID);
        }
        return app.mWxApi;
    }

    public static boolean isWeixinAvilible(Context context) {
        // From Android 11, another app's package is visible only when the manifest declares it in
        // queries.
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for a package that is absent or not visible, and that
            // counts as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sends the picture file to a WeChat chat, or to the moments when timeline is true. */
    public static void wxShareImp(String path, IWXAPI api, boolean timeline) {
        // Toasts go through app.mContext, since no context is passed in.
        if (!isWeixinAvilible(app.mContext)) {
            showToast(app.mContext, "请先安装微信");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            showToast(app.mContext, "图片不存在");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide with the height in proportion. For example, 1080 x 1920
        // gives 150 x 266.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / bitmap.getWidth(), true);
        // Recycled only after both the image object and the thumbnail have been built from it.
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction, so a reply can be matched to it.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Sends the picture file to a QQ chat, or to QZone when qzone is true. */
    public static void qqShareImg(Activity activity, String path, boolean qzone) {
        if (!isQQClientAvailable(activity)) {
            showToast(activity, "请先安装QQ");
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", path);
        params.putString("appName", "职小二");
        params.putInt("cflag", qzone ? 1 : 2);
        // A new instance for each share, on the application context.
        Tencent tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                showToast(activity, "分享成功");
            }

            @Override
            public void onError(UiError e) {
                showToast(activity, "分享失败");
            }

            // A cancelled share or a warning shows no toast.
            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int code) {
            }
        });
    }

    /** Opens the store's page in the WeChat mini program. */
    public static void OpenWeiChatZhiduoduo(int mendianid, int mendianuserid, Context context, IWXAPI api) {
        if (!isWeixinAvilible(context)) {
            showToast(context, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        // The ids are ints, so the query needs no encoding.
        req.path = MINI_PAGE_STORE + "?mendianid=" + mendianid + "&mendianuserid=" + mendianuserid;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /** Shares the store's mini program page, titled with the store name, to a WeChat chat. */
    public static void ShareWeiChatZhiduoduo(int mendianid, int mendianuserid, String title, Context context, IWXAPI api) {
        // source=1 is added here and in the job share, but not in OpenWeiChatZhiduoduo.
        shareMiniProgram(MINI_PAGE_STORE + "?mendianid=" + mendianid + "&mendianuserid=" + mendianuserid + "&source=1",
                title, null, context, api);
    }

    /**
     * Shares one job of the store as a mini program card to a WeChat chat; the job's share
     * picture (downloaded first) is the card's image.
     */
    public static void ShareWeiChatMendian(int mendianid, int mendianuserid, int zhaopinid, int zhaopinType, String title, String shareimg, Context context, IWXAPI api) {
        shareMiniProgram(MINI_PAGE_JOB + "?mendianid=" + mendianid + "&mendianuserid=" + mendianuserid
                + "&zhaopinid=" + zhaopinid + "&zhaopin_type=" + zhaopinType + "&source=1", title, shareimg, context, api);
    }

    /** Shares an invitation (of the given type and id) as a mini program card to a WeChat chat. */
    public static void shareToInvite(int type, int id, Context context, IWXAPI api) {
        // The title is fixed, not taken from the caller.
        shareMiniProgram(MINI_PAGE_INVITE + "?type=" + type + "&id=" + id, "邀请您加入职小二", null, context, api);
    }

    /**
     * Builds and sends a mini program card. The image comes from imageUrl when one is given and
     * can be loaded, otherwise from the app's share picture; it is fetched off the UI thread.
     */
    private static void shareMiniProgram(String path, String title, String imageUrl, Context context, IWXAPI api) {
        if (!isWeixinAvilible(context)) {
            showToast(context, "请先安装微信");
            return;
        }
        // Only the application context reaches the thread, so no activity is held during the
        // download.
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            Bitmap image = null;
            if (!TextUtils.isEmpty(imageUrl)) {
                // try-with-resources closes the response; a failure is only logged and falls back
                // to the app picture.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(imageUrl).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        image = BitmapFactory.decodeStream(response.body().byteStream());
                    }
                } catch (IOException | IllegalArgumentException e) {
                    Log.e("shareMiniProgram", imageUrl, e);
                }
            }
            // Used when there is no URL, the request fails, or the data cannot be decoded.
            if (image == null) {
                image = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.image_share);
            }
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = MINI_PROGRAM_WEB;
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
            miniProgramObj.userName = MINI_PROGRAM_ID;
            miniProgramObj.path = path;
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;
            msg.description = title;
            // Scaled to exactly 300 x 240 whatever its shape; the scaled copy is recycled after
            // encoding.
            msg.thumbData = bmpToByteArray(Bitmap.createScaledBitmap(image, 300, 240, true), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram" + System.currentTimeMillis();
            req.message = msg;
            // Always a chat: this path never sends to moments.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }).start();
    }
}
