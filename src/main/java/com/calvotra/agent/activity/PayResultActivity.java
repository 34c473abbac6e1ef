/*
 * Shows the payment result and sends the user to MainActivity through the button, resultClick or
 * the back key.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.calvotra.agent.MainActivity;
import com.calvotra.agent.R;

public class PayResultActivity extends BaseOtherActivity implements View.OnClickListener {

    private Button btn_result_into;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
    }

    @Override
    void initData() {

    }

    @Override
    void initView() {
        btn_result_into = findViewById(R.id.btn_result_into);
    }

    @Override
    void setListener() {
        btn_result_into.setOnClickListener(this);
    }

    public void resultClick(View view) {
        intoMain();
    }

    private void intoMain() {
        startActivity(new Intent(PayResultActivity.this, MainActivity.class));
        this.finish();
    }

    /**
     * Returns true for every key code, so no key event reaches the default handling; the back key
     * goes through intoMain, which already finishes this activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intoMain();
            this.finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unlike intoMain, this opens MainActivity without finishing, so this screen stays below it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_result_into) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
}
