/*
 * Shows the official account's name and lets the user copy it. The copy button passes the name
 * view's current text to Util.copy and toasts a confirmation only when that returns true. Back
 * finishes the activity.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvotra.agent.R;
import com.calvotra.agent.units.Util;

/**
 * Shows the official account's name and picture, with a button that copies the name to the
 * clipboard so it can be searched for in WeChat.
 */
public class GongzhonghaoActivity extends BaseOtherActivity implements View.OnClickListener {

    private ImageView gongzhonghao_back;
    private TextView gongzhonghao_name, gongzhonghao_copy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongzhonghao);
    }

    @Override
    void initView() {
        gongzhonghao_back = findViewById(R.id.gongzhonghao_back);
        gongzhonghao_name = findViewById(R.id.gongzhonghao_name);
        gongzhonghao_copy = findViewById(R.id.gongzhonghao_copy);
    }

    @Override
    void initData() {

    }

    @Override
    void setListener() {
        gongzhonghao_back.setOnClickListener(this);
        gongzhonghao_copy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gongzhonghao_back:
                finish();
                break;
            case R.id.gongzhonghao_copy:
                // The text is read from the view at click time, so whatever the view shows then is
                // what gets copied. A false return shows no message.
                if (Util.copy(context, gongzhonghao_name.getText().toString())) {
                    Toast.makeText(context, "公众号名称已复制", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
