/*
 * Shows the details of a completed sign-up, read from the launching intent's string extras. It
 * offers three actions: back closes the screen, the home button starts MainActivity, and the phone
 * text passes the contact number to Util.callmobile.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;
import com.calvotra.agent.units.Util;

public class SuccessBaomingActivity extends BaseOtherActivity implements View.OnClickListener {

    private TextView success_bm_tle, success_bm_time, text_tel_success_baoming, back_home_next,success_bm_ls,success_bm_city,success_bm_truename,success_bm_job;
    private ImageView back_image_success_baom;

    /**
     * Kept as a field because the call button needs it after initData; it is also shown in
     * success_bm_tle.
     */
    private String anzhiduijietel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_baoming_next);
    }

    @Override
    void initView() {
        success_bm_truename= (TextView) findViewById(R.id.success_bm_truename);
        success_bm_job = (TextView) findViewById(R.id.success_bm_job);
        success_bm_ls = (TextView) findViewById(R.id.success_bm_ls);
        back_image_success_baom = (ImageView) findViewById(R.id.back_image_success_baom);
        success_bm_tle = (TextView) findViewById(R.id.success_bm_tle);
        success_bm_city = (TextView) findViewById(R.id.success_bm_city);
        success_bm_time = (TextView) findViewById(R.id.success_bm_time);
        back_home_next = (TextView) findViewById(R.id.back_home_next);
        text_tel_success_baoming = (TextView) findViewById(R.id.text_tel_success_baoming);
    }

    @Override
    void initData() {

        // Each extra is displayed as passed; a missing extra yields null, which TextView shows as
        // empty text.
        Intent intent = getIntent();
        String truename = intent.getStringExtra("truename");
        String company = intent.getStringExtra("company");
        String anzhiduijie = intent.getStringExtra("anzhiduijie");
        anzhiduijietel = intent.getStringExtra("anzhiduijietel");
        // The keys must match the sender's exactly, including the spelling gatjerplace.
        String gatjerplace = intent.getStringExtra("gatjerplace");
        String gathertime = intent.getStringExtra("gathertime");

        success_bm_truename.setText(truename);
        success_bm_job.setText(company);
        success_bm_ls.setText(anzhiduijie);
        success_bm_tle.setText(anzhiduijietel);
        success_bm_city.setText(gatjerplace);
        success_bm_time.setText(gathertime);
    }

    @Override
    void setListener() {
        text_tel_success_baoming.setOnClickListener(this);
        back_home_next.setOnClickListener(this);
        back_image_success_baom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image_success_baom:
                finish();
                break;
            case R.id.back_home_next:
                // MainActivity is started without finishing this activity or setting intent flags,
                // so this screen stays on the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.text_tel_success_baoming:
                // Uses the number from the anzhiduijietel extra, which is null if the sender did
                // not supply it.
                Util.callmobile(anzhiduijietel, this);
                break;
        }
    }
}
