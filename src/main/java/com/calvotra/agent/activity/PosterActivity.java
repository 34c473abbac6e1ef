/*
 * Shows poster categories as tabs over a swipeable pager. initData reads the creator id from the
 * intent, opens a loading dialog and asks the presenter for page 1, which answers through the
 * PosterContract.View callbacks. On success one PosterFragment per category is built in category
 * order and handed with the categories to the adapter, which is then bound to the tabs. On failure
 * the dialog is closed and the error goes to Util.loginAgain; the detail, share-image and rename
 * callbacks do nothing here.
 */
package com.calvotra.agent.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.PosterPagerAdapter;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.PosterContract;
import com.calvotra.agent.dialog.LoadingDialog;
import com.calvotra.agent.fragments.PosterFragment;
import com.calvotra.agent.presenter.PosterPresenter;
import com.calvotra.agent.units.Util;

import java.util.ArrayList;
import java.util.List;

public class PosterActivity extends BaseOtherActivity implements PosterContract.View{
    private LinearLayout mLlBack;
    private TabLayout mTab;
    private ViewPager mPager;
    private PosterPresenter presenter;
    /**
     * Never changed in this activity, so the single request always asks for page 1.
     */
    private int pageNo=1;
    /**
     * Only ever appended to, so fragment i stays paired with category i when both lists reach the
     * adapter.
     */
    private List<Fragment> fragments;
    /**
     * Falls back to 0 when the intent carries no "createId" extra.
     */
    private int createId;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
    }

    @Override
    void initView() {
        mLlBack=findViewById(R.id.ll_poster_back);
        mTab=findViewById(R.id.tab_poster);
        mPager=findViewById(R.id.vp_poster);
        loadingDialog=new LoadingDialog(this);
    }

    @Override
    void initData() {
        createId=getIntent().getIntExtra("createId",0);
        fragments=new ArrayList<>();
        // Dismissed in getPosterDataSuccess, or in getDataFail on failure.
        loadingDialog.show();
        presenter=new PosterPresenter(this);
        presenter.getPosterData(Util.getToken(this),pageNo,createId,false);
    }

    @Override
    void setListener() {
        mLlBack.setOnClickListener(v->finish());
    }

    @Override
    public void getPosterDataSuccess(PosterBean bean, boolean isRefresh) {
        List<PosterBean.DataDTOX.CategoryDTO> category = bean.getData().getCategory();
        for (int i = 0; i < category.size(); i++) {
            // Each fragment gets just its category id, so with three categories the pager holds
            // three fragments at positions 0, 1 and 2.
            fragments.add(PosterFragment.newInstance(category.get(i).getCateid()));
        }
        PosterPagerAdapter adapter=new PosterPagerAdapter(getSupportFragmentManager(), category, fragments);
        mPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter just attached.
        mTab.setupWithViewPager(mPager);
        // setTabTextColors takes the normal colour first and the selected colour second, so
        // unselected tabs are black.
        mTab.setTabTextColors(getResources().getColor(R.color.black),getResources().getColor(R.color.xiaoer_text));
        // Util.dip2px converts 2dp to pixels for the current screen density, so the indicator
        // keeps its size across screens.
        mTab.setSelectedTabIndicatorHeight(Util.dip2px(this, 2));
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {

    }

    @Override
    public void getDataFail(String error) {
        if (loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        Util.loginAgain(error,this);
    }

    @Override
    public void getMineShareImgSuccess(MineShareBean bean) {

    }

    @Override
    public void changeNameSuccess(ChangeNameBean bean) {

    }
}
