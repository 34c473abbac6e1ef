/*
 * Shows a set of images full screen in a swipeable pager, with one PhotoFragment per string in the
 * "imgs" extra, and opens at the "current" index, or 0 by default. A touch-down on the background
 * layout closes the screen.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calvotra.agent.R;
import com.calvotra.agent.adatper.PhotoPagerAdapter;
import com.calvotra.agent.fragments.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示大图
 */

public class PhotoActivity extends BaseOtherActivity implements View.OnTouchListener {

    private ViewPager mViewPager;
    private RelativeLayout mRlBack;
    private View mRlContent;
    private PhotoPagerAdapter adapter;
    private List<PhotoFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // The incoming screen gets no animation and the outgoing one runs activity_photo_anim.
        overridePendingTransition(0, R.anim.activity_photo_anim);
    }

    @Override
    void initView() {
        mViewPager = (ViewPager) findViewById(R.id.bvp_photo);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_photo);
        mRlContent = findViewById(R.id.rl_photo_vp);
        fragments = new ArrayList<>();
    }

    @Override
    void initData() {
        String[] imgs = getIntent().getStringArrayExtra("imgs");
        // Without the extra no adapter is set and the pager stays empty.
        if (imgs != null) {
            for (int i = 0; i < imgs.length; i++) {
                PhotoFragment fragment = PhotoFragment.newInstance(imgs[i]);
                fragments.add(fragment);
            }
            adapter = new PhotoPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(getIntent().getIntExtra("current", 0));
        }
    }

    @Override
    void setListener() {
        mRlBack.setOnTouchListener(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // mRlBack is the only view given this listener; returning false leaves the touch
            // unconsumed.
            if (v != mRlContent) {
                finish();
            }
        }
        return false;
    }
}
