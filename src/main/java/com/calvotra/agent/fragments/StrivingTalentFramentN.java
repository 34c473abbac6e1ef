/*
 * Shows a paged, refreshable list of talent entries and lets the user act on a single entry.
 * Presenter.Striving_ralentbot(token, page) returns list JSON to onSucces or reports onError.
 * PresenterMore.snatchingpeople(token, id) returns its JSON to onSucceM, which opens a share
 * dialog, another dialog or a toast. The list field is shared with the adapter and changed in
 * place, with each change followed by notifyDataSetChanged. Page 1 is requested from initData,
 * onStart, onResume, refresh, an item click and the share dialog closing; load-more asks for the
 * next page.
 */
package com.calvotra.agent.fragments;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calvotra.agent.BaseFragment;
import com.calvotra.agent.R;
import com.calvotra.agent.adatper.StrivingTalentNAdapter;
import com.calvotra.agent.bean.HomeJieDanBean;
import com.calvotra.agent.bean.StrivingTalentNBean;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;
import com.calvotra.agent.dialog.Dialog_Ding_share;
import com.calvotra.agent.dialog.ZhixiaojinDialog;
import com.calvotra.agent.presenter.Presenter;
import com.calvotra.agent.presenter.PresenterMore;

import java.util.ArrayList;
import java.util.List;

public class StrivingTalentFramentN extends BaseFragment implements View.OnClickListener, IContract.IView, IContractM.IView, OnRefreshLoadMoreListener {

    private View inflateView;
    public static final String TAG = StrivingTalentFramentN.class.getSimpleName();
    private RecyclerView striving_talent_recycler;
    /**
     * The same list object is shared with the adapter and is never reassigned after initData.
     * Every change to it is followed by notifyDataSetChanged.
     */
    private List<StrivingTalentNBean.DataDTO.ListDTO> list;
    private StrivingTalentNAdapter strivingTalentNAdapter;
    private  SmartRefreshLayout srl_recruitment_mine;
    private Dialog_Ding_share dialogDingShare;
    private TextView dimiss_text_x;
    private RelativeLayout striving_talent_title;
    private ImageView img_worker_empty_wallet;
    private TextView striving_talentn_rencai_text;
    private Presenter presenter;
    private PresenterMore presenterMore;
    private String token;
    private int page = 1;
    /**
     * The id of the entry clicked last. It is set before snatchingpeople and read again in
     * onSucceM to build the share dialog.
     */
    private int id;

