/*
 * Shows a promotional image, fetched by Glide from the given URL, in a centered dialog with no
 * title bar. onCreate inflates the layout and finds the image, recharge and close views. initData
 * then loads the image and sends taps on both clickable views to the single onClick handler. That
 * handler either just dismisses the dialog or opens RechargeActivity first.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.RechargeActivity;

public class YouhuiDialog extends Dialog implements View.OnClickListener{

    private Activity context;
    private ImageView youhui_dialog_image,dimiss_dialog;
    private String url;
    private TextView youhui_chongzhi_dialog;

    public YouhuiDialog(@NonNull Activity context,String url) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
        this.url = url;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView adds content to the
        // window, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.youhui_dialog);
        initLayoutParams();
        youhui_dialog_image = findViewById(R.id.youhui_dialog_image);
        youhui_chongzhi_dialog = findViewById(R.id.youhui_chongzhi_dialog);
        dimiss_dialog = findViewById(R.id.dimiss_dialog);
        initData();
    }

    /**
     * Uses the views found in onCreate, so it only works after the dialog has been created; called
     * earlier, it hits null views.
     */
    public void initData() {
        Glide.with(context).load(url).into(youhui_dialog_image);
        youhui_chongzhi_dialog.setOnClickListener(this);
        dimiss_dialog.setOnClickListener(this);
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // An alpha of 1.0 keeps the dialog window fully opaque.
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dimiss_dialog:
                dismiss();
                break;
            case R.id.youhui_chongzhi_dialog:
                // Starts the recharge screen from the host activity and then dismisses, so the
                // dialog is not left open over the new screen.
                Intent intent = new Intent(context, RechargeActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
