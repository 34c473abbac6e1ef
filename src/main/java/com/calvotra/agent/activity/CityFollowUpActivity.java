/*
 * Lets the user pick a place in two levels and returns both ids and names to the calling screen,
 * reusing the layout of the three-level picker. getCity loads the whole tree once as a JSON array
 * into the first list, and the second list is filled from getSons of the tapped City. click reads
 * which list is visible: a first tap opens the second list, and a second tap stores that city and
 * at once finishes through showAreas. The "callback" extra is shown in next_back_city and copied
 * unchanged into the result.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.CityFollowUpAdapter;
import com.calvotra.agent.bean.City;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.units.LogUtil;
import com.calvotra.agent.units.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//最多选择二级城市
public class CityFollowUpActivity extends AppCompatActivity {
    /**
     * The visible list marks the current level; showSons(city, true) shows the third list, but the
     * screen finishes during that same tap.
     */
    private ListView mLvParent, mLvSon, mListArea;
    private View mIvBack;
    LoadingDialog mLoadingDialog;
    /**
     * mSonCity holds the first-level pick and mParentCity the second-level pick, and showSons
     * writes both.
     */
    private City mParentCity, mSonCity, mArea;
    private String callback;
    private TextView next_back_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city2);
        mIvBack = findViewById(R.id.ll_city_back);
        mLvParent = findViewById(R.id.city_lv_parent);
        mLvSon = findViewById(R.id.city_lv_son);
        mListArea = findViewById(R.id.lv_area);
        next_back_city = findViewById(R.id.next_back_city);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        callback = getIntent().getStringExtra("callback");
        next_back_city.setText(callback);
        getCity();
    }

    //返回
    @Override
    public void onBackPressed() {
        back();
    }

    //返回
    private void back() {
        // finish() does not leave the method, so the later checks still run during the same press.
        if (mLvParent.getVisibility() == View.VISIBLE) {
            finish();
        }
        // Going back from the second list shows the first list again with its adapter unchanged,
        // so no reload is needed.
        if (mLvSon.getVisibility() == View.VISIBLE) {
            mLvParent.setVisibility(View.VISIBLE);
            mLvSon.setVisibility(View.GONE);
        }
        if (mListArea.getVisibility() == View.VISIBLE) {
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
            mListArea.setVisibility(View.GONE);
        }
    }

    //点击城市
    public void click(City city) {
        if (mLvParent.getVisibility() == View.VISIBLE) {
            LogUtil.i("city", "f start");
            // A first-level tap stores the city in mSonCity and shows its children in the second
            // list.
            showSons(city, false);
        } else if (mLvSon.getVisibility() == View.VISIBLE) {
            // showSons(city, true) must run first because it sets mParentCity, which showAreas
            // reads. With the two calls swapped, the first pass would read mParentCity while it is
            // still null.
            showSons(city, true);
            showAreas(city);
        } else if (mListArea.getVisibility() == View.VISIBLE) {

        }

    }

    //显示下级城市
    public void showSons(City city, boolean flag) {
        // flag true keeps the second-level city in mParentCity and fills the third list; flag
        // false keeps the first-level city in mSonCity and fills the second list.
        if (flag) {
            mParentCity = city;
            mListArea.setAdapter(new CityFollowUpAdapter(this, city.getSons()));
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.GONE);
            mListArea.setVisibility(View.VISIBLE);
        } else {
            mSonCity = city;
            mLvSon.setAdapter(new CityFollowUpAdapter(this, city.getSons()));
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
        }
    }

    //回传选中的城市
    public void showAreas(City city) {
        // Only the two stored picks are returned, with no area extras. parent_id and fname come
        // from mParentCity, and son_id and sname come from mSonCity.
        Intent mIntent = new Intent();
        mIntent.putExtra("parent_id", mParentCity.getId());
        mIntent.putExtra("son_id", mSonCity.getId());
        mIntent.putExtra("fname", mParentCity.getName());
        mIntent.putExtra("sname", mSonCity.getName());
        mIntent.putExtra("callback", callback);
        //返回结果为success,设置返回数据
        this.setResult(RESULT_OK, mIntent);
        //关闭Activity
        this.finish();
    }

    //获取数据
    private void getCity() {
        mLoadingDialog = new LoadingDialog(this);
        // The dialog is shown before the request and dismissed in both callbacks, whether the
        // request fails or gets an answer.
        mLoadingDialog.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://api.example/api/delivery/common/getcity")
                .build();

        Call call = okHttpClient.newCall(request);

        // enqueue is asynchronous, and OkHttp calls onFailure or onResponse on one of its own
        // threads, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mLoadingDialog.dismiss();
                Util.ThreadShowToast(CityFollowUpActivity.this, "网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                mLoadingDialog.dismiss();
                // isSuccessful is true only for codes 200 to 299; for example, a 403 throws an
                // IOException reading "Unexpected code 403".
                if (response.isSuccessful()) {
                    result = response.body().string();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        final List<City> cities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optJSONObject gives null for an element that is not an object, and
                            // such elements are skipped.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                cities.add(new City(jsonObject));
                            }
                        }
                        // post runs the adapter change on the main thread, where views may be
                        // touched.
                        mLvParent.post(new Runnable() {
                            @Override
                            public void run() {
                                mLvParent.setAdapter(new CityFollowUpAdapter(CityFollowUpActivity.this, cities));
                            }
                        });
                    } catch (JSONException e) {
                        // A body that is not a JSON array is only printed, and the first list
                        // stays without an adapter.
                        e.printStackTrace();
                    }
                } else {
                    throw new IOException("Unexpected code " + response.code());
                }
            }
        });
    }
}
