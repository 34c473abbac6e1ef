/*
 * Shows the posters of one category, whose cateId comes from the newInstance arguments, as a paged
 * three-column grid. onActivityCreated wires a SmartRefreshLayout and a PosterAdapter, then asks
 * PosterPresenter for page 1 with the stored token. Pull-to-refresh returns to page 1 and replaces
 * the adapter data, while load-more raises pageNo and appends the new page. The presenter answers
 * through PosterContract.View, where only getPosterDataSuccess and getDataFail do any work.
 * Tapping a cell opens PosterDetailActivity with the poster's id.
 */
package com.calvotra.agent.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.R;
import com.calvotra.agent.activity.PosterDetailActivity;
import com.calvotra.agent.adatper.PosterAdapter;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.PosterContract;
import com.calvotra.agent.presenter.PosterPresenter;
import com.calvotra.agent.units.Util;

public class PosterFragment extends Fragment implements PosterContract.View, OnRefreshLoadMoreListener {
    /**
     * The activity is captured in onAttach and used for the layout manager, the token lookup and
     * the intents.
     */
    private Activity activity;
    private View inflateView;
    /**
     * The 1-based number of the page requested most recently.
     */
    private int pageNo = 1;
    private int cateId;
    private RecyclerView mRecycler;
    private SmartRefreshLayout mSmartView;
    private PosterAdapter adapter;
    private PosterPresenter presenter;

    public static Fragment newInstance(int cateId) {
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", cateId);
        Fragment fragment = new PosterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateView = inflater.inflate(R.layout.fragment_poster_layout, container, false);
        return inflateView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the arguments lack "cateId", Bundle.getInt returns 0, so the arguments must come from
        // newInstance.
        this.cateId = getArguments().getInt("cateId");
        mSmartView = inflateView.findViewById(R.id.srl_poster);
        mRecycler = inflateView.findViewById(R.id.rv_poster);
        mSmartView.setOnRefreshLoadMoreListener(this);
        mRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter starts with no data. The first response fills it through replaceData.
        adapter = new PosterAdapter(null);
        mRecycler.setAdapter(adapter);
        presenter = new PosterPresenter(this);
        // The first load passes loadMore as false, so its response replaces the data rather than
        // appending to it.
        presenter.getPosterData(Util.getToken(activity), pageNo, cateId, false);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Log.e("TAG", "onActivityCreated: 条目被点击"+position);
            // Items in the adapter data are PosterBean.DataDTOX.DataDTO, the list type that
            // getPosterDataSuccess puts there. Only the int id is passed on, as the extra "id".
            int id = ((PosterBean.DataDTOX.DataDTO) adapter.getData().get(position)).getId();
            Intent intent = new Intent(activity, PosterDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });
    }

    @Override
    public void getPosterDataSuccess(PosterBean posterBean, boolean loadMore) {
        // The loadMore flag from the request decides between appending and replacing. Each spinner
        // is finished only if it is running, because the first load starts none.
        if (loadMore) {
            adapter.addData(posterBean.getData().getData());
            if (mSmartView.isLoading()) {
                mSmartView.finishLoadMore();
            }
        } else {
            adapter.replaceData(posterBean.getData().getData());
            if (mSmartView.isRefreshing()) {
                mSmartView.finishRefresh();
            }
        }
    }

    @Override
    public void getDataFail(String message) {
        // Every failure goes to Util.loginAgain with the server message. A running refresh or
        // load-more spinner is finished here, and a failed load-more lowers pageNo again.
        if (mSmartView.isRefreshing()) {
            mSmartView.finishRefresh();
        }
        if (mSmartView.isLoading()) {
            pageNo--;
            mSmartView.finishLoadMore();
        }
        Util.loginAgain(message, activity);
    }

    @Override
    public void changeNameSuccess(ChangeNameBean bean) {

    }

    @Override
    public void getMineShareImgSuccess(MineShareBean bean) {

    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; getDataFail steps it back, so a failed page is
        // asked for again on the next load-more.
        pageNo++;
        presenter.getPosterData(Util.getToken(activity), pageNo, cateId, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset to 1 so that a later load-more goes on from page 2.
        pageNo = 1;
        presenter.getPosterData(Util.getToken(activity), pageNo, cateId, false);
    }
}
