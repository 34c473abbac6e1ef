/*
 * Shows one image, whose URL comes in the newInstance arguments, in a zoomable PhotoView loaded
 * through Glide. A long press opens a two-item dialog that initView builds once. The second item
 * saves the image: it checks WRITE_EXTERNAL_STORAGE through AndPermission, requesting it if
 * needed, and then calls download. download fetches the file with RxHttpUtils into the public
 * Pictures directory, named after the last segment of the URL path, and then asks the system to
 * index the saved file.
 */
package com.calvotra.agent.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.bumptech.glide.Glide;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.calvotra.agent.BaseOtherFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.units.Util;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends BaseOtherFragment implements View.OnLongClickListener {

    private PhotoView mImg;
    private View rootView;
    private AlertDialog alertDialog;
    /**
     * The array order matches the which index in the dialog listener: 0 only closes the dialog and
     * 1 saves the image.
     */
    private String[] items = {"查看原图", "保存图片"};

    /**
     * The URL is stored in the arguments bundle, which the fragment keeps when it is recreated.
     * Both initData and download read it from there, so instances must be created through this
     * method.
     */
    public static PhotoFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.setArguments(bundle);
        return photoFragment;
    }

    @Override
    public View inflatView(LayoutInflater inflater,ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_photo_layout, container, false);
        return rootView;
    }

    @Override
    public void initView() {
        mImg = rootView.findViewById(R.id.img_photo);
        // The dialog is built once and reused for every long press. The listener reads the
        // alertDialog field, which create() assigns before any item can be clicked.
        alertDialog = new AlertDialog.Builder(activity).setItems(items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which==0){
                            alertDialog.dismiss();
                        }else if (which==1) {// 保存图片，需要存储权限
                           // With the permission already granted, the download starts at once.
                           // Otherwise it is requested with code 100 and download runs from
                           // onSucceed; on denial onFailed does nothing and no message is shown.
                           if (AndPermission.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                               download();
                           }else
                               AndPermission.with(PhotoFragment.this.activity)
                                       //申请权限码，需要与回调结果匹配。
                                       .requestCode(100)
                                       .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                       //添加回调监听
                                       .callback(new PermissionListener() {
                                           @Override
                                           public void onSucceed(int requestCode, List<String> permissions) {
                                              download();
                                           }

                                           @Override
                                           public void onFailed(int requestCode, List<String> permissions) {
                                           }
                                       })
                                       .start();
                        }
                    }
                }).create();
    }

    @Override
    public void initData() {
        Glide.with(activity).load(getArguments().getString("url")).into(mImg);
    }

    @Override
    public void setListener() {
        mImg.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        // The dialog is shown only when both it and the activity exist.
        if (alertDialog != null && activity !=null) {
             alertDialog.show();
        }
        // Returning false leaves the long press unconsumed, so other handlers on the view can
        // still act on it.
        return false;
    }
    private void download() {
        // The file name is the last "/" segment of the URL; for example "a/b/pic.jpg" gives
        // "pic.jpg".
        String[] split = getArguments().getString("url").split("/");
        String picName = split[split.length - 1];
        RxHttpUtils.downloadFile(getArguments().getString("url"))
                .subscribe(new DownloadObserver(
                        picName, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()) {
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("TAG", "onError: "+errorMsg);
                         Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(long downloadLength, long totalSize, float progress, boolean done, String finalPath) {
                        // Only the call with done set to true acts. Earlier progress calls are
                        // ignored.
                        if (done) {
                            Toast.makeText(activity, "图片已保存至:" + finalPath, Toast.LENGTH_LONG).show();

                            Util.notifyPic(activity, finalPath);
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + finalPath)));

                        }
                    }
                });
    }
}
