/*
 * Shows a centred card dialog with a call button and a close button. Tapping call sends
 * presenter.call with the stored token and id. When the reply arrives, onSucces parses it as a
 * HomeJieDanBean. If the result is true, it dials the stored mobile number and closes the dialog;
 * otherwise it shows the server message. The show and dismiss overrides call listeners that are
 * kept in this class's own fields.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media2.exoplayer.external.util.Log;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.Util;

public class Dialog_Ding_share extends Dialog implements View.OnClickListener, IContract.IView {
    private Activity context;
    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private ImageView dimiss_dialog_share;
    private TextView boda_phone_dialog;
    private String tokens;
    private int ids;
    private String mobils;
    private Presenter presenter;

    /**
     * The token, id and mobile number are fixed for the life of the dialog. The first two go into
     * the call request, and the mobile is dialled only after that request succeeds.
     */
    public Dialog_Ding_share(Activity context, String tokens, int ids, String mobils) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
        this.tokens = tokens;
        this.ids = ids;
        this.mobils = mobils;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this feature request to come before setContentView, which is why it is
        // the first step.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_card);
        initLayoutParams();
        boda_phone_dialog = (TextView) findViewById(R.id.boda_phone_dialog);
        dimiss_dialog_share = (ImageView) findViewById(R.id.dimiss_dialog_share);
        // initData has to run after the findViewById lookups, because it attaches click listeners
        // to those two views.
        initData();
    }

    public void initData() {
        presenter = new Presenter(this);
        boda_phone_dialog.setOnClickListener(this);
        dimiss_dialog_share.setOnClickListener(this);
    }


    private void initLayoutParams() {
        // This only centres the window and sets it to full opacity. Width and height stay as the
        // dialog style provides.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0f;
        this.getWindow().setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.boda_phone_dialog:

                // Nothing is dialled here. The dial happens in onSucces, after the request reports
                // success.
                presenter.call(tokens,ids);
                break;
            case R.id.dimiss_dialog_share:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        if (onShowListener != null) {
            onShowListener.onShow(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    /**
     * The listener is stored in a field and super is not called. It therefore runs only through
     * the show override above, and the same pattern applies to setOnDismissListener and dismiss.
     */
    @Override
    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        this.onShowListener = listener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }



    @Override
    public void onSucces(String json) {
        // If the result is false, the dialog stays open and shows the message, so the user can try
        // again.
        HomeJieDanBean homeJieDanBean = new Gson().fromJson(json, HomeJieDanBean.class);
        if (homeJieDanBean.isResult()) {
            Util.callmobile(mobils, context);
            dismiss();
        } else {
            Util.showToast(context, homeJieDanBean.getMsg());
        }
    }

    @Override
    public void onError(String erroMsg) {
        // Errors are only logged. The dialog stays open and the user sees nothing.
        Log.d("onSucces",erroMsg);
    }
}
