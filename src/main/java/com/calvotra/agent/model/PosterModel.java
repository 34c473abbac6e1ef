/*
 * Loads poster lists, poster details and a share image, renames a store and records share counts
 * through RequestInterface, passing outcomes to the PosterPresenter fixed at construction. Each
 * method subscribes a CommonObserver after the scheduler transformer, so callbacks run
 * asynchronously. Poster list and detail responses are judged by a boolean result flag with getMsg
 * as failure text, while share image and rename responses are judged by a status of "y" with
 * getInfo. In those four methods refusals and transport errors both reach getDataFail; the share
 * count call reports nothing back.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.PosterContract;
import com.calvotra.agent.presenter.PosterPresenter;

public class PosterModel implements PosterContract.Model {
    /**
     * Sole state; every callback except the share count ones calls into it.
     */
    private PosterPresenter presenter;

    public PosterModel(PosterPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * pageNo and pageSize are sent as given; isLoadMore stays local and returns with the bean to
     * getPosterDataSuccess.
     */
    @Override
    public void getPosterData(String key, int pageNo, int pageSize, boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class).getPosterData(key,pageNo,pageSize)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<PosterBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(PosterBean bean) {
                if (bean.isResult()){
                    presenter.getPosterDataSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });
    }

    /**
     * posterId selects the detail; a false result flag routes the server message to getDataFail
     * instead of getPosterDetailSuccess.
     */
    @Override
    public void getPosterDetail(String key, int posterId) {
        RxHttpUtils.createApi(RequestInterface.class).getPosterDetail(key, posterId)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<PosterDetailBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(PosterDetailBean bean) {
                if (bean.isResult()){
                    presenter.getPosterDetailSuccess(bean);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void getMineShareImg(String key) {
        RxHttpUtils.createApi(RequestInterface.class).getMineShareImg(key)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<MineShareBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(MineShareBean bean) {
                // The literal-first comparison makes a null status count as failure rather than
                // throw.
                if ("y".equals(bean.getStatus())){
                    presenter.getMineShareImgSuccess(bean);
                }else {
                    presenter.getDataFail(bean.getInfo());
                }
            }
        });
    }

    /**
     * pageType and type are forwarded as they are; both callbacks are empty, so the String body
     * and any error are dropped and the presenter hears nothing either way.
     */
    @Override
    public void shareNum(String key, int pageType, int type) {
        RxHttpUtils.createApi(RequestInterface.class).pageShareNum(key, pageType, type)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String bean) {

            }
        });
    }

    /**
     * name and type go to the server; when status is "y" the whole bean is passed to
     * changeNameSuccess.
     */
    @Override
    public void changeName(String key, String name, int type) {
        RxHttpUtils.createApi(RequestInterface.class).changeStoreName(key, name, type)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ChangeNameBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(ChangeNameBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.changeNameSuccess(bean);
                }else {
                    presenter.getDataFail(bean.getInfo());
                }
            }
        });
    }
}
