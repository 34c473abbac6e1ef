/*
 * Setting the layout also runs the subclass hooks in a fixed order: find views, load data, then
 * attach listeners.
 */
package com.calvotra.agent.activity;

import com.calvotra.agent.BaseActivity;

public abstract class BaseOtherActivity extends BaseActivity {


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
        initData();
        setListener();
    }

    abstract void initView();
    abstract void initData();
    abstract void setListener();


}
