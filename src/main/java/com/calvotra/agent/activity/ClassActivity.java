/*
 * Shows a paged list of classes in one of two categories and opens a class's detail screen when an
 * item is tapped. ClassPresenter fetches a page and answers through getClassSetSuccess or
 * getClassSetFail. These either replace or append the adapter's data and stop the refresh or
 * load-more animation. pageNo and param are shared state: refresh and a tab tap reset pageNo to 1,
 * and load-more raises it before the request and lowers it again if the page is empty or the
 * request fails.
 */
package com.calvotra.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.ClassAdapter;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.contract.ClassContract;
import com.calvotra.agent.presenter.ClassPresenter;
import com.calvotra.agent.units.Util;

import java.util.List;

public class ClassActivity extends BaseOtherActivity implements ClassContract.View, OnRefreshLoadMoreListener, View.OnClickListener {

    private RecyclerView mRecycler;
    private RelativeLayout back_class_nov_video;
    private SmartRefreshLayout mRefresh;
    private ClassAdapter adapter;
    private ClassPresenter presenter;
    private View mImgEmpty;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int pageNo = 1;
    private TextView growth_camp_class,novice_village_class,text_huaxian_two, text_huaxian_three;
    /**
     * Category sent with every request: the novice tab sets it to 1 and the growth tab to 2. It
     * starts at 1.
     */
    private int param = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views are looked up in initView.
        setContentView(R.layout.activity_class);
    }

    @Override
    void initView() {
        mRecycler = findViewById(R.id.rv_class);
        mRefresh = findViewById(R.id.srl_class);
        back_class_nov_video = findViewById(R.id.back_class_nov_video);
        mImgEmpty = findViewById(R.id.img_class_empty);
        growth_camp_class = findViewById(R.id.Growth_Camp_class);
        novice_village_class = findViewById(R.id.Novice_Village_class);
        presenter = new ClassPresenter(this);
        text_huaxian_two = findViewById(R.id.text_huaxian_two);
        text_huaxian_three = findViewById(R.id.text_huaxian_three);
    }

    @Override
    void initData() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // The adapter starts with null data and is filled by the first getClassSetSuccess.
        // setListener registers listeners on this adapter, so initData must run before
        // setListener.
        adapter = new ClassAdapter(null);
        mRecycler.setAdapter(adapter);

        presenter.getClassSetData(Util.getToken(this),pageNo,false,param);
    }

    @Override
    void setListener() {
        growth_camp_class.setOnClickListener(this);
        novice_village_class.setOnClickListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
        back_class_nov_video.setOnClickListener(this);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda parameter named adapter hides the field, so this.adapter is needed to
            // read the tapped item's id.
            int id = this.adapter.getData().get(position).getId();
            Intent intent = new Intent(this,ClassDetailActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
        });

        // Only onChanged is overridden, so the empty image updates on whole-data change
        // notifications; range notifications such as item inserts use RecyclerView's empty
        // defaults and leave it as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (ClassActivity.this.adapter.getData().size() == 0){
                    mImgEmpty.setVisibility(View.VISIBLE);
                }else{
                    mImgEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getClassSetSuccess(ClassSetBean bean, boolean isLoad) {
        List<ClassSetBean.DataDTOX.DataDTO> classList = bean.getData().getData();
        // isLoad true appends the page, while false replaces the whole list, as for page 1.
        if (isLoad){
            if (classList.size() == 0){
                // Example: load-more raised pageNo from 2 to 3 and page 3 came back empty, so
                // pageNo returns to 2 and the next load-more asks for page 3 again.
                pageNo --;
                Toast.makeText(context, "已加载全部数据", Toast.LENGTH_SHORT).show();
            }else{
                adapter.addData(classList);
            }
            // The animation is stopped only if it is running, because the first load and tab
            // changes start none.
            if (mRefresh.isLoading()){
                mRefresh.finishLoadMore();
            }
        }else{
            adapter.replaceData(classList);
            if (mRefresh.isRefreshing()){
                mRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void getClassSetFail(String msg) {
        // Failures stop the load or refresh animation, and a failed load-more lowers pageNo again.
        if (mRefresh.isLoading()){
            pageNo --;
            mRefresh.finishLoadMore(false);
        }
        if (mRefresh.isRefreshing()){
            mRefresh.finishRefresh(false);
        }
        Util.loginAgain(msg,this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; an empty result or a failure lowers it again, so no page is
        // skipped.
        pageNo ++;
        presenter.getClassSetData(Util.getToken(this),pageNo,true,param);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        presenter.getClassSetData(Util.getToken(this),pageNo,false,param);
    }

    @Override
    public void getClassDetailSuccess(ClassDetailBean bean, boolean isLucky) {

    }

    @Override
    public void getPlayerSuccess(PlayerBean bean) {

    }

    @Override
    public void likeSuccess(BillResultBean bean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //成长营课程 id=2
            case R.id.Growth_Camp_class:
                // INVISIBLE hides the other underline but keeps its space, so the tab row does not
                // shift.
                text_huaxian_two.setVisibility(View.INVISIBLE);
                text_huaxian_three.setVisibility(View.VISIBLE);
                // Changing category goes back to page 1 and passes false, so the answer replaces
                // the previous category's list.
                param = 2;
                pageNo = 1;
                presenter.getClassSetData(Util.getToken(this),pageNo,false,param);
                break;
            //新手村课程 id=1
            case R.id.Novice_Village_class:
                text_huaxian_two.setVisibility(View.VISIBLE);
                text_huaxian_three.setVisibility(View.INVISIBLE);
                param = 1;
                pageNo = 1;
                presenter.getClassSetData(Util.getToken(this),pageNo,false,param);
                break;
            case R.id.back_class_nov_video:
                finish();
                break;
        }
    }

}
