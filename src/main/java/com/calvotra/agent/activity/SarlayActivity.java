/*
 * Lets the user choose a salary option and returns the choice to the calling screen. On creation
 * it reads the "callback" extra and fetches a JSON array from the salary endpoint with OkHttp. It
 * turns each object in the array into a Salary and shows them through a SalaryAdapter. Choosing an
 * item returns RESULT_OK with the item's name and the unchanged callback extra. Going back or
 * pressing the back view finishes without setting a result.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.SalaryAdapter;
import com.calvotra.agent.bean.Salary;
import com.calvotra.agent.dialog.LoadingDialog;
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

public class SarlayActivity extends AppCompatActivity {
    private View mIvBack;
    private ListView mLvParent;
    private Salary mParentCity;
    /**
     * Taken from the launching intent and returned unchanged next to the chosen name.
     */
    private String callback;
    /**
     * Created in getSalary and dismissed in both network callbacks, whether the request succeeds
     * or fails.
     */
    LoadingDialog mLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sarlay);
        mIvBack = findViewById(R.id.ll_hope_back);
        mLvParent = (ListView) findViewById(R.id.city_lv_parent);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        callback = getIntent().getStringExtra("callback");
        getSalary();
    }
    /**
     * Routes through back(), which finishes without setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        back();
    }
    /**
     * Acts only while the list is visible; otherwise the choice is ignored.
     */
    public void click(Salary city) {
        if (mLvParent.getVisibility() == View.VISIBLE) {
            clickArea(city);
        }
    }
    /**
     * Sets the result Intent with extras "name" and "callback" before finishing, so the caller
     * receives both.
     */
    public void clickArea(Salary city) {
        Intent intent = new Intent();
        intent.putExtra("name", city.getName());
        intent.putExtra("callback", callback);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void back() {
        finish();
    }

    //获取薪资信息
    private void getSalary(){
        mLoadingDialog = new LoadingDialog(this);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://salary-api.example/api/common/getsalary").build();
        // OkHttp runs these callbacks on a background thread, so the toast goes through
        // Util.ThreadShowToast and the list update is posted to the view.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mLoadingDialog.dismiss();
                Util.ThreadShowToast(SarlayActivity.this,"网络错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mLoadingDialog.dismiss();
                if(response.isSuccessful()){
                    // Reads the whole body as a string; an OkHttp body can be consumed only once.
                    String json = response.body().string();
                    try {
                        JSONArray arr = new JSONArray(json);
                        final List<Salary> cities = new ArrayList<>();
                        for(int i=0;i<arr.length();i++) {
                            // optJSONObject returns null for entries that are not objects, and
                            // those are skipped; for example [{...}, 5] yields one Salary.
                            JSONObject obj = arr.optJSONObject(i);
                            if (obj != null) {
                                cities.add(new Salary(obj));
                            }
                        }
                        //设置listview数据
                        mLvParent.post(new Runnable() {
                            @Override
                            public void run() {
                                mLvParent.setAdapter(new SalaryAdapter(SarlayActivity.this, cities));
                            }
                        });
                    } catch (JSONException e) {
                        // A malformed body is only printed, so no adapter is set and the list
                        // stays empty.
                        e.printStackTrace();
                    }
                }else{
                    // A non-2xx status becomes an IOException carrying the code, for example
                    // "Unexpected code 500", and no list is shown.
                    throw new IOException("Unexpected code " + response.code());
                }
            }
        });
    }
}
