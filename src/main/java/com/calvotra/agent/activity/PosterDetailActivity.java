/*
 * Shows one poster image and lets the user save it, share it to four targets, or rename the title
 * on it. The intent flag isFrom, true by default, picks the source: a poster by id through
 * getPosterDetail with the rename row shown, or the user's own share image through getMineShareImg
 * with that row hidden. Each success callback builds url with a random query suffix and loads it
 * through Glide with both caches off, closing the loading dialog when the load ends either way.
 * Save and share download the image, and once sendFilePath has stored the local path, later taps
 * reuse it. Save and share taps also send querywordcard through the second presenter.
 */
package com.calvotra.agent.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.bean.Select_Set_Word;
import com.calvotra.agent.contract.GetFilePath;
import com.calvotra.agent.contract.PosterContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.PosterPresenter;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.utils.ImageDownloader;
import com.calvotra.agent.units.utils.ImageDownloaderShare;

import pub.devrel.easypermissions.EasyPermissions;

public class PosterDetailActivity extends BaseOtherActivity implements PosterContract.View, View.OnClickListener, GetFilePath, IContract.IView {
    private LinearLayout mLlBack;
    private ImageView mImgContent;
    private TextView mTextSave;
    private TextView mTextShare,mTextApply;
    private TextView mTextName;
    private View mTextChange,mRlChange;
    private View popupView;
    private PopupWindow popupWindow;
    private LoadingDialog loadingDialog;
    private PosterPresenter posterPresenter;
    /**
     * Decides which request initData sends and whether the rename row is visible.
     */
    private boolean isFrom;
    /**
     * Read from the intent only when isFrom is true; otherwise it keeps its default 0, and
     * changeName sends whatever value it holds.
     */
    private int id;
    private EditText mEtName;
    /**
     * url holds the image address with its random suffix and is what the download helpers fetch;
     * filePath stays null until a helper reports the saved file.
     */
    private String url,sharetitle,filePath;
    private View mImgClose;
    /**
     * Set by a share tap and cleared in onSuccess; while it is set, onRestart repeats the
     * word-card query.
     */
    private Boolean isfxdetail =false;
    /**
     * Read from the "zhiduoduo_app" preferences and used only for the querywordcard calls, while
     * posterPresenter calls use Util.getToken.
     */
    private String token;
    private IContract.IPresenter iPresenter;
    /**
     * Starts at 1; the first save that has no file yet toasts the fixed Pictures folder and raises
     * it to 2, so later such saves toast filePath instead.
     */
    private  int  saveTaps=1;
    /**
     * Counts only the first denial of the storage permission; any denial after that shows a toast
     * instead.
     */
    private  int permissionDenials=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_detail);
    }

    @Override
    void initView() {
        mLlBack=findViewById(R.id.ll_poster_detail_back);
        mImgContent=findViewById(R.id.img_poster_detail_content);
        mTextSave=findViewById(R.id.tv_poster_detail_save);
        mTextShare=findViewById(R.id.tv_poster_detail_share);
        mTextName=findViewById(R.id.tv_ambassador_detail_name);
        mTextChange=findViewById(R.id.tv_poster_detail_change);
        mRlChange=findViewById(R.id.rl_poster_detail_change);
        popupView = getLayoutInflater().inflate(R.layout.change_name_layout, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mEtName=popupView.findViewById(R.id.et_popup_poster_name);
        mTextApply=popupView.findViewById(R.id.tv_popup_poster_save);
        mImgClose=popupView.findViewById(R.id.img_popup_poster_close);
        loadingDialog=new LoadingDialog(this);
        // Shown before initData sends its request; it closes in a Glide listener or in
        // getDataFail, and onKeyDown blocks back while it is up.
        loadingDialog.show();
    }

    @Override
    void initData() {
         SharedPreferences shared = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = shared.getString("token", "");
        // With no extra the activity acts as the poster-by-id case.
        isFrom = getIntent().getBooleanExtra("isFrom", true);
        iPresenter=new PresenterImpl(this);
        posterPresenter=new PosterPresenter(this);
        if (isFrom){
            mRlChange.setVisibility(View.VISIBLE);
            id=getIntent().getIntExtra("id",0);
            Log.e("TAG", "initData: "+id );
            posterPresenter.getPosterDetail(Util.getToken(this),id );
        }else{
            mRlChange.setVisibility(View.GONE);
            posterPresenter.getMineShareImg(Util.getToken(this));
        }

    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(this);
        mTextSave.setOnClickListener(this);
        mTextShare.setOnClickListener(this);
        mTextChange.setOnClickListener(this);
        mTextApply.setOnClickListener(this);
        mImgClose.setOnClickListener(this);
    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {
        mTextName.setText(bean.getData().getSharetitle());
        // Kept so the rename popup can reject a name equal to the current title.
        sharetitle = bean.getData().getSharetitle();
        // Prefills the rename field, so the popup opens with the current title.
        mEtName.setText(sharetitle);
        // The suffix makes each load a new address, for example "p.png" becomes "p.png?r=0.4172".
        url=bean.getData().getUrl()+"?r="+Math.random();
        // Glide.with rejects an activity that is already destroyed, so a reply arriving after the
        // screen closed loads nothing.
        if (!isDestroyed()){
            Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure itself; the loading dialog is
                    // dismissed so back works again.
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    return false;
                }
            }).skipMemoryCache(true) .diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgContent);
        }
    }

    @Override
    public void getPosterDataSuccess(PosterBean bean, boolean isRefresh) {

    }

    @Override
    public void getDataFail(String error) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Util.loginAgain(error,this);
    }

    @Override
    public void getMineShareImgSuccess(MineShareBean bean) {
        // Like the other loaders, Glide.with is skipped once the activity is destroyed.
        url=bean.getParam().getUrl()+"?r="+Math.random();
        if (isDestroyed()){
            return;
        }
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                return false;
            }
        }).skipMemoryCache(true) .diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgContent);
    }

    /**
     * Runs after the apply tap's changeName request; the loading dialog shown by that tap stays up
     * until Glide finishes the new image or fails.
     */
    @Override
    public void changeNameSuccess(ChangeNameBean bean) {
        mTextName.setText(bean.getParam().getSharetitle());
        // The server sends the new image URL after a rename; it gets its own random suffix so the
        // renamed poster is fetched fresh, and the file kept from the old one is dropped.
        url=bean.getParam().getUrl()+"?r="+Math.random();
        filePath=null;
        if (isDestroyed()){
            return;
        }
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                return false;
            }
        }).skipMemoryCache(true) .diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgContent);
    }

    //页面重新起来
    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen with the share flag still set repeats the query that the save
        // and share taps send, until a reply reaches onSuccess.
        if(isfxdetail)
        {
            iPresenter.querywordcard(token,3);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_poster_detail_back:
                 finish();
                break;
            case R.id.img_popup_poster_close:
                 popupWindow.dismiss();
                break;
            case R.id.tv_popup_poster_save:
                String newName=mEtName.getText().toString();
                // trim makes a blank entry such as "   " count as empty, but the equality check
                // below compares the untrimmed text, so " name" is not equal to "name".
                if (TextUtils.isEmpty(newName.trim())){
                    Toast.makeText(context,"修改的经营昵称不能是空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (newName.equals(sharetitle)){
                    Toast.makeText(context,"不能与原名称相同",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The popup closes before the request is sent; the dialog shown after it closes
                // when the renamed image loads or when getDataFail runs.
                popupWindow.dismiss();
                posterPresenter.changeName(Util.getToken(this),newName,id);
                loadingDialog.show();
                break;
            case R.id.tv_poster_detail_change:
                // The attached decor view supplies the window token; the popup centres on screen.
                View contentView = getWindow().getDecorView();
                // showAtLocation needs a view that is attached to the window, and the decor view
                // always is.
                popupWindow.showAtLocation(contentView,Gravity.CENTER,0,0);
                break;
            case R.id.tv_poster_detail_save:
            {
                // The "share_save" flag is shared with the share tap, so whichever tap comes first
                // shows the permission notice once and stores false for every later visit.
                if(  SpUtils.getInstance(PosterDetailActivity.this).getBoolean("share_save",true)) {
                    SpUtils.getInstance(this).setBoolean("share_save", false);
                    Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                }

                // Sent on every save tap before the permission check, so it goes out even when
                // storage access is missing.
                iPresenter.querywordcard(token,3);

                if (EasyPermissions.hasPermissions(this,Manifest.permission.WRITE_EXTERNAL_STORAGE )) {

                    // With no local file yet the image is downloaded, with this activity as the
                    // GetFilePath callback that receives the saved path; with a file already kept,
                    // only the toast shows.
                    if (filePath==null){
                        ImageDownloader.downloadAndRefreshGallery(this, url,this);
                        if(saveTaps==1)
                        {
                            Toast.makeText(context,"已保存至："+"/storage/emulated/0/Pictures",Toast.LENGTH_SHORT).show();
                            saveTaps+=1;
                        }else
                        {
                            Toast.makeText(context,"已保存至："+filePath,Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(context,"已保存至："+filePath,Toast.LENGTH_SHORT).show();
                    }
                }  else EasyPermissions.requestPermissions(this, "请同意使用存储功能", 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }

                break;


            case R.id.tv_poster_detail_share:
                {
                    if(  SpUtils.getInstance(PosterDetailActivity.this).getBoolean("share_save",true)) {
                        SpUtils.getInstance(this).setBoolean("share_save", false);
                        Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                    }

                    // Set before the chooser appears, so even a cancelled chooser makes onRestart
                    // send the query again.
                    isfxdetail = true;
                // List position picks the target: position 0 passes mode 1 to
                // ImageDownloaderShare, position 3 passes mode 4, and so on, when there is no file
                // yet; with a file the Util share call is made at once.
                String[] items = { "QQ分享", "QQ空间分享", "微信分享", "分享至朋友圈" };
                new AlertDialog.Builder(this).setItems(items, (DialogInterface dialog, int which) -> {
                                if (which == 0) {      //qq单独分享
                                    if (filePath == null) {
                                        ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,1);
                                    } else {
                                        // The last argument false shares to the QQ contact, while
                                        // true below sends to QQ Zone; wxShareImp uses the same
                                        // flag to choose between a WeChat chat and Moments.
                                        Util.qqShareImg(this, filePath, false);

                                    }
                                } else if (which == 1) {   //qq空间单独分享
                                    if (filePath == null) {
                                        ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,2);
                                    } else {
                                        Util.qqShareImg(this, filePath, true);
                                    }
                                } else if (which == 2) {   //微信好友分享
                                    if (filePath == null) {
                                        ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,3);
                                    } else {
                                        Util.wxShareImp(filePath, Util.getApi(this), false);
                                    }
                                } else if (which == 3) {   //朋友圈分享
                                    if (filePath == null) {
                                        ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,4);
                                    } else {
                                        Util.wxShareImp(filePath, Util.getApi(this), true);
                                    }
                                }
                            }).create().show();


                    break;
            }
            default:
                break;
        }
    }

    /**
     * 获取文件存储路径
     * @param file
     */
    @Override
    public void sendFilePath(String file) {
        // Download helpers call this back; once set, save and share use the local file and do not
        // download again until a rename drops it.
        filePath=file;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true swallows back while the dialog is up, so the screen cannot be left in the
        // middle of a load; the Glide listeners and getDataFail close it.
        if (KeyEvent.KEYCODE_BACK == keyCode) {//监听返回键
            if (loadingDialog.isShowing()){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
        }





    /**
     * Requests storage access only when it is missing, using the same request code 0 as the save
     * tap.
     */
    public void init() {

        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, "请同意使用存储功能", 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onSuccess(String result) {
        // Parses the word-card reply; clearing isfxdetail afterwards stops onRestart from querying
        // again.
        Gson gs = new Gson();
        Select_Set_Word sw = gs.fromJson(result, Select_Set_Word.class);
        if (sw.getParam() != null) {
            sw.getParam().getId();
            sw.getParam().getWord();

        }
        isfxdetail=false;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permission requests in this activity use code 0, so both come back here.
        if (requestCode == 0) {
            // A null or empty result array counts as a denial just like an explicit refusal.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                // The counter rises from 0 to 1 on the first denial and never drops back, so every
                // denial after the first shows the toast.
                if(permissionDenials==0)
                {
                    permissionDenials=permissionDenials+1;
                }
                else
                Toast.makeText(context,"权限被多次拒绝，请手动开启相关权限",Toast.LENGTH_SHORT).show();



            }
        }
    }
}
