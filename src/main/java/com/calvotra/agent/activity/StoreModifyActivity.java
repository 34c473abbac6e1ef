/*
 * Lets a store user view and edit their profile: head image, name, contact phone and city/address.
 * Profile data arrives through onSuccess(MineBean) and onSucces(String). Both fill the views and
 * cache city, address, cityid, truename and mendianphone for the edit dialogs opened from onClick.
 * A new head image moves from showChoosePicDialog to a gallery or camera activity, then into a
 * UCrop crop. GetBase64Photo then turns it into a Base64 string, and sendMultipart1 uploads it and
 * passes the returned file name to presenterImpl.updata_head. The token saved in shared
 * preferences is sent with every request.
 */
package com.calvotra.agent.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.FileNameBean;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.MineContract;
import com.calvotra.agent.dialog.Dialog_Phone_StoreMOdify;
import com.calvotra.agent.dialog.Dialog_StoreModify;
import com.calvotra.agent.dialog.ToastUtils;
import com.calvotra.agent.presenter.MinePresenter;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.Util;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StoreModifyActivity extends BaseOtherActivity implements View.OnClickListener, MineContract.View, IContract.IView, com.calvotra.agent.units.IContract.IView {

    private TextView store_modify_mobile_bd,store_modify_save;
    private MinePresenter presenter;
    /**
     * Session token read in initData; it falls back to an empty string when none is stored, and is
     * still passed to every request.
     */
    private String token;

    private ImageView store_modify_image, logo_home_title;
    private TextView store_modify_name, store_modify_mobile, store_modify_city;

    private ToastUtils toastUtils;
    private Presenter presenters;
    private LinearLayout updata_store_modify_image, updata_store_modify_city, updata_store_modify_mobile, updata_store_modify_name;

    //上传头像
    private PresenterImpl presenterImpl;

    private int zoomWidth = 0;
    private int zoomHeight = 0;
    private String zoomCategory = "";
    //开启相机和相册的请求码
    private int PICK_FROM_GALLERY = 1002;
    private int PICK_FROM_CAMERA = 1003;
    private Uri imageuri_const;
    private Uri mCutUri;

    /**
     * Last values taken from the loaded profile; they seed the city, name and phone dialogs, and
     * mendianphone stays null until a profile with a phone number arrives.
     */
    private String city,address,truename,mendianphone;
    /**
     * Stays 0 until a profile has been loaded.
     */
    private int cityid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_modify);
    }

    //初始化
    @Override
    void initView() {
        store_modify_mobile_bd = (TextView) findViewById(R.id.store_modify_mobile_bd);
        store_modify_save= (TextView) findViewById(R.id.store_modify_save);
        //头像
        store_modify_image = (ImageView) findViewById(R.id.store_modify_image);
        store_modify_name = (TextView) findViewById(R.id.store_modify_name);
        store_modify_mobile = (TextView) findViewById(R.id.store_modify_mobile);
        store_modify_city = (TextView) findViewById(R.id.store_modify_city);
        logo_home_title = (ImageView) findViewById(R.id.logo_home_title);
        updata_store_modify_image = (LinearLayout) findViewById(R.id.updata_store_modify_image);
        updata_store_modify_city = (LinearLayout) findViewById(R.id.updata_store_modify_city);
        updata_store_modify_mobile = (LinearLayout) findViewById(R.id.updata_store_modify_mobile);
        updata_store_modify_name = (LinearLayout) findViewById(R.id.updata_store_modify_name);
    }

    //初始化数据
    @Override
    void initData() {
        presenter = new MinePresenter(this);
        presenters=new Presenter(this);
        presenterImpl = new PresenterImpl(this);

        SharedPreferences sharedPreferences = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token",  "");
        // Starts loading the profile that fills the views and cached fields.
        presenter.getMineData(token);
    }

    @Override
    void setListener() {
        store_modify_save.setOnClickListener(this);
        logo_home_title.setOnClickListener(this);
        updata_store_modify_image.setOnClickListener(this);
        updata_store_modify_city.setOnClickListener(this);
        updata_store_modify_mobile.setOnClickListener(this);
        updata_store_modify_name.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so a cancelled pick, photo or crop is ignored and nothing is
        // uploaded.
        if (resultCode == -1) {
            switch (requestCode) {
                case 0://从相册选取后走这
                    // The gallery returns the chosen image's URI as the result data; a null URI
                    // skips cropping.
                    Uri imageUri = intent.getData();
                    // Gallery and camera both crop into the same cache file, cropped_image.jpg, so
                    // each crop replaces the previous one.
                    if (imageUri != null) {
                        //有返回的图片
                        UCrop.of(imageUri, Uri.fromFile(new File(getCacheDir(), "cropped_image.jpg")))
                                .start(this);
                    }
                    break;
                // Camera result. This depends on outputImage, which showChoosePicDialog set before
                // launching the camera. If the activity was recreated while the camera was open,
                // that field is rebuilt from the same file path.
                case 1://相机拍照后走这
                    if (outputImage == null) {
                        outputImage = new File(getExternalCacheDir(), "output.png");
                    }
                    Uri outputUri = Uri.fromFile(new File(getCacheDir(),"cropped_image.jpg"));
                    //配上这个方法开启裁剪
                    UCrop.of(Uri.fromFile(outputImage), outputUri)
                            .start(this);
                    break;
                // UCrop answers under its own request code with the cropped file's URI;
                // GetBase64Photo shows a toast if that URI is null.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(intent);

                    GetBase64Photo(resultUri);

                    break;
                // Result of a location picker: the three names are joined as sname, fname, aname,
                // so "B", "A", "C" give "BAC". The joined text goes with area_id, 0 if absent, to
                // Dialog_StoreModify.updateDialogData.
                case 8:////获取返回结果
                    String fname = intent.getStringExtra("fname");
                    String sname = intent.getStringExtra("sname");
                    String aname = intent.getStringExtra("aname");

                    intent.getIntExtra("parent_id", 0);
                    intent.getIntExtra("son_id", 0);
                    int area_ID = intent.getIntExtra("area_id", 0);

                    Dialog_StoreModify.updateDialogData(sname+fname+aname,area_ID);
                    break;



            }

        }

    }

    private File outputImage;
    private Uri urimage;

    /**
     * Index 0 opens the system gallery with request code 0 and index 1 opens the camera with
     * request code 1; onActivityResult routes on exactly those codes.
     */
    private void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertButton);
        builder.setTitle("上传图片");
        String[] items = {"从相册中选择", "使用相机拍照"};
        builder.setNegativeButton("取消", null);
        DialogInterface.OnClickListener listen= (dialog, which) -> {
            switch (which){
                case 0:
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 0);
                    break;
                case 1:
                    // 创建File对象，用于存储拍照后的图片
                    outputImage = new File(getExternalCacheDir(), "output.png");
                    try {
                        // The file is deleted and recreated empty, so the camera writes into a
                        // fresh file at the fixed path that case 1 of onActivityResult reads back.
                        if (outputImage.exists()) {
                            outputImage.delete();
                        }
                        outputImage.createNewFile();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(StoreModifyActivity.this,
                                "com.calvotra.agent.fileprovider", outputImage);
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                    }
                    urimage = imageUri;
                    // 启动相机程序
                    Intent intents = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full-size photo into outputImage
                    // instead of returning a small thumbnail in the result intent.
                    intents.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    StoreModifyActivity.this.startActivityForResult(intents, 1);
                    break;


            }
        };
        builder.setItems(items,listen);
        builder.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo_home_title:
                finish();
                break;
            case R.id.updata_store_modify_image:
                showChoosePicDialog();
                break;
            case R.id.updata_store_modify_city:
                // The city dialog is seeded with the cached city, address and cityid; on agree the
                // label shows the returned text and address takes the second argument.
                Dialog_StoreModify dialog_storeModify = new Dialog_StoreModify(this,"修改经营地址",token,city,address,cityid);
                dialog_storeModify.setOnSelectClickListener(new Dialog_StoreModify.OnSelectListener() {

                    @Override
                    public void onAgree(String data,String sele_providerid) {
                        store_modify_city.setText(data);
                        address = sele_providerid;
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog_storeModify.show();
                break;
            case R.id.updata_store_modify_mobile:
                // mendianphone is null here if no loaded profile had a phone number.
                Dialog_Phone_StoreMOdify dialog_Phone_StoreMOdify = new Dialog_Phone_StoreMOdify(StoreModifyActivity.this,token,mendianphone);
                dialog_Phone_StoreMOdify.show();
                break;
            case R.id.updata_store_modify_name:
                // Reuses Dialog_StoreModify with an empty address; on agree only the label
                // changes, and truename keeps the loaded value until the next profile load.
                Dialog_StoreModify dialog_storeModify2 = new Dialog_StoreModify(this,"修改姓名",token,truename,"",cityid);
                dialog_storeModify2.setOnSelectClickListener(new Dialog_StoreModify.OnSelectListener() {

                    @Override
                    public void onAgree(String data,String sele_providerid) {
                        store_modify_name.setText(data);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog_storeModify2.show();
                break;
            case R.id.store_modify_save:
                // The save control only opens CancellationActivity; this handler sends no data
                // itself.
                Intent intent = new Intent(this, CancellationActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onFail(String msg) {
        // Hands any failure message to Util.loginAgain together with this activity.
        Util.loginAgain(msg, StoreModifyActivity.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the profile each time the screen becomes visible, so changes made in the dialogs
        // or other screens show up on return; a second load through presenters follows 2000 ms
        // later.
        presenter.getMineData(token);
        // new Handler() binds to the current thread's looper, which is the main one in onStart;
        // the delayed load still runs if the activity stops within those 2 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenters.getMineDatahead(token);
            }
        },2000);
    }

    @Override
    public void onSuccess(MineBean mineBean) {
        // Any exception, for example getData() returning null, ends the update silently and leaves
        // later views and cached fields as they were.
        try {
            Glide.with(this).load(mineBean.getData().getPicheadUrl()).into(store_modify_image);
            store_modify_name.setText(mineBean.getData().getTruename());
            truename =mineBean.getData().getTruename();
            // With no phone only the bound/unbound label changes; mendianphone keeps whatever
            // value it had before.
            if (mineBean.getData().getMendianphone()!= null){
                store_modify_mobile.setText(mineBean.getData().getMendianphone());
                store_modify_mobile_bd.setText("已绑定");
                mendianphone = mineBean.getData().getMendianphone();
            }else {
                store_modify_mobile_bd.setText("未绑定");
            }
            city=mineBean.getData().getCity();
            address=mineBean.getData().getAddress();
            cityid=mineBean.getData().getCityid();

            store_modify_city.setText(mineBean.getData().getCity());
        } catch (Exception e) {
        }
    }

    @Override
    public void onSucces(String result) {
        try {
            Gson gson = new Gson();
            // Same mapping as onSuccess(MineBean) but from raw JSON; Gson returns null for empty
            // input, which skips the update.
            MineBean mineBean = gson.fromJson(result, MineBean.class);
            if (mineBean != null) {
                Glide.with(this).load(mineBean.getData().getPicheadUrl()).into(store_modify_image);
                store_modify_name.setText(mineBean.getData().getTruename());
                truename =mineBean.getData().getTruename();
                if (mineBean.getData().getMendianphone()!= null){
                    store_modify_mobile.setText(mineBean.getData().getMendianphone());
                    store_modify_mobile_bd.setText("已绑定");
                    mendianphone = mineBean.getData().getMendianphone();
                }else {
                    store_modify_mobile_bd.setText("未绑定");
                }
                city=mineBean.getData().getCity();
                address=mineBean.getData().getAddress();
                cityid=mineBean.getData().getCityid();

                store_modify_city.setText(mineBean.getData().getCity());

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(String result) {
        Gson gson = new Gson();
        HomeJieDanBean homeJieDanBean = gson.fromJson(result, HomeJieDanBean.class);
        // A true result reloads the profile through presenters.getMineDatahead; a false one shows
        // the server's message as a short toast.
        if (homeJieDanBean.isResult()) {
            presenters.getMineDatahead(token);
        }else {
            Toast.makeText(context, homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(String result) {
        Log.d("onSuccess",result);
    }

    public void sendMultipart1(String photo) {
        System.out.println("sendmultipart1");
        // A new client is built for each upload: 15 s to connect, 60 s each to write and read, and
        // a 10 MiB HTTP cache in the external cache directory.
        int timeOut = 60;
        File sdcache = getExternalCacheDir();
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .cache(new Cache(sdcache.getAbsoluteFile(), cacheSize))
                .build();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The image goes as a Base64 text field, not a file part, alongside the token and the
        // category head.
        multipartBodyBuilder.addFormDataPart("token", token);
        multipartBodyBuilder.addFormDataPart("img", photo);
        multipartBodyBuilder.addFormDataPart("category", "head");


        MultipartBody requestBody = multipartBodyBuilder.build();

        Request request = new Request.Builder()
                .addHeader("X-UA", "android")
                .url("https://api.example/api/delivery/common/uploadfile_base64")
                .post(requestBody)
                .build();
        // enqueue runs the call on OkHttp's background threads, so these callbacks are not on the
        // main thread and must not touch views directly.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("InfoMSG", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as text before the status is checked; a non-2xx reply or a
                // reply without data is logged and ends the flow.
                String str = response.body().string();
                Gson gson = new Gson();
                FileNameBean fileNameBean = response.isSuccessful() ? gson.fromJson(str, FileNameBean.class) : null;
                if (fileNameBean == null || fileNameBean.getData() == null) {
                    Log.i("InfoMSG", "fail");
                    return;
                }

                String filename = fileNameBean.getData().getFilename();

                // The file name returned by the server is passed to presenterImpl.updata_head with
                // the token, category head and "1".
                presenterImpl.updata_head(token,filename,"head","1");
            }
        });
    }

    /**
     * Loads the cropped image as a bitmap, encodes it to Base64, frees the bitmap, then starts the
     * upload; an IOException while loading is logged and nothing is sent.
     */
    private void GetBase64Photo(Uri uri) {
        String base64Str = "";
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                bitmap = Util.getBitmapFormUri(StoreModifyActivity.this, uri);

                base64Str = Util.imgToBase64("", bitmap);

                // Only the Base64 text is needed from here on, so the bitmap is recycled once the
                // string exists.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                System.gc();
                sendMultipart1(base64Str);
            } catch (IOException e) {
                LogUtil.e("idcard", e.getMessage());
            }
        } else {
            Util.showToast(context, "uri null");
        }
    }

}
