/*
 * Shows a centred dialog with one worker's enrollment details and lets the user cancel that
 * enrollment. onCreate reads the saved token, asks PresenterMore for the details of the given id
 * and wires the two buttons; the confirm button asks Presenter to cancel the enrollment. The
 * dialog implements both view contracts. Replies are parsed in the two success callbacks: onSucceM
 * reads a details reply and onSucces reads a cancellation result, while onError only logs.
 */
package com.calvotra.agent.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.WorkerRecordNewAdapter;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.WorkerDialogBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;

import java.util.List;

public class WorkerRecordDialog extends Dialog implements IContract.IView, IContractM.IView {
    /**
     * Both flags stay false, so neither the back key nor an outside touch closes the dialog; it
     * closes through the cancel button or a successful cancellation.
     */
    private boolean isCancelable = false; //是否可以点击返回键取消
    private boolean isBackCancelable = false; //是否可以点击外部取消
    private Activity mContext; //上下文
    private WorkerRecordNewAdapter workerRecordNewAdapter;

    private TextView worker_item_dialog_sfz;
    private TextView worker_item_dialog_minzu;
    private TextView time_money_next;
    private TextView worker_item_dialog_time;
    private TextView worker_item_dialog_tel;
    private TextView worker_item_dialog_name;
    private Presenter presenter;
    private PresenterMore presenterMore;
    private String token;
    /**
     * Enrollment id sent with both the details request and the cancellation request.
     */
    private int id;
    private TextView tv_home_popup_sure;

    // 颜色常量
    private static final String COLOR_HEX = "#9b9b9b";
    public WorkerRecordDialog(Activity context, int id,WorkerRecordNewAdapter workerRecordNewAdapter) {
        super(context, R.style.SlideDialog);
        this.mContext = context;
        this.id=id;
        this.workerRecordNewAdapter = workerRecordNewAdapter;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worker_item_dialog);
        setCancelable(isCancelable); //是否可以点击返回按钮取消Dialog
        setCanceledOnTouchOutside(isBackCancelable); //是否可以点击外部取消Dialog
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        worker_item_dialog_sfz=findViewById(R.id.worker_item_dialog_sfz);
        worker_item_dialog_time=(TextView) findViewById(R.id.time_money);
        worker_item_dialog_tel=findViewById(R.id.worker_item_dialog_tel);
        TextView tv_home_popup_cancel = (TextView) this.findViewById(R.id.tv_home_popup_cancel);
        worker_item_dialog_name=findViewById(R.id.worker_item_dialog_name);
        time_money_next=findViewById(R.id.time_money_next);
        worker_item_dialog_minzu=findViewById(R.id.worker_item_dialog_minzu);
        tv_home_popup_sure=findViewById(R.id.tv_home_popup_sure);
        SharedPreferences userInfo;
        // Reads the token saved in the app's private preferences file (mode 0); it is passed to
        // both presenter calls.
        userInfo = this.mContext.getSharedPreferences("zhiduoduo_app", 0);
        token= userInfo.getString("token", "");
        presenter=new Presenter(this);
        presenterMore=new PresenterMore(this);
        Log.i("tagsuccess",id+"");
        // Requests the details as soon as the dialog is created; the fields keep their layout text
        // until a reply is parsed.
        presenterMore.enrollinfo(token,id);
        /*
         * 点击取消按钮响应此函数
         * */
        tv_home_popup_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_home_popup_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Does not dismiss here; the dialog closes in onSucces once the reply reports
                // success.
                presenter.cancelbaoming(token,id);

            }
        });

    }


    @Override
    public void onSucces(String str) {
        Gson gson=new Gson();
        HomeJieDanBean homeJieDanBean=gson.fromJson(str,HomeJieDanBean.class);
        // On success it shows a confirmation toast and dismisses; otherwise it shows the reply's
        // message and the dialog stays open.
        if (homeJieDanBean.isResult()){
            Toast.makeText(mContext,"已取消报名",Toast.LENGTH_SHORT).show();
            WorkerRecordDialog.this.dismiss();
        }else {
            Toast.makeText(mContext,homeJieDanBean.getMsg(),Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onSucceM(String str) {
        // Parses a details reply and fills the mobile, minzu, idcard and truename fields from its
        // data object.
        Gson gson=new Gson();
        WorkerDialogBean workerDialogBean = gson.fromJson(str, WorkerDialogBean.class);
        worker_item_dialog_tel.setText(workerDialogBean.getData().getMobile());
        worker_item_dialog_minzu.setText(workerDialogBean.getData().getMinzu());
        worker_item_dialog_sfz.setText(workerDialogBean.getData().getIdcard());
        worker_item_dialog_name.setText(workerDialogBean.getData().getTruename());
        //报名步骤
        List<WorkerDialogBean.DataDTO.TrendsDTO> trends = workerDialogBean.getData().getTrends();
        // Builds two columns with one line per trend entry, labels with a full-width colon in one
        // and values in the same order in the other, so line n of each belongs to the same entry;
        // for example, two entries give "L1：\nL2：\n" and "V1\nV2\n".
        StringBuilder sb = new StringBuilder();
        for (WorkerDialogBean.DataDTO.TrendsDTO trends1 : trends) {
            sb.append(trends1.getLabel()+"：");
            sb.append("\n");
        }
        StringBuilder sb_next = new StringBuilder();
        for (WorkerDialogBean.DataDTO.TrendsDTO trends2 : trends) {
            sb_next.append(trends2.getValue());
            sb_next.append("\n");

        }

        time_money_next.setText(sb_next.toString());
        worker_item_dialog_time.setText(sb.toString());

    }

    @Override
    public void onError(String err) {
        // Errors are only logged; the dialog stays open and shows no message.
        Log.i("tagsuccess",err);
    }
}
