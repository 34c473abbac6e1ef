/*
 * Lists a store's reviews under four filter tabs and lets each review's reply state be switched.
 * The list field backs onLinevaluationAdapter, so every change to it is followed by a notify call.
 * Each tab clears the list, asks PresenterImpl for reviews with its own filter value, and
 * highlights itself. onSuccess appends the reply's reviews and refreshes all four counts. Tapping
 * a review sends a state switch through UpdayaOnlinevPresenter, and the reply in onSuccessi
 * replaces that review in place.
 */
package com.calvotra.agent.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.MedalVisibleAdapter;
import com.calvotra.agent.adatper.OnLinevaluationAdapter;
import com.calvotra.agent.bean.OnlinevaluationBean;
import com.calvotra.agent.contract.IContractOnlinev;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.presenter.UpdayaOnlinevPresenter;
import com.calvotra.agent.units.IContract;

import java.util.ArrayList;
import java.util.List;

public class OnlinevaluationActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractOnlinev.IView {
    private LinearLayout ll_dvaluation_back;
    private IContract.IPresenter iPresenter;
    private IContractOnlinev.IPresenter oniPresenter;
    private TextView all_text_pingjia;
    private TextView three_text_pingjia;
    private TextView two_text_pingjia;
    private TextView one_text_pingjia;
    private RelativeLayout relativelayout_three;
    private RelativeLayout relativelayout_two;
    private RelativeLayout relativelayout_one;
    private View relativelayout_all;
    private ImageView tv_bill_empty_task;
    private RecyclerView recycler_pingjia_all;
    private OnLinevaluationAdapter onLinevaluationAdapter;
    /**
     * Handed to the adapter in initView; this class only clears, fills and edits it in place, and
     * follows each change with a notify call.
     */
    private List<OnlinevaluationBean.ParamBean.ListBean> list = new ArrayList<>();
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinevaluation);

    }

    @Override
    void initView() {
        relativelayout_all = findViewById(R.id.relativelayout_all);
        tv_bill_empty_task = findViewById(R.id.tv_bill_empty_task_p);

        relativelayout_three = findViewById(R.id.relativelayout_three);
        relativelayout_two = findViewById(R.id.relativelayout_two);
        relativelayout_one = findViewById(R.id.relativelayout_one);

        all_text_pingjia = findViewById(R.id.all_text_pingjia);
        three_text_pingjia = findViewById(R.id.three_text_pingjia);
        two_text_pingjia = findViewById(R.id.two_text_pingjia);
        one_text_pingjia = findViewById(R.id.one_text_pingjia);
        ll_dvaluation_back = findViewById(R.id.ll_dvaluation_back);

        recycler_pingjia_all = findViewById(R.id.recycler_pingjia_all);
        // The adapter gets the list before any reply has arrived, so it starts empty.
        onLinevaluationAdapter = new OnLinevaluationAdapter(this, list);
        recycler_pingjia_all.setAdapter(onLinevaluationAdapter);
    }

    @Override
    void initData() {
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", MODE_PRIVATE);
        token = sp.getString("token", "");
        iPresenter = new PresenterImpl(this);
        // The first load uses the same arguments as the all tab, 0 and 0.
        iPresenter.OnLinevaluation(token, 0, 0);

        // RecyclerView lays out no items until it has a layout manager, and it gets one here,
        // after initView has set the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OnlinevaluationActivity.this);
        recycler_pingjia_all.setLayoutManager(linearLayoutManager);

        oniPresenter = new UpdayaOnlinevPresenter(this);
        // Clicking a review flips its reply state: state 1 sends 0, any other state sends 1;
        // onSuccessi keeps the state the server accepted.
        onLinevaluationAdapter.commonCountryLicket(new MedalVisibleAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(View view, int pos) {
                // pos indexes list directly, so it must match the adapter's positions; the id and
                // the current state are both read before the request is sent.
                int id = list.get(pos).getId();
                if (list.get(pos).getState() == 1) {
                    oniPresenter.Robotautoanswer(token, id, 0);
                } else {
                    oniPresenter.Robotautoanswer(token, id, 1);
                }
            }
        });

    }

    @Override
    void setListener() {
        ll_dvaluation_back.setOnClickListener(this);
        relativelayout_all.setOnClickListener(this);
        relativelayout_three.setOnClickListener(this);
        relativelayout_two.setOnClickListener(this);
        relativelayout_one.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab case follows the same steps: clear and notify so the old rows vanish at once,
        // then request with that tab's filter value. It then sets that tab's text white and its
        // background to the _true drawable, while the other three go black and plain. Example:
        // tapping relativelayout_two requests with 0 and 4 and highlights two_text_pingjia.
        switch (v.getId()) {
            case R.id.ll_dvaluation_back:
                finish();
                break;
            case R.id.relativelayout_all:
                // Clearing before the request means the later addAll in onSuccess starts from an
                // empty list and shows only this filter's reviews.
                list.clear();
                onLinevaluationAdapter.notifyDataSetChanged();
                iPresenter.OnLinevaluation(token, 0, 0);
                all_text_pingjia.setTextColor(Color.WHITE);
                one_text_pingjia.setTextColor(Color.BLACK);
                two_text_pingjia.setTextColor(Color.BLACK);
                three_text_pingjia.setTextColor(Color.BLACK);

                relativelayout_all.setBackgroundResource(R.drawable.select_onlinevalution_true);
                relativelayout_one.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_two.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_three.setBackgroundResource(R.drawable.select_onlinevalution);
                break;
            case R.id.relativelayout_three:
                list.clear();
                onLinevaluationAdapter.notifyDataSetChanged();
                iPresenter.OnLinevaluation(token, 0, 2);
                all_text_pingjia.setTextColor(Color.BLACK);
                one_text_pingjia.setTextColor(Color.BLACK);
                two_text_pingjia.setTextColor(Color.BLACK);
                three_text_pingjia.setTextColor(Color.WHITE);

                relativelayout_all.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_one.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_two.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_three.setBackgroundResource(R.drawable.select_onlinevalution_true);
                break;
            case R.id.relativelayout_two:
                list.clear();
                onLinevaluationAdapter.notifyDataSetChanged();
                iPresenter.OnLinevaluation(token, 0, 4);
                all_text_pingjia.setTextColor(Color.BLACK);
                one_text_pingjia.setTextColor(Color.BLACK);
                two_text_pingjia.setTextColor(Color.WHITE);
                three_text_pingjia.setTextColor(Color.BLACK);

                relativelayout_all.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_one.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_two.setBackgroundResource(R.drawable.select_onlinevalution_true);
                relativelayout_three.setBackgroundResource(R.drawable.select_onlinevalution);
                break;
            case R.id.relativelayout_one:
                list.clear();
                onLinevaluationAdapter.notifyDataSetChanged();
                iPresenter.OnLinevaluation(token, 0, 5);
                all_text_pingjia.setTextColor(Color.BLACK);
                one_text_pingjia.setTextColor(Color.WHITE);
                two_text_pingjia.setTextColor(Color.BLACK);
                three_text_pingjia.setTextColor(Color.BLACK);

                relativelayout_all.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_one.setBackgroundResource(R.drawable.select_onlinevalution_true);
                relativelayout_two.setBackgroundResource(R.drawable.select_onlinevalution);
                relativelayout_three.setBackgroundResource(R.drawable.select_onlinevalution);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String success) {
        Gson gson = new Gson();
        OnlinevaluationBean onlinevaluationBean = gson.fromJson(success, OnlinevaluationBean.class);
        // A reply with an empty list adds nothing and leaves the list as it was.
        if (onlinevaluationBean.getParam().getList().size() != 0) {
            List<OnlinevaluationBean.ParamBean.ListBean> list1 = onlinevaluationBean.getParam().getList();
            list.addAll(list1);
        }
        // The four counts are read from the evaluate part of every reply, so they are refreshed
        // whichever filter was requested.
        int all = onlinevaluationBean.getParam().getEvaluate().getAll();
        int goodEvaluate = onlinevaluationBean.getParam().getEvaluate().getGoodEvaluate();
        int mediumEvaluate = onlinevaluationBean.getParam().getEvaluate().getMediumEvaluate();
        int negativeEvaluate = onlinevaluationBean.getParam().getEvaluate().getNegativeEvaluate();

        // Each label is a fixed prefix, two spaces and a count. one_text_pingjia takes
        // goodEvaluate, two_text_pingjia mediumEvaluate and three_text_pingjia negativeEvaluate;
        // for example, goodEvaluate 12 puts "  12" after one_text_pingjia's prefix.
        all_text_pingjia.setText("全部" + "  " + all);
        one_text_pingjia.setText("好评" + "  " + goodEvaluate);
        two_text_pingjia.setText("中评" + "  " + mediumEvaluate);
        three_text_pingjia.setText("差评" + "  " + negativeEvaluate);

        // The empty-state image depends on the whole list after the append, not on this reply
        // alone.
        if (list.size() > 0) {
            tv_bill_empty_task.setVisibility(View.GONE);
        } else {
            tv_bill_empty_task.setVisibility(View.VISIBLE);
        }
        onLinevaluationAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError(String error) {

    }

    /** An accepted switch answers with the review at its new state, which takes the old one's place. */
    @Override
    public void onSuccessi(String success) {
        JsonObject reply = new Gson().fromJson(success, JsonObject.class);
        // Any status other than "y" leaves the list untouched, so the row keeps its old state.
        if ("y".equals(reply.get("status").getAsString())) {
            OnlinevaluationBean.ParamBean.ListBean review = new Gson().fromJson(reply.get("param"), OnlinevaluationBean.ParamBean.ListBean.class);
            // The loop does not stop at the first match, so every entry with that id is replaced
            // and redrawn; an id not in the list changes nothing.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == review.getId()) {
                    list.set(i, review);
                    onLinevaluationAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onErrori(String error) {

    }

}
