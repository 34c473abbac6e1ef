/*
 * Loads class sets, class details and player data, and sends like and finished-watch actions,
 * reporting to ClassPresenter. Responses are judged by isResult(): true goes to the matching
 * success callback, and false sends getMsg() to getClassSetFail. Failures from the set, detail,
 * player and like requests all end in that same getClassSetFail. finishVideo subscribes with empty
 * handlers, so its outcome is never reported.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.contract.ClassContract;
import com.calvotra.agent.presenter.ClassPresenter;

public class ClassModel implements ClassContract.Model {
    /**
     * Receives every callback; it is set once by the constructor.
     */
    private ClassPresenter presenter;

    public ClassModel(ClassPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getClassSetData(String token, int userId, boolean isLoadMore, int pageSize) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getClassSet(token, userId, pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ClassSetBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getClassSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ClassSetBean classSetBean) {
                        if (classSetBean.isResult()) {
                            presenter.getClassSetSuccess(classSetBean, isLoadMore);
                        } else {
                            presenter.getClassSetFail(classSetBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getClassDetailData(String token, int videoId, int dirId, int p, int tradeId, boolean isLoadMore) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getClassDetail(token, videoId, dirId, p, tradeId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ClassDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Detail failures reuse getClassSetFail, so the presenter handles them the
                        // same way as class-set failures.
                        presenter.getClassSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ClassDetailBean infoBean) {
                        if (infoBean.isResult()) {
                            presenter.getClassDetailSuccess(infoBean, isLoadMore);
                        } else {
                            presenter.getClassSetFail(infoBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getPlayerData(String token, String videoId) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .getPlayerData(token, videoId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PlayerBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getClassSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(PlayerBean itemBean) {
                        if (itemBean.isResult()) {
                            presenter.getPlayerSuccess(itemBean);
                        } else {
                            presenter.getClassSetFail(itemBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void like(String token, int likesType, int likesId) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .playerLike(token, likesType, likesId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BillResultBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getClassSetFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BillResultBean resultBean) {
                        if (resultBean.isResult()) {
                            presenter.likeSuccess(resultBean);
                        } else {
                            presenter.getClassSetFail(resultBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void finishVideo(String token, int videoClassId) {
        RxHttpUtils
                .createApi(RequestInterface.class)
                .finishWatch(token, videoClassId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String resultBean) {

                    }
                });
    }
}
