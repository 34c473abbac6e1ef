/*
 * Lets the user pick a place in three levels and returns the picked ids and names to the calling
 * screen. getCity downloads the whole tree once as a JSON array and fills the first list. Each
 * deeper list is filled from getSons of the tapped City, so no further request is made. Which of
 * the three ListViews is visible marks the current level, and both click and back read that
 * visibility to decide what to do. The picks made so far stay in mSonCity and mParentCity until
 * showAreas sends them back through setResult.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.City2Adapter;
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

public class City2Activity extends AppCompatActivity {
    private ListView mLvParent,mLvSon,mListArea;
    private View mIvBack;
    LoadingDialog mLoadingDialog;
    private City mParentCity,mSonCity,mArea;
    /**
     * Value of the launching Intent's "callback" extra; it is read here only to be copied
     * unchanged into the result Intent.
     */
    private String callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city2);
        mIvBack = findViewById(R.id.ll_city_back);
        mLvParent = findViewById(R.id.city_lv_parent);
        mLvSon = findViewById(R.id.city_lv_son);
        mListArea = findViewById(R.id.lv_area);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        callback = getIntent().getStringExtra("callback");
        getCity();
    }

    @Override
    public void onBackPressed(){
        back();
    }

    //返回
    private void back() {
        // At the first level back closes the screen, and at deeper levels it steps up one level;
        // finish() does not leave the method, so the checks below still run in the same call.
        if (mLvParent.getVisibility() == View.VISIBLE){
            finish();
        }
        if(mLvSon.getVisibility() == View.VISIBLE){
            mLvParent.setVisibility(View.VISIBLE);
            mLvSon.setVisibility(View.GONE);
        }
        // Going up from the third list shows the second list again; that list keeps its adapter,
        // so the same second-level choices reappear without a reload.
        if(mListArea.getVisibility() == View.VISIBLE){
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
            mListArea.setVisibility(View.GONE);
        }
    }

    //点击城市
    public void click(City city){
        // Example: a tap in the first list calls showSons(city,false), a tap in the second list
        // calls showSons(city,true), and a tap in the third list returns the result.
        if (mLvParent.getVisibility() == View.VISIBLE) {
            LogUtil.i("city","f start");
            showSons(city,false);

        }else if(mLvSon.getVisibility() == View.VISIBLE){
            LogUtil.i("city","s start");
            showSons(city,true);
        }else if(mListArea.getVisibility() == View.VISIBLE){
            showAreas(city);
        }

    }

    //显示下级城市
    public void showSons(City city,boolean flag){
        // flag false fills the second list and keeps the tapped first-level city in mSonCity; flag
        // true fills the third list and keeps the tapped second-level city in mParentCity, which
        // showAreas later reads.
        if(flag){
            mParentCity = city;
            mListArea.setAdapter(new City2Adapter(this,city.getSons()));
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.GONE);
            mListArea.setVisibility(View.VISIBLE);
        }else{
            mSonCity = city;
            mLvSon.setAdapter(new City2Adapter(this,city.getSons()));
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
        }
    }

    //回传选中的区县
    public void showAreas(City city){
        // Reached only from the third list, so the two earlier taps have already set both stored
        // picks. parent_id and fname come from mParentCity, son_id and sname from mSonCity, and
        // area_id and aname from the tapped city.
        Intent mIntent = new Intent();
        mIntent.putExtra("parent_id",mParentCity.getId());
        mIntent.putExtra("son_id",mSonCity.getId());
        mIntent.putExtra("area_id",city.getId());
        mIntent.putExtra("fname",mParentCity.getName());
        mIntent.putExtra("sname",mSonCity.getName());
        mIntent.putExtra("aname",city.getName());
        mIntent.putExtra("callback",callback);
        //返回结果为success,设置返回数据
        this.setResult(RESULT_OK, mIntent);
        //关闭Activity
        this.finish();
    }

    //获取数据
    private void getCity() {
        // The dialog is shown before the request and dismissed in both callbacks, whether the
        // request fails or gets an answer.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.show();
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://api.example/api/delivery/common/getcity")
                .build();

        Call call = okHttpClient.newCall(request);

        // enqueue runs the request asynchronously, and OkHttp calls onFailure or onResponse on one
        // of its own threads, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mLoadingDialog.dismiss();
                Util.ThreadShowToast(City2Activity.this,"网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                mLoadingDialog.dismiss();
                // isSuccessful is true only for status codes 200 to 299; any other code, for
                // example 404, throws an IOException reading "Unexpected code 404".
                if (response.isSuccessful()){
                    result = response.body().string();
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        final List<City> cities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i ++){
                            // optJSONObject returns null for an element that is not an object, so
                            // such elements are skipped rather than failing the whole list.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null){
                                cities.add(new City(jsonObject));
                            }
                        }
                        // post runs the adapter change on the main thread, the only thread allowed
                        // to touch views.
                        mLvParent.post(new Runnable() {
                            @Override
                            public void run() {
                                mLvParent.setAdapter(new City2Adapter(City2Activity.this,cities));
                            }
                        });
                    } catch (JSONException e) {
                        // If the body is not a JSON array, the error is only printed and the first
                        // list gets no adapter.
                        e.printStackTrace();
                    }
                }else {
                    throw new IOException("Unexpected code " + response.code());
                }
            }
        });
    }
}
