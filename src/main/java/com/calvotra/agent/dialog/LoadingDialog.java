/*
 * Shows a loading dialog with a frame animation that the user cannot close.
 */
package com.calvotra.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.calvotra.agent.R;

public class LoadingDialog extends Dialog {
    private ImageView mIvLoading;
    private AnimationDrawable mLoadingDrawable;
    public LoadingDialog(Context context){
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_loading);
        mIvLoading = (ImageView) findViewById(R.id.dialog_loading_iv_image);
        setCanceledOnTouchOutside(false);  //设置点击屏幕dialog不消失
        mLoadingDrawable = (AnimationDrawable) mIvLoading.getBackground();
        // The animation starts in the constructor, so it runs from creation, even before show is
        // called.
        mLoadingDrawable.start();
        // With back presses and outside taps both turned off, only a dismiss call from the caller
        // closes it.
        setCancelable(false);
    }

}
