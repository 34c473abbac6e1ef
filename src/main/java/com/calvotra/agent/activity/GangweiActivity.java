/*
 * Lets the user drill down a three-level post tree loaded by getgangweiandzhaopinlight and returns
 * the chosen path to the caller. The three ListViews share one screen, and which one is visible is
 * the state both click and back read to know the current level. A node without sons, or any node
 * at the third level, goes to answer. answer turns the remembered parent and son plus the chosen
 * node into ids and names, sets RESULT_OK and finishes. onSucces must run before any click, since
 * it builds the top level and fills ids.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.GangWeiAdapter;
import com.calvotra.agent.bean.GangWei;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.units.EmptyUtil;
import com.calvotra.agent.units.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Post picker with three levels (category, sub category, post). It answers its caller the way
 * CityActivity does: parent_id, son_id, area_id, fname, sname, tname and callback.
 */
public class GangweiActivity extends BaseOtherActivity implements IContract.IView {

    private ListView mLvParent, mLvSon, mLvArea;
    private View mIvBack;
    private LoadingDialog mLoadingDialog;
    /**
     * Selections made at levels one and two, read by answer when the pick is finished.
     */
    private GangWei mParentGangWei, mSonGangWei;
    /**
     * Echoed back unchanged in the result so the caller can match the answer to its request.
     */
    private String callback;
    private Presenter presenter;
    /**
     * GangWei keeps no id, so the id of every node read from the reply is kept here.
     */
    private final Map<GangWei, Integer> ids = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gangwei);
    }

    @Override
    void initView() {
        mIvBack = findViewById(R.id.ll_gangwei_back);
        mLvParent = findViewById(R.id.gangwei_lv_parent);
        mLvSon = findViewById(R.id.gangwei_lv_son);
        mLvArea = findViewById(R.id.gangwei_lv_area);
    }

    @Override
    void initData() {
        callback = getIntent().getStringExtra("callback");
        mLoadingDialog = new LoadingDialog(this);
        // Dismissed by whichever of onSucces or onError arrives.
        mLoadingDialog.show();
        presenter = new Presenter(this);
        presenter.getgangweiandzhaopinlight(Util.getToken(this));
    }

    @Override
    void setListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
    }

    //返回上一级
    private void back() {
        // Level one finishes without a result; level two returns to level one; level three returns
        // to level two. Going back does not clear mSonGangWei, but the next pick at level two
        // overwrites it.
        if (mLvParent.getVisibility() == View.VISIBLE) {
            finish();
        } else if (mLvSon.getVisibility() == View.VISIBLE) {
            mLvParent.setVisibility(View.VISIBLE);
            mLvSon.setVisibility(View.GONE);
            mLvArea.setVisibility(View.GONE);
        } else if (mLvArea.getVisibility() == View.VISIBLE) {
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
            mLvArea.setVisibility(View.GONE);
        }
    }

    //点击岗位：有下级就显示下级，没有下级就回传
    public void click(GangWei gangWei) {
        if (mLvParent.getVisibility() == View.VISIBLE) {
            mParentGangWei = gangWei;
            // Clears a son left from an earlier path. For example, pick A, then its son B, go back
            // twice and pick C, which has no sons: without this reset son_id would still carry B's
            // id.
            mSonGangWei = null;
            if (EmptyUtil.isEmpty(gangWei.getSons())) {
                // With no sons the path ends here, so area_id is 0 and tname is empty.
                answer(null);
            } else {
                mLvSon.setAdapter(new GangWeiAdapter(this, gangWei.getSons()));
                mLvParent.setVisibility(View.GONE);
                mLvSon.setVisibility(View.VISIBLE);
            }
        } else if (mLvSon.getVisibility() == View.VISIBLE) {
            mSonGangWei = gangWei;
            if (EmptyUtil.isEmpty(gangWei.getSons())) {
                answer(null);
            } else {
                mLvArea.setAdapter(new GangWeiAdapter(this, gangWei.getSons()));
                mLvSon.setVisibility(View.GONE);
                mLvArea.setVisibility(View.VISIBLE);
            }
        } else if (mLvArea.getVisibility() == View.VISIBLE) {
            // A third-level node answers whether or not it has sons of its own.
            answer(gangWei);
        }
    }

    //回传选中的岗位，没有选到的一级 id 为 0、名称为空
    private void answer(GangWei area) {
        Intent mIntent = new Intent();
        mIntent.putExtra("parent_id", idOf(mParentGangWei));
        mIntent.putExtra("son_id", idOf(mSonGangWei));
        mIntent.putExtra("area_id", idOf(area));
        mIntent.putExtra("fname", nameOf(mParentGangWei));
        mIntent.putExtra("sname", nameOf(mSonGangWei));
        mIntent.putExtra("tname", nameOf(area));
        mIntent.putExtra("callback", callback);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    private int idOf(GangWei gangWei) {
        // Both a null node and a node missing from ids give 0. A pick that ends at the top level
        // therefore returns son_id 0 and area_id 0.
        Integer id = gangWei == null ? null : ids.get(gangWei);
        return id == null ? 0 : id;
    }

    private String nameOf(GangWei gangWei) {
        return gangWei == null ? "" : gangWei.getName();
    }

    //记下节点和它所有下级的 id，顺序与 GangWei 建下级时一致
    private void putIds(GangWei gangWei, JSONObject jsonObject) {
        ids.put(gangWei, jsonObject.optInt("id"));
        JSONArray array = jsonObject.optJSONArray("sons");
        if (array != null) {
            // index advances only for non-null entries, so with sons [a, null, b], entry b at i =
            // 2 is paired with getSons().get(1).
            int index = 0;
            for (int i = 0; i < array.length(); i++) {
                JSONObject son = array.optJSONObject(i);
                if (son != null) {
                    putIds(gangWei.getSons().get(index++), son);
                }
            }
        }
    }

    /**
     * The reply of getgangweiandzhaopinlight: the post tree is data.gangwei, a list of
     * {id, name, sons: [...]}.
     */
    @Override
    public void onSucces(String data) {
        mLoadingDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // On a false result the msg goes to Util.loginAgain, and level one gets no adapter.
            if (!jsonObject.optBoolean("result")) {
                Util.loginAgain(jsonObject.optString("msg"), this);
                return;
            }
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // A missing data or gangwei key gives an empty top level rather than an error.
            JSONArray jsonArray = dataObject == null ? null : dataObject.optJSONArray("gangwei");
            List<GangWei> list = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    if (item != null) {
                        GangWei gangWei = new GangWei(item);
                        putIds(gangWei, item);
                        list.add(gangWei);
                    }
                }
            }
            mLvParent.setAdapter(new GangWeiAdapter(this, list));
        } catch (JSONException e) {
            // Malformed JSON is only printed; the dialog was already dismissed above.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String erroe) {
        mLoadingDialog.dismiss();
        // After a network error the lists stay empty, and back simply finishes.
        Util.showToast(this, "网络错误");
    }
}
