/*
 * Runs a job sign-up form: it reads a login token from preferences and the job's id, title and
 * numbers from the launching intent, may prefill name, phone and ID number from a separate
 * user-record reply, and submits everything through presenter.BaoMing. An ID-card image, picked
 * from the album or taken with the camera, is base64-encoded and posted through asyncClient, and
 * the name, num and nationality parsed from the reply are written into the form. Those three
 * fields are shared by the network callback and the delayed task in onResume, and idcardUri
 * carries the camera target from the dialog to onActivityResult. initView must bind the views
 * before initData and setListener touch them, and initData must build asyncClient and
 * customDatePicker before any click needs them.
 */
package com.calvotra.agent.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alibaba.cloudapi.sdk.BaseApiClientBuildParam;
import com.alibaba.cloudapi.sdk.SdkConstant;
import com.allen.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.SignUpBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.units.AsyncApiClient;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.utils.CustomDatePicker;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 报名 页
 */
public class SignUpActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractM.IView {


    private TextView xinghao_yixiangdu;
    private TextView title_signup_name;// 标题
    private TextView sign_up_time;
    private RelativeLayout sign_up_sfz; // 识别身份证
    private EditText call_phone_yes; // 真实姓名
    private EditText sfz_signup_hm; // 身份证号码
    private EditText mz_signup_ed; // 民族
    private TextView yuji_daoda_time; // 预计时间
    private ImageView back_sign_up; // 回退
    private EditText edit_phone_signup; // 手机号码
    private TextView success_text_baoming; // 确认报名
    private RelativeLayout title_job_signup; // 点击工作岗位弹出新的页面
    /**
     * Target URI for the camera photo, set just before the capture starts; request code 4 reads
     * the picture back from this URI, not from the returned intent.
     */
    private Uri idcardUri;
    /**
     * Copied from the launching intent in initData; it only decides whether the asterisk view is
     * shown.
     */
    private boolean isMsTemporaryidcard;
    private EditText edit_text_beizhu; // 报名备注
    private TextView edit_text_beizhu_num; // 计算备注字符串
    private TextView back_detail_signup;

    /**
     * Stays null until initAliOcr runs inside initData; getidcard calls it with no null check, so
     * the OCR upload depends on initData having run.
     */
    private AsyncApiClient asyncClient = null;
    private final Gson gson = new Gson();
    private CustomDatePicker customDatePicker;
    /**
     * Time formatted as "yyyy-MM-dd HH:mm" when DatePicker ran; it is both the picker's lower
     * bound and the selection it opens on.
     */
    private String now;

