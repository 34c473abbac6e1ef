/*
 * Shows a bottom-anchored, full-width dialog where the user picks up to three tags from a
 * three-column grid, and each chosen tag also appears in one of three removable slots above the
 * grid. The constructor only stores the tag list, the preselected names and their indices as
 * strings. onCreate copies at most three preselected names into a working list, fills the slots,
 * and wires the slot taps, grid taps and the two buttons. The working list, the adapter's checked
 * flags and position1..position3 are shared state that the handlers update together. Cancel clears
 * every check and confirm reports the checked names and indices, both through the listener from
 * setOnSelectClickListener, which must be set before either button is tapped.
 */
package com.calvotra.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.SelectBiaoqianAdapter;
import com.calvotra.agent.bean.HomeFilterUsualBean;

import java.util.ArrayList;
import java.util.List;

/*
* 自定义Dialog
* */
public class SlideDialogMore extends Dialog {

    private boolean isCancelable = false; //是否可以点击返回键取消
    private boolean isBackCancelable = false; //是否可以点击外部取消
    private Context mContext; //上下文
    private OnSelectListener mSelectListener; //选择监听
    private int selectPos;//选择position
    private SelectBiaoqianAdapter selectBiaoqianAdapter;
    /**
     * Last result passed to onAgree by the confirm button; it is written nowhere else.
     */
    private String orderlight;
    /**
     * Grid index of the item tapped most recently, read from that item view's tag.
     */
    private int position;
    private List<HomeFilterUsualBean> list;
    /**
     * Starts as the caller's preselected names. onCreate replaces it with its own copy of at most
     * three, so all handlers work on that copy.
     */
    private List<String> select_biaoqian;
    /**
     * Grid indices of the preselected names, as numeric strings in the same order; read only in
     * onCreate.
     */
    private List<String> select_xiabiao;
    /**
     * position1..position3 hold the grid index of the tag shown in slots one to three.
     */
    private int position1=11500; //11500 表示该位置没有标签
    private int position2=11500;
    private int position3=11500;
    private List<HomeFilterUsualBean> data;
    public SlideDialogMore(Context context, List<HomeFilterUsualBean> list, List<String> select_biaoqian,
                           boolean isCancelable, boolean isBackCancelable, List<String> select_xiabiao) {
        super(context,R.style.SlideDialog);
        this.mContext = context;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
        this.list=list;
        this.selectPos=selectPos;
        this.select_biaoqian=select_biaoqian;
        this.select_xiabiao=select_xiabiao;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_slide_template_more);
        setCancelable(isCancelable); //是否可以点击返回按钮取消Dialog
        setCanceledOnTouchOutside(isBackCancelable); //是否可以点击外部取消Dialog
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        TextView tv_cancel = (TextView) this.findViewById(R.id.tv_cancel);
        TextView tv_agree = (TextView) this.findViewById(R.id.tv_agree);
        LinearLayout lienar_select_slide = (LinearLayout) this.findViewById(R.id.linear_select_slide);
        LinearLayout lienar_select_slide_two = (LinearLayout)this.findViewById(R.id.linear_select_slide_two);
        LinearLayout lienar_select_slide_three = (LinearLayout)this.findViewById(R.id.linear_select_slide_three);
        TextView biaoqian1 = (TextView) this.findViewById(R.id.biaoqian1);
        TextView biaoqian2= (TextView) this.findViewById(R.id.biaoqian2);
        TextView biaoqian3= (TextView) this.findViewById(R.id.biaoqian3);
        selectBiaoqianAdapter = new SelectBiaoqianAdapter(list);
        RecyclerView rectcler_view_biaoqian=(RecyclerView) findViewById(R.id.rectcler_view_biaoqian);

