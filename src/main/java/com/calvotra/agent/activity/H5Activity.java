/*
 * Hosts a web page in a WebView and links it to native features. The page calls the "android"
 * JavaScriptinterface to share, pay, pick dates, cities and pictures, dial, send texts, save
 * images and close with a result. Native answers go back to the page as "javascript:" URLs, either
 * straight from a bridge method or, for screens opened with startActivityForResult, from
 * onActivityResult by request code. onCreate sets up the view and processExtraData picks what to
 * load from the intent, again on each onNewIntent. Shared state such as the zoom size, pending
 * file-chooser callbacks and camera output URIs is written when a chooser opens and read when its
 * result arrives.
 */
package com.calvotra.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.app;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.units.EmptyUtil;
import com.calvotra.agent.units.IntentUtil;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.SpUtil;
import com.calvotra.agent.units.TimeUtil;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.WBH5FaceVerifySDK;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class H5Activity extends AppCompatActivity {

	private WebView mWebView;
	/**
	 * Request code for the video capture that answers a page's file chooser; onActivityResult
	 * gives its result to whichever of uploadMessage or uploadMessageAboveL is pending.
	 */
	private static final int FILE_CHOOSER_RESULT_CODE = 10000;
	/**
	 * Pending callback from the openFileChooser path; set by H5FaceWebChromeClient and cleared
	 * once onActivityResult answers it.
	 */
	ValueCallback<Uri> uploadMessage;
	/**
	 * Pending callback from onShowFileChooser; checked before uploadMessage, answered with an
	 * empty array when the capture is cancelled, then cleared.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;
	private IWXAPI api;
	private Tencent mTencent;
	/**
	 * Must stay equal to the case label 11 in mHandler, which is how the result posted by
	 * payForOrder is recognised.
	 */
	private int SDK_PAY_FLAG = 11;
	/**
	 * Set by shareToQQ and shareToQQZone to the page's message and read by sharePoint after a
	 * completed share; the value "0" means no point request is sent.
	 */
	private String m_id = "";
	/**
	 * zoomCategory, zoomWidth and zoomHeight are written when the user picks an option in a
	 * picture dialog and read later in onActivityResult, so they hold whatever the most recent
	 * dialog chose.
	 */
	private String zoomCategory = "";
	private int zoomWidth = 0;
	private int zoomHeight = 0;
	/**
	 * Camera output URI for request code 10, kept in a field because the capture result for that
	 * code arrives in onActivityResult without it.
	 */
	private Uri imageuri_const;
	private boolean isPay = false;

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * even when payForOrder's worker thread sends the message.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

				case 11:
					@SuppressWarnings("unchecked")
					Map<String, String> resultMap = (Map<String, String>) msg.obj;
					// payV2 returns a map; only a resultStatus of "9000" opens PayResultActivity
					// and finishes this screen, any other status leaves the page open with no
					// message.
					String resultStatus = resultMap.get("resultStatus");
					if (TextUtils.equals(resultStatus, "9000")) {
						isPay = true;
						Intent intent = new Intent(H5Activity.this, PayResultActivity.class);
						startActivity(intent);
						finish();
					}
					break;

				default:
					break;

			}
		}
	};
	private LoadingDialog mLoadingDialog;
	/**
	 * Receives what=1 from HelloWebViewClient.onReceivedError and replaces the failed page with
	 * the bundled 404 page, adding the bridge again so that page can still call native methods.
	 */
	protected Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				mWebView.stopLoading();
				mWebView.addJavascriptInterface(new JavaScriptinterface(H5Activity.this), "android");
				mWebView.loadUrl("file:///android_asset/404.html");
			}
		}

	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_h5);
		mWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		// Pages rely on JavaScript for the bridge and on DOM storage for their own state.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);//是否使用缓存
		webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());//缓存地址
		webSettings.setDatabaseEnabled(true);
		// LOAD_NO_CACHE sends each load to the network even though an app cache path is set above.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebView.setWebContentsDebuggingEnabled(true);
		}

		// 下面为webview支持同步cookie
		CookieSyncManager.createInstance(H5Activity.this);
		// Cookies are accepted, third-party ones too on API 21 and later, so sessions set by the
		// loaded sites persist across pages.
		CookieManager cookieManager = CookieManager.getInstance();
		if (Build.VERSION.SDK_INT >= 21) {
			cookieManager.setAcceptThirdPartyCookies(mWebView, true);
		}
		cookieManager.setAcceptCookie(true);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		if (EmptyUtil.isEmpty(url)) {
			url = "file:///android_asset/index.html";
		} else {
			if (url.indexOf("://") == -1) {
				//如果没有协议头
				url = "file://" + url;
			}
		}
		// The normalised URL is written back into the intent because processExtraData reads it
		// from there and loads it again, setting curUrl and viewFile on the way.
		intent.putExtra("url", url);
		mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
		WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView,getApplicationContext());
		// 下面为webview设置拍摄视频的WebChromeClient
		mWebView.setWebChromeClient(new com.calvotra.agent.units.H5FaceWebChromeClient(this));
		mWebView.loadUrl(url);
		mWebView.setWebViewClient(new HelloWebViewClient());
		LogUtil.i("infoweb", url);
		// Replaces the HelloWebViewClient set above; MyWebViewClient extends it, so
		// HelloWebViewClient's handling still runs wherever MyWebViewClient calls super.
		mWebView.setWebViewClient(new H5Activity.MyWebViewClient());
		// H5FaceWebChromeClient here is the nested class of this activity, not the one from the
		// units package set above, and it replaces that one as the chrome client in effect.
		mWebView.setWebChromeClient(new H5FaceWebChromeClient(H5Activity.this));
		WBH5FaceVerifySDK.getInstance().setWebViewSettings(mWebView, getApplicationContext());
		// api is used by the share methods of the bridge, mTencent by shareToQQ and shareToQQZone.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		// 将该app注册到微信
		api.registerApp("YOUR_WX_APP_ID");
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		// Runs after the view and both clients are set up, because it may load a new URL or remove
		// the bridge.
		processExtraData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Lets the WebView pause and resume what it can together with the activity.
		mWebView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mWebView.stopLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Child views are removed before destroy; any exception here is ignored so the rest of
		// teardown still completes.
		try {
			if (mWebView != null) {
				mWebView.removeAllViews();
				mWebView.destroy();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes processExtraData read the new intent; a new intent without data must
		// carry a "url" extra, and that extra is not normalised on this path.
		setIntent(intent);
		processExtraData();
	}

	/**
	 * The first URL loaded through processExtraData, set once and kept across later intents;
	 * MyWebViewClient allows https links to its host and returns to it after a signCallback while
	 * viewing a file.
	 */
	String curUrl = null;
	/**
	 * Decides for each navigation whether this view loads it, another app opens it, or it is a
	 * signing or verification callback that shows a toast and may close the screen.
	 */
	private class MyWebViewClient extends HelloWebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets the WebView load the URL itself.
			if (url == null)
				return false;

			Uri uri = Uri.parse(url);
			if (uri.getScheme().equals("http") || uri.getScheme().equals("https")) {
				// Only https pages of the server, or of the site this screen was opened on, load here
				// beside the bridge; any other link opens in the browser.
				if (uri.getScheme().equals("https") && (uri.getHost().equals(Uri.parse(app.BASE_URL).getHost())
						|| curUrl != null && uri.getHost().equals(Uri.parse(curUrl).getHost()))) {
					view.loadUrl(url);
				} else {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				}
				return true;
			}
			// URLs on the js or jsbridge schemes are always consumed, even when neither authority
			// below matches.
			if (uri.getScheme().equals("js") || uri.getScheme().equals("jsbridge")) {
				// 处理签署人操作完毕跳转
				if (uri.getAuthority().equals("signCallback")) {
					if (viewFile) {
						// 查看文件，跳转到原页面
						view.loadUrl(curUrl);
						return true;
					}
					if (url.contains("signResult")) {
						Boolean signResult = uri.getBooleanQueryParameter("signResult", false);
						Toast.makeText(H5Activity.this, "签署结果：  signResult = " + signResult, Toast.LENGTH_LONG).show();
					} else {
						String tsignCode = uri.getQueryParameter("tsignCode");
						String result = "0".equals(tsignCode) ? "签署成功" : "签署失败";
						Toast.makeText(H5Activity.this, "签署结果： " + result, Toast.LENGTH_LONG).show();
					}
					finish();
				}
				if (uri.getAuthority().equals("tsignRealBack")) {
					String verifycode = null;
					if ((verifycode = uri.getQueryParameter("verifycode")) != null) {
						// 为签章H5WEB实名认证 方式4，一键认证页面中再次打开时的返回
						verifycode = uri.getQueryParameter("verifycode");
					}
					// Only status=true closes the screen; without it the callback is consumed and
					// the page stays.
					boolean status = uri.getBooleanQueryParameter("status", false);
					if (status) {
						// 认证成功，关闭页面
						Toast.makeText(H5Activity.this, "认证成功", Toast.LENGTH_LONG).show();
						finish();
					}
				}
				return true;
			} else if (url.startsWith(SCHEMA_REAL)) {
				String verifycode = null;
				if ((verifycode = uri.getQueryParameter("verifycode")) != null) {
					// 为签章H5WEB实名认证 方式4，一键认证页面中再次打开时的返回
					verifycode = uri.getQueryParameter("verifycode");
				}
				boolean status = uri.getBooleanQueryParameter("status", false);
				if (status) {
					// 认证成功，关闭页面
					Toast.makeText(H5Activity.this, "认证成功", Toast.LENGTH_LONG).show();
					finish();
				}
				return true;
			} else if (url.startsWith(SCHEMA_SIGN)) {
				// 在签署回调页面中操作完毕后点击完成或者物理返回键关闭web页面回到 进入签署页面
				if (url.contains("signResult")) {
					Boolean signResult = uri.getBooleanQueryParameter("signResult", false);
					Toast.makeText(H5Activity.this, "签署结果：  signResult = " + signResult, Toast.LENGTH_LONG).show();
				} else {
					String tsignCode = uri.getQueryParameter("tsignCode");
					String result = "0".equals(tsignCode) ? "签署成功" : "签署失败";
					Toast.makeText(H5Activity.this, "签署结果： " + result, Toast.LENGTH_LONG).show();
				}
				finish();
				return true;
			} else if (uri.getScheme().equals("alipays")) {
				try {
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
					startActivity(intent);
					return true;
				} catch (Exception e) {
					return false;
				}
			}
			else {
				// others
				return false;
			}
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// The framework default passes main-frame errors on to the four-argument
			// onReceivedError, which HelloWebViewClient overrides to show the 404 page.
			super.onReceivedError(view, request, error);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Any certificate error cancels that load, so a page with a rejected certificate is
			// not shown.
			handler.cancel();
		}

		long time = System.currentTimeMillis();

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			time = System.currentTimeMillis();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// super is HelloWebViewClient's version, which logs the finished URL.
			super.onPageFinished(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}


	}

	/**
	 * Read from the "view_file" extra in processExtraData; true makes a signCallback return to
	 * curUrl instead of finishing.
	 */
	boolean viewFile = false;
	/**
	 * recordVideo asks for the camera under this code, and onRequestPermissionsResult sends every
	 * code other than REQUEST_PERMISSION_STORAGE to the face SDK's recordVideo.
	 */
	public static final int REQUEST_PERMISSION_CAMERA = 1;
	/**
	 * Used for the fallback requests of storage, camera, phone and SMS permissions alike, so a
	 * denial of any of them shows the manual-settings toast.
	 */
	public static final int REQUEST_PERMISSION_STORAGE = 0;
	public static final String SCHEMA_REAL = "esign://demo/realBack";
	public static final String SCHEMA_SIGN = "esign://demo/signBack";
	/**
	 * Two sources: a data URI opens its decoded realnameUrl with the bridge removed; otherwise the
	 * "url" extra is loaded with the bridge added.
	 */
	private void processExtraData() {
		Intent intent = getIntent();
		Uri data = intent.getData();
		if(data != null) {
			//一键认证界面
			String realnameUrl = data.getQueryParameter("realnameUrl");
			if(!TextUtils.isEmpty(realnameUrl)) {
				try {
					realnameUrl = URLDecoder.decode(realnameUrl, "utf-8");
					// Removed before loading, so the verification page gets no android object.
					mWebView.removeJavascriptInterface("android");
					mWebView.loadUrl(realnameUrl);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		} else {
			String url = intent.getStringExtra("url");
			viewFile = intent.getBooleanExtra("view_file", false);
			mWebView.addJavascriptInterface(new JavaScriptinterface(this), "android");
			// A URL starting with "alipay" goes to an external app and this screen loads nothing;
			// if starting the app throws, it falls through and loads in the view.
			if (url.startsWith("alipay")) {
				try {
					Intent intent_s = new Intent("android.intent.action.VIEW", Uri.parse(url));
					startActivity(intent_s);
					return;
				} catch (Exception ee) {
				}
			}

			// Only the first URL is kept, so a later onNewIntent changes neither the host
			// MyWebViewClient allows nor the return target of signCallback.
			if (curUrl == null) {
				curUrl = url;
			}
			mWebView.loadUrl(url);
		}
	}

	/**
	 * 调用系统录像功能
	 */
	public void recordVideo(Activity activity) {
		// With the camera allowed, a capture starts under FILE_CHOOSER_RESULT_CODE and
		// onActivityResult answers the pending chooser callback; otherwise the camera is requested
		// under REQUEST_PERMISSION_CAMERA and the callback stays pending.
		if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
			try {
				Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
				// EXTRA_VIDEO_QUALITY 1 asks the camera app for high quality.
				intentVideo.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				intentVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intentVideo.putExtra("android.intent.extras.CAMERA_FACING", 1);
				activity.startActivityForResult(intentVideo, FILE_CHOOSER_RESULT_CODE);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// Do not have permissions, request them now
			EasyPermissions.requestPermissions(activity, "请同意使用相机功能", REQUEST_PERMISSION_CAMERA,
					Manifest.permission.CAMERA);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history first and finishes only when none is left; the key is
		// consumed in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share SDK sees every result first; then the face SDK may claim it, which stops any
		// further handling here.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

		//接收人脸识别结果
		if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
			return;
		}

		if (requestCode == FILE_CHOOSER_RESULT_CODE) {

			// With no pending callback the result is dropped.
			if (null == uploadMessage && null == uploadMessageAboveL) return;
			// result is null on cancel or when no data came back; a successful capture without
			// data still sends an array that holds null.
			Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

			// Each callback is answered once and then cleared so the next chooser can store a
			// fresh one; a cancel answers with an empty array or Uri.EMPTY rather than leaving it
			// pending.
			if (uploadMessageAboveL != null) {
				if (resultCode == RESULT_OK) {
					uploadMessageAboveL.onReceiveValue(new Uri[]{result});
					uploadMessageAboveL = null;
				} else {
					uploadMessageAboveL.onReceiveValue(new Uri[]{});
					uploadMessageAboveL = null;
				}

			} else if (uploadMessage != null) {
				if (resultCode == RESULT_OK) {
					uploadMessage.onReceiveValue(result);
					uploadMessage = null;
				} else {
					uploadMessage.onReceiveValue(Uri.EMPTY);
					uploadMessage = null;
				}
			}
		} else if (resultCode == RESULT_OK) {
			// The pickers and picture choosers that the bridge opened answer the page here.
			switch (requestCode) {
				// Codes 5 (setcity) and 6 (setgangwei) return the third name as "tname", code 8
				// (setcity2) as "aname"; each picker must echo the "callback" extra it was given,
				// since that names the page function called.
				case 5:
				case 6:
					callPage(data.getStringExtra("callback"), data.getStringExtra("fname"), data.getStringExtra("sname"),
							data.getStringExtra("tname"), "" + data.getIntExtra("parent_id", 0),
							"" + data.getIntExtra("son_id", 0), "" + data.getIntExtra("area_id", 0));
					break;
				case 8:
					callPage(data.getStringExtra("callback"), data.getStringExtra("fname"), data.getStringExtra("sname"),
							data.getStringExtra("aname"), "" + data.getIntExtra("parent_id", 0),
							"" + data.getIntExtra("son_id", 0), "" + data.getIntExtra("area_id", 0));
					break;
				// Code 7 comes from setsalary and returns a single "name".
				case 7:
					callPage(data.getStringExtra("callback"), data.getStringExtra("name"));
					break;
				// Codes 0 and 1 come from showChoosePicDialog, 9 and 10 from showChoosePicDialog1;
				// all four scale to the zoom size and differ only in the page function called.
				// Code 1 reads output.png by file path rather than through the URI the camera
				// wrote to.
				case 0:
					callPage("choosePic", zoomCategory, picBase64(data.getData(), true));
					break;
				case 1:
					callPage("choosePic", zoomCategory, picBase64(Uri.fromFile(new File(getExternalCacheDir(), "output.png")), true));
					break;
				case 9:
					callPage("choosePicUpload", zoomCategory, picBase64(data.getData(), true));
					break;
				case 10:
					callPage("choosePicUpload", zoomCategory, picBase64(imageuri_const, true));
					break;
				// Codes 3 and 4 come from showChooseIdcardDialog and are sent unscaled.
				case 3:
					callPage("chooseIdcard", picBase64(data.getData(), false));
					break;
				case 4:
					callPage("chooseIdcard", picBase64(idcardUri, false));
					break;
				// Cancelled or failed results for these codes call nothing, so the page gets no
				// answer.
				default:
					break;
			}
		}
	}

	/** Calls the page's function with the values, each as a string. */
	private void callPage(String function, String... values) {
		// Example: callPage("chooseIdcard", "abc") loads javascript:chooseIdcard('abc'), and with
		// no values javascript:chooseIdcard(). Values go in unescaped between single quotes, so
		// they must not contain a quote.
		StringBuilder js = new StringBuilder("javascript:").append(function).append("(");
		for (int i = 0; i < values.length; i++) {
			js.append(i == 0 ? "'" : ",'").append(values[i]).append("'");
		}
		mWebView.loadUrl(js.append(")").toString());
	}

	/** The picture as base64, scaled to the size the page asked for when zoom is set and it gave one. */
	private String picBase64(Uri uri, boolean zoom) {
		try {
			Bitmap bm = Util.getBitmapFormUri(this, uri);
			// Example: a zoom of 300 by 200 stretches any picture to exactly that size without
			// keeping its aspect ratio; a zero width or height keeps the original size. The zoom
			// values persist from the last dialog choice.
			if (zoom && bm != null && zoomWidth > 0 && zoomHeight > 0) {
				bm = Bitmap.createScaledBitmap(bm, zoomWidth, zoomHeight, true);
			}
			return Util.imgToBase64("", bm);
		} catch (IOException e) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			return "";
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_PERMISSION_STORAGE:
				// Only the first grant result is checked for this code.
				if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(this, "权限被多次拒绝，请手动开启相关权限", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				// Every other code, granted or not, goes to the face SDK's recordVideo.
				WBH5FaceVerifySDK.getInstance().recordVideo(this);
				break;
		}
	}

	/**
	 * The chrome client in effect for this view: the face SDK may take each file request first;
	 * otherwise the callback is stored for onActivityResult to answer.
	 */
	public class H5FaceWebChromeClient extends WebChromeClient {
		private Activity activity;

		public H5FaceWebChromeClient(Activity activity) {
			this.activity = activity;

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
		}

		/**
		 * WebViewClient只处理页面跳转。
		 * 而WebChromeClient协助WebView处理Javascript对话框，网站图标，网站标题以及网页加载进度等
		 * 在上面的onReceivedTitle()中可以处理html传递的title信息
		 */
		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		/**
		 * 处理confirm弹出框
		 */
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		/**
		 * 处理Console Message，包括JavaScript代码中的语法错误等
		 */
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return super.onConsoleMessage(consoleMessage);
		}

		/**
		 * These two overloads are not overrides: older WebView versions look up openFileChooser by
		 * name, so they must keep their signatures. Each stores the callback in uploadMessage.
		 */
		public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {

			if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(callback, acceptType, activity)) {
				return;
			}

			uploadMessage = callback;//camera

		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

			if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMsg, acceptType, activity)) {
				return;
			}

			uploadMessage = uploadMsg;//camera
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

			// true from the SDK means it handles the request and its callback itself.
			if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, activity, fileChooserParams)) {
				return true;
			}

			// Returning true means this activity now owns filePathCallback and must answer it;
			// onActivityResult does so under FILE_CHOOSER_RESULT_CODE.
			uploadMessageAboveL = filePathCallback;
			recordVideo(H5Activity.this);
			return true;
		}
	}

	public class JavaScriptinterface {
		Context context;
		private int REQUEST_PERMISSION_CAMERA_CODE = 20;

		public JavaScriptinterface(Context c) {
			context = c;
		}

		@JavascriptInterface
		public void showToast(String message) {
			Util.showToast(context, message);
		}

		@JavascriptInterface
		public String outstring(String str) {
			// Example: outstring("hi") returns "msg:hi".
			return "msg:" + str;
		}

		/**
		 * savedata and getdata go through SpUtil with the page's own keys, in the store that
		 * getlocationhome reads lat and long from; getdata gives "" for a missing key.
		 */
		@JavascriptInterface
		public void savedata(String key, String value) {
			SpUtil.putString(context, key, value);
		}

		@JavascriptInterface
		public String getdata(String key) {
			return SpUtil.getString(context, key, "");
		}

		@JavascriptInterface
		public void cleardata() {
			SpUtil.clearAll(context);
		}

		@JavascriptInterface
		public void log(String message) {
			LogUtil.i("javascript", message);
		}

		@JavascriptInterface
		public void shareWeixinTextFriend(String content) {
			// Without the app installed only a toast is shown; otherwise the text goes to a chat
			// session.
			if (Util.isWeixinAvilible(context)) {
				WXTextObject textObj = new WXTextObject();
				textObj.text = content;

				WXMediaMessage msg = new WXMediaMessage(textObj);
				msg.description = content;
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				// The transaction is "text" followed by the current milliseconds.
				req.transaction = buildTransaction("text");
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);
			} else {
				Util.showToast(context, "请先安装微信");
			}
		}

		public Bitmap getHttpBitmap(final String url) {
			final Bitmap[] bitmap = {null};
			class MyThread extends Thread {
				@Override
				public void run() {
					try {
						URL url1 = new URL(url);
						HttpURLConnection conn = (HttpURLConnection) url1.openConnection();
						conn.setConnectTimeout(0);
						conn.setDoInput(true);//截获服务器返回的流
						conn.connect();
						InputStream is = conn.getInputStream();
						bitmap[0] = BitmapFactory.decodeStream(is);
						is.close();//关闭流
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			;
			MyThread myThread = new MyThread();//开启此线程
			myThread.start();
			try {
				myThread.join();//当此线程执行完之前，一直阻塞在myThread.join()之前
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return bitmap[0];
		}

		@JavascriptInterface
		public void shareWeixinFriend(String url, String title, String description, String message) {

			if (Util.isWeixinAvilible(context)) {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = description;

				// The logo is scaled to a 120 by 120 thumbnail and the original bitmap freed
				// before the bytes are taken.
				Bitmap thumb = BitmapFactory.decodeResource(H5Activity.this.getResources(), R.mipmap.logo);
				Bitmap b = Bitmap.createScaledBitmap(thumb, 120, 120, true);
				thumb.recycle();
				msg.thumbData = Util.bmpToByteArray(b, true);  // 设置缩略图


				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				// The page's message replaces the generated transaction id; String.valueOf turns
				// null into "null".
				req.transaction = String.valueOf(message);
				api.sendReq(req);

			} else {
				Util.showToast(context, "请先安装微信");
			}
		}

		/**
		 * Same as shareWeixinFriend but posts to WXSceneTimeline instead of a chat session.
		 */
		@JavascriptInterface
		public void shareWeixinFriends(String url, String title, String description, String message) {
			if (Util.isWeixinAvilible(context)) {
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = title;
				msg.description = description;
				Bitmap thumb = BitmapFactory.decodeResource(H5Activity.this.getResources(), R.mipmap.logo);
				Bitmap b = Bitmap.createScaledBitmap(thumb, 120, 120, true);
				thumb.recycle();
				msg.thumbData = Util.bmpToByteArray(b, true);  // 设置缩略图

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("webpage");
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
				req.transaction = String.valueOf(message);
				api.sendReq(req);
			} else {
				Util.showToast(context, "请先安装微信");
			}
		}

		@JavascriptInterface
		public void shareToQQ(String url, String title, String description, String pic_url, String message) {
			if (Util.isQQClientAvailable(context)) {
				// m_id is set before sharing so BaseUiListener can report points for it when the
				// share completes.
				m_id = message;
				final Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", title);
				params.putString("summary", description);
				params.putString("targetUrl", url);
				params.putString("imageUrl", pic_url);
				params.putString("appName", "职小二");
				// cflag is the only value that differs from shareToQQZone.
				params.putInt("cflag", 2);
				mTencent.shareToQQ(H5Activity.this, params, new H5Activity.BaseUiListener());
			} else {
				Util.showToast(context, "请先安装QQ");
			}

		}

		@JavascriptInterface
		public void shareToQQZone(String url, String title, String description, String pic_url, String message) {
			if (Util.isQQClientAvailable(context)) {
				m_id = message;
				final Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title", title);
				params.putString("summary", description);
				params.putString("targetUrl", url);
				params.putString("imageUrl", pic_url);
				params.putString("appName", "职小二");
				params.putInt("cflag", 1);
				mTencent.shareToQQ(H5Activity.this, params, new H5Activity.BaseUiListener());
			} else {
				Util.showToast(context, "请先安装QQ");
			}
		}

		/**
		 * showChoosePic answers through "choosePic" with request codes 0 and 1,
		 * showChoosePicUpload through "choosePicUpload" with codes 9 and 10; both scale the
		 * picture to width by height.
		 */
		@JavascriptInterface
		public void showChoosePic(int width, int height, String category) {
			showChoose(context, width, height, category);
		}

		@JavascriptInterface
		public void showChoosePicUpload(int width, int height, String category) {
			showChoose1(context, width, height, category);
		}

		@JavascriptInterface
		public String getlocationhome() {
			String lat = SpUtil.getString(context, "lat", "");
			String lon = SpUtil.getString(context, "long", "");
			// Example: lat "30.5" and long "114.3" give {'lat':'30.5','long':'114.3'}, with empty
			// values when none were saved; the single quotes mean JSON.parse rejects it, so the
			// page must read it another way.
			return "{'lat':'" + lat + "','long':'" + lon + "'}";
		}

		@JavascriptInterface
		public void sendmsg(String msg) {
			sendMsg(msg);
		}

		@JavascriptInterface
		public void showChooseIdcard() {
			showIdcard(context);
		}

		@JavascriptInterface
		public void showweb(String url) {
			Intent intent = new Intent(context, InfoActivity.class);
			intent.putExtra("url", url);
			startActivity(intent);
		}

		@JavascriptInterface
		public void showsign(String url) {
			// Opens another instance of this screen; view_file false means its signCallback
			// finishes it rather than returning to curUrl.
			Intent intent = new Intent(context, H5Activity.class);

			intent.putExtra("url", url);
			intent.putExtra("view_file", false);
			startActivity(intent);
		}

		@JavascriptInterface
		public void closeweb() {
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void closewebback() {
			// closewebback finishes with RESULT_OK and no data; closeweb finishes with the default
			// cancelled result.
			H5Activity.this.setResult(RESULT_OK);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void loading() {
			// Each call makes a new dialog and keeps only the latest, so calls should pair with
			// closeload; an earlier dialog is no longer reachable once replaced.
			mLoadingDialog = new LoadingDialog(context);
			mLoadingDialog.show();
		}

		@JavascriptInterface
		public void closeload() {
			if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}
		}

		@JavascriptInterface
		public void setdate(int year, int month, int day, String min, String max, String message) {

			final String callback = message;
			Calendar ca = Calendar.getInstance();
			// The page passes a 1-based month; zero or less for any part falls back to today.
			// Example: (0, 3, 5) opens on the fifth day of March in the current year.
			if (year > 0) {
				mYear = year;
			} else {
				mYear = ca.get(Calendar.YEAR);
			}
			if (month > 0) {
				mMonth = month - 1;
			} else {
				mMonth = ca.get(Calendar.MONTH);
			}
			if (day > 0) {
				mDay = day;
			} else {
				mDay = ca.get(Calendar.DAY_OF_MONTH);
			}
			DatePickerDialog mDatePicker = new DatePickerDialog(context, 3, new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					mYear = year;
					mMonth = monthOfYear;
					mDay = dayOfMonth;
					// The answer is not zero-padded: the fifth of March in year Y comes back as
					// "Y-3-5". The post makes loadUrl run on the view's thread.
					final String days = new StringBuffer().append("").append(mYear).append("-").append(mMonth + 1).append("-").append(mDay).toString();
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:" + callback + "('" + days + "')");
						}
					});
					LogUtil.i("date", days);

				}
			}, mYear, mMonth, mDay);
			DatePicker datePicker = mDatePicker.getDatePicker();
			// min and max must be in yyyy-MM-dd form; an empty one leaves the picker open on that
			// side.
			if (!TextUtils.isEmpty(min)) {
				datePicker.setMinDate(TimeUtil.getTimeStamp(min, "yyyy-MM-dd"));
			}
			if (!TextUtils.isEmpty(max)) {
				datePicker.setMaxDate(TimeUtil.getTimeStamp(max, "yyyy-MM-dd"));
			}
			mDatePicker.show();
		}

		@JavascriptInterface
		public void setdatetime(String message, String min, String max) {
			final String callback = message;
            // The picked time is passed to the callback as TimeSelector gives it, inside single
            // quotes.
            TimeSelector timeSelector = new TimeSelector(context, new TimeSelector.ResultHandler() {
                @Override
                public void handle(String time) {
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.loadUrl("javascript:" + callback + "('" + time + "')");
                        }
                    });
                }
            }, min, max);
			timeSelector.show();
		}

		@JavascriptInterface
		public void setcity(String message) {
			// The callback name travels into the picker and must come back in its result for
			// onActivityResult to call it; the request codes are setcity 5, setcity2 8, setgangwei
			// 6 and setsalary 7.
			Intent intent = new Intent(context, CityActivity.class);
			intent.putExtra("callback", message);
			H5Activity.this.startActivityForResult(intent, 5);
		}

		@JavascriptInterface
		public void setcity2(String message) {
			Intent intent = new Intent(context, City2Activity.class);
			intent.putExtra("callback", message);
			H5Activity.this.startActivityForResult(intent, 8);
		}

		@JavascriptInterface
		public void setgangwei(String message) {
			Intent intent = new Intent(context, GangweiActivity.class);
			intent.putExtra("callback", message);
			H5Activity.this.startActivityForResult(intent, 6);
		}

		@JavascriptInterface
		public void setsalary(String message) {
			Intent intent = new Intent(context, SarlayActivity.class);
			intent.putExtra("callback", message);
			H5Activity.this.startActivityForResult(intent, 7);
		}

		@JavascriptInterface
		public String getversionname() {
			return Util.getCurrentVerName();
		}

		/**
		 * Example: buildTransaction("webpage") gives "webpage" followed by the current
		 * milliseconds; null gives just the milliseconds.
		 */
		private String buildTransaction(String type) {
			return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
		}

		/**
		 * goindex, gogongyou, gobill, gomy and gobill_notice each finish with RESULT_OK and an
		 * "info" tag naming a tab, for the activity that started this one for a result.
		 */
		@JavascriptInterface
		public void goindex() {
			Intent intent = new Intent();
			intent.putExtra("info", "home");
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void gogongyou() {
			Intent intent = new Intent();
			intent.putExtra("info", "worker");
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void gobill() {
			Intent intent = new Intent();
			intent.putExtra("info", "bill");
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void gomy() {
			Intent intent = new Intent();
			intent.putExtra("info", "mine");
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void gologin() {
			Intent intent = new Intent(H5Activity.this, LoginActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void indexsearch(String sex, String fanfei, String orderlight, String area, String timeslot, String age, String agestart, String ageend) {
			// The search methods return the page's filters as extras with RESULT_OK and close;
			// workersearch passes age as an int, the others pass strings.
			Intent intent = new Intent();
			intent.putExtra("sex", sex);
			intent.putExtra("fanfei", fanfei);
			intent.putExtra("orderlight", orderlight);
			intent.putExtra("area", area);
			intent.putExtra("timeslot", timeslot);
			intent.putExtra("age", age);
			intent.putExtra("agestart", agestart);
			intent.putExtra("ageend", ageend);
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void webBack() {
			// Posted because bridge calls arrive off the view's thread; the back logic matches
			// onKeyDown.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					} else {
						H5Activity.this.finish();
					}
				}
			});
		}

		@JavascriptInterface
		public void workersearch(String sex, String source_type, String state, int age) {
			Intent intent = new Intent();
			intent.putExtra("sex", sex);
			intent.putExtra("source_type", source_type);
			intent.putExtra("state", state);
			intent.putExtra("age", age);
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void baomingsearch(String companyname, String status, String fanfei, String updatetime, String update_stime, String update_etime, String baomingtime, String baoming_stime, String baoming_etime) {
			Intent intent = new Intent();
			intent.putExtra("companyname", companyname);
			intent.putExtra("status", status);
			intent.putExtra("fanfei", fanfei);
			intent.putExtra("updatetime", updatetime);
			intent.putExtra("update_stime", update_stime);
			intent.putExtra("update_etime", update_etime);
			intent.putExtra("baoming_stime", baoming_stime);
			intent.putExtra("baomingtime", baomingtime);
			intent.putExtra("baoming_etime", baoming_etime);

			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void saveimg(final String url) {
			// Without storage permission it asks first and downloads only on grant; a denial does
			// nothing.
			if (AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				download(url);
			} else {
				AndPermission.with(context)
						.requestCode(100)
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.callback(new PermissionListener() {
							@Override
							public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
								download(url);
							}

							@Override
							public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

							}
						}).start();
			}
		}

		@JavascriptInterface
		public void gobill_notice() {
			Intent intent = new Intent();
			intent.putExtra("info", "notice");
			setResult(RESULT_OK, intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void viewbig(String pics, String now) {
			// Example: pics "a.jpg,b.jpg" and now "1" give imgs [a.jpg, b.jpg] and current 1; a
			// non-numeric now throws NumberFormatException.
			String[] imgs = pics.split(",");
			Intent intent = new Intent(H5Activity.this, PhotoActivity.class);
			intent.putExtra("imgs", imgs);
			intent.putExtra("current", Integer.valueOf(now));
			startActivity(intent);
		}

		@JavascriptInterface
		public void copywords(String words) {
			if (Util.copy(H5Activity.this, words)) {
				Toast.makeText(context, "已复制到粘帖板", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "复制失败", Toast.LENGTH_SHORT).show();
			}
		}

		@JavascriptInterface
		public void shareForInvite(String type, String id) {
			// Both values must be decimal integers, otherwise NumberFormatException is thrown.
			int typeInt = Integer.valueOf(type);
			int idInt = Integer.valueOf(id);
			Util.shareToInvite(typeInt, idInt, H5Activity.this, Util.getApi(H5Activity.this));
		}

		@JavascriptInterface
		public void mobClick(String event, String label) {
			MobclickAgent.onEvent(H5Activity.this, event, label);
		}

		@JavascriptInterface
        public void ShareWeiChatMendian(String mendianid, String mendianuserid, String zhaopinid, String zhaopin_type, String mendianname, String mendiandesc) {
			if (Util.isWeixinAvilible(context)) {
				WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
				miniProgramObj.webpageUrl = "https://www.miniapp-site.example/"; // 兼容低版本的网页链接
				miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
				miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
				// The page's values are appended to the mini-program path unencoded, with source
				// fixed at 1.
				miniProgramObj.path = "pagesA/pages/my/promotion/my-promotion-details/my-promotion-details" + "?mendianid=" + mendianid + "&mendianuserid=" + mendianuserid + "&zhaopinid=" + zhaopinid + "&zhaopin_type=" + zhaopin_type + "&source=" + 1 + "";            //小程序页面路径
				WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
				msg.title = mendianname;                    // 小程序消息title
				// The description is fixed; only the title comes from the page.
				msg.description = "小程序消息Desc";               // 小程序消息desc

				Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.image_share);
				Bitmap thumbBmp = Bitmap.createScaledBitmap(b, 300, 300, true);
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("miniProgram");
				req.message = msg;
				req.scene = SendMessageToWX.Req.WXSceneSession;
				api.sendReq(req);
			} else {
				Util.showToast(context, "请先安装微信");
			}
		}

		@JavascriptInterface
		public void payForOrder(String payInfo) {
			// Example: "a=1&amp;b=2" becomes "a=1&b=2" before payment; an empty result starts
			// nothing.
			final String INFO = payInfo.replace("amp;", "");

			if (!TextUtils.isEmpty(INFO)) {
				// payV2 blocks until the payment screen returns, so it runs on its own thread and
				// posts the result map to mHandler with what set to SDK_PAY_FLAG; isPay is set
				// true after any result, not only success.
				Runnable payRunnable = new Runnable() {

					@Override
					public void run() {
						PayTask alipay = new PayTask(H5Activity.this);
						Map<String, String> result = alipay.payV2(INFO, true);
						Message msg = new Message();
						msg.what = SDK_PAY_FLAG;
						msg.obj = result;
						mHandler.sendMessage(msg);
						isPay = true;
					}
				};
				Thread payThread = new Thread(payRunnable);
				payThread.start();
			}
		}

		@JavascriptInterface
		public void intoMain() {
			// Starts MainActivity and closes this screen; intoBind does the same for
			// BindsActivity.
			Intent intent = new Intent(H5Activity.this, MainActivity.class);
			startActivity(intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public void intoBind() {
			Intent intent = new Intent(H5Activity.this, BindsActivity.class);
			startActivity(intent);
			H5Activity.this.finish();
		}

		@JavascriptInterface
		public String getTelCompany() {
			return Util.getDeviceBrand();
		}

		private void download(String url) {
			// The file name is the last path segment: ".../img/a.png" gives "a.png", and since
			// split drops trailing empty strings, ".../img/" gives "img".
			final String[] strings = url.split("/");
			String str = strings[strings.length - 1];
			String fileName = str;
			String diskCachePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
			RxHttpUtils
					.downloadFile(url)
					.subscribe(new DownloadObserver(fileName, diskCachePath) {
						@Override
						protected void onSuccess(long bytesDone, long totalBytes, float percent, boolean isComplete, String path) {
							// onSuccess also reports progress; the gallery insert and the share
							// menu run only once isComplete is true.
							if (isComplete) {
								// A failure in these gallery steps is only logged, and the share
								// menu still shows.
								try {
									ContentValues values = Util.createValues(path);
									getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
									Util.insertMediaPic(H5Activity.this, "/storage/emulated/0/Pictures/" + fileName);//保存到系统相册目录
									sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								// The menu is skipped if the activity is finishing, since a dialog
								// needs a live window; items 0 and 1 call qqShareImg with false
								// and true, items 2 and 3 call wxShareImp with false and true.
								if (!isFinishing()) {
									AlertDialog.Builder builder = new AlertDialog.Builder(H5Activity.this);
									String[] items = {"QQ分享", "QQ空间分享", "微信分享", "分享至朋友圈"};
									builder.setItems(items, (dialog, which) -> {
										if (which == 0) {
											Util.qqShareImg(H5Activity.this, path, false);
										} else if (which == 1) {
											Util.qqShareImg(H5Activity.this, path, true);
										} else if (which == 2) {
											Util.wxShareImp(path, Util.getApi(H5Activity.this), false);
										} else if (which == 3) {
											Util.wxShareImp(path, Util.getApi(H5Activity.this), true);
										}
									});
									builder.create().show();
								}
							}
						}

						@Override
						protected void onError(String error) {

						}
					});
		}


		@JavascriptInterface
		public void intoChooseCompany(String type) {
			Intent intent = new Intent(H5Activity.this, ChooseCompanyActivity.class);
			// type must be a decimal integer, otherwise parseInt throws.
			intent.putExtra("id", Integer.parseInt(type));
			startActivity(intent);
		}

		@JavascriptInterface
		public void downloadImg(String url) {
			if (AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				// Same permission flow as saveimg, except that a denial shows a toast; on success
				// the saved path is toasted.
				Util.downloadImg(url, H5Activity.this, text -> Toast.makeText(context, "已保存至：" + text, Toast.LENGTH_SHORT).show());
			} else {
				AndPermission.with(context)
						.requestCode(100)
						.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.callback(new PermissionListener() {
							@Override
							public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
								Util.downloadImg(url, H5Activity.this, text -> Toast.makeText(context, "已保存至：" + text, Toast.LENGTH_SHORT).show());
							}

							@Override
							public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
								Toast.makeText(H5Activity.this, "您已多次拒绝所需权限，请手动设置存储相关权限", Toast.LENGTH_LONG).show();
							}
						}).start();
			}
		}

		@JavascriptInterface
		public String getHost(){
			return "https://dcapi.jobsite.example";
		}
	}

	private class HelloWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			if (url.indexOf("tel://") == 0) {
				url = url.replace("tel://", "");
				callmobile(url);
				return true;
			}

			LogUtil.i("HelloWebViewClient", "shouldOverrideUrlLoading url:" + url);
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			LogUtil.i("HelloWebViewClient", "onPageFinished url:" + url);
			if (url.equals("file:///android_asset/index.html")) {
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// 当WebView加载一个错误，回调这个函数，告诉应用程序 。这个方法只在加载主域名时调用。
			// 如果子域名，嵌入的元素出现此问题，它不会调用。通过应用程序一般都显示自己的内置错误消息之一。
			view.stopLoading();
			// The failed page is stopped and cleared first, then message 1 makes handler load the
			// 404 page after this callback returns.
			view.clearView();
			Message msg = handler.obtainMessage();
			msg.what = 1;
			handler.sendMessage(msg);
			LogUtil.i("javascript", "url" + failingUrl);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}

	}

	/**
	 * Dials when CALL_PHONE is held, otherwise asks with request code 200; on denial it asks once
	 * more through EasyPermissions under REQUEST_PERMISSION_STORAGE, or dials if that reports the
	 * permission held.
	 */
	private void callmobile(final String url) {
		if (AndPermission.hasPermission(this, Manifest.permission.CALL_PHONE)) {
			LogUtil.i("CallMobile", "有权限，拨打电话开始");
			// intentToDIAL returning false is treated as an empty number.
			if (!IntentUtil.intentToDIAL(this, url)) {
				LogUtil.i("CallMobile", "拨打电话为空");
				Util.showToast(this, "电话号码不能为空");
			}
			LogUtil.i("CallMobile", "有权限，拨打电话结束");
		} else {
			LogUtil.i("CallMobile", "没有拨打电话权限");
			AndPermission.with(this)
					.requestCode(200)
					.permission(Manifest.permission.CALL_PHONE)
					.callback(new PermissionListener() {
						@Override
						public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
							if (requestCode == 200) {
								LogUtil.i("CallMobile", "申请权限，拨打电话开始");
								if (!IntentUtil.intentToDIAL(H5Activity.this, url)) {
									LogUtil.i("CallMobile", "拨打电话为空");
									Util.showToast(H5Activity.this, "电话号码不能为空");
								}
								LogUtil.i("CallMobile", "申请权限，拨打电话结束");
							}
						}

						@Override
						public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
							if (requestCode == 200) {
								LogUtil.i("CallMobile", "拒绝权限");
								if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.CALL_PHONE)) {
									EasyPermissions.requestPermissions(H5Activity.this, "请同意使用拨打电话功能", REQUEST_PERMISSION_STORAGE, Manifest.permission.CALL_PHONE);
								} else {
									if (!IntentUtil.intentToDIAL(H5Activity.this, url)) {
										LogUtil.i("CallMobile", "拨打电话为空");
										Util.showToast(H5Activity.this, "电话号码不能为空");
									}
								}
							}
						}
					})
					.start();
		}
	}

	/**
	 * mYear, mMonth and mDay hold the last date set by setdate or picked in its dialog; mMonth is
	 * 0-based like Calendar.
	 */
	int mYear;
	int mMonth;
	int mDay;

	/**
	 * Receives the results of mTencent.shareToQQ; only a completed share acts, by calling
	 * sharePoint, while errors, cancels and warnings are ignored.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			// response is cast to JSONObject, so a completion carrying another type throws
			// ClassCastException.
			doComplete((JSONObject) response);
		}

		public void doComplete(JSONObject values) {
			sharePoint();
		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}

		@Override
		public void onWarning(int code) {

		}
	}

	private void sharePoint() {
		// m_id "0" means no point record; any other value, including the initial "", sends the
		// request.
		if (m_id.equals("0")) {
			return;
		} else {
			String url_share = "http://appv4.jobsite.example/api/common/getpointshare" + "?mendianid=" + m_id;
			OkHttpClient client = new OkHttpClient();

			Request request = new Request.Builder()
					.url(url_share)
					.build();

			// enqueue runs the request off the main thread, which is why failure uses
			// ThreadShowToast; a non-success code throws from the callback instead of logging
			// success.
			client.newCall(request).enqueue(new okhttp3.Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
					Util.ThreadShowToast(H5Activity.this, "网络错误");

				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					if (!response.isSuccessful()) {
						throw new IOException("Unexpected code " + response.code());
					}
					Log.i("share", "分享积分接口调用成功");
				}
			});
		}

	}

	/**
	 * Needs the camera and both storage permissions before showing the dialog; on denial it asks
	 * for storage again through EasyPermissions, or shows the dialog if storage is already held.
	 */
	private void showChoose1(final Context context, final int width, final int height, final String category) {
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.CAMERA);
		permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		if (AndPermission.hasPermission(context, permissions)) {
			showChoosePicDialog1(width, height, category);
		} else {
			LogUtil.i("pic", "没有权限");
			AndPermission.with(this)
					.requestCode(200)
					.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
					.callback(new PermissionListener() {
						@Override
						public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
							if (requestCode == 200) {
								showChoosePicDialog1(width, height, category);
								LogUtil.i("pic", "申请权限");
							}
						}

						@Override
						public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
							if (requestCode == 200) {
								LogUtil.i("CallMobile", "拒绝权限");
								if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
									EasyPermissions.requestPermissions(H5Activity.this, "请同意使用相册功能", REQUEST_PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

								} else {
									showChoosePicDialog1(width, height, category);
								}
							}
						}
					})
					.start();
		}

	}

	private void showChoosePicDialog1(final int width, final int height, final String category) {
		System.out.println("category:" + category);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("上传图片");
		String[] items = {"从相册中选择", "使用相机拍照"};
		builder.setNegativeButton("取消", null);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						// The zoom values are set only when an option is chosen, so cancelling the
						// dialog keeps the previous ones.
						zoomWidth = width;
						zoomHeight = height;
						zoomCategory = category;
						System.out.println("CHOOSE_PICTURE_UPLOAD");
						Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(openAlbumIntent, 9);
						break;
					case 1:
						LogUtil.i("idcard", "start tack picture");
						// A denied camera leaves only the album: the capture can't start without it.
						if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.CAMERA)) {
							Toast.makeText(H5Activity.this, "请同意使用相机功能", Toast.LENGTH_SHORT).show();
							break;
						}
						// The same output1.png is used by the ID card dialog; it is recreated
						// empty before each capture so an old picture is not read back.
						File outputImage1 = new File(getExternalCacheDir(), "output1.png");
						try {

							if (outputImage1.exists()) {
								outputImage1.delete();
							}
							outputImage1.createNewFile();
						} catch (Exception e) {
							e.printStackTrace();
						}

						Uri imageUri1;
                        // From API 24 the camera app needs a content URI from the FileProvider;
                        // below that a file URI is used.
                        if (Build.VERSION.SDK_INT >= 24) {
							imageUri1 = FileProvider.getUriForFile(H5Activity.this, "com.calvotra.agent.fileprovider", outputImage1);
                        } else {
							imageUri1 = Uri.fromFile(outputImage1);
                        }
						zoomWidth = width;
						zoomHeight = height;
						zoomCategory = category;
						// Kept for onActivityResult code 10, which reads the picture from this
						// URI.
						imageuri_const = imageUri1;
						Intent openCameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						openCameraIntent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri1);
						startActivityForResult(openCameraIntent1, 10);
						break;
					default:
						break;

				}
			}
		});
		builder.show();
	}

	/**
	 * Same permission flow as showChoose1, but its fallback asks for both camera and storage.
	 */
	private void showIdcard(final Context context) {
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.CAMERA);
		permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		if (AndPermission.hasPermission(context, permissions)) {
			showChooseIdcardDialog();
		} else {
			LogUtil.i("pic", "没有权限");
			AndPermission.with(this)
					.requestCode(200)
					.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
					.callback(new PermissionListener() {
						@Override
						public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
							if (requestCode == 200) {
								showChooseIdcardDialog();
								LogUtil.i("pic", "申请权限");
							}
						}

						@Override
						public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
							if (requestCode == 200) {
								LogUtil.i("CallMobile", "拒绝权限");
								if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
									EasyPermissions.requestPermissions(H5Activity.this, "请同意使用相机功能", REQUEST_PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

								} else {
									showChooseIdcardDialog();
								}
							}
						}
					})
					.start();
		}

	}

	/**
	 * Camera target for request code 4, set when the ID card capture starts.
	 */
	private Uri idcardUri;

	private void showChooseIdcardDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("身份证识别");
		String[] items = {"从相册中选择", "使用相机拍照"};
		builder.setNegativeButton("取消", null);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						// Both options log the same analytics event before starting.
						MobclickAgent.onEvent(H5Activity.this, "Index_Enter_ShenFenZheng", "报名-扫身份证");
						LogUtil.i("idcard", "start choose");
						Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(openAlbumIntent, 3);
						break;
					case 1:
						MobclickAgent.onEvent(H5Activity.this, "Index_Enter_ShenFenZheng", "报名-扫身份证");
						LogUtil.i("idcard", "start tack picture");
						File outputImage1 = new File(getExternalCacheDir(), "output1.png");
						try {

							if (outputImage1.exists()) {
								outputImage1.delete();
							}
							outputImage1.createNewFile();
						} catch (Exception e) {
							e.printStackTrace();
						}

						Uri imageUri1;
                        if (Build.VERSION.SDK_INT >= 24) {
							imageUri1 = FileProvider.getUriForFile(H5Activity.this, "com.calvotra.agent.fileprovider", outputImage1);
                        } else {
							imageUri1 = Uri.fromFile(outputImage1);
                        }
						idcardUri = imageUri1;
						Intent openCameraIntent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						openCameraIntent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri1);
						startActivityForResult(openCameraIntent1, 4);
						break;
					default:
						break;

				}
			}
		});
		builder.show();
	}


	/**
	 * Mirrors callmobile for SMS; intentToSMS returning false is treated as empty content.
	 */
	private void sendMsg(final String msg) {
		if (AndPermission.hasPermission(this, Manifest.permission.SEND_SMS)) {
			LogUtil.i("sendMsg", "有权限，发送短信开始");
			if (!IntentUtil.intentToSMS(this, msg)) {
				LogUtil.i("sendMsg", "拨打电话为空");
				Util.showToast(this, "短信内容不能为空");
			}
			LogUtil.i("sendMsg", "有权限，拨打电话结束");
		} else {
			LogUtil.i("sendMsg", "没有拨打电话权限");
			AndPermission.with(this)
					.requestCode(200)
					.permission(Manifest.permission.SEND_SMS)
					.callback(new PermissionListener() {
						@Override
						public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
							if (requestCode == 200) {
								LogUtil.i("sendMsg", "申请权限，拨打电话开始");
								if (!IntentUtil.intentToSMS(H5Activity.this, msg)) {
									LogUtil.i("CallMobile", "拨打电话为空");
									Util.showToast(H5Activity.this, "短信内容不能为空");
								}
								LogUtil.i("sendMsg", "申请权限，拨打电话结束");
							}
						}

						@Override
						public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
							if (requestCode == 200) {
								LogUtil.i("sendMsg", "拒绝权限");
								if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.SEND_SMS)) {
									EasyPermissions.requestPermissions(H5Activity.this, "请同意使用拨打电话功能", REQUEST_PERMISSION_STORAGE, Manifest.permission.SEND_SMS);
								} else {
									Util.showToast(H5Activity.this, "短信内容不能为空");
								}
							}
						}
					})
					.start();
		}
	}

	/**
	 * Same as showChoosePicDialog1 but under request codes 0 and 1, writing to output.png, which
	 * onActivityResult reads by file path; width and height are also passed to the camera app as
	 * extras.
	 */
	private void showChoosePicDialog(final int width, final int height, final String category) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("上传图片");
		String[] items = {"从相册中选择", "使用相机拍照"};
		builder.setNegativeButton("取消", null);
		builder.setItems(items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						zoomWidth = width;
						zoomHeight = height;
						zoomCategory = category;
						Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						startActivityForResult(openAlbumIntent, 0);
						break;
					case 1:
						File outputImage = new File(getExternalCacheDir(), "output.png");
						try {

							if (outputImage.exists()) {
								outputImage.delete();
							}
							outputImage.createNewFile();
						} catch (Exception e) {
							e.printStackTrace();
						}

						Uri imageUri;
                        if (Build.VERSION.SDK_INT >= 24) {
							imageUri = FileProvider.getUriForFile(H5Activity.this, "com.calvotra.agent.fileprovider", outputImage);
                        } else {
							imageUri = Uri.fromFile(outputImage);
                        }
						zoomWidth = width;
						zoomHeight = height;
						zoomCategory = category;
						Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						openCameraIntent.putExtra("width", width);
						openCameraIntent.putExtra("height", height);
						startActivityForResult(openCameraIntent, 1);
						break;
					default:
						break;

				}
			}
		});
		builder.show();
	}

	/**
	 * Shows showChoosePicDialog once the permission check passes or the request is granted; on
	 * denial it shows the dialog anyway if CAMERA is held, otherwise asks for storage through
	 * EasyPermissions.
	 */
	private void showChoose(final Context context, final int width, final int height, final String category) {
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.CAMERA);
		permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		permissions.add(Manifest.permission.WRITE_APN_SETTINGS);
		if (AndPermission.hasPermission(context, permissions)) {
			showChoosePicDialog(width, height, category);
		} else {
			LogUtil.i("pic", "没有权限");
			AndPermission.with(this)
					.requestCode(200)
					.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
					.callback(new PermissionListener() {
						@Override
						public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
							if (requestCode == 200) {
								showChoosePicDialog(width, height, category);
								LogUtil.i("pic", "申请权限");
							}
						}

						@Override
						public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
							if (requestCode == 200) {
								LogUtil.i("CallMobile", "拒绝权限");
								if (!EasyPermissions.hasPermissions(H5Activity.this, Manifest.permission.CAMERA)) {
									EasyPermissions.requestPermissions(H5Activity.this, "请同意使用相册功能", REQUEST_PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
								} else {
									showChoosePicDialog(width, height, category);
								}
							}
						}
					})
					.start();
		}

	}

}