    @Override
    public View inflatView(LayoutInflater inflater,ViewGroup container) {
        inflateView = inflater.inflate(R.layout.striving_talent_fragment_layout,container,false);
        return inflateView;
    }
    @Override
    public void initView() {
        striving_talentn_rencai_text = inflateView.findViewById(R.id.striving_talentn_rencai_text);
        dimiss_text_x = inflateView.findViewById(R.id.dimiss_text_x);
        striving_talent_title=inflateView.findViewById(R.id.striving_talent_title);
        striving_talent_recycler = inflateView.findViewById(R.id.striving_talent_recycler);
        srl_recruitment_mine=inflateView.findViewById(R.id.srl_recruitment_mine);
        img_worker_empty_wallet=inflateView.findViewById(R.id.img_worker_empty_wallet);
        // The layout manager is set here, and the adapter is attached later in initData.
        striving_talent_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    @Override
    public void initData() {
        list = new ArrayList<>();
        // The token is an empty string when none is stored in the app's shared preferences, and it
        // is still sent.
        token = getActivity().getSharedPreferences("zhiduoduo_app", 0).getString("token", "");
        presenter = new Presenter(this);
        presenterMore = new PresenterMore(this);
        list.clear();
        presenter.Striving_ralentbot(token,page);
        strivingTalentNAdapter = new StrivingTalentNAdapter(getActivity(), list);
        striving_talent_recycler.setAdapter(strivingTalentNAdapter);
    }
    @Override
    public void setListener() {
        srl_recruitment_mine.setOnRefreshLoadMoreListener(this);
        dimiss_text_x.setOnClickListener(this);
        // The position indexes the shared list, so the id comes from the entries shown at the time
        // of the click. Page 1 is requested again before the snatch request goes out.
        strivingTalentNAdapter.setOnItemClickListener(new StrivingTalentNAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                page=1;
                presenter.Striving_ralentbot(token,page);
                id = list.get(position).getId();
                presenterMore.snatchingpeople(token,id);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dimiss_text_x:
                // Closing hides the title banner only until the next successful response, which
                // makes it visible again.
                striving_talent_title.setVisibility(View.GONE);
                break;
        }
    }



    @Override
    public void onSucces(String json)  {
        // The loading state decides whether to append or replace. During load-more the page is
        // added to the end, so 10 entries plus a page of 10 gives 20. Any other response clears
        // the list first.
        if (srl_recruitment_mine.isLoading()){
            srl_recruitment_mine.finishLoadMore();
        }else{
            list.clear();
        }
        if (srl_recruitment_mine.isRefreshing()){
            srl_recruitment_mine.finishRefresh();
        }
        StrivingTalentNBean strivingTalentNBean = new Gson().fromJson(json, StrivingTalentNBean.class);
        // When the result is false, the banner is hidden and the server message is shown as a
        // toast. The list stays cleared, or unchanged during load-more.
        if (!strivingTalentNBean.isResult()) {
            strivingTalentNAdapter.notifyDataSetChanged();
            striving_talent_title.setVisibility(View.GONE);
            Toast.makeText(getActivity(), strivingTalentNBean.getMsg().toString(), Toast.LENGTH_SHORT).show();
        }else {
            striving_talent_title.setVisibility(View.VISIBLE);
            // The banner shows the count reported by the server, not the number of entries in the
            // list.
            striving_talentn_rencai_text.setText("已为您更新了"+strivingTalentNBean.getData().getCount()+"个人才");
            List<StrivingTalentNBean.DataDTO.ListDTO> list1 = strivingTalentNBean.getData().getList();
            list.addAll(list1);
            strivingTalentNAdapter.notifyDataSetChanged();
        }
        // The empty image appears whenever the list ends up empty, for example when the result is
        // false on a first load.
        if (list.size()==0){
            img_worker_empty_wallet.setVisibility(View.VISIBLE);
        }else {
            img_worker_empty_wallet.setVisibility(View.GONE);
        }

    }

    @Override
    public void onError(String e) {
        // Passing false marks the load as failed, and page goes back one so the next load-more
        // asks for the same page again.
        if (srl_recruitment_mine.isLoading()){
            srl_recruitment_mine.finishLoadMore(false);
            page--;
        }
        if (srl_recruitment_mine.isRefreshing()){
            // A failed refresh leaves the list as onRefresh cleared it, empty.
            srl_recruitment_mine.finishRefresh(false);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart and onResume each request page 1, so returning to the screen can
        // trigger two requests. onSucces clears before adding, so the data is not doubled.
        list.clear();
        strivingTalentNAdapter.notifyDataSetChanged();
        page=1;
        presenter.Striving_ralentbot(token,page);
    }
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        presenter.Striving_ralentbot(token,page);
    }
    @Override
    public void onSucceM(String json) {
        // A true result opens the share dialog with the clicked id and the returned mobile.
        // Otherwise status 1 opens ZhixiaojinDialog with the data message, status 0 shows the
        // top-level message as a toast, and any other status does nothing.
        HomeJieDanBean homeJieDanBean = new Gson().fromJson(json, HomeJieDanBean.class);
        if (homeJieDanBean.isResult()) {
            dialogDingShare = new Dialog_Ding_share(getActivity(),token,id,homeJieDanBean.getData().getMobile());
            dialogDingShare.show();
            // When the dialog closes, page 1 is fetched again.
            dialogDingShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    page=1;
                    presenter.Striving_ralentbot(token,page);
                }
            });
        }else if(homeJieDanBean.getData().getStatus()==1 ){
            ZhixiaojinDialog zhixiaojinDialog = new ZhixiaojinDialog(getActivity(), homeJieDanBean.getData().getMsg());
            zhixiaojinDialog.show();
        }else if (homeJieDanBean.getData().getStatus()==0){
            Toast.makeText(getActivity(), homeJieDanBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // On failure onError steps page back; the other reloads set it back to 1.
        page++;
        presenter.Striving_ralentbot(token, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // The old entries disappear at once, before the response arrives. onSucces clears the list
        // again because no load-more is running.
        list.clear();
        strivingTalentNAdapter.notifyDataSetChanged();
        presenter.Striving_ralentbot(token,page);
    }
}