        selectBiaoqianAdapter.replaceData(list);
        // Handlers toggle checked flags on these items and then call notifyDataSetChanged so the
        // grid redraws.
        data=selectBiaoqianAdapter.getData();
        // Copies only the first three names before the branches below clear the caller's list; for
        // example [A,B,C,D] becomes [A,B,C], and null becomes an empty list.
        List<String> chosen = select_biaoqian==null ? new ArrayList<String>() : new ArrayList<String>(select_biaoqian.subList(0, Math.min(3, select_biaoqian.size())));
        if (select_biaoqian!=null){
            if (select_biaoqian.size()==1){
                biaoqian1.setText(select_biaoqian.get(0).toString());
                // The caller's list is cleared here, and on the size-2 and size-3 paths; the names
                // were copied beforehand and still count toward the limit of three.
                select_biaoqian.clear();
                if (!biaoqian1.equals("")){
                    // Hides the slot when the preselected name is empty.
                    if (biaoqian1.getText().toString().equals("")){
                        lienar_select_slide.setVisibility(View.GONE);
                    }else {
                        lienar_select_slide.setVisibility(View.VISIBLE);
                    }
                }
                // Slot one's index is parsed only when its string is non-empty; otherwise
                // position1 keeps the no-tag value 11500.
                String position_1=select_xiabiao.get(0);
                if (!position_1.equals("")){
                    position1=Integer.parseInt(position_1);
                }

            }else if (select_biaoqian.size()==2){
                biaoqian1.setText(select_biaoqian.get(0).toString());
                biaoqian2.setText(select_biaoqian.get(1).toString());
                select_biaoqian.clear();
                lienar_select_slide.setVisibility(View.VISIBLE);
                lienar_select_slide_two.setVisibility(View.VISIBLE);
                // On this path and the next, the index strings are parsed without a check, so
                // select_xiabiao must hold a numeric string for each name shown.
                String position_1=select_xiabiao.get(0);
                String position_2=select_xiabiao.get(1);
                position1=Integer.parseInt(position_1);
                position2=Integer.parseInt(position_2);
            }else if (select_biaoqian.size()>=3){
                biaoqian1.setText(select_biaoqian.get(0).toString());
                biaoqian2.setText(select_biaoqian.get(1).toString());
                biaoqian3.setText(select_biaoqian.get(2).toString());
                select_biaoqian.clear();
                lienar_select_slide.setVisibility(View.VISIBLE);
                lienar_select_slide_two.setVisibility(View.VISIBLE);
                lienar_select_slide_three.setVisibility(View.VISIBLE);

                String position_1=select_xiabiao.get(0);
                String position_2=select_xiabiao.get(1);
                String position_3=select_xiabiao.get(2);
                position1=Integer.parseInt(position_1);
                position2=Integer.parseInt(position_2);
                position3=Integer.parseInt(position_3);

            }else {
                lienar_select_slide.setVisibility(View.GONE);
                lienar_select_slide_two.setVisibility(View.GONE);
                lienar_select_slide_three.setVisibility(View.GONE);

            }
        }else {
            // With no preselection list, every slot starts hidden.
            lienar_select_slide.setVisibility(View.GONE);
            lienar_select_slide_two.setVisibility(View.GONE);
            lienar_select_slide_three.setVisibility(View.GONE);

        }



