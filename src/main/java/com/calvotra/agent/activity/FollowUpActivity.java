/*
 * Shows and edits one follow-up record for the person whose id arrives in the "gongyouuser_id"
 * extra, then saves it or moves on to a sign-up screen. initData sends two requests: Follow_Up
 * answers through onSucces and fills the form, and peoplelistfilter answers through onSucceM and
 * fills the option lists that the intention, tag and salary dialogs show. Field edits arrive
 * through onClick, the date picker and onActivityResult, and after most of them isnull rechecks
 * the required fields and sets success_xinxi, which decides whether the sign-up button opens
 * ChooseCompanyActivity. xinghao shows or hides the required-field asterisks to match the chosen
 * intention and call outcome. Saving sets baocun_text_follow_select before Follow_Up_baocun, so
 * that onSucces reads the next reply as a save result rather than as a record.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.FollwUpBean;
import com.calvotra.agent.bean.HomeFilterUsualBean;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.PeopleListFilterBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.dialog.SlideDialog;
import com.calvotra.agent.dialog.SlideDialogMore;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.units.SpUtils;
import com.calvotra.agent.units.Util;
import com.calvotra.agent.units.utils.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FollowUpActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractM.IView {
    /**
     * Clickable rows that open a picker, plus relative_follow_up, which is visible only while the
     * call is marked as connected.
     */
    private RelativeLayout yixiangdu_follow_up,
            city_follow_up, city_follow_up_yixiang, time_follow_up,xinzi_follow_up, relative_follow_up, biaoqian_follow_up;
    /**
     * Text views holding the current selections; for the selectors, the text "请选择" is what isnull
     * treats as not yet chosen. The xinghao_follow_* views are the asterisk markers that xinghao
     * switches.
     */
    private TextView call_phone_yes, call_phone_no,text_yixiangdiu_city_yixiang,baoming_text_follow, baocun_text_follow, call_phone_text, sex_nv_text_follow_up, sex_nan_text_follow_up, tv,text_yixiangdiu_biaoqian,text_yixiangdiu_xinzi,
            job_follow_up_title, time_follow_up_title, text_yixiangdiu_follow_up, text_time_follow_up, text_yixiangdiu_city,xinghao_follow_age,xinghao_follow_jietong,xinghao_follow_yixiangdu,xinghao_follow_time,
            xinghao_follow_name,xinghao_follow_mobile,xinghao_follow_sex,xinghao_follow_biaoqian,xinghao_follow_muqiancity,xinghao_follow_yixiangcity,xinghao_follow_xinzi;
    private EditText name_text_follow_up, edit_text_beizhu, age_text_follow_up;
    private ImageView call_phone_image;
    private CustomDatePicker customDatePicker;
    /**
     * lists holds the intention labels and listxz the salary labels; onSucceM fills both and
     * SlideDialog shows them, so they stay empty until that reply arrives.
     */
    private List<String> lists,listxz;
    /**
     * call_phone and sex stay null until the user taps a button or a loaded record sets them, and
     * isnull counts null as incomplete. The provinces and citys strings, their *_id strings, and
     * provincestwo and citytwo are the location values sent with the save request.
     */
    private String call_phone = null, now, token,citys,provinces,provincestwo,citytwo, gongyouuserId,citys_id,provinces_id;
    /**
     * selectPosyixiang and selectPosxinzi remember the last chosen index, so the matching dialog
     * opens on that entry.
     */
    private int selectPoss = 0, fid,selectPosxinzi,selectPosyixiang;
    /**
     * Person id read from the intent; when the extra is absent it is 0, which becomes the string
     * "0" in gongyouuserId.
     */
    private int gongyouuserids;
    private String sex = null;
    private Presenter presenter;
    private PresenterMore presenterMore;
    private static final int LIMIT = 10;
    /**
     * baocun_text_follow_select is 1 from a save tap until that reply is handled, and it selects
     * which branch of onSucces runs; success_xinxi is 1 only after isnull last found every
     * required field filled.
     */
    private int baocun_text_follow_select=0,success_xinxi=0;
    private TextView edit_text_beizhu_num;
    private ImageView logo_home_title;
    /**
     * Tag items shared with SlideDialogMore; their checked flags carry the selection from one
     * opening of the tag dialog to the next.
     */
    private List<HomeFilterUsualBean> lightListOne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.striving_talent_follow_up);
    }

    // 获取控件
    @Override
    void initView() {
        call_phone_yes = findViewById(R.id.call_phone_yes);
        call_phone_no = findViewById(R.id.call_phone_no);
        text_yixiangdiu_follow_up = findViewById(R.id.text_yixiangdiu_follow_up);
        text_time_follow_up = findViewById(R.id.text_time_follow_up);
        name_text_follow_up = findViewById(R.id.name_text_follow_up);
        call_phone_text = findViewById(R.id.call_phone_text);
        sex_nv_text_follow_up = findViewById(R.id.sex_nv_text_follow_up);
        sex_nan_text_follow_up = findViewById(R.id.sex_nan_text_follow_up);
        yixiangdu_follow_up = findViewById(R.id.yixiangdu_follow_up);
        time_follow_up = findViewById(R.id.time_follow_up);
        logo_home_title = findViewById(R.id.logo_home_title);
        relative_follow_up = findViewById(R.id.relative_follow_up);
        biaoqian_follow_up = findViewById(R.id.biaoqian_follow_up);
        city_follow_up = findViewById(R.id.city_follow_up);
        xinzi_follow_up = findViewById(R.id.xinzi_follow_up);
        edit_text_beizhu = findViewById(R.id.edit_text_beizhu);
        edit_text_beizhu_num = findViewById(R.id.edit_text_beizhu_num);
        time_follow_up_title = findViewById(R.id.time_follow_up_title);
        job_follow_up_title = findViewById(R.id.job_follow_up_title);
        call_phone_image = findViewById(R.id.call_phone_image);
        text_yixiangdiu_city = findViewById(R.id.text_yixiangdiu_city);
        city_follow_up_yixiang = findViewById(R.id.city_follow_up_yixiang);
        text_yixiangdiu_city_yixiang = findViewById(R.id.text_yixiangdiu_city_yixiang);
        text_yixiangdiu_xinzi = findViewById(R.id.text_yixiangdiu_xinzi);
        text_yixiangdiu_biaoqian = findViewById(R.id.text_yixiangdiu_biaoqian);
        baocun_text_follow = findViewById(R.id.baocun_text_follow);
        baoming_text_follow = findViewById(R.id.baoming_text_follow);
        age_text_follow_up = findViewById(R.id.age_text_follow_up);
        xinghao_follow_age = findViewById(R.id.xinghao_follow_age);
        xinghao_follow_jietong = findViewById(R.id.xinghao_follow_jietong);
        xinghao_follow_yixiangdu = findViewById(R.id.xinghao_follow_yixiangdu);
        xinghao_follow_time = findViewById(R.id.xinghao_follow_time);
        xinghao_follow_name = findViewById(R.id.xinghao_follow_name);
        xinghao_follow_mobile = findViewById(R.id.xinghao_follow_mobile);
        xinghao_follow_sex = findViewById(R.id.xinghao_follow_sex);
        xinghao_follow_biaoqian = findViewById(R.id.xinghao_follow_biaoqian);
        xinghao_follow_muqiancity = findViewById(R.id.xinghao_follow_muqiancity);
        xinghao_follow_yixiangcity = findViewById(R.id.xinghao_follow_yixiangcity);
        // The salary asterisk field is bound to the view id xinghao_follow_qiwangxinzi, not to an
        // id matching its own name.
        xinghao_follow_xinzi = findViewById(R.id.xinghao_follow_qiwangxinzi);

    }

    @Override
    void initData() {
        // The three lists are created before any request is sent, so onSucceM always has a list to
        // append to.
        lightListOne= new ArrayList<>();
        lists = new ArrayList<>();
        listxz = new ArrayList<>();
        Intent intent = getIntent();
        gongyouuserids = intent.getIntExtra("gongyouuser_id",0);
        String job_title = intent.getStringExtra("job_name");
        String add_time = intent.getStringExtra("add_time");
        job_follow_up_title.setText(job_title);
        time_follow_up_title.setText(add_time);
        // The token is read from the "zhiduoduo_app" preferences; a missing token is sent as the
        // empty string.
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        presenter = new Presenter(this);
        presenterMore = new PresenterMore(this);
        gongyouuserId = String.valueOf(gongyouuserids);
        // Both requests are started here. Follow_Up answers through onSucces while
        // baocun_text_follow_select is still 0, and peoplelistfilter answers through onSucceM.
        presenter.Follow_Up(token,gongyouuserId);
        presenterMore.peoplelistfilter(token);
        // Builds the picker and sets now, which the time row later passes to show.
        DatePicker();
        edit_text_beizhu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter is written before truncation. A paste that brings the text to 120
                // characters first shows 120/100; setText then cuts it to 100 and runs this method
                // again, which writes 100/100.
                edit_text_beizhu_num.setText(editable.length() + "/100");
                if (editable.length() > 100) {//超过100后截断并移动光标到最后
                    String message = editable.toString().substring(0,100);
                    edit_text_beizhu.setText(message);
                    // setText moves the cursor away from the end, so it is placed back after the
                    // last character.
                    edit_text_beizhu.setSelection(message.length());
                }
            }
        });
    }

    @Override
    void setListener() {
        // Every clickable view uses this activity as its listener, so all taps arrive in onClick
        // and are told apart by view id.
        yixiangdu_follow_up.setOnClickListener(this); // 意向度
        call_phone_yes.setOnClickListener(this);
        call_phone_no.setOnClickListener(this);
        city_follow_up_yixiang.setOnClickListener(this);
        biaoqian_follow_up.setOnClickListener(this);
        time_follow_up.setOnClickListener(this); // 时间选择器
        call_phone_image.setOnClickListener(this);
        sex_nan_text_follow_up.setOnClickListener(this);
        sex_nv_text_follow_up.setOnClickListener(this);
        city_follow_up.setOnClickListener(this);
        xinzi_follow_up.setOnClickListener(this);
        baoming_text_follow.setOnClickListener(this);
        baocun_text_follow.setOnClickListener(this);
        logo_home_title.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logo_home_title:
                finish();
                break;
            case R.id.call_phone_image:
                // Dials whatever number is currently shown, which onSucces filled from the loaded
                // record.
                Util.callmobile(call_phone_text.getText().toString(), this);
                break;
            case R.id.time_follow_up:
                // Opens the picker positioned at the time this screen built it.
                customDatePicker.show(now);
                break;
            case R.id.yixiangdu_follow_up:
                // Refreshes success_xinxi silently before the dialog opens; pd 0 never shows a
                // toast.
                isnull(0);
                // The dialog shows lists, which onSucceM filled from the second intention entry
                // on, and it starts at the last chosen index.
                SlideDialog slideDialog = new SlideDialog(FollowUpActivity.this, lists, null, "意向度",false,false, selectPosyixiang);
                slideDialog.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAgree(String label, int position) {
                        selectPosyixiang = position;
                        text_yixiangdiu_follow_up.setText(label);
                        // Runs the check after the label is written, so the new intention counts.
                        isnull(0);
                        // A label of "一般意向" or "无效" hides the sign-up button and leaves only the
                        // call-connected asterisk. Any other label shows the sign-up button and
                        // every personal-field asterisk. onSucces applies the same rule when a
                        // record loads.
                        if (label.equals("一般意向") || label.equals("无效")) {
                            baoming_text_follow.setVisibility(View.GONE);
                            xinghao(2);
                        } else {
                            xinghao(1);
                            baoming_text_follow.setVisibility(View.VISIBLE);
                        }
                    }
                });
                slideDialog.show();
                break;
            case R.id.xinzi_follow_up:
                isnull(0);
                // Salary picker over listxz; the chosen index is kept in selectPosxinzi.
                SlideDialog slideDialog1 = new SlideDialog(FollowUpActivity.this, listxz, null, "期望薪资",false,false, selectPosxinzi);
                slideDialog1.setOnSelectClickListener(new SlideDialog.OnSelectListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAgree(String label, int position) {
                        selectPosxinzi = position;
                        text_yixiangdiu_xinzi.setText(label);
                        isnull(0);
                    }
                });
                slideDialog1.show();
                break;
            case R.id.biaoqian_follow_up:
                // The dialog receives lightListOne itself, so ticks made here stay on the shared
                // items after it closes.
                SlideDialogMore slideDialogMore = new SlideDialogMore(FollowUpActivity.this, lightListOne, null,false,false, null);
                slideDialogMore.setOnSelectClickListener(new SlideDialogMore.OnSelectListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling resets every tag in the shared list to unchecked, so the next
                        // opening of this dialog starts with no selection.
                        for (HomeFilterUsualBean item : lightListOne) {
                            item.setChecked(false);
                        }
                    }
                    @Override
                    public void onAgree(String str, String label) {
                        // An empty result leaves the tag text as it was. If no tag was ever set,
                        // that text is still "请选择", so isnull keeps reporting incomplete.
                        if(!str.equals("")){
                            str = Util.removeCommaFromEnd(str);
                            text_yixiangdiu_biaoqian.setText(str);
                        }
                        isnull(0);
                    }
                });
                slideDialogMore.show();
                break;
            case R.id.call_phone_no:
                // Marking the call as not connected hides relative_follow_up and, through
                // xinghao(4), the intention and time asterisks.
                relative_follow_up.setVisibility(View.GONE);
                // Picking a button here stores "2" or "1", the same codes a loaded record stores;
                // the save request sends whichever value was set last.
                call_phone = "2";
                xinghao(4);
                isnull(0);
                call_phone_yes.setBackgroundResource(R.drawable.follw_up_text_false);
                call_phone_yes.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                call_phone_no.setBackgroundResource(R.drawable.follw_up_text);
                call_phone_no.setTextColor(getResources().getColor(R.color.xiaoer_text));
                break;
            case R.id.call_phone_yes:
                // Marking the call as connected shows relative_follow_up and, through xinghao(3),
                // the intention and time asterisks.
                relative_follow_up.setVisibility(View.VISIBLE);
                call_phone = "1";
                xinghao(3);
                // isnull(4) matches neither pd branch. On an incomplete form success_xinxi keeps
                // its previous value and no toast appears; on a complete form it still becomes 1
                // and the buttons are restyled.
                isnull(4);
                call_phone_yes.setBackgroundResource(R.drawable.follw_up_text);
                call_phone_yes.setTextColor(getResources().getColor(R.color.xiaoer_text));
                call_phone_no.setBackgroundResource(R.drawable.follw_up_text_false);
                call_phone_no.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                break;
            case R.id.sex_nan_text_follow_up:
                // Gender codes match the loaded record: "1" for this button and "2" for the other.
                sex = "1";
                isnull(0);
                sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                break;
            case R.id.sex_nv_text_follow_up:
                sex = "2";
                isnull(0);
                sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                break;
            case R.id.baocun_text_follow:
                // Set before sending, so that onSucces parses the reply to Follow_Up_baocun as a
                // save result; onSucces clears the flag again.
                baocun_text_follow_select = 1;
                // Saving does not call isnull, so each field goes out as displayed. A selector
                // that was never set sends "请选择", and call_phone or sex may be null.
                String text_yixiangdiu_follow_up_s = text_yixiangdiu_follow_up.getText().toString();
                String text_time_follow_up_s = text_time_follow_up.getText().toString();
                String name_text_follow_up_s = name_text_follow_up.getText().toString();
                String age_text_follow_up_s = age_text_follow_up.getText().toString();
                String text_yixiangdiu_biaoqian_s = text_yixiangdiu_biaoqian.getText().toString();
                String text_yixiangdiu_xinzi_s = text_yixiangdiu_xinzi.getText().toString();
                String edit_text_beizhu_s = edit_text_beizhu.getText().toString();
                presenter.Follow_Up_baocun(token,gongyouuserId,call_phone,text_yixiangdiu_follow_up_s,text_time_follow_up_s,
                        name_text_follow_up_s,sex,age_text_follow_up_s,text_yixiangdiu_biaoqian_s,provinces,provinces_id,
                        citys,citys_id,provincestwo,citytwo,text_yixiangdiu_xinzi_s,edit_text_beizhu_s);
                break;
            case R.id.city_follow_up:
                // Both city rows open the same picker. The "callback" extra carries the title to
                // show, and the request code (8 for the current city, 12 for the intended city)
                // tells onActivityResult which fields to fill.
                Intent intent = new Intent(context, CityFollowUpActivity.class);
                intent.putExtra("callback", "目前所在城市");
                startActivityForResult(intent, 8);
                break;
            case R.id.city_follow_up_yixiang:
                Intent intent1 = new Intent(context, CityFollowUpActivity.class);
                intent1.putExtra("callback", "意向工作城市");
                startActivityForResult(intent1, 12);
                break;
            case R.id.baoming_text_follow:
                // pd 1 shows a toast when the form is incomplete. The company screen opens only
                // when that check sets success_xinxi to 1, and it receives the id as a string.
                isnull(1);
                if(success_xinxi==1) {
                    Intent intent3 = new Intent(FollowUpActivity.this, ChooseCompanyActivity.class);
                    intent3.putExtra("id", gongyouuserId);
                    startActivity(intent3);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null result data for code 8 or 12 is applied.
        switch (requestCode) {
            case 8:
                if (data != null) {
                    String city_id_one = data.getStringExtra("fname");
                    String city_name_one = data.getStringExtra("sname");
                    // Missing ids read as 0 and are stored as the string "0".
                    int parent_id=data.getIntExtra("parent_id",0);
                    int son_id=data.getIntExtra("son_id",0);
                    Log.i("city_id_one", city_id_one + parent_id + city_name_one + son_id);
                    // The "sname" value is shown first, then "fname". "sname" is stored in
                    // provinces and "fname" in citys; son_id goes to provinces_id and parent_id to
                    // citys_id. For sname A and fname B, the row reads AB, provinces is A and
                    // citys is B.
                    text_yixiangdiu_city.setText(city_name_one + city_id_one);
                    provinces = city_name_one;
                    provinces_id = son_id+"";
                    citys=city_id_one;
                    citys_id = parent_id+"";
                }
                break;
            case 12:
                if (data != null) {
                    String city_id_one = data.getStringExtra("fname");
                    String city_name_one = data.getStringExtra("sname");
                    int parent_id=data.getIntExtra("parent_id",0);
                    int son_id=data.getIntExtra("son_id",0);
                    // For the intended city only the ids are kept for saving, son_id in
                    // provincestwo and parent_id in citytwo; the names are only displayed.
                    text_yixiangdiu_city_yixiang.setText(city_name_one + city_id_one);
                    provincestwo = son_id+"";
                    citytwo=parent_id+"";
                }
                break;
            default:
        }
    }

    // 时间选择器--日期
    private void DatePicker() {
        // 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // now is formatted once here, and it also serves as the picker's start bound.
        Date date = new Date();
        now = sdf.format(date);
        // The picker is built once, with its start at the time this screen opened and its end a
        // year later.
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The check runs before the picked date is written, so the new date counts only at
                // the next check.
                isnull(0);
                // Only the part before the first space is shown, so a result in the form
                // "yyyy-MM-dd HH:mm" displays as yyyy-MM-dd.
                text_time_follow_up.setText(time.split(" ")[0]);
            }
        }, now.toString(), sdf.format(new Date(date.getTime() + 365L * 24 * 60 * 60 * 1000)));
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    // 判断信息是否填写完整
    private void isnull(int pd) {
        // Required fields: name and age must be non-empty, call_phone and sex must be set, and
        // intention, next date, tags, current city and salary must differ from "请选择". The intended
        // city is not checked.
        String name_text_follow_up_s = name_text_follow_up.getText().toString();
        String age_text_follow_up_s = age_text_follow_up.getText().toString();
        if(name_text_follow_up_s.equals("")||age_text_follow_up_s.equals("")||
                call_phone==null||sex==null||text_yixiangdiu_follow_up.getText().toString().equals("请选择")
                ||text_time_follow_up.getText().toString().equals("请选择")||
                text_yixiangdiu_biaoqian.getText().toString().equals("请选择")
                ||text_yixiangdiu_city.getText().toString().equals("请选择")||
                text_yixiangdiu_xinzi.getText().toString().equals("请选择")){
            // pd 0 fails silently and pd 1 adds a toast; any other value leaves success_xinxi
            // unchanged.
            if(pd==0){
                success_xinxi = 0;
            }else if(pd==1){
                success_xinxi = 0;
                Toast.makeText(FollowUpActivity.this,"请检查信息填写是否完整",Toast.LENGTH_SHORT).show();
            }
        }else{
            // Only the complete branch changes button styles: it highlights sign-up and dims save.
            baoming_text_follow.setBackgroundResource(R.drawable.follow_uo_baocun);
            baoming_text_follow.setTextColor(getResources().getColor(R.color.white));
            baocun_text_follow.setBackgroundResource(R.drawable.follow_uo_baocun_false);
            baocun_text_follow.setTextColor(getResources().getColor(R.color.xiaoer_text));
            success_xinxi = 1;
        }
    }

    // 星号显示信息
    private void xinghao(int type){
        // Types 1 and 2 switch the personal-field asterisks according to intention; types 3 and 4
        // switch only the intention and time asterisks according to call outcome. The two pairs
        // touch separate markers, so a call from each pair can stack, and any other type does
        // nothing.
        if(type==1){
            xinghao_follow_jietong.setVisibility(View.VISIBLE);
            xinghao_follow_mobile.setVisibility(View.VISIBLE);
            xinghao_follow_xinzi.setVisibility(View.VISIBLE);
            xinghao_follow_name.setVisibility(View.VISIBLE);
            xinghao_follow_age.setVisibility(View.VISIBLE);
            xinghao_follow_sex.setVisibility(View.VISIBLE);
            xinghao_follow_muqiancity.setVisibility(View.VISIBLE);
            xinghao_follow_yixiangcity.setVisibility(View.VISIBLE);
            xinghao_follow_biaoqian.setVisibility(View.VISIBLE);
            baoming_text_follow.setVisibility(View.VISIBLE);
        }else if(type==2){
            xinghao_follow_jietong.setVisibility(View.VISIBLE);
            baoming_text_follow.setVisibility(View.GONE);
            xinghao_follow_mobile.setVisibility(View.GONE);
            xinghao_follow_xinzi.setVisibility(View.GONE);
            xinghao_follow_name.setVisibility(View.GONE);
            xinghao_follow_age.setVisibility(View.GONE);
            xinghao_follow_sex.setVisibility(View.GONE);
            xinghao_follow_muqiancity.setVisibility(View.GONE);
            xinghao_follow_yixiangcity.setVisibility(View.GONE);
            xinghao_follow_biaoqian.setVisibility(View.GONE);
        }
        else if(type==3) {
            xinghao_follow_yixiangdu.setVisibility(View.VISIBLE);
            xinghao_follow_time.setVisibility(View.VISIBLE);
        }
        else if(type==4){
            xinghao_follow_yixiangdu.setVisibility(View.GONE);
            xinghao_follow_time.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so a city picked just before returning counts in
        // this check.
        isnull(0);
    }

    @Override
    public void onSucces(String success) {
        try{
            // The flag set by the save button picks how the reply is parsed: as a save result
            // here, otherwise as the stored record.
            if (baocun_text_follow_select==1) {
                Gson gson = new Gson();
                HomeJieDanBean userinfo = gson.fromJson(success, HomeJieDanBean.class);
                // A successful save shows the server message and closes the screen; a failed one
                // shows the message and keeps the form open.
                if(userinfo.isResult()){
                    Toast.makeText(FollowUpActivity.this, userinfo.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    baocun_text_follow_select = 0;
                    FollowUpActivity.this.finish();
                }else{
                    Toast.makeText(FollowUpActivity.this, userinfo.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    baocun_text_follow_select = 0;
                }
                // The flag is cleared on both outcomes, so the next reply is read as a record
                // again.
                baocun_text_follow_select = 0;
            } else {
                Gson gson = new Gson();
                FollwUpBean tokenOverdueBean = gson.fromJson(success, FollwUpBean.class);
                if(tokenOverdueBean.isResult()){
                    int gender = tokenOverdueBean.getData().getV7Sex();
                    String truename = tokenOverdueBean.getData().getTruename();
                    int age = tokenOverdueBean.getData().getV7Age();
                    String intention = tokenOverdueBean.getData().getV11Intention();
                    String userExpectSalary = tokenOverdueBean.getData().getExpectSalary();
                    String userlabel = tokenOverdueBean.getData().getV10GongyouServiceTag();
                    String userphone = tokenOverdueBean.getData().getMobile();
                    // Location ids are turned into strings here for the next save; the province
                    // and city names are read further down.
                    provinces_id = tokenOverdueBean.getData().getProvinceId()+"";
                    citys_id = tokenOverdueBean.getData().getCityId()+"";
                    provincestwo = tokenOverdueBean.getData().getIntentionProvince()+"";
                    citytwo = tokenOverdueBean.getData().getIntentionCity()+"";
                    if (gender == 1) {
                        sex = "1";
                        sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                        sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                        sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                        sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                    } else if(gender==2) {
                        sex = "2";
                        sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                        sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                        sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                        sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                    }
                    age_text_follow_up.setText(age+"");

                    // Applies the intention dialog's rule before the label itself is written.
                    if(intention.equals("一般意向") || intention.equals("无效")) {
                        baoming_text_follow.setVisibility(View.GONE);
                        xinghao(2);
                    }else{
                        xinghao(1);
                        baoming_text_follow.setVisibility(View.VISIBLE);
                    }

                    text_yixiangdiu_follow_up.setText(intention);
                    name_text_follow_up.setText(truename);
                    // 真实姓名
                    SpUtils.getInstance(FollowUpActivity.this).setString("truename_follow",truename);
                    // Name and mobile are also stored in SpUtils under "truename_follow" and
                    // "mobile_follow".
                    SpUtils.getInstance(FollowUpActivity.this).setString("mobile_follow",userphone);
                    call_phone_text.setText(userphone);
                    // Province goes into provinces and city into citys, as for the request code 8
                    // result.
                    provinces = tokenOverdueBean.getData().getProvince();
                    citys = tokenOverdueBean.getData().getCity();
                    // The intended-city row shows names from the record, while provincestwo and
                    // citytwo, set above, hold its ids.
                    text_yixiangdiu_city_yixiang.setText(tokenOverdueBean.getData().getIntention_province_name()+tokenOverdueBean.getData().getIntention_city_name());
                    userlabel = Util.removeCommaFromEnd(userlabel);
                    text_yixiangdiu_biaoqian.setText(userlabel);
                    // The next follow-up date is written as delivered, whereas picker results are
                    // cut at the first space.
                    text_time_follow_up.setText(tokenOverdueBean.getData().getV11_next_date());
                    text_yixiangdiu_city.setText(tokenOverdueBean.getData().getProvince()+tokenOverdueBean.getData().getCity());
                    text_yixiangdiu_xinzi.setText(userExpectSalary);
                    // This branch never calls isnull, so success_xinxi reflects the loaded values
                    // only after the next field change or onResume.
                    edit_text_beizhu.setText(tokenOverdueBean.getData().getDealwords());
                    // A missing connection value leaves call_phone as it was, which is null on
                    // first load, so isnull keeps reporting incomplete. A value of 1 selects
                    // connected and any other value selects not connected.
                    if(tokenOverdueBean.getData().getV12PhoneConnected()!=null){
                        if(tokenOverdueBean.getData().getV12PhoneConnected()==1){
                            xinghao(3);
                            relative_follow_up.setVisibility(View.VISIBLE);
                            call_phone = "1";
                            call_phone_yes.setBackgroundResource(R.drawable.follw_up_text);
                            call_phone_yes.setTextColor(getResources().getColor(R.color.xiaoer_text));
                            call_phone_no.setBackgroundResource(R.drawable.follw_up_text_false);
                            call_phone_no.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                        }else{
                            xinghao(4);
                            relative_follow_up.setVisibility(View.GONE);
                            call_phone = "2";
                            call_phone_yes.setBackgroundResource(R.drawable.follw_up_text_false);
                            call_phone_yes.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                            call_phone_no.setBackgroundResource(R.drawable.follw_up_text);
                            call_phone_no.setTextColor(getResources().getColor(R.color.xiaoer_text));
                        }
                    }
                    //校验男女
                    if (gender == 1) {
                        sex = "1";
                        sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                        sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                        sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                        sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                    } else {
                        // Unlike the first gender check, every value other than 1 ends up here,
                        // including 0, so sex is never left null after a load.
                        sex = "2";
                        sex_nan_text_follow_up.setBackgroundResource(R.drawable.follw_up_text_false);
                        sex_nan_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_biaoqian));
                        sex_nv_text_follow_up.setBackgroundResource(R.drawable.follw_up_text);
                        sex_nv_text_follow_up.setTextColor(getResources().getColor(R.color.xiaoer_text));
                    }
                }else{
                    // A failed load only shows the server message, and the form keeps its
                    // defaults.
                    Toast.makeText(FollowUpActivity.this,tokenOverdueBean.getMsg().toString(),Toast.LENGTH_SHORT).show();
                }
            }
        }catch(Exception e){
            // Any exception while parsing or filling the form, such as from malformed JSON, is
            // printed and ignored. If it happens in the save branch before the reset, the flag
            // stays 1.
            e.printStackTrace();
        }
    }

    @Override
    public void onSucceM(String success) {
        // Each reply is appended to the lists without clearing them, so a second reply would
        // duplicate the entries.
        Gson gson = new Gson();
        PeopleListFilterBean peopleListFilterBean = gson.fromJson(success, PeopleListFilterBean.class);
        List<PeopleListFilterBean.DataDTO.V11IntentionDTO> v11Intention = peopleListFilterBean.getData().getV11Intention();
        peopleListFilterBean.getData().getStatus();
        peopleListFilterBean.getData().getV12PhoneConnected();
        peopleListFilterBean.getData().getFollowNum();
        peopleListFilterBean.getData().getV7Age();
        List<PeopleListFilterBean.DataDTO.V10GongyouServiceTagDTO> v10GongyouServiceTag = peopleListFilterBean.getData().getV10GongyouServiceTag();
        List<PeopleListFilterBean.DataDTO.ExpectSalaryDTO> expectSalary = peopleListFilterBean.getData().getExpectSalary();

        // Starts at index 1, so the first intention entry is left out: labels [A, B, C] give lists
        // [B, C], and the dialog positions index into this shorter list.
        for(int i=1;i<v11Intention.size();i++){
            lists.add(v11Intention.get(i).getLabel().toString());
        }
        HomeFilterUsualBean typeListsImage;
        // Each tag becomes an unchecked item, so the tag dialog first opens with nothing ticked.
        for(int i = 0;i<v10GongyouServiceTag.size();i++){
            typeListsImage = new HomeFilterUsualBean();
            typeListsImage.setChecked(false);
            typeListsImage.setName(v10GongyouServiceTag.get(i).getLabel().toString());
            lightListOne.add(typeListsImage);
        }

        // Every salary entry is kept, starting from index 0.
        for(int i=0;i<expectSalary.size();i++){
            listxz.add(expectSalary.get(i).getLabel().toString());
        }
    }

    @Override
    public void onError(String failure) {
        // Failures are only logged, under "tagsuccess". baocun_text_follow_select is not reset
        // here, so if a save ends here, the next onSucces reply is still read as a save result.
        Log.i("tagsuccess",failure);
    }
}
