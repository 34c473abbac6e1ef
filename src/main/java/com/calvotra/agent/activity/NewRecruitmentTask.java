/*
 * Hosts two lists of recruitment tasks as fragments in fl_recruitment, switched by the pond and
 * all tabs. A floating button opens PublishOrdersActivity and a search icon opens SearchActivity.
 * initData shows NewRecruitmentAll first and records it in showFragment. switchFragment hides that
 * fragment, shows the chosen one and moves showFragment along. The two huaxian views act as tab
 * underlines and are flipped in onClick before each switch.
 */
package com.calvotra.agent.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotra.agent.R;
import com.calvotra.agent.fragments.NewRecruitmentAll;
import com.calvotra.agent.fragments.NewRecruitmentMine;
import com.calvotra.agent.view.ScrollFloatinigButton;

public class NewRecruitmentTask extends BaseOtherActivity implements View.OnClickListener {

    private ImageView mRlSearch;
    private TextView mTextPond;
    private TextView mTextAll;
    private ScrollFloatinigButton workxuanfu;
    private FrameLayout mFrame;
    /**
     * The fragment now visible in fl_recruitment. initData must set it before any tab tap, since
     * switchFragment hides it.
     */
    private Fragment showFragment;
    private View mLlBack;
    private TextView text_huaxian_two, text_huaxian_three;
    private boolean isPond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newrecruitment_task);
    }

    @Override
    void initView() {
        mRlSearch = findViewById(R.id.et_recruitment_search);
        mTextPond = findViewById(R.id.tv_recruitment_pond);
        mTextAll = findViewById(R.id.tv_recruitment_all);
        workxuanfu = findViewById(R.id.tv_search_history_work);
        mFrame = findViewById(R.id.fl_recruitment);
        mLlBack = findViewById(R.id.ll_recruitment_back);
        text_huaxian_two = (TextView) findViewById(R.id.text_huaxian_two);
        text_huaxian_three = (TextView) findViewById(R.id.text_huaxian_three);

        isPond = getIntent().getBooleanExtra("isPond", true);
        // Raises the floating button above its sibling views in drawing order so they do not cover
        // it.
        workxuanfu.bringToFront();
    }

    @Override
    void initData() {

        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment todayOrderFragment = manager.findFragmentByTag(NewRecruitmentAll.TAG);
        // True when the fragment survives from saved state; it decides both whether to add it and
        // how to commit.
        boolean restored = todayOrderFragment != null;
        if (!restored) {
            todayOrderFragment = new NewRecruitmentAll();
            // mFrame was found by R.id.fl_recruitment, so this is the same container that
            // switchFragment adds to.
            transaction.add(mFrame.getId(), todayOrderFragment, NewRecruitmentAll.TAG);
        }
        Fragment restoredMine = manager.findFragmentByTag(NewRecruitmentMine.TAG);
        if (restoredMine != null) {
            // A restored Mine fragment is hidden, because the All list is the one shown at start.
            transaction.hide(restoredMine);
        }
        transaction.show(todayOrderFragment);
        // Restored fragments get their views only after onCreate, so hiding and showing them waits
        // for the plain commit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !restored) {
            transaction.commitNow();
        } else {
            transaction.commit();

        }
        showFragment = todayOrderFragment;
    }

    @Override
    void setListener() {
        mRlSearch.setOnClickListener(this);
        mTextPond.setOnClickListener(this);
        mLlBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        workxuanfu.setOnClickListener(this);
    }

    /**
     * Hides the current fragment, then reuses the one under tag or creates it by reflection, which
     * needs a public no-argument constructor, and adds it before showing. The commit is queued,
     * but showFragment changes at once, so the next switch hides the right fragment. If creation
     * fails, the error is printed, nothing is committed and showFragment stays as it was.
     */
    private void switchFragment(Class<? extends Fragment> fragmentClass, String tag) {
        try {
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.hide(showFragment);
            Fragment findFragment = manager.findFragmentByTag(tag);
            if (findFragment == null) {
                findFragment = fragmentClass.newInstance();
            }
            if (findFragment.isAdded()) {
                transaction.show(findFragment);
            } else {
                transaction.add(R.id.fl_recruitment, findFragment, tag);
                transaction.show(findFragment);
            }
            transaction.commit();
            showFragment = findFragment;
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_recruitment_search:
                startActivity(new Intent(NewRecruitmentTask.this, SearchActivity.class));
                break;
            case R.id.tv_recruitment_pond:
                // The pond tab shows NewRecruitmentAll with underline two; the all tab shows
                // NewRecruitmentMine with underline three.
                text_huaxian_two.setVisibility(View.VISIBLE);
                text_huaxian_three.setVisibility(View.INVISIBLE);
                switchFragment(NewRecruitmentAll.class, NewRecruitmentAll.TAG);

                break;
            case R.id.tv_recruitment_all:
                text_huaxian_two.setVisibility(View.INVISIBLE);
                text_huaxian_three.setVisibility(View.VISIBLE);
                switchFragment(NewRecruitmentMine.class, NewRecruitmentMine.TAG);
                break;
            case R.id.tv_search_history_work:
                startActivity(new Intent(NewRecruitmentTask.this, PublishOrdersActivity.class));
                break;
            case R.id.ll_recruitment_back:
                finish();
                break;
        }

    }
}
