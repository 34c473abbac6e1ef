/*
 * Shows a bottom sheet with one picker over the given labels, starting at selectPos. Scrolling
 * stores the index, and confirm reports that index along with either the label at it or the
 * liststatus entry at it, then closes.
 */
package com.calvotra.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.units.EasyPickerView;

import java.util.ArrayList;
import java.util.List;

public class SlideDialog extends Dialog {
    private boolean isCancelable = false;//设置点击Back键Dialog不消失
    private boolean isBackCancelable = false;//设置点击屏幕Dialog不消失
    private int selectPos;
    private Context mContext;
    private List<String> list = new ArrayList<>(0);
    private List<String> liststatus = new ArrayList<>();

    private String title;

    private OnSelectListener mSelectListener;

    public interface OnSelectListener {
        void onCancel();
        void onAgree(String value,int current);
    }

    /**
     *
     * @param list      选项数据
     * @param title     标题
     * @param isCancelable  点击返回键是否关闭
     * @param isBackCancelable  点击dialog外部是否关闭dialog
     * @param selectPos 选中第几个的位置
     */
    public SlideDialog(Context context, List<String> list, List<String> liststatus, String title, boolean isCancelable, boolean isBackCancelable, int selectPos) {
        // The back-press and outside-tap flags are only stored here; onCreate applies them.
        super(context, R.style.SlideDialog);
        this.mContext = context;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.list = list;
        this.title = title;
        this.selectPos = selectPos;
        this.liststatus=liststatus;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template); //给Dialog绑定布局

        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);

        //位置处理
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //改成底部显示，默认是中间
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度铺满
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //改成自适应高度
        dialogWindow.setAttributes(p); //将属性设置给窗体

        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView textView = findViewById(R.id.text_title_shaixuan);
        textView.setText(title);
        TextView tv_sure = findViewById(R.id.tv_agree);
        EasyPickerView pickerView = findViewById(R.id.pickerView);
        pickerView.setDataList(list);
        // selectPos must be a valid index into list, since confirm later reads it directly.
        pickerView.moveTo(selectPos);
        pickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int currentItem) {
                // selectPos keeps the constructor value until a scroll finishes, so confirming
                // without scrolling reports the starting position.
                selectPos = currentItem;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before either button is tapped, or the click throws
                // before dismiss runs.
                mSelectListener.onCancel();
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //把选中的项传到接口
                if (liststatus!=null){
                    // The index comes from the picker over list, so liststatus needs at least as
                    // many entries. For example, with list [Open, Closed], liststatus [1, 2] and
                    // position 1, this reports ("2", 1).
                    mSelectListener.onAgree(liststatus.get(selectPos),selectPos);
                }else {
                    mSelectListener.onAgree(list.get(selectPos),selectPos);
                }
                // Here the dialog closes after the listener runs, unlike PublishOrdersDialog,
                // which closes first.
                dismiss();
            }
        });
    }

    public void setOnSelectClickListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

}
