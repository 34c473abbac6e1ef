/*
 * Lets the user type a keyword. The search button saves the field's text through SpUtils under the
 * key "keyword_search" and closes the screen, and back closes it without saving.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.units.SpUtils;

public class SearchStrivingActivity extends BaseOtherActivity {
    private EditText etSearch;
    private TextView tv_search_search;
    private LinearLayout ll_search_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_striving);
    }

    @Override
    void initView() {
        etSearch = findViewById(R.id.et_search_keyword);
        tv_search_search = findViewById(R.id.tv_search_search);
        ll_search_back = findViewById(R.id.ll_search_back);
    }

    @Override
    void initData() {

    }

    @Override
    void setListener() {
        tv_search_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //使用sp存储
                SpUtils.getInstance(SearchStrivingActivity.this).setString("keyword_search", etSearch.getText().toString());
                // The text is saved untrimmed and even when empty, and the screen closes right
                // after, so any use of it is left to code that reads that key.
                finish();
            }
        });
        ll_search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
