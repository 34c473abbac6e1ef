/*
 * Shows the user's share poster and lets them save it, share it, or change its share title.
 * initData requests storage permission and then asks SharePresenter for the poster. Each poster
 * load adds a random query and skips Glide's caches, and it dismisses the loading dialog when the
 * load ends. A rename goes through a popup and SharePresenter.changeName; changeNameSuccess loads
 * the new poster and drops the kept file. Save and share download the image through the
 * ImageDownloader helpers while filePath is null, and sendFilePath keeps the result for later
 * taps. A second presenter, PresenterImpl, receives querywordcard calls with the stored token on
 * each save, and on restart once a share menu has been opened.
 */
package com.calvotra.agent.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareWbean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.GetFilePath;
import com.calvotra.agent.contract.ShareContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.presenter.SharePresenter;
import com.calvotra.agent.units.IContract;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.utils.ImageDownloader;
import com.calvotra.agent.units.utils.ImageDownloaderShare;

import pub.devrel.easypermissions.EasyPermissions;

public class ShareDetailActivity extends BaseOtherActivity implements ShareContract.View, View.OnClickListener, GetFilePath, IContract.IView {
    private LinearLayout mLlBack;
    private ImageView mImgContent;
    private TextView mTextSave, mTextShare, mTextName, mTextApply;
    private View mTextChange, mImgClose, mRlChange;
    private String url;
    private LoadingDialog loadingDialog;
    private SharePresenter posterPresenter;
    private String sharetitle;
    private View popupView;
    private PopupWindow popupWindow;
    private EditText mEtName;
    private int id;
    /**
     * Local file of the current poster, set by sendFilePath. Null means save and share must
     * download first.
     */
    private String filePath;
    private IContract.IPresenter iPresenter;
    /**
     * Read from the zhiduoduo_app preferences in initData, or empty if missing. It is used only
     * for the PresenterImpl calls; SharePresenter calls use Util.getToken instead.
     */
    private String token;
    private boolean isFrom;
    /**
     * Starts at 1 and becomes 2 after the first save that had to download. It decides which toast
     * that kind of save shows.
     */
    private int saveTaps=1;
    private static final long SPLASH_DELAY_MILLIS = 1000;
    /**
     * Set once a share menu has been opened. From then on, every onRestart sends querywordcard.
     */
    private  Boolean isfxdetail= false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_detail);
    }

    @Override
    void initView() {
        mLlBack = findViewById(R.id.ll_poster_detail_back);
        mImgContent = findViewById(R.id.img_poster_detail_content);
        mTextSave = findViewById(R.id.tv_poster_detail_save);
        mTextShare = findViewById(R.id.tv_poster_detail_share);
        mTextName = findViewById(R.id.tv_ambassador_detail_name);
        mTextChange = findViewById(R.id.tv_poster_detail_change);
        mRlChange = findViewById(R.id.rl_poster_detail_change);
        popupView = getLayoutInflater().inflate(R.layout.change_name_layout, null);
        // The popup fills the window and is focusable, so the name field inside it can take
        // keyboard input.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mEtName = popupView.findViewById(R.id.et_popup_poster_name);
        mTextApply = popupView.findViewById(R.id.tv_popup_poster_save);
        mImgClose = popupView.findViewById(R.id.img_popup_poster_close);
        loadingDialog = new LoadingDialog(this);
        // The dialog is dismissed only when an image finishes loading, when the share image or a
        // renamed one fails to load, or on getDataFail; onKeyDown blocks the back key while it
        // shows.
        loadingDialog.show();
    }

    @Override
    void initData() {
        // The permission request does not wait for an answer; the poster request below is sent
        // right away.
        init();
        SharedPreferences share = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = share.getString("token", "");
        iPresenter = new PresenterImpl(this);
        posterPresenter = new SharePresenter(this);
        posterPresenter.getMineShareImg(Util.getToken(this));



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
    public void getDataFail(String message) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Util.loginAgain(message, this);
    }

    @Override
    public void getPosterDataSuccess(PosterBean posterBean, boolean b) {

    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {
        // The label and the edit field both start from the server title. sharetitle is kept so
        // that a rename to the same text can be refused.
        mTextName.setText(bean.getData().getSharetitle());
        sharetitle = bean.getData().getSharetitle();
        mEtName.setText(sharetitle);
        // The random query makes every load a distinct URL. Together with the skipped memory and
        // disk caches, this forces a fresh network fetch.
        url = bean.getData().getUrl() + "?r=" + Math.random();
        Glide
                .with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Returning false lets Glide still place the drawable into mImgContent
                        // after the dialog is handled.
                        return false;
                    }


                })
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE) .into(mImgContent);
    }




    @Override
    public void getMineShareImgSuccess(MineShareWbean wbean) {
        // For a base URL u this becomes u?r= followed by a value in [0, 1). This decorated URL is
        // also what save and share later download.
        url = wbean.getParam().getUrl() + "?r=" + Math.random();
        // Glide.with throws for a destroyed activity, so the load is skipped once it is gone.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return false;
                    }
                }).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgContent);


    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen after a share menu was opened repeats the same PresenterImpl
        // call that the save button makes.
        if(isfxdetail){
            iPresenter.querywordcard(token,3);
        }

    }

    @Override
    public void changeNameSuccess(ChangeNameBean bean) {
        mTextName.setText(bean.getParam().getSharetitle());
        // The server returns the regenerated poster URL, which is reloaded with a fresh random
        // query; the file kept from the old poster is dropped.
        url = bean.getParam().getUrl();
        url = url + "?r=" + Math.random();
        filePath = null;
        if (isDestroyed()) {
            return;
        }
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        return false;
                    }
                }).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgContent);
    }



    /**
     * Both IContract.IView callbacks are left empty.
     */
    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_poster_detail_back:
                finish();
                break;
            case R.id.tv_poster_detail_change:
                // The popup needs any view with a window token; this one is taken from the
                // activity's own view tree.
                popupWindow.showAtLocation(mImgContent, Gravity.CENTER, 0, 0);
                break;
            case R.id.img_popup_poster_close:
                popupWindow.dismiss();
                break;
            case R.id.tv_poster_detail_save:
                // The persisted share_save flag is shared with the share button and with
                // SendInviteActivity, so the notice appears only once for all of them.
                if (SpUtils.getInstance(this).getBoolean("share_save", true)) {
                    SpUtils.getInstance(this).setBoolean("share_save", false);
                    Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                }
                // Sent on every save tap, before the permission check and whatever its result.
                iPresenter.querywordcard(token,3);
                // This only checks the permission. A denial here shows a toast without asking
                // again; the prompt itself comes from init.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The download reports its path later through sendFilePath. The first such tap
                    // shows a fixed folder in its toast, and later ones print filePath as it
                    // stands when tapped.
                    if (filePath==null){
                        ImageDownloader.downloadAndRefreshGallery(this, url, this);
                        if (saveTaps==1) {

                            Toast.makeText(context, "已保存至：/storage/emulated/0/Pictures", Toast.LENGTH_SHORT).show();
                            saveTaps++;
                        }else {
                            Toast.makeText(context, "已保存至：" + filePath, Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // A kept file is not downloaded again; the toast repeats its path.
                        Toast.makeText(context, "已保存至：" + filePath, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "您已多次拒绝所需权限，请手动设置存储相关权限", Toast.LENGTH_LONG).show();

                }

                break;
            case R.id.tv_popup_poster_save:
                String name = mEtName.getText().toString();
                // The name is rejected when it is blank after trimming (for example, three spaces)
                // or when it exactly equals the current sharetitle. The untrimmed text is what
                // gets sent.
                if (TextUtils.isEmpty(name.trim())) {
                    Toast.makeText(context, "修改的经营昵称不能是空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.equals(sharetitle)) {
                    Toast.makeText(context, "不能与原名称相同", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The popup closes and the loading dialog reappears. The image load in
                // changeNameSuccess dismisses it whether it succeeds or fails.
                popupWindow.dismiss();
                posterPresenter.changeName(Util.getToken(this), name, id);
                loadingDialog.show();
                break;
            case R.id.tv_poster_detail_share:
                if (SpUtils.getInstance(this).getBoolean("share_save", true)) {
                    SpUtils.getInstance(this).setBoolean("share_save", false);
                    Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                }
                // Set when the menu opens, before any option is chosen, so even a cancelled menu
                // makes onRestart call querywordcard.
                isfxdetail = true;
                new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{"QQ分享", "QQ空间分享", "微信分享", "分享至朋友圈"}, (dialogInterface, i) -> {
                        if (i == 0) {
                            if (filePath==null){
                                ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,1);
                            }else {
                                Util.qqShareImg(this, filePath, false);
                            }

                        } else if (i == 1) {
                            if (filePath==null){
                                ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,2);
                            }else {
                                Util.qqShareImg(this, filePath, true);
                            }
                        } else if (i == 2) {
                            if (filePath==null){
                                ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,3);
                            }else {
                                Util.wxShareImp(filePath, Util.getApi(this), false);
                            }
                        } else if (i == 3) {
                            if (filePath==null){
                                ImageDownloaderShare.downloadAndRefreshGallery(this, url, this,4);
                            }else {
                                Util.wxShareImp(filePath, Util.getApi(this), true);
                            }
                        }
                    }).create().show();
                break;
        }
    }
    public void init() {
        //检查存储权限是否已授权，未授权则申请
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Asks with request code 0, once per call of init, which initData makes once.
            EasyPermissions.requestPermissions(this, "请同意使用存储功能", 0,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }
    @Override
    public void sendFilePath(String filePath) {
        // Once set, save and share reuse this file until a rename drops it.
        this.filePath = filePath;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. With the dialog hidden, back and all other keys go
        // to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (loadingDialog.isShowing()){
                return true;
            }else {
                return super.onKeyDown(keyCode,event);
            }
        }else {
            return super.onKeyDown(keyCode,event);
        }

    }



}
