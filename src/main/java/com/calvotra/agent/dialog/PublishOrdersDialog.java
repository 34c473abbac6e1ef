/*
 * Shows a bottom sheet with two linked pickers: parent labels, and the children of the chosen
 * parent. onCreate starts a Presenter request with the token. onSucces then fills both pickers
 * from the parsed PublishDialogBean and restores the parent and child indices given to the
 * constructor. Scrolling updates those indices and the labels text1 and text2. Confirm reports the
 * joined label and both indices to the OnSelectListener.
 */
package com.calvotra.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.PublishDialogBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.EasyPickerView;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

public class PublishOrdersDialog extends Dialog implements IContract.IView {
    private Context mContext;
    private String text2;
    private OnSelectListener mSelectListener;
    private String titiles;
    private String text;
    private EasyPickerView pickerView_publish,pickerView_publish_next;
    private List<String> list;
    private List<String> lists;
    private String tokens;
    private Presenter presenter;
    private String text1;
    private PublishDialogBean publishDialogBean;
    /**
     * Both indices come from the constructor and are returned in onAgree, and passing them to a
     * new dialog restores that selection in onSucces.
     */
    private int oublisgselects=0;
    private int oublisgselecttwos=0;

    public PublishOrdersDialog(Context context, String tokens, String title,int oublisgselects,int oublisgselecttwos) {
        super(context, R.style.SlideDialog);
        this.mContext = context;
        this.tokens=tokens;
        this.oublisgselects=oublisgselects;
        this.oublisgselecttwos=oublisgselecttwos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_orders_dialog);
        // Neither back nor an outside tap closes it, so only the cancel and confirm views do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_sure = findViewById(R.id.tv_agree);
        TextView textView = findViewById(R.id.text_title_shaixuan);
        textView.setText(titiles);
        pickerView_publish = (EasyPickerView) findViewById(R.id.pickerView_publish);
        pickerView_publish_next= (EasyPickerView) findViewById(R.id.pickerView_publish_next);
        presenter=new Presenter(this);

        // The pickers stay empty until this request reaches onSucces.
        presenter.getgangweiandzhaopinlight(tokens);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectListener.onCancel();
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the text is built. If no listener is set, the click
                // throws after the dialog has already closed.
                dismiss();
                // text2 is null only when the selected parent has no children. Then the
                // result is just the parent label, for example "A" instead of "A,B".
                if (text2!=null){
                    text =text1+","+ text2;
                }else {
                    text =text1;
                }
                mSelectListener.onAgree(text,oublisgselects,oublisgselecttwos);
            }
        });
        list = new ArrayList<>();
        lists = new ArrayList<>();
        // Both scroll callbacks read publishDialogBean, so they depend on onSucces having stored
        // it first.
        pickerView_publish.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }





            @Override
            public void onScrollFinished(int currentItem) {
                oublisgselects=currentItem;
                // Changing the parent rebuilds the child list and resets the child selection
                // to its first item.
                lists.clear();
                // Example: finishing on parent 3, whose children are X and Y, gives lists [X, Y],
                // text1 as parent 3's label, text2 X and child index 0.
                List<PublishDialogBean.DataDTO.OrderlightDTO.ChildrenDTO> children = publishDialogBean.getData().getOrderlight().get(currentItem).getChildren();
                for (int i=0;i<children.size();i++){
                    lists.add(children.get(i).getLabel().toString());
                }
                text1 = publishDialogBean.getData().getOrderlight().get(currentItem).getLabel();
                oublisgselecttwos=0;
                text2 = children.isEmpty() ? null : children.get(0).getLabel();
                pickerView_publish_next.setDataList(lists);
                pickerView_publish_next.moveTo(0);
            }
        });

        pickerView_publish_next.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int currentItem) {
                oublisgselecttwos=currentItem;
                // Looks up the child under oublisgselects, the parent index the other picker last
                // stored.
                text2 = publishDialogBean.getData().getOrderlight().get(oublisgselects).getChildren().get(currentItem).getLabel();

            }
        });

    }

    public void setOnSelectClickListener(PublishOrdersDialog.OnSelectListener listener) {
        this.mSelectListener = listener;
    }
    public interface OnSelectListener {
        void onCancel();

        void onAgree(String value,int select,int select2);
    }

    @Override
    public void onSucces(String result) {
        Util.logLong(result);
        publishDialogBean = new Gson().fromJson(result, PublishDialogBean.class);
        List<PublishDialogBean.DataDTO.OrderlightDTO> orderlight = publishDialogBean.getData().getOrderlight();
        for (int i=0;i<orderlight.size();i++){
            // Parent labels are added in server order, so picker positions equal orderlight
            // indices, which both scroll callbacks rely on.
            list.add(orderlight.get(i).getLabel().toString());
        }
        // The label and the children both come from oublisgselects. An empty
        // orderlight list throws here.
        text1 = orderlight.get(oublisgselects).getLabel();
        List<PublishDialogBean.DataDTO.OrderlightDTO.ChildrenDTO> children = publishDialogBean.getData().getOrderlight().get(oublisgselects).getChildren();
        for (int i=0;i<children.size();i++){
            lists.add(children.get(i).getLabel());
        }
        // When the parent has children, oublisgselecttwos must be a valid index among them. For
        // example, restoring (1, 2) needs parent 1 to have at least three children.
        text2 = children.isEmpty() ? null : children.get(oublisgselecttwos).getLabel();
        pickerView_publish_next.setDataList(lists);
        pickerView_publish.setDataList(list);
        // Positions are moved only after setDataList, so the restored indices exist in both
        // pickers.
        pickerView_publish.moveTo(oublisgselects);
        pickerView_publish_next.moveTo(oublisgselecttwos);
    }

    @Override
    public void onError(String message) {
        // Failures are only logged, and both pickers stay empty.
        Log.e("tagsuccess",message);
    }

}
