/*
 * Connects a poster screen to PosterModel for loading poster lists and details, fetching a share
 * image, counting a share and changing a name. Requests are forwarded with their arguments
 * unchanged. Results come back through the success methods, which pass their beans to the view,
 * and errors come back through getDataFail.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.PosterContract;
import com.calvotra.agent.model.PosterModel;

public class PosterPresenter implements PosterContract.Presenter{

    private PosterContract.View view;
    private PosterModel model;

    public PosterPresenter(PosterContract.View view) {
        this.view = view;
        model = new PosterModel(this);
    }

    /**
     * Here countyId and townId are ints, whereas HomePresenter and OtherPresenter pass them as
     * strings.
     */
    @Override
    public void getPosterData(String type, int countyId, int townId, boolean isFirst) {
        model.getPosterData(type,countyId,townId,isFirst);
    }

    @Override
    public void getPosterDetail(String id, int type) {
        model.getPosterDetail(id,type);
    }

    @Override
    public void getPosterDataSuccess(PosterBean bean, boolean isFirst) {
        view.getPosterDataSuccess(bean,isFirst);
    }

    @Override
    public void getPosterDetailSuccess(PosterDetailBean bean) {
        view.getPosterDetailSuccess(bean);
    }

    @Override
    public void getDataFail(String content) {
        view.getDataFail(content);
    }

    @Override
    public void getMineShareImg(String id) {
        model.getMineShareImg(id);
    }

    @Override
    public void getMineShareImgSuccess(MineShareBean bean) {
        view.getMineShareImgSuccess(bean);
    }

    @Override
    public void shareNum(String id, int type, int position) {
        model.shareNum(id, type, position);
    }

    /**
     * Both the new and the old name are sent with the numeric postId. changeNameSuccess hands the
     * resulting ChangeNameBean to the view.
     */
    @Override
    public void changeName(String newName, String oldName, int postId) {
        model.changeName(newName,oldName,postId);
    }

    @Override
    public void changeNameSuccess(ChangeNameBean bean) {
        view.changeNameSuccess(bean);
    }


}
