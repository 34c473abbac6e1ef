/*
 * Loads a list of invite image URLs through AmbassadorPresenter, shows each one as an
 * ImageFragment page in a ViewPager, and saves or shares the page on screen. initView puts up a
 * loading dialog. initData asks the presenter for either the company data or the personal data,
 * depending on the isRecommend extra. The pages are built in getSendDataSuccess. Save and share
 * both go through Util.downloadImg, which reports back through sendFilePath, where isShare decides
 * between opening the share menu and toasting the saved path. The arrow buttons step the pager one
 * page at a time within the image list.
 */
package com.calvotra.agent.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.SendPagerAdapter;
import com.calvotra.agent.bean.AmbassadorBean;
import com.calvotra.agent.bean.AmbassadorDetailBean;
import com.calvotra.agent.bean.RecommendCompanyBean;
import com.calvotra.agent.bean.SendBean;
import com.calvotra.agent.contract.AmbassadorContract;
import com.calvotra.agent.contract.GetFilePath;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.fragments.ImageFragment;
import com.calvotra.agent.presenter.AmbassadorPresenter;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a paged list of invite images and lets the user save or share the page currently shown;
 * num is the page the arrow buttons move from.
 */
public class SendInviteActivity extends BaseOtherActivity implements AmbassadorContract.View, View.OnClickListener, GetFilePath {
    private LinearLayout mLlBack;
    private ViewPager mBanner;
    private View mImgLeft, mImgRight;
    private TextView mTextSave, mTextShare;
    /**
     * Image URLs from the last getSendDataSuccess. While null, save, share and both arrows return
     * early and only the back button acts.
     */
    private List<String> images;
    private LoadingDialog loadingDialog;
    private AmbassadorPresenter presenter;
    private int num = 0;
    /**
     * Last path delivered by sendFilePath. The share menu's click handler reads it when an option
     * is chosen, not when the menu is built.
     */
    private String imgPath;
    private List<Fragment> fragments;
    /**
     * Taken from the isRecommend intent extra, false when absent. It picks which of the two
     * presenter requests initData sends.
     */
    private boolean isRecommend;
    private AlertDialog alertDialog;
    /**
     * Set by the share button just before the download, so that the next sendFilePath opens the
     * share menu; cleared once the menu is shown.
     */
    private boolean isShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invite);
    }

    @Override
    void initView() {
        mLlBack = findViewById(R.id.ll_send_back);
        mBanner = findViewById(R.id.banner_send);
        mTextSave = findViewById(R.id.tv_send_save);
        mTextShare = findViewById(R.id.tv_send_share);
        mImgLeft = findViewById(R.id.img_send_left);
        mImgRight = findViewById(R.id.img_send_right);
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until getSendDataSuccess or getDataFail dismisses it.
        loadingDialog.show();
    }

    @Override
    void initData() {
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        presenter = new AmbassadorPresenter(this);
        if (isRecommend) {
            presenter.getCompanySendData(Util.getToken(this));
        } else {
            presenter.getSendData(Util.getToken(this));
        }
    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(this);
        mTextSave.setOnClickListener(this);
        mTextShare.setOnClickListener(this);
        mImgLeft.setOnClickListener(this);
        mImgRight.setOnClickListener(this);
    }

    /**
     * The AmbassadorContract callbacks that this screen does not use are left empty.
     */
    @Override
    public void getAmbassadorInfoSuccess(AmbassadorBean ambassadorBean) {

    }

    @Override
    public void getDetailSuccess(AmbassadorDetailBean bean, boolean isRecommend) {

    }

    @Override
    public void getCompanyDetailSuccess(AmbassadorDetailBean bean, boolean isRecommend) {

    }

    @Override
    public void getCompanyDataSuccess(RecommendCompanyBean bean) {

    }

    @Override
    public void getDataFail(String message) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        Util.loginAgain(message, this);
    }

    @Override
    public void getSendDataSuccess(SendBean bean) {
        // Each URL becomes one page, in list order. An empty list yields an adapter with no pages,
        // and the save and share guards then return early.
        images = bean.getParam().getImages();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The same list is cleared and refilled, so a repeated callback replaces the pages instead
        // of appending to them.
        fragments.clear();
        for (int i = 0; i < images.size(); i++) {
            fragments.add(ImageFragment.newInstance(images.get(i)));
        }
        // A new adapter resets the pager to its first page; the arrows read the page from the
        // pager, so num follows it.
        mBanner.setAdapter(new SendPagerAdapter(getSupportFragmentManager(), fragments));
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_send_back:
                finish();
                break;
            case R.id.tv_send_save:
                // The storage notice toast shows only while the persisted share_save flag is still
                // at its default of true. The same key is used by ShareDetailActivity, so the
                // notice appears once across both screens.
                if (SpUtils.getInstance(this).getBoolean("share_save", true)) {
                    SpUtils.getInstance(this).setBoolean("share_save", false);
                    Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                }
                // Nothing to save until images has arrived and holds at least one entry.
                if (images == null || images.isEmpty())
                    return;
                // The download targets the page on screen, and this activity is passed as the
                // GetFilePath callback, so the path comes back through sendFilePath.
                Util.downloadImg(images.get(mBanner.getCurrentItem()), this,this);
                break;
            case R.id.tv_send_share:
                if (SpUtils.getInstance(this).getBoolean("share_save", true)) {
                    SpUtils.getInstance(this).setBoolean("share_save", false);
                    Toast.makeText(this, "存储空间/照片权限说明-用于在、分享、下载、获取、图片中读取和写入相册和文件內容", Toast.LENGTH_LONG).show();
                }
                if (images == null || images.isEmpty())
                    return;
                // This must be set before the download starts, because sendFilePath reads it to
                // choose the share menu over the saved-path toast.
                isShare = true;
                Util.downloadImg(images.get(mBanner.getCurrentItem()), this,this);
                break;
            case R.id.img_send_left:
                if (images == null)
                    return;
                // The live page is read instead of relying on num, because swiping changes the
                // page without touching num. For example, on page 2 a tap moves to page 1; on page
                // 0 it only shows a toast.
                num = mBanner.getCurrentItem();
                if (num <= 0) {
                    num = 0;
                    Toast.makeText(context, "已是第一页", Toast.LENGTH_SHORT).show();
                } else {
                    num = num - 1;
                    mBanner.setCurrentItem(num);
                }
                break;
            case R.id.img_send_right:
                if (images == null)
                    return;
                // With 3 images the pages are 0 to 2. From page 1 a tap moves to 2; from page 2
                // the check 2 >= 2 shows the last-page toast instead.
                num = mBanner.getCurrentItem();
                // num must stay a valid index into images
                if (num >= images.size() - 1) {
                    // With an empty list, size - 1 is -1, so max clamps num to 0.
                    num = Math.max(0, images.size() - 1);
                    Toast.makeText(context, "已是最后一页", Toast.LENGTH_SHORT).show();
                } else {
                    num = num + 1;
                    mBanner.setCurrentItem(num);
                }
                break;
        }
    }

    @Override
    public void sendFilePath(String path) {
        imgPath = path;
        if (isShare) {
            if (alertDialog == null) {
                // the dialog is reused, so it reads the latest saved path from the field
                alertDialog = new AlertDialog.Builder(this)
                        .setItems(new CharSequence[]{"QQ分享", "QQ空间分享", "微信分享", "分享至朋友圈"}, (dialogInterface, i) -> {
                            // Options 0 and 1 go to one share helper and options 2 and 3 to
                            // another; each pair differs only in the boolean passed.
                            if (i == 0) {
                                Util.qqShareImg(this, imgPath, false);
                            } else if (i == 1) {
                                Util.qqShareImg(this, imgPath, true);
                            } else if (i == 2) {
                                Util.wxShareImp(imgPath, Util.getApi(this), false);
                            } else if (i == 3) {
                                Util.wxShareImp(imgPath, Util.getApi(this), true);
                            }
                        }).create();
            }
            alertDialog.show();
            // Cleared after showing, so that a later save tap toasts the path instead of reopening
            // the menu.
            isShare = false;
        } else {
            Toast.makeText(context, "图片已保存至：" + path, Toast.LENGTH_SHORT).show();
        }

    }
}
