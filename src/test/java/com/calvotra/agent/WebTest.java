/*
 * Robolectric tests that drive the app's web screens and the bridge object they register as
 * "android", plus the consent-to-login device-token flow and the update download. The static
 * helpers build a screen with its url extra and set it up. They find its WebView and registered
 * interface, and drain the main looper before reading the last loaded URL. Tests then call bridge
 * methods directly and read results from the shadows: started intents, the result code and extras,
 * the latest toast or dialog. Some state outlives a single test: FileProvider's root cache and the
 * app's SDK-started flag are reset by reflection before the tests that depend on them.
 */
package com.calvotra.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.calvotra.agent.activity.BindsActivity;
import com.calvotra.agent.activity.ChooseCompanyActivity;
import com.calvotra.agent.activity.H5Activity;
import com.calvotra.agent.activity.LoginActivity;
import com.calvotra.agent.activity.PhotoActivity;
import com.calvotra.agent.activity.WelcomeActivity;
import com.calvotra.agent.units.DownloadService;
import com.calvotra.agent.units.SpUtil;
import com.calvotra.agent.units.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class WebTest extends AppTest {

    /** Opens a web container as its callers do: the asset path in the url extra. */
    static <T extends Activity> T open(Class<T> screen, String url) {
        // An explicit intent at the screen class, so the activity Robolectric builds receives
        // exactly these extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null url leaves the extra out; the last test method shows H5Activity then falls back
        // to loading index.html.
        if (url != null) {
            intent.putExtra("url", url);
        }
        // setup() runs create, start and resume, so the page load has been requested before the
        // activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static WebView webView(Activity activity) {
        // The same view id serves both H5Activity and InfoActivity, which is why these helpers
        // work for either screen.
        return activity.findViewById(R.id.webview);
    }

    /** The object the page calls as window.android. */
    static H5Activity.JavaScriptinterface page(Activity activity) {
        // The cast requires whatever each screen registers under "android" to be the H5Activity
        // bridge type or a subclass of it.
        return (H5Activity.JavaScriptinterface) shadowOf(webView(activity)).getJavascriptInterface("android");
    }

    static String lastUrl(Activity activity) {
        // Idling first runs loads posted to the UI thread, such as those from bridge calls or the
        // WebViewClient, so the URL read reflects them.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /**
     * FileProvider keeps its roots in a static cache, made with the directories of the test that
     * used it first: each test that goes through it starts it afresh.
     */
    static void freshFileProvider() throws ReflectiveOperationException {
        // Clearing the map makes the next FileProvider lookup rebuild its roots from this test's
        // directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so repeated calls walk the queue;
        // it gives null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void webContainersLoadTheirAssetPageAndReturnTheTab() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.findViewById(R.id.tv_wel_protocol_yonghu).performClick();
        // The intent the click queued is replayed to build the terms screen, so it gets exactly
        // the extras the welcome screen set.
        Activity terms = Robolectric.buildActivity(WelInfoActivity.class, shadowOf(welcome).getNextStartedActivity())
                .setup().get();
        WebView termsView = terms.findViewById(R.id.wv_wel_info);
        assertEquals("file:///android_asset/protocol.html", shadowOf(termsView).getLastLoadedUrl());
        // The terms page registers no bridge, unlike the web containers checked below.
        assertNull(shadowOf(termsView).getJavascriptInterface("android"));

        InfoActivity detail = open(InfoActivity.class, "/android_asset/zhaopin/detail.html?id=7&source=index");
        assertEquals("file:///android_asset/zhaopin/detail.html?id=7&source=index", lastUrl(detail));
        page(detail).gomy();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("mine", shadowOf(detail).getResultIntent().getStringExtra("info"));

        // The loop index picks the bridge method and the expected info extra, e.g. i = 2 calls
        // gobill and expects "bill".
        String[] infos = {"home", "worker", "bill", "notice"};
        for (int i = 0; i < infos.length; i++) {
            // A fresh screen each round, since every one of these calls finishes the screen it
            // runs on.
            InfoActivity info = open(InfoActivity.class, "/android_asset/index.html");
            H5Activity.JavaScriptinterface bridge = page(info);
            if (i == 0) {
                bridge.goindex();
            } else if (i == 1) {
                bridge.gogongyou();
            } else if (i == 2) {
                bridge.gobill();
            } else {
                bridge.gobill_notice();
            }
            assertEquals(infos[i], shadowOf(info).getResultIntent().getStringExtra("info"));
        }

        H5Activity index = open(H5Activity.class, null);
        assertEquals("file:///android_asset/index.html", lastUrl(index));
        // A main-frame load error for the current URL makes the client load the asset 404 page
        // instead.
        shadowOf(webView(index)).getWebViewClient().onReceivedError(webView(index), request(lastUrl(index)), error());
        assertEquals("file:///android_asset/404.html", lastUrl(index));
    }

    @Test
    public void pageDataCalls() {
        InfoActivity info = open(InfoActivity.class, "/android_asset/main/storeModify.html");
        H5Activity.JavaScriptinterface page = page(info);
        page.savedata("draft", "城东门店");
        assertEquals("城东门店", page.getdata("draft"));
        page.cleardata();
        // After cleardata, a missing key reads back as an empty string rather than null.
        assertEquals("", page.getdata("draft"));

        SpUtil.putString(info, "lat", "30.27");
        SpUtil.putString(info, "long", "120.15");
        // Coordinates saved through SpUtil under "lat" and "long" come back as one single-quoted
        // JSON-like string.
        assertEquals("{'lat':'30.27','long':'120.15'}", page.getlocationhome());
        assertEquals(Build.BRAND, page.getTelCompany());
        assertEquals("msg:hi", page.outstring("hi"));
        assertEquals("https://dcapi.jobsite.example", page.getHost());
        // Only non-empty is checked, since the version name depends on the build.
        assertFalse(page.getversionname().isEmpty());

        page.showToast("已保存");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        page.copywords("职小二邀请码 8866");
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("职小二邀请码 8866", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘帖板", ShadowToast.getTextOfLatestToast());

        page.loading();
        // The same Dialog reference is kept so the closeload check applies to the dialog that
        // loading opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        page.closeload();
        assertFalse(loading.isShowing());

        // Only checked to complete without throwing.
        page.mobClick("Index_Enter_ShenFenZheng", "报名-扫身份证");
    }

    @Test
    public void pageOpensScreens() {
        // Granted before the screen is built, so the sendmsg calls below run with the permission
        // in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        InfoActivity info = open(InfoActivity.class, "/android_asset/index.html");
        H5Activity.JavaScriptinterface page = page(info);

        page.showweb("/android_asset/zhaopin/detail_s.html?id=3");
        // showweb opens another InfoActivity; each started intent is replayed to confirm the URL
        // the new screen loads.
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/zhaopin/detail_s.html?id=3",
                lastUrl(Robolectric.buildActivity(InfoActivity.class, web).setup().get()));
        page.showsign("/android_asset/gongyou/Compal_a.html");
        Intent sign = shadowOf(info).getNextStartedActivity();
        // showsign opens H5Activity instead, with the asset path turned into a file URL the same
        // way.
        assertEquals(H5Activity.class.getName(), sign.getComponent().getClassName());
        assertEquals("file:///android_asset/gongyou/Compal_a.html",
                lastUrl(Robolectric.buildActivity(H5Activity.class, sign).setup().get()));
        // A full https URL is passed through unchanged rather than prefixed.
        page.showsign("https://api.example/sign/contract.html");
        Intent remote = shadowOf(info).getNextStartedActivity();
        H5Activity signing = Robolectric.buildActivity(H5Activity.class, remote).setup().get();
        assertEquals("https://api.example/sign/contract.html", lastUrl(signing));
        // Links within the site stay beside the bridge; others open in the browser.
        WebViewClient links = shadowOf(webView(signing)).getWebViewClient();
        assertTrue(links.shouldOverrideUrlLoading(webView(signing), "https://api.example/sign/next.html"));
        assertEquals("https://api.example/sign/next.html", lastUrl(signing));
        // The scheme counts as well as the host: the http form of the same host is handed to the
        // browser like a foreign host, and the WebView stays on next.html.
        for (String away : new String[]{"http://api.example/sign/next.html", "https://elsewhere.example/"}) {
            assertTrue(links.shouldOverrideUrlLoading(webView(signing), away));
            assertEquals(away, shadowOf(signing).getNextStartedActivity().getDataString());
            assertEquals("https://api.example/sign/next.html", lastUrl(signing));
        }

        // The comma-separated list is split into the imgs array, here two entries, and the index
        // string "1" becomes the int extra 1.
        page.viewbig("https://api.example/a.png,https://api.example/b.png", "1");
        Intent big = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(2, big.getStringArrayExtra("imgs").length);
        assertEquals(1, big.getIntExtra("current", 0));

        page.sendmsg("您好，明早八点集合");
        Intent sms = shadowOf(info).getNextStartedActivity();
        // A filled-in message becomes an ACTION_SENDTO intent with the text in the sms_body extra.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("您好，明早八点集合", sms.getStringExtra("sms_body"));
        // Empty text is answered with a toast.
        page.sendmsg("");
        assertEquals("短信内容不能为空", ShadowToast.getTextOfLatestToast());

        page.intoChooseCompany("3");
        Intent company = shadowOf(info).getNextStartedActivity();
        assertEquals(ChooseCompanyActivity.class.getName(), company.getComponent().getClassName());
        // The company id arrives as the string "3" and is passed on as the int extra 3.
        assertEquals(3, company.getIntExtra("id", 0));
        page.gologin();
        assertEquals(LoginActivity.class.getName(), started(info));
        // gologin starts login but leaves the web screen open, unlike intoMain and intoBind, which
        // finish it.
        assertFalse(info.isFinishing());

        page.intoMain();
        assertEquals(MainActivity.class.getName(), started(info));
        assertTrue(info.isFinishing());
        InfoActivity bind = open(InfoActivity.class, "/android_asset/index.html");
        page(bind).intoBind();
        assertEquals(BindsActivity.class.getName(), started(bind));
        assertTrue(bind.isFinishing());

        InfoActivity back = open(InfoActivity.class, "/android_asset/index.html");
        page(back).closewebback();
        assertTrue(back.isFinishing());
        // closewebback finishes with RESULT_OK, while closeweb below only finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        InfoActivity close = open(InfoActivity.class, "/android_asset/index.html");
        page(close).closeweb();
        assertTrue(close.isFinishing());
        InfoActivity last = open(InfoActivity.class, "/android_asset/index.html");
        page(last).webBack();
        // webBack finishes the screen only once the main looper runs, so the work is posted rather
        // than done inline.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(last.isFinishing());
    }

    @Test
    public void consentRegistersPushAndLoginSendsTheDeviceToken() throws Exception {
        // CheckApp starts the SDKs once per process; its instance outlives each test's Application.
        Field started = CheckApp.class.getDeclaredField("sdksStarted");
        started.setAccessible(true);
        // Reset on the long-lived app instance so that agreeing in this test really starts the
        // SDKs again.
        started.set(CheckApp.getApp(), false);
        SpUtils prefs = SpUtils.getInstance(RuntimeEnvironment.getApplication());

        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        // The consent dialog appears asynchronously, so the test waits for it before touching it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // No device token is stored before the user agrees.
        assertEquals("", prefs.getString("devicetoken", ""));
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_agree).performClick();
        welcome.findViewById(R.id.bt_next).performClick();
        // Registration completes off the test thread; the wait ends once a 44-character token has
        // been saved.
        waitFor(() -> prefs.getString("devicetoken", "").length() == 44);
        String deviceToken = prefs.getString("devicetoken", "");

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_normal_username)).setText("store02");
        ((EditText) login.findViewById(R.id.et_normal_pwd)).setText("pass456");
        ((CheckBox) login.findViewById(R.id.cb_wel)).setChecked(true);
        login.findViewById(R.id.btn_normal_normal).performClick();
        waitFor(login::isFinishing);
        synchronized (server) {
            // The account stored for store02 must carry the same token the welcome flow saved,
            // showing that login sends it.
            assertEquals(deviceToken, server.find("accounts", "username", "store02").get("device_token").getAsString());
        }
    }

    @Test
    public void updateDownloadsTheApkWithProgress() throws Exception {
        // Needed because the install intent's Uri is built through FileProvider.
        freshFileProvider();
        Application application = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Binding to DownloadService now returns this instance's binder, so MainActivity drives
        // the service built here.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, DownloadService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.showUpdate("2.1.0", "https://api.example/download/zhixiaoer-2.1.0.apk", "修复已知问题");
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // The title is the fixed prefix followed by the version; the notes become the message.
        assertEquals("发现新版本 2.1.0", shadowOf(prompt).getTitle());
        assertEquals("修复已知问题", shadowOf(prompt).getMessage());
        // Accepting starts the download and shows a ProgressDialog; the test waits for the install
        // intent that ends it.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is exposed through the app's FileProvider authority rather than as a file URL.
        assertEquals("com.calvotra.agent.fileprovider", install.getData().getAuthority());
        assertEquals(100, progress.getProgress());
        // On success, progress reaches 100 and the dialog is dismissed before the installer
        // starts.
        assertFalse(progress.isShowing());
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "zhixiaoer-2.1.0.apk");
        // The file is named after the last URL segment and saved in the app's external Downloads
        // directory; the full 65536 bytes arrive.
        assertEquals(65536, apk.length());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.showUpdate("2.2.0", "https://api.example/download/zhixiaoer-2.2.0.apk", "新功能");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A failed download shows a toast with the HTTP status and starts no installer.
        waitFor(() -> "下载失败：HTTP 404".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());

        // A second try on the same screen downloads the file that it names.
        again.showUpdate("2.1.0", "https://api.example/download/zhixiaoer-2.1.0.apk", "修复已知问题");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
    }

    /**
     * A minimal main-frame GET for the given URL with no headers, enough to call onReceivedError.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return null;
            }
        };
    }

    /**
     * A fixed error code and description whose only use is to drive the client's error path.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() {
                return -6;
            }

            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
    }
}
