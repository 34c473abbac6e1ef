/*
 * A menu of three static pages: each row opens WelInfoActivity with a "url" extra naming an HTML
 * file under android_asset, and the back row closes the screen. It loads no data, so initData
 * stays empty.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvotra.agent.R;
import com.calvotra.agent.WelInfoActivity;

public class MoreFuwuActivity extends BaseOtherActivity implements View.OnClickListener {

    private LinearLayout ll_medal_back;
    private RelativeLayout yonghuxieyi_morefuwu, rencai_morefuwu, yinsi_morefuwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_more_fuwu);
    }

    @Override
    void initView() {
        // Each field is null if its id is missing from layout_more_fuwu, and setListener would
        // then fail on it.
        ll_medal_back = (LinearLayout) findViewById(R.id.ll_medal_back);
        yonghuxieyi_morefuwu = (RelativeLayout) findViewById(R.id.yonghuxieyi_morefuwu);
        rencai_morefuwu = (RelativeLayout) findViewById(R.id.rencai_morefuwu);
        yinsi_morefuwu = (RelativeLayout) findViewById(R.id.yinsi_morefuwu);
    }

    @Override
    void initData() {

    }

    @Override
    void setListener() {
        ll_medal_back.setOnClickListener(this);
        yonghuxieyi_morefuwu.setOnClickListener(this);
        rencai_morefuwu.setOnClickListener(this);
        yinsi_morefuwu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The rows differ only in the asset file they pass. A new page needs its own case here and
        // a listener in setListener.
        switch (view.getId()) {
            case R.id.ll_medal_back:
                finish();
                break;
            case R.id.yonghuxieyi_morefuwu:
                Intent intentro = new Intent(MoreFuwuActivity.this, WelInfoActivity.class);
                intentro.putExtra("url", "/android_asset/protocol.html");
                startActivity(intentro);
                break;
            case R.id.rencai_morefuwu:
                //人才
                Intent intenti = new Intent(MoreFuwuActivity.this, WelInfoActivity.class);
                intenti.putExtra("url","/android_asset/aboutresource.html");
                startActivity(intenti);
                break;
            case R.id.yinsi_morefuwu:
                Intent intenti1 = new Intent(MoreFuwuActivity.this, WelInfoActivity.class);
                intenti1.putExtra("url","/android_asset/privacycol.html");
                startActivity(intenti1);
                break;
        }
    }

}
