/*
 * Edits one worker's basic information, named by the base_gongyou_userid extra, and shows that
 * worker's follow-up log. initData sends two requests, peopleinfo and followuplog, whose replies
 * can arrive in either order because each fills its own views. The form's text fields are sent as
 * typed, while sex, post and city are held in fields. Those fields are set by the loaded info or
 * by the two pickers started for a result, and save reads them all. A failed load or save goes to
 * Util.loginAgain with the server message.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.BasicInforMationAdapter;
import com.calvotra.agent.bean.BasicInfoMationBean;
import com.calvotra.agent.bean.FollowUpLogBean;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.ContractMoreNext;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;
import com.calvotra.agent.presenter.PresenterMoreNext;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A worker's basic information, editable and saved with peopleinfoupdate, and the worker's
 * follow-up log. The info arrives in onSucceMN, the log in onSucceM and the save reply in
 * onSucces.
 */
public class BasicInformationActivity extends BaseOtherActivity implements View.OnClickListener,
        ContractMoreNext.IView, IContractM.IView, IContract.IView {

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_POST = 6;
    private static final int REQUEST_CITY = 12;

    private View ll_basic_back;
    private EditText et_basic_name, et_basic_age, et_basic_minzu, et_basic_idcard, et_basic_tag,
            et_basic_expect_salary, et_basic_current_salary, et_basic_recent_post, et_basic_criminal,
            et_basic_tattoo, et_basic_deformity, et_basic_dealwords;
    private TextView tv_basic_mobile, tv_basic_status, tv_basic_sex_nan, tv_basic_sex_nv, tv_basic_post,
            tv_basic_city, tv_basic_save, tv_basic_log_empty;
    private View rl_basic_post, rl_basic_city;
    private RecyclerView rv_basic_log;

    private String token;
    /**
     * 0 when the extra is missing; it is sent as-is with each request.
     */
    private int baseGongyouUserid;
    /**
     * "1", "2" or empty; empty leaves both sex buttons unhighlighted and is sent as empty on save.
     */
    private String sex = "";
    /**
     * Sent with the save exactly as held: whatever the loaded info or the last picker result set,
     * or 0 when neither set them.
     */
    private int postFirstId, postSecondId, postThirdId, provinceId, cityId;
    /**
     * The adapter holds this same list, so replies refill it in place instead of replacing it.
     */
    private final List<FollowUpLogBean.DataDTOX.DataDTO> logList = new ArrayList<>();
    private BasicInforMationAdapter adapter;
    /**
     * One presenter per reply interface: Presenter answers in onSucces, PresenterMore in onSucceM
     * and PresenterMoreNext in onSucceMN.
     */
    private Presenter presenter;
    private PresenterMore presenterMore;
    private PresenterMoreNext presenterMoreNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information);
    }

    @Override
    void initView() {
        ll_basic_back = findViewById(R.id.ll_basic_back);
        et_basic_name = findViewById(R.id.et_basic_name);
        tv_basic_mobile = findViewById(R.id.tv_basic_mobile);
        tv_basic_sex_nan = findViewById(R.id.tv_basic_sex_nan);
        tv_basic_sex_nv = findViewById(R.id.tv_basic_sex_nv);
        et_basic_age = findViewById(R.id.et_basic_age);
        et_basic_minzu = findViewById(R.id.et_basic_minzu);
        et_basic_idcard = findViewById(R.id.et_basic_idcard);
        et_basic_tag = findViewById(R.id.et_basic_tag);
        tv_basic_status = findViewById(R.id.tv_basic_status);
        rl_basic_post = findViewById(R.id.rl_basic_post);
        tv_basic_post = findViewById(R.id.tv_basic_post);
        rl_basic_city = findViewById(R.id.rl_basic_city);
        tv_basic_city = findViewById(R.id.tv_basic_city);
        et_basic_expect_salary = findViewById(R.id.et_basic_expect_salary);
        et_basic_current_salary = findViewById(R.id.et_basic_current_salary);
        et_basic_recent_post = findViewById(R.id.et_basic_recent_post);
        et_basic_criminal = findViewById(R.id.et_basic_criminal);
        et_basic_tattoo = findViewById(R.id.et_basic_tattoo);
        et_basic_deformity = findViewById(R.id.et_basic_deformity);
        et_basic_dealwords = findViewById(R.id.et_basic_dealwords);
        tv_basic_save = findViewById(R.id.tv_basic_save);
        rv_basic_log = findViewById(R.id.rv_basic_log);
        tv_basic_log_empty = findViewById(R.id.tv_basic_log_empty);
    }

    @Override
    void initData() {
        token = Util.getToken(this);
        // Read before the presenters exist because both loads below need it.
        baseGongyouUserid = getIntent().getIntExtra("base_gongyou_userid", 0);

        adapter = new BasicInforMationAdapter(this, logList);
        rv_basic_log.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The log list does not scroll on its own; it scrolls along with the screen.
        rv_basic_log.setNestedScrollingEnabled(false);
        rv_basic_log.setAdapter(adapter);

        presenter = new Presenter(this);
        presenterMore = new PresenterMore(this);
        presenterMoreNext = new PresenterMoreNext(this);
        // Both loads are sent together; neither waits for the other.
        presenterMoreNext.peopleinfo(token, baseGongyouUserid);
        presenterMore.followuplog(token, baseGongyouUserid);
    }

    @Override
    void setListener() {
        ll_basic_back.setOnClickListener(this);
        tv_basic_sex_nan.setOnClickListener(this);
        tv_basic_sex_nv.setOnClickListener(this);
        rl_basic_post.setOnClickListener(this);
        rl_basic_city.setOnClickListener(this);
        tv_basic_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_basic_back:
                finish();
                break;
            case R.id.tv_basic_sex_nan:
                setSex("1");
                break;
            case R.id.tv_basic_sex_nv:
                setSex("2");
                break;
            case R.id.rl_basic_post:
                // The callback extra tells the shared picker which field it is choosing for; the
                // answer arrives in onActivityResult under REQUEST_POST.
                Intent intentPost = new Intent(context, GangweiActivity.class);
                intentPost.putExtra("callback", "意向岗位");
                startActivityForResult(intentPost, REQUEST_POST);
                break;
            case R.id.rl_basic_city:
                Intent intentCity = new Intent(context, CityFollowUpActivity.class);
                intentCity.putExtra("callback", "意向工作城市");
                startActivityForResult(intentCity, REQUEST_CITY);
                break;
            case R.id.tv_basic_save:
                // Saves every field in one call, the texts straight from the inputs and sex, post
                // and city from the held fields; the reply arrives in onSucces.
                presenter.peopleinfoupdate(token, baseGongyouUserid, et_basic_name.getText().toString(), sex,
                        et_basic_age.getText().toString(), et_basic_minzu.getText().toString(),
                        et_basic_idcard.getText().toString(), et_basic_tag.getText().toString(),
                        postFirstId, postSecondId, postThirdId, provinceId, cityId,
                        et_basic_expect_salary.getText().toString(), et_basic_current_salary.getText().toString(),
                        et_basic_recent_post.getText().toString(), et_basic_criminal.getText().toString(),
                        et_basic_tattoo.getText().toString(), et_basic_deformity.getText().toString(),
                        et_basic_dealwords.getText().toString());
                break;
        }
    }

    //性别：1 男，2 女
    private void setSex(String value) {
        // Any value other than "1" or "2", such as empty, clears both highlights while still
        // storing the value.
        sex = value;
        boolean nan = "1".equals(value);
        boolean nv = "2".equals(value);
        tv_basic_sex_nan.setBackgroundResource(nan ? R.drawable.follw_up_text : R.drawable.follw_up_text_false);
        tv_basic_sex_nan.setTextColor(nan ? 0xFF2F7CF6 : 0xFF888888);
        tv_basic_sex_nv.setBackgroundResource(nv ? R.drawable.follw_up_text : R.drawable.follw_up_text_false);
        tv_basic_sex_nv.setTextColor(nv ? 0xFF2F7CF6 : 0xFF888888);
    }

    /**
     * The post picker answers like CityActivity (three levels); the city picker
     * (CityFollowUpActivity) puts the province in son_id/sname and the city in parent_id/fname.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no data, leaves the previous choice and its ids
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_POST) {
            // Three levels, first to third; a missing level reads as 0 and its name is dropped by
            // joinNames.
            postFirstId = data.getIntExtra("parent_id", 0);
            postSecondId = data.getIntExtra("son_id", 0);
            postThirdId = data.getIntExtra("area_id", 0);
            tv_basic_post.setText(joinNames(data.getStringExtra("fname"), data.getStringExtra("sname"),
                    data.getStringExtra("tname")));
        } else if (requestCode == REQUEST_CITY) {
            // The city picker's keys are swapped compared with the post picker: son_id holds the
            // province and parent_id holds the city.
            provinceId = data.getIntExtra("son_id", 0);
            cityId = data.getIntExtra("parent_id", 0);
            tv_basic_city.setText(data.getStringExtra("sname") + data.getStringExtra("fname"));
        }
    }

    /**
     * Joins the non-empty names with "/", for example ("Factory", null, "Packer") gives
     * "Factory/Packer"; it gives "" when all are empty.
     */
    private String joinNames(String... names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (!TextUtils.isEmpty(name)) {
                if (builder.length() > 0) {
                    builder.append("/");
                }
                builder.append(name);
            }
        }
        return builder.toString();
    }

    /**
     * Keeps a null field from reaching setText, so missing values show as empty inputs.
     */
    private String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * The intention post ids are Object in the bean: a JSON number arrives as a Double.
     */
    private int toInt(Object value) {
        // A Double 12.0 gives 12 and the string "12" gives 12; null becomes "null", fails to parse
        // and gives 0.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //人才基本信息
    @Override
    public void onSucceMN(String msg) {
        BasicInfoMationBean bean = new Gson().fromJson(msg, BasicInfoMationBean.class);
        // A false or missing result, or a reply without data, counts as a failure; the form is
        // then left as it was.
        if (!Boolean.TRUE.equals(bean.isResult()) || bean.getData() == null) {
            Util.loginAgain(bean.getMsg(), this);
            return;
        }
        BasicInfoMationBean.DataDTO data = bean.getData();
        et_basic_name.setText(text(data.getTruename()));
        tv_basic_mobile.setText(text(data.getMobile()));
        // Feeds setSex so that the loaded value decides which button is highlighted.
        setSex(data.getV7Sex() == null ? "" : String.valueOf(data.getV7Sex()));
        et_basic_age.setText(text(data.getV7Age()));
        et_basic_minzu.setText(text(data.getV11Minzu()));
        et_basic_idcard.setText(text(data.getIdcard()));
        et_basic_tag.setText(text(data.getV10GongyouServiceTag()));
        tv_basic_status.setText(joinNames(data.getStatusName(), data.getServiceStatusName()));
        postFirstId = toInt(data.getIntentionPostFirstid());
        postSecondId = toInt(data.getIntentionPostSecondid());
        postThirdId = toInt(data.getIntentionPostThirdid());
        tv_basic_post.setText(joinNames(data.getIntentionPostFirstname(), data.getIntentionPostSecondname(),
                data.getIntentionPostThirdname()));
        // Guards the unboxing of a missing province or city, which stays 0 as it would before any
        // choice.
        provinceId = data.getIntentionProvince() == null ? 0 : data.getIntentionProvince();
        cityId = data.getIntentionCity() == null ? 0 : data.getIntentionCity();
        tv_basic_city.setText(text(data.getIntentionProvincename()) + text(data.getIntentionCityname()));
        et_basic_expect_salary.setText(text(data.getExpectSalary()));
        et_basic_current_salary.setText(text(data.getCurrentSalary()));
        et_basic_recent_post.setText(text(data.getRecentRecentPost()));
        et_basic_criminal.setText(text(data.getCriminalRecord()));
        et_basic_tattoo.setText(text(data.getTattoo()));
        et_basic_deformity.setText(text(data.getDeformity()));
        et_basic_dealwords.setText(text(data.getDealwords()));
    }

    //跟进记录
    @Override
    public void onSucceM(String data) {
        FollowUpLogBean bean = new Gson().fromJson(data, FollowUpLogBean.class);
        // Replaces the log rather than appending to it, and a reply without data empties it.
        logList.clear();
        if (bean.getData() != null && bean.getData().getData() != null) {
            logList.addAll(bean.getData().getData());
        }
        adapter.notifyDataSetChanged();
        // The empty hint appears only when the refreshed log has no entries.
        tv_basic_log_empty.setVisibility(logList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    //保存结果
    @Override
    public void onSucces(String data) {
        HomeJieDanBean bean = new Gson().fromJson(data, HomeJieDanBean.class);
        // The server message is shown on success; on failure it goes to loginAgain instead.
        if (bean.isResult()) {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Util.loginAgain(bean.getMsg(), this);
        }
    }

    @Override
    public void onError(String e) {
        // Errors from all three presenters arrive here and are only logged, so the screen keeps
        // whatever it last showed.
        Log.i("tagsuccess", String.valueOf(e));
    }
}