        // Tapping a slot removes its tag. The handler drops the name from the working list, flips
        // the grid item at the slot's stored index, logs that item's key to analytics, resets the
        // index to 11500 and hides the slot.
        lienar_select_slide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /**
                 * 移除标签
                 */
                if (select_biaoqian.size()!=0){
                    // Slot one always shows the oldest name, so that is the one dropped; slots two
                    // and three drop the name they show.
                    select_biaoqian.remove(0);
                }
                biaoqian1.setText("");
                Log.i("yahskjsk",position1+"one");
                // position1 must be a valid index into data whenever slot one can be tapped.
                data.get(position1).setChecked(!selectBiaoqianAdapter.getData().get(position1).isChecked());
                MobclickAgent.onEvent(mContext, "Filter-keyword",data.get(position1).getKey());
                position1=11500;
                selectBiaoqianAdapter.notifyDataSetChanged();
                lienar_select_slide.setVisibility(View.GONE);

            }
        });

        // Uses the same steps as slot one with position2. List.remove(Object) drops only the first
        // name equal to the slot text, so a duplicated name loses a single copy.
        lienar_select_slide_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /**
                 * 移除标签
                 */
                if (select_biaoqian.size()!=0){
                    select_biaoqian.remove(biaoqian2.getText().toString());

                }
                biaoqian2.setText("");
                data.get(position2).setChecked(!selectBiaoqianAdapter.getData().get(position2).isChecked());
                MobclickAgent.onEvent(mContext, "Filter-keyword",data.get(position2).getKey());
                position2=11500;
                selectBiaoqianAdapter.notifyDataSetChanged();
                lienar_select_slide_two.setVisibility(View.GONE);

            }
        });
        // Mirrors slot two for the third slot and position3.
        lienar_select_slide_three.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                /**
                 * 移除标签
                 */
                if (select_biaoqian.size()!=0){
                    select_biaoqian.remove(biaoqian3.getText().toString());

                }
                Log.i("yahskjsk",position3+"one");
                biaoqian3.setText("");
                data.get(position3).setChecked(!selectBiaoqianAdapter.getData().get(position3).isChecked());
                MobclickAgent.onEvent(mContext, "Filter-keyword",data.get(position3).getKey());
                position3=11500;
                selectBiaoqianAdapter.notifyDataSetChanged();
                lienar_select_slide_three.setVisibility(View.GONE);

            }
        });

        /**
         * 筛选标签
         */
        select_biaoqian=chosen;
        // Grid taps add tags. An unchecked item is added to the next free slot while fewer than
        // three names are chosen, and a tap on a checked item leaves at once.
        selectBiaoqianAdapter.setOnItemClickListener(new SelectBiaoqianAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, View view) {
                try {
                    // The cast unboxes the view tag, so each item view must carry its Integer grid
                    // index; if it does not, the exception is swallowed by the catch below.
                    position=(int)view.getTag();
                    data = selectBiaoqianAdapter.getData();
                    // For example, with [A,B,C] chosen, tapping unchecked D takes this empty
                    // branch and D stays unchecked.
                    if (select_biaoqian.size()>=3&&!data.get(position).isChecked()){
                    }else {
                        // A checked item returns at once, so grid taps never uncheck an item;
                        // removal happens through the slots or the cancel button.
                        if (data.get(position).isChecked()){
                            return;
                        }else {
                            if (select_biaoqian.size()==3){
//当大于两个的时候不能添加了。
                                if (!select_biaoqian.get(0).equals(name)&&!select_biaoqian.get(1).equals(name)&&!select_biaoqian.get(2).equals(name)){
                                    if (select_biaoqian.size()!=3)
                                    select_biaoqian.add(name);
                                }
                            }else {
                                // The new name goes to the next free slot. With two chosen it
                                // becomes slot three and position3 takes the tapped index; with
                                // one it becomes slot two; with none it becomes slot one. For
                                // example, [A] plus item 4 named B gives [A,B] and position2=4.
                                if (select_biaoqian.size()==2){
                                    if (!select_biaoqian.get(0).equals(name)&&!select_biaoqian.get(1).equals(name)){
                                        if (select_biaoqian.size()!=3)
                                            select_biaoqian.add(name);
                                            position3=position;


                                    }
                                }else {
                                    if (select_biaoqian.size()==1){
                                        if (select_biaoqian.size()!=3)
                                            select_biaoqian.add(name);
                                        position2=position;
                                    }else {
                                        if (select_biaoqian.size()!=3)
                                            select_biaoqian.add(name);
                                        position1=position;
                                    }


                                }
                            }
                            // Only unchecked items reach this line, so the toggle checks the
                            // tapped item; the key is then logged and the grid redraws.
                            data.get(position).setChecked(!selectBiaoqianAdapter.getData().get(position).isChecked());
                            MobclickAgent.onEvent(mContext, "Filter-keyword",data.get(position).getKey());

                            selectBiaoqianAdapter.notifyDataSetChanged();
                        }

                    }
                    // Compares the tapped name with each slot's text by reference (==), not by
                    // content. On a match it clears that slot, drops the last name in the list and
                    // hides the slot.
                    if (data.get(position).getName() == biaoqian1.getText().toString()) {
                        biaoqian1.setText("");
                        select_biaoqian.remove(select_biaoqian.size() - 1);
                        lienar_select_slide.setVisibility(View.GONE);
                    } else if (data.get(position).getName() == biaoqian2.getText().toString()) {
                        biaoqian2.setText("");
                        select_biaoqian.remove(select_biaoqian.size() - 1);

                        lienar_select_slide_two.setVisibility(View.GONE);
                    } else if (data.get(position).getName() == biaoqian3.getText().toString()) {
                        biaoqian3.setText("");
                        select_biaoqian.remove(select_biaoqian.size() - 1);

                        lienar_select_slide_three.setVisibility(View.GONE);
                    }

                    // Redraws every slot from the list after each change and points each slot's
                    // index at the tag it now shows (a single name is the one just picked, whose
                    // index is already set); a size of 0 leaves the slots as they were.
                    if (select_biaoqian.size() == 1) {
                        biaoqian1.setText(select_biaoqian.get(0).toString());
                        lienar_select_slide.setVisibility(View.VISIBLE);
                        lienar_select_slide_two.setVisibility(View.GONE);
                        lienar_select_slide_three.setVisibility(View.GONE);

                    } else if (select_biaoqian.size() == 2) {
                        biaoqian1.setText(select_biaoqian.get(0).toString());
                        biaoqian2.setText(select_biaoqian.get(1).toString());
                        // For example, if slot one held A and was removed, [B,C] redraws with B in
                        // slot one, and position1 becomes B's grid index.
                        position1=indexOfName(select_biaoqian.get(0));
                        position2=indexOfName(select_biaoqian.get(1));
                        lienar_select_slide.setVisibility(View.VISIBLE);
                        lienar_select_slide_two.setVisibility(View.VISIBLE);
                        lienar_select_slide_three.setVisibility(View.GONE);
                    } else if (select_biaoqian.size() == 3) {
                        biaoqian1.setText(select_biaoqian.get(0).toString());
                        biaoqian2.setText(select_biaoqian.get(1).toString());
                        biaoqian3.setText(select_biaoqian.get(2).toString());
                        position1=indexOfName(select_biaoqian.get(0));
                        position2=indexOfName(select_biaoqian.get(1));
                        position3=indexOfName(select_biaoqian.get(2));
                        lienar_select_slide.setVisibility(View.VISIBLE);
                        lienar_select_slide_two.setVisibility(View.VISIBLE);
                        lienar_select_slide_three.setVisibility(View.VISIBLE);
                    }
                }catch (Exception ex){

                }

            }
        });

        rectcler_view_biaoqian.setAdapter(selectBiaoqianAdapter);
        // Three columns per row in the tag grid.
        rectcler_view_biaoqian.setLayoutManager(new GridLayoutManager(mContext,3));
        // Cancel unchecks every item, empties the working list and reports onCancel before
        // dismissing; mSelectListener must already be set.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<HomeFilterUsualBean> data = selectBiaoqianAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChecked(false);
                }
                select_biaoqian.clear();
                mSelectListener.onCancel();
                dismiss();
            }
        });


        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 点击确定按钮响应此函数
                 */
                List<HomeFilterUsualBean> data = selectBiaoqianAdapter.getData();
                // Builds two parallel comma-terminated strings from the checked items in grid
                // order; for example, checked items 0 "A" and 2 "C" give "A,C," and "0,2,".
                String orderlight_text = "";
                    String orderlight = "";
                String orderlight_ID="";
                    int index=0;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        orderlight_text=orderlight_text+data.get(i).getName()+",";
                        orderlight_ID=orderlight_ID+i+",";
                    } else {
                        // index counts unchecked items; when it equals data.size(), nothing is
                        // checked and orderlight is passed on empty.
                        index++;
                    }
                }


                if (index!=data.size()){
                    orderlight=orderlight_text;
                }else {
                    orderlight="";

                }
                // The working list is emptied before reporting, so no chosen names remain after
                // confirm.
                select_biaoqian.clear();
                SlideDialogMore.this.orderlight=orderlight;

                mSelectListener.onAgree(SlideDialogMore.this.orderlight,orderlight_ID);
                dismiss();
            }
        });

    }

    /**
     * 设置确定取消按钮回调
     *
     * @param listener
     */
    public void setOnSelectClickListener(OnSelectListener listener) {
        this.mSelectListener = listener;
    }

    /**
     * Linear search for the first item whose name equals the given one, so a duplicated name
     * resolves to its lowest index. An unknown name yields the no-tag value 11500, and name must
     * not be null.
     */
    private int indexOfName(String name) {
        for (int i = 0; i < data.size(); i++) {
            if (name.equals(data.get(i).getName())) {
                return i;
            }
        }
        return 11500;
    }

    /**
     * 回调接口
     */
    public interface OnSelectListener {
        //选择取消键
        void onCancel();

        //选中选择键
        void onAgree(String orderlight,String ids);
    }
}
