/*
 * Sends the typed feedback through the Presenter's feedback call with the token stored in the
 * zhiduoduo_app preferences, then handles the reply in onSucces. The reply is read as
 * HomeJieDanBean only for its result and msg. The msg is toasted in every case, and the activity
 * closes only when result is true. Network errors are just logged.
 */
package com.calvotra.agent.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvotra.agent.R;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.presenter.Presenter;

/**
 * Feedback form: posts the typed text to feedback, shows the server's msg and closes on success.
 */
public class FeedBackActivity extends BaseOtherActivity implements View.OnClickListener, IContract.IView {

    private ImageView feedback_back;
    private EditText feedback_content;
    private TextView feedback_submit;
    private String token;
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    void initView() {
        feedback_back = findViewById(R.id.feedback_back);
        feedback_content = findViewById(R.id.feedback_content);
        feedback_submit = findViewById(R.id.feedback_submit);
    }

    @Override
    void initData() {
        // A missing token key yields an empty string, which is still sent with the request.
        SharedPreferences sp = getSharedPreferences("zhiduoduo_app", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        presenter = new Presenter(FeedBackActivity.this);
    }

    @Override
    void setListener() {
        feedback_back.setOnClickListener(this);
        feedback_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_back:
                finish();
                break;
            case R.id.feedback_submit:
                // The form has no picture, so the endpoint's picimg goes empty.
                presenter.feedback(token, feedback_content.getText().toString(), "");
                break;
        }
    }

    @Override
    public void onSucces(String json) {
        // HomeJieDanBean is used here only for its result and msg fields.
        HomeJieDanBean bean = new Gson().fromJson(json, HomeJieDanBean.class);
        // Shown for both outcomes, so a refusal's reason is visible while the form stays open for
        // editing and resubmitting.
        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
        if (bean.isResult()) {
            finish();
        }
    }

    @Override
    public void onError(String msg) {
        // Only logged: the user sees nothing and can press submit again.
        Log.e("FeedBackActivity", msg);
    }
}
