/*
 * Shows the user's medals in a two-column grid, and a tap switches one medal's state. initData
 * reads the saved token and asks PresenterImpl.Medalvisible for the list, which onSuccess appends
 * to list before refreshing the adapter. A tap sends the medal id and the opposite state through
 * UpdatamodelPresenter.Robotautoanswer. onSuccessi then swaps in the medal the server returns.
 * onError and onErrori do nothing.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calvotra.agent.InfoActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.MedalVisibleAdapter;
import com.calvotra.agent.bean.MedalVisibleBean;
import com.calvotra.agent.contract.IContractUpdata;
import com.calvotra.agent.presenter.PresenterImpl;
import com.calvotra.agent.presenter.UpdatamodelPresenter;
import com.calvotra.agent.units.IContract;

import java.util.ArrayList;
import java.util.List;

public class MedalVisiblesActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView, IContractUpdata.IView {

    private LinearLayout ll_medal_back;
    private ImageView image_title_xunzhang;
    private RecyclerView recycler_medalvisible;
    /**
     * Filled by onSuccess and patched in place by onSuccessi. The click callback reads medals from
     * it by the position the adapter reports.
     */
    private List<MedalVisibleBean.ParamBean> list = new ArrayList<>();
    private String token;
    private IContract.IPresenter iPresenter;
    private IContractUpdata.IPresenter iContractUpdata;
    private MedalVisibleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medalvisibles);
    }

    @Override
    void initView() {
        ll_medal_back = (LinearLayout) findViewById(R.id.ll_medal_back);
        recycler_medalvisible = (RecyclerView) findViewById(R.id.recycler_medalvisible);
        image_title_xunzhang = (ImageView) findViewById(R.id.image_title_xunzhang);
        adapter = new MedalVisibleAdapter(MedalVisiblesActivity.this, list);
        recycler_medalvisible.setAdapter(adapter);
        iContractUpdata = new UpdatamodelPresenter(MedalVisiblesActivity.this);

        adapter.commonCountryLicket(new MedalVisibleAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(View view, int postion) {
                // State 1 sends 0 and any other state sends 1, so a medal at 1 goes to 0 and one
                // at 0 goes to 1.
                int bg_type = list.get(postion).getState();
                int vocabularyid = list.get(postion).getId();
                if (bg_type == 1) {
                    iContractUpdata.Robotautoanswer(vocabularyid,0);
                } else {
                    iContractUpdata.Robotautoanswer(vocabularyid,1);
                }
            }
        });
    }

    @Override
    void initData() {
        // Defaults to an empty string when no token is saved, and is sent as is.
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        iPresenter = new PresenterImpl(MedalVisiblesActivity.this);
        iPresenter.Medalvisible(token);

        // Set after the request starts; the grid has two columns per row.
        GridLayoutManager mayoutManager = new GridLayoutManager(MedalVisiblesActivity.this, 2);

        recycler_medalvisible.setLayoutManager(mayoutManager);
    }

    @Override
    void setListener() {
        image_title_xunzhang.setOnClickListener(this);
        ll_medal_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_xunzhang:
                Intent intentXz = new Intent(MedalVisiblesActivity.this, InfoActivity.class);
                // The honour page is a local asset opened in InfoActivity.
                intentXz.putExtra("url", "/android_asset/honour.html");
                startActivity(intentXz);
                break;

            case R.id.ll_medal_back:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(String json) {
        Gson gson = new Gson();
        MedalVisibleBean medalBean = gson.fromJson(json, MedalVisibleBean.class);
        List<MedalVisibleBean.ParamBean> param = medalBean.getParam();
        // Entries are appended to what list already holds, and notifyDataSetChanged redraws the
        // whole grid.
        list.addAll(param);
        adapter.notifyDataSetChanged();
    }

    /** An accepted switch answers with the medal at its new state, which takes the old one's place. */
    @Override
    public void onSuccessi(String json) {
        JsonObject reply = new Gson().fromJson(json, JsonObject.class);
        // Only a status of "y" changes anything; any other reply leaves the grid as it is.
        if ("y".equals(reply.get("status").getAsString())) {
            MedalVisibleBean.ParamBean medal = new Gson().fromJson(reply.get("param"), MedalVisibleBean.ParamBean.class);
            // Every entry with the returned id is replaced and only its row is redrawn; if none
            // matches, nothing changes.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == medal.getId()) {
                    list.set(i, medal);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrori(String errori) {

    }
}
