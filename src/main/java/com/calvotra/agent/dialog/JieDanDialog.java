/*
 * Shows a centred dialog whose confirm view and close icon each forward their tap to the
 * OnSelectListener.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;

public class JieDanDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView boda_phone_dialog;
    private OnSelectListener mSelectListener;
    private ImageView dimiss_dialog_jiedan;
    private String msgs;
    private TextView text_tishi;


    public interface OnSelectListener {
        void onCancel();
        void onAgree();
    }
    public JieDanDialog(Activity context) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.jiedan_dialog);
        initLayoutParams();
        boda_phone_dialog=findViewById(R.id.boda_phone_dialog);
        dimiss_dialog_jiedan=findViewById(R.id.dimiss_dialog_jiedan);
        initData();
    }

    /**
     * Must run after the findViewById calls in onCreate, which fill the two views it wires.
     */
    public void initData() {
        boda_phone_dialog.setOnClickListener(this);
        dimiss_dialog_jiedan.setOnClickListener(this);


    }

    private void initLayoutParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Neither branch calls dismiss, so the listener decides whether the dialog closes. A
        // listener must be set before either view is tapped, or the call throws.
        switch (v.getId()){
            case R.id.dimiss_dialog_jiedan:
                mSelectListener.onCancel();
                break;
            case R.id.boda_phone_dialog:
                mSelectListener.onAgree();
                break;

            default:
                break;
        }
    }
    public void setOnSelectClickListener(JieDanDialog.OnSelectListener listener) {
        this.mSelectListener = listener;
    }
}
