/*
 * Lets the user pick a place in three levels and returns the ids and names of all three picks to
 * the calling screen. getCity loads the whole tree once from the server as a JSON array and fills
 * the first list. Each deeper list is filled from getSons of the tapped City, with no further
 * request. Which ListView is visible marks the current level: click moves down one level per tap,
 * and back moves up one level or closes the screen. showSons keeps the first-level pick in
 * mParentCity and showAreas keeps the second-level pick in mSonCity, and clickArea reads both on
 * the third tap.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.CityAdapter;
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

public class CityActivity extends AppCompatActivity {

    /**
     * Each level change below sets the visibility of all three lists so that only one is shown,
     * and click and back depend on that.
     */
    private ListView mLvParent,mLvSon,mLvArea;
    private View mIvBack;
    LoadingDialog mLoadingDialog;
    private City mParentCity,mSonCity;
    /**
     * Value of the launching Intent's "callback" extra; it is read here only to be copied
     * unchanged into the result Intent.
     */
    private String callback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        mIvBack = findViewById(R.id.ll_city2_back);
        mLvParent = findViewById(R.id.city_lv_parent);
        mLvSon = findViewById(R.id.city_lv_son);
        mLvArea = findViewById(R.id.city_lv_area);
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
        // finish() does not leave the method, so the checks below still run. Their order keeps
        // each press to one step: at the second level the next branch hides the third list, so the
        // third check then fails.
        if (mLvParent.getVisibility() == View.VISIBLE){
            finish();
        }
        if(mLvSon.getVisibility() == View.VISIBLE){
            mLvParent.setVisibility(View.VISIBLE);
            mLvSon.setVisibility(View.GONE);
            mLvArea.setVisibility(View.GONE);
        }
        // Steps from the third list back to the second, whose adapter still holds the last
        // second-level choices.
        if(mLvArea.getVisibility() == View.VISIBLE){
            mLvParent.setVisibility(View.GONE);
            mLvSon.setVisibility(View.VISIBLE);
            mLvArea.setVisibility(View.GONE);
        }
    }

    //点击城市
    public void click(City city){
        // Example: the first tap goes to showSons, a tap in the second list goes to showAreas, and
        // a tap in the third list goes to clickArea, which ends the screen.
        if (mLvParent.getVisibility() == View.VISIBLE) {
            LogUtil.i("city","f start");
            showSons(city);
        }else if(mLvSon.getVisibility() == View.VISIBLE){
            LogUtil.i("city","s start");
            showAreas(city);
        }else if(mLvArea.getVisibility() == View.VISIBLE){
            LogUtil.i("city","t start");
            clickArea(city);
        }

    }

    //显示下级城市
    public void showSons(City city){
        mParentCity = city;
        // Every first-level tap builds a new adapter over the tapped city's children, so going
        // back and picking another city replaces the second list.
        mLvSon.setAdapter(new CityAdapter(this,city.getSons()));
        mLvParent.setVisibility(View.GONE);
        mLvSon.setVisibility(View.VISIBLE);
        mLvArea.setVisibility(View.GONE);
    }

    //显示区县
    public void showAreas(City city){
        mSonCity = city;
        mLvArea.setAdapter(new CityAdapter(this,city.getSons()));
        mLvParent.setVisibility(View.GONE);
        mLvSon.setVisibility(View.GONE);
        mLvArea.setVisibility(View.VISIBLE);
    }

    //点击区县回传回去
    public void clickArea(City city){
        // showSons and showAreas are the only paths to the third list, so both stored picks are
        // set by the time this runs. The third-level name goes in the "tname" extra.
        Intent mIntent = new Intent();
        mIntent.putExtra("parent_id",mParentCity.getId());
        mIntent.putExtra("son_id",mSonCity.getId());
        mIntent.putExtra("area_id",city.getId());
        mIntent.putExtra("fname",mParentCity.getName());
        mIntent.putExtra("sname",mSonCity.getName());
        mIntent.putExtra("tname",city.getName());
        mIntent.putExtra("callback",callback);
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

        // enqueue runs the request asynchronously, and OkHttp calls onFailure or onResponse on one
        // of its own threads, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mLoadingDialog.dismiss();
                Util.ThreadShowToast(CityActivity.this,"网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result;
                mLoadingDialog.dismiss();
                // isSuccessful is true only for codes 200 to 299; for example, a 500 reply throws
                // an IOException reading "Unexpected code 500".
                if (response.isSuccessful()){
                    result = response.body().string();
                    String result1 = result;
                    // The full response body is written to the log before parsing.
                    Log.i("tagsuccesssss", result1);
                    try {
                        JSONArray jsonArray = new JSONArray(result1);
                        final List<City> cities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i ++){
                            // Elements that are not JSON objects come back as null and are
                            // skipped, so one bad element does not drop the whole list.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null){
                                cities.add(new City(jsonObject));
                            }
                        }
                        // post runs the adapter change on the main thread, where views may be
                        // touched.
                        mLvParent.post(new Runnable() {
                            @Override
                            public void run() {
                                mLvParent.setAdapter(new CityAdapter(CityActivity.this,cities));
                            }
                        });
                    } catch (JSONException e) {
                        // A body that is not a JSON array is only printed, and the first list is
                        // left without an adapter.
                        e.printStackTrace();
                    }
                }else {
                    throw new IOException("Unexpected code " + response.code());
                }
            }
        });
    }
}
