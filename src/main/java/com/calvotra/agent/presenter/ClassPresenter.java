/*
 * Forwards a class screen's requests for sets, set details, player data, likes and video
 * completion to a ClassModel it creates, and relays replies to the view. Only the set list has its
 * own failure method here.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.contract.ClassContract;
import com.calvotra.agent.model.ClassModel;

public class ClassPresenter implements ClassContract.Presenter {
    private ClassContract.View view;
    private ClassModel model;

    public ClassPresenter(ClassContract.View view) {
        this.view = view;
        model = new ClassModel(this);
    }

    /**
     * Argument order follows the model: page, then isLoadMore, then size. In getClassDetailData,
     * by contrast, size comes before the flag.
     */
    @Override
    public void getClassSetData(String token, int page, boolean isLoadMore, int size) {
        model.getClassSetData(token,page,isLoadMore,size);
    }

    @Override
    public void getClassSetSuccess(ClassSetBean bean, boolean isLoadMore) {
        view.getClassSetSuccess(bean,isLoadMore);
    }

    @Override
    public void getClassSetFail(String msg) {
        view.getClassSetFail(msg);
    }

    @Override
    public void getClassDetailData(String token, int type_id, int page, int size, int id, boolean isLoadMore) {
        model.getClassDetailData(token,type_id,page,size,id,isLoadMore);
    }

    @Override
    public void getClassDetailSuccess(ClassDetailBean bean, boolean isLoadMore) {
        view.getClassDetailSuccess(bean,isLoadMore);
    }

    @Override
    public void getPlayerData(String token, String video_id) {
        model.getPlayerData(token,video_id);
    }

    @Override
    public void getPlayerSuccess(PlayerBean playBean) {
        view.getPlayerSuccess(playBean);
    }

    /**
     * position goes to the model along with the id; the view's likeSuccess receives only the
     * returned bean.
     */
    @Override
    public void like(String token, int id, int position) {
        model.like(token,id,position);
    }

    @Override
    public void likeSuccess(BillResultBean bean) {
        view.likeSuccess(bean);
    }

    @Override
    public void finishVideo(String token, int id) {
        model.finishVideo(token,id);
    }
}