    private String token,sfz_hao,sfz_zmz,name_sfz;
    /**
     * Read from the intent with 0 as the default, and sent to the presenter as decimal strings, so
     * a missing extra is submitted as "0".
     */
    private int gongyouuserId,fanfeicate,fanfeinum;
    /**
     * OCR results, null until a reply parses fully; the non-null check on name gates every copy of
     * these three into the form.
     */
    private String name, nationality, num;
    private PresenterMore presenterMore;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_layout);
    }

    /**
     * Binds each field by id; every later step dereferences these fields, so this must come before
     * initData and setListener.
     */
    @Override
    void initView() {

        // 星号一项注解
        xinghao_yixiangdu = (TextView) findViewById(R.id.xinghao_yixiangdu);
        // 标题岗位名称
        title_signup_name = (TextView) findViewById(R.id.title_signup_name);
        //报名时间
        sign_up_time = (TextView) findViewById(R.id.sign_up_time);
        // 识别身份证
        sign_up_sfz = (RelativeLayout) findViewById(R.id.sign_up_sfz);
        // 真实姓名
        call_phone_yes = (EditText) findViewById(R.id.call_phone_yes);
        // 身份证号码
        sfz_signup_hm = (EditText) findViewById(R.id.sfz_signup_hm);
        // 民族
        mz_signup_ed = (EditText) findViewById(R.id.mz_signup_ed);
        // 预计到达时间
        yuji_daoda_time = (TextView) findViewById(R.id.yuji_daoda_time);
        // 回退
        back_sign_up = (ImageView) findViewById(R.id.back_sign_up);
        // 手机号码
        edit_phone_signup = (EditText) findViewById(R.id.edit_phone_signup);
        // 确认报名
        success_text_baoming = (TextView) findViewById(R.id.success_text_baoming);
        // 报名备注
        edit_text_beizhu = (EditText) findViewById(R.id.edit_text_beizhu);
        // 计算报名备注的字符串
        edit_text_beizhu_num = (TextView) findViewById(R.id.edit_text_beizhu_num);

        back_detail_signup = (TextView) findViewById(R.id.back_detail_signup);

        // 点击工作岗位弹出新的页面
        title_job_signup = (RelativeLayout) findViewById(R.id.title_job_signup);

    }

    @Override
    void initData() {
        // An absent token becomes the empty string, which is still passed to both presenters.
        SharedPreferences pref = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = pref.getString("token","");

        // A stored user id of 0 means no record to load; onDestroy writes 0 back, so the prefill
        // request only fires while a nonzero id is stored for this visit.
        Integer spintid_user = SpUtils.getInstance(SignUpActivity.this).getInt("id_getv1cusers", 0);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String data = intent.getStringExtra("updatetime");
        gongyouuserId = intent.getIntExtra("gongyouuser_id", 0);
        fanfeicate = intent.getIntExtra("fanfeicate", 0);
        fanfeinum = intent.getIntExtra("fanfeinum", 0);

        //isMs_temporaryidcard 为true的时候显示星号
        isMsTemporaryidcard = intent.getBooleanExtra("isMs_temporaryidcard",false);

        // INVISIBLE hides the asterisk but keeps its space, so the layout does not shift between
        // the two cases.
        if (isMsTemporaryidcard){
            xinghao_yixiangdu.setVisibility(View.VISIBLE);
        }else {
            xinghao_yixiangdu.setVisibility(View.INVISIBLE);
        }

        title_signup_name.setText(title);
        sign_up_time.setText(data);

        // Both must run before the listeners fire: the time click calls customDatePicker.show and
        // the OCR upload uses asyncClient.
        DatePicker();
        initAliOcr();

        presenter = new Presenter(SignUpActivity.this);
        presenterMore = new PresenterMore(SignUpActivity.this);
        // Only a nonzero stored id triggers the user-record request, so the form starts empty
        // otherwise.
        if (spintid_user != 0){
            presenterMore.getv1cusers(token,spintid_user);
        }

        edit_text_beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter shows the length before trimming; setText then re-enters this method
            // with exactly 100 characters, so pasting 120 shows "120/100" briefly, then "100/100",
            // and the second pass does not trim again.
            @Override
            public void afterTextChanged(Editable s) {
                //注意判断边界条件，否则可能出现 index 越界的问题
                edit_text_beizhu_num.setText(s.length() + "/100");
                if (s.length() > 100) {
                    //只保留前100个字符
                    String newStr = s.toString().substring(0, 100);
                    edit_text_beizhu.setText(newStr);
                    //将EditText 的光标定位到最新内容的尾部
                    edit_text_beizhu.setSelection(newStr.length());
                }
            }
        });
    }

    @Override
    void setListener() {
        // 识别身份证
        sign_up_sfz.setOnClickListener(this);
        // 点击工作id进入岗位详情
        title_job_signup.setOnClickListener(this);
        // 预计到达时间
        yuji_daoda_time.setOnClickListener(this);
        // 回退
        back_sign_up.setOnClickListener(this);
        back_detail_signup.setOnClickListener(this);
        // 确认报名
        success_text_baoming.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids with no case fall to default and do nothing.
        switch (v.getId()) {
            // 识别身份证
            case R.id.sign_up_sfz:
                showIdcard(this);
                break;
            // 预计到到达的时间
            case R.id.yuji_daoda_time:
                // Opens on the time captured in DatePicker, not the current time, so a page left
                // open long starts from its opening time.
                customDatePicker.show(now);
                break;
            // 回退键
            case R.id.back_sign_up:
                finish();
                break;
            // The job id goes to InfoActivity twice, as the "zhaopinidinfo" extra and in a local
            // asset URL; for id 57 the url is
            // "/android_asset/zhaopin/detail.html?id=57&source=index".
            case R.id.title_job_signup:

                //进入岗位详情页面
                Intent intentsignup = new Intent();
                intentsignup.setClass(context, InfoActivity.class);
                Log.i("homecity", gongyouuserId + "");
                intentsignup.putExtra("zhaopinidinfo", gongyouuserId + "");
                Log.i("tagsuccess", gongyouuserId + "");
                String urlinfo = "/android_asset/zhaopin/detail.html?id=" + gongyouuserId + "&source=index";
                intentsignup.putExtra("url", urlinfo);
                context.startActivity(intentsignup);

                break;
            // 确认报名
            case R.id.success_text_baoming:
                // Field texts are taken as typed, empty strings included, and no check is made
                // here before submitting.
                String phone_signup = edit_phone_signup.getText().toString();
                String name_signup = call_phone_yes.getText().toString();
                String mz_signup = mz_signup_ed.getText().toString();
                String sfz_num = sfz_signup_hm.getText().toString();
                String daodatime = yuji_daoda_time.getText().toString();
                String beizhu_signup = edit_text_beizhu.getText().toString();

                String fanfeicateString = String.valueOf(fanfeicate);
                String fanfeinumString = String.valueOf(fanfeinum);
                String gongyouuserIdString = String.valueOf(gongyouuserId);
                // Every submission sends the fixed string "0" and an empty final argument; the
                // reply arrives in onSucces.
                presenter.BaoMing(token, gongyouuserIdString, phone_signup, name_signup, mz_signup
                        , sfz_num, "0", fanfeicateString, fanfeinumString, daodatime, beizhu_signup,"");
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the stored user id so a later sign-up screen does not load this record unless the
        // id is stored again.
        SpUtils.getInstance(SignUpActivity.this).setInt("id_getv1cusers",0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The OCR reply fills the form when it arrives; this delayed task copies name, num and
        // nationality into it again one second after the activity resumes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               //在有的情况下，此时代码所做的工作还没完全完成
               // onresume（）方法在onStart （）后必定执行的方法
  /*****  *   这里执行需要延时的代码      ******/
                if (name != null){
                    call_phone_yes.setText(name);
                    sfz_signup_hm.setText(num);
                    mz_signup_ed.setText(nationality);
                }
            }
        },1000);
    }

    /****
     * 识别身份证
     *
     */
    private void showIdcard(final Context context) {

        // All three permissions must be held for the dialog to open without a request.
        final List<String> p = new ArrayList<>();
        p.add(Manifest.permission.CAMERA);
        p.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        p.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        boolean hasAllPermission = AndPermission.hasPermission(context, p);
        if (hasAllPermission) {
            showChooseIdcardDialog();
        } else {
            LogUtil.i("pic", "没有权限");
            // Request code 200 is matched in both callbacks, and both lead to the same dialog.
            AndPermission.with(this)
                    .requestCode(200)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantPermissions) {
                            if (requestCode == 200) {
                                showChooseIdcardDialog();
                                LogUtil.i("pic", "申请权限");
                            }
                        }

                        // The choice dialog is shown even when permissions are denied, so the user
                        // can still pick from the album.
                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            if (requestCode == 200) {
                                showChooseIdcardDialog();
                                LogUtil.i("pic", "申请权限");
                            }
                        }
                    }).start();
        }

    }


    /**
     * 识别身份证
     */
    private void showChooseIdcardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("身份证识别");
        String[] items = {"从相册中选择", "使用相机拍照"};
        builder.setNegativeButton("取消", null);
        // Item 0 opens the album under request code 3 and item 1 the camera under request code 4;
        // onActivityResult switches on those codes.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: {
                        MobclickAgent.onEvent(SignUpActivity.this, "Index_Enter_ShenFenZheng", "报名-扫身份证");

                        LogUtil.i("idcard", "start choose");
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 3);
                    }
                    break;
                    case 1: {
                        MobclickAgent.onEvent(SignUpActivity.this, "Index_Enter_ShenFenZheng", "报名-扫身份证");

                        LogUtil.i("idcard", "start tack picture");
                        // Without the camera permission the capture can't start; only the album is left.
                        if (!AndPermission.hasPermission(SignUpActivity.this, Manifest.permission.CAMERA)) {
                            Util.showToast(context, "请同意使用相机功能");
                            break;
                        }
                        // A fixed file in the external cache is deleted and recreated, so each
                        // capture overwrites the last; a failure here is only printed and the
                        // capture still starts.
                        File potoFile = new File(getExternalCacheDir(), "output1.png");
                        try {
                            if (potoFile.exists()) {
                                potoFile.delete();
                            }
                            potoFile.createNewFile();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Uri imageUri;
                        // From API 24 the camera app gets a content URI through the FileProvider
                        // authority; earlier versions get a plain file URI.
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(SignUpActivity.this, "com.calvotra.agent.fileprovider", potoFile);
                        } else {
                            imageUri = Uri.fromFile(potoFile);
                        }
                        idcardUri = imageUri;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(intent, 4);
                    }
                    break;

                    default:
                        break;
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("onactivityresult");
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or capture does nothing.
        if (resultCode == RESULT_OK) {
            System.out.println("activityresult:resultCode:" + resultCode);
            switch (requestCode) {
                case 3:   //表示返回的是照片选择结果
                    // The album result carries the chosen image's URI in the returned intent.
                    Uri imageUri = data.getData();//返回图片的Uri
                    GetIdcardPhoto(imageUri); //识别选中的身份证图片
                    break;
                case 4: //表示返回的是拍照结果
                    GetIdcardPhoto(idcardUri);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 读取选中的身份证图片并提交识别
     *
     * @param imageUri 身份证图片的uri
     */
    private void GetIdcardPhoto(Uri imageUri) {
        // A null URI, such as a camera capture with no stored target, ends with a toast and no
        // upload.
        if (imageUri != null) {
            try {

                // 获取bitmap
                Bitmap bm = Util.getBitmapFormUri(this, imageUri);
                // Once the bitmap is encoded only the string is needed, so the bitmap is recycled
                // before the upload starts.
                String imgsttr = Util.imgToBase64("", bm);

                // 释放内存
                if (null != bm && !bm.isRecycled()) {
                    bm.recycle();
                }
                System.gc();

                getidcard(imgsttr);

            } catch (IOException e) {
                LogUtil.e("idcard", e.getMessage());
            }

        } else {
            Util.showToast(context, "没有找到图片");
        }


    }

    private void getidcard(String img) {

        // An empty string skips the request and is only logged.
        if (!TextUtils.isEmpty(img)) {

            // Builds one input holding the base64 image and a configure entry whose value is
            // itself a JSON string, escaped so the body stays valid JSON and carries
            // {"side":"face"}.
            String json = "{\"inputs\": [ {\"image\": {\"dataType\": 50,\"dataValue\": \""
                    + img + "\"},\"configure\": {\"dataType\": 50,\"dataValue\": \"{\\\"side\\\":\\\"face\\\"}\"}}]}";

            // OkHttp runs these callbacks off the main thread, so every view or toast update is
            // posted with runOnUiThread.
            asyncClient.postIDCARD(json.getBytes(SdkConstant.CLOUDAPI_ENCODING), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    // The message is copied into a local so the lambda can capture it.
                    String text = e.getMessage();
                    runOnUiThread(() -> Toast.makeText(SignUpActivity.this, text, Toast.LENGTH_SHORT).show());
                    System.out.println(text);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the callback thread, and only the finished string
                    // goes to the main thread.
                    String resultStr = response.body().string();  //返回的json数据
                    runOnUiThread(() -> {
                        // The return value is dropped; if parsing fails, name keeps any earlier
                        // successful scan, and those older values are written again.
                        getIdcardString(resultStr);
                        if (name != null) {
                            call_phone_yes.setText(name);
                            sfz_signup_hm.setText(num);
                            mz_signup_ed.setText(nationality);
                        }
                    });
                }
            });
        } else {
            LogUtil.i("idcard", "img empty");
        }

    }

    /**
     * 处理json数据
     *
     * @param json 阿里api返回的json数据
     */
    private String getIdcardString(String json) {
        // Expects {"outputs":[{"outputValue":{"dataType":…,"dataValue":"<json>"}}]}, where
        // dataValue is a JSON string parsed a second time; it returns
        // "name,num,nationality,address" or the exception message.
        String ret = null;
        try {
            String info = null;
            String resultStr = null;
            JSONObject rjson = new JSONObject(json);

            info = rjson.getString("outputs");
            LogUtil.i("json", info);

            JSONArray array = rjson.getJSONArray("outputs");
            JSONObject array0 = array.getJSONObject(0);
            JSONObject ouv = array0.getJSONObject("outputValue");
            info = ouv.getString("dataType");
            LogUtil.i("json", info);

            resultStr = ouv.getString("dataValue");
            LogUtil.i("json", resultStr);

            // Any missing key makes getString throw, so a reply lacking address fails before the
            // three fields are set.
            JSONObject ov = new JSONObject(resultStr);
            info = ov.getString("name");
            LogUtil.i("json", info);
            info = ov.getString("num");
            LogUtil.i("json", info);
            info = ov.getString("nationality");
            LogUtil.i("json", info);
            info = ov.getString("address");
            LogUtil.i("json", info);
            ret = ov.getString("name") + "," + ov.getString("num") + "," + ov.getString("nationality") + "," + ov.getString("address");

            // The shared fields are written last, only after every read above succeeded, so a
            // partial reply never updates some of them.
            name = ov.getString("name");
            num = ov.getString("num");
            nationality = ov.getString("nationality");

        } catch (Exception e) {
            LogUtil.i("json", "error JSON");
            ret = e.getMessage();
        }

        return ret;
    }

    /**
     * date picker 日期控件设置
     */
    private void DatePicker() {

        // 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        // The range runs from now to one year ahead; 365L keeps the product in long, since
        // 365*24*60*60*1000 = 31,536,000,000 would overflow int's 2,147,483,647.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picked "yyyy-MM-dd HH:mm" string is cut at its first space, so only the date
                // part reaches the form.
                String[] split = time.split(" ");
                yuji_daoda_time.setText(split[0]);
            }
        }, now.toString(), sdf.format(new Date(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000))); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 报名结果的回调
     *
     * @param success 服务器返回的json数据
     */
    @Override
    public void onSucces(String success) {
        try {
            //Gson 解析 JSON 的思路是，将 JSON 字符串根据 key/value 一一对应原则解析成 Java 对象，所以我们需要事先创建对应的数据模型
            SignUpBean signUpBean = gson.fromJson(success, SignUpBean.class);
            if (signUpBean.isResult()) {
                startSuccessActivity(signUpBean);
            } else {
                ToastUtils.showToast(signUpBean.getMsg().toString());
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToast("JSON解析失败");
            e.printStackTrace();
        }
    }

    /**
     * Copies the reply's data fields into extras for SuccessBaomingActivity, using the key names
     * as written here.
     */
    private void startSuccessActivity(SignUpBean signUpBean) {
        Intent intent = new Intent(SignUpActivity.this, SuccessBaomingActivity.class);
        intent.putExtra("truename", signUpBean.getData().getTruename());
        intent.putExtra("company", signUpBean.getData().getCompany());
        putExtraIfNotNull(intent, "anzhiduijie", signUpBean.getData().getAnzhiduijie());
        putExtraIfNotNull(intent, "anzhiduijietel", signUpBean.getData().getAnzhiduijietel());
        intent.putExtra("gatjerplace", signUpBean.getData().getGatherplace());
        intent.putExtra("gathertime", signUpBean.getData().getGathertime());
        startActivity(intent);
    }

    /**
     * A null value stores the int -1 under the key, so the receiver gets an int extra there
     * instead of a string.
     */
    private void putExtraIfNotNull(Intent intent, String key, String value) {
        if (value != null) {
            intent.putExtra(key, value);
        } else {
            intent.putExtra(key, -1);
        }
    }

    @Override
    public void onSucceM(String response) {
        try {
            // Each of truename, mobile and idcard is written only when non-null, so missing fields
            // keep what the user typed; any exception is swallowed and the form is left as it was.
            SignUpSBean signUpSBean = new Gson().fromJson(response, SignUpSBean.class);
            if (signUpSBean.isResult()) {

                if (signUpSBean.getData().getTruename() != null) {
                    call_phone_yes.setText(signUpSBean.getData().getTruename());

                }
                if (signUpSBean.getData().getMobile() != null) {
                    edit_phone_signup.setText(signUpSBean.getData().getMobile());
                }
                if (signUpSBean.getData().getIdcard() != null) {
                    sfz_signup_hm.setText(signUpSBean.getData().getIdcard());
                }

            } else {
                ToastUtils.showToast(signUpSBean.getMsg().toString());
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onError(String error) {
        // Errors from either presenter are only logged; the user sees nothing.
        androidx.media2.exoplayer.external.util.Log.i("tagsucccs", error);
    }

    /**
     * init aliocr
     */
    private void initAliOcr() {
        // Builds the client that getidcard posts through; it runs once from initData.
        BaseApiClientBuildParam param = new BaseApiClientBuildParam();
        param.setAppKey("YOUR_APP_KEY");
        param.setAppSecret("YOUR_APP_SECRET");

        // 使用系统默认的可信证书校验服务器证书
        X509TrustManager trustManager;
        SSLContext sslContext = null;
        try {
            // init with a null KeyStore loads the platform's default trust store, and the first
            // manager it returns is used as the X509 one.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        }

        // The default HTTPS hostname verifier is passed with the socket factory and trust manager
        // built above.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        param.setSslSocketFactory(sslContext.getSocketFactory());
        param.setX509TrustManager(trustManager);
        param.setHostnameVerifier(hostnameVerifier);
        asyncClient = AsyncApiClient.build(param);
    }
}
