/*
 * Shows a message string in a centered dialog with no title and two actions. onCreate inflates the
 * layout and finds the message, boda_phone_dialog and close views. It wires both clickable views
 * to onClick through initData, then puts the message into the text view. Tapping boda_phone_dialog
 * opens RechargeActivity and dismisses; the close icon only dismisses.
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

import com.calvotra.agent.R;
import com.calvotra.agent.activity.RechargeActivity;

public class ZhixiaojinDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private ImageView dimiss_dialog_zhixiaojin;
    private TextView boda_phone_dialog,text_tishi;
    private String msgs;

    public ZhixiaojinDialog(@NonNull Activity context,String msgs) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
        this.msgs = msgs;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zhixiaojin_dialog);
        initLayoutParams();
        text_tishi = findViewById(R.id.text_tishi);
        boda_phone_dialog = findViewById(R.id.boda_phone_dialog);
        dimiss_dialog_zhixiaojin = findViewById(R.id.dimiss_dialog_zhixiaojin);
        initData();
        // Runs after the lookups above, so the text view is already bound when the message is
        // applied.
        text_tishi.setText(msgs);
    }

    /**
     * Needs the views found in onCreate; before that they are null.
     */
    public void initData() {
        boda_phone_dialog.setOnClickListener(this);
        dimiss_dialog_zhixiaojin.setOnClickListener(this);
    }

    private void initLayoutParams() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Any other view id falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.boda_phone_dialog:
                Intent intent = new Intent(context, RechargeActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.dimiss_dialog_zhixiaojin:
                dismiss();
                break;
        }
    }
}
