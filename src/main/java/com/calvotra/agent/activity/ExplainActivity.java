/*
 * Shows a static explanation page from its layout; the back image, the only control, finishes the
 * activity.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.calvotra.agent.R;

/**
 * Static page explaining how 职小金 is bought; only a back button.
 */
public class ExplainActivity extends BaseOtherActivity implements View.OnClickListener {

    private ImageView explain_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain);
    }

    @Override
    void initView() {
        explain_back = findViewById(R.id.explain_back);
    }

    /**
     * Nothing to load: all content comes from activity_explain.
     */
    @Override
    void initData() {

    }

    @Override
    void setListener() {
        explain_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.explain_back:
                finish();
                break;
        }
    }
}
