/*
 * Carries poster-sharing requests from the view to the model: poster lists, poster detail, the
 * user's share image, share counting and renaming. Matching result methods hand each bean to the
 * view unchanged. A single getDataFail serves every request and carries only a message, with no
 * field naming which request failed.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareWbean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.ShareContract;
import com.calvotra.agent.model.ShareModel;

public class SharePresenter implements ShareContract.Presenter {

    private ShareContract.View view;
    private ShareModel model;

    public SharePresenter(ShareContract.View view) {
        this.view = view;
        model = new ShareModel(this);
    }

    @Override
    public void getPosterData(String filterIndustry, int page, int filterResroucetype, boolean loadmore) {
        // loadmore is passed to the model here and appears again as the second argument of
        // getPosterDataSuccess; the presenter keeps no page state of its own.
        model.getPosterData(filterIndustry, page, filterResroucetype, loadmore);
    }

    @Override
    public void getPosterDetail(String number, int type) {
        model.getPosterDetail(number, type);
    }

    @Override
    public void getPosterDataSuccess(PosterBean bean, boolean loadMore) {
        view.getPosterDataSuccess(bean, loadMore);
    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {
        view.getPosterDetailSuccess(bean);
    }

    @Override
    public void getDataFail(String msg) {
        view.getDataFail(msg);
    }

    @Override
    public void getMineShareImg(String resourceId) {
        model.getMineShareImg(resourceId);
    }

    @Override
    public void getMineShareImgSuccess(MineShareWbean mineShareWbean) {
        view.getMineShareImgSuccess(mineShareWbean);
    }

    @Override
    public void shareNum(String resourceId, int strId, int type) {
        // Unlike the other requests, shareNum has no matching success method on this presenter.
        model.shareNum(resourceId, strId, type);
    }

    @Override
    public void changeName(String resourceId, String currId, int type) {
        model.changeName(resourceId, currId, type);
    }

    @Override
    public void changeNameSuccess(ChangeNameBean bean) {
        view.changeNameSuccess(bean);
    }

}
