/*
 * Fetches task and record details, commits task results and uploads images through RxHttpUtils and
 * RequestInterface, and reports each outcome to the presenter given to the constructor. Every
 * method builds its request, composes it with Transformer.switchSchedulers() and subscribes a
 * CommonObserver. Nothing is returned, so results arrive only as presenter calls. Transport errors
 * and responses that fail their status check both end in presenter.getDataFail with a message;
 * successes go to a presenter method specific to each request.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.OtherTaskDetailBean;
import com.calvotra.agent.bean.RecordTaskBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.OtherDetailContract;
import com.calvotra.agent.presenter.OtherDetailPresenter;

public class OtherDetailModel implements OtherDetailContract.Model {

    /**
     * Assigned only in the constructor and never null-checked. A null presenter would make the
     * first response throw inside the observer.
     */
    private OtherDetailPresenter presenter;

    public OtherDetailModel(OtherDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getTaskDetail(String token, int task_id) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getOtherTaskDetail(token, task_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<OtherTaskDetailBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(OtherTaskDetailBean bean) {
                        // The constant is compared first, so a null status counts as failure
                        // instead of throwing. Only exactly "y" succeeds; any other status passes
                        // getInfo to getDataFail.
                        if ("y".equals(bean.getStatus())) {
                            presenter.getTaskDetailSuccess(bean);
                        } else {
                            presenter.getDataFail(bean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void getCommitResult(String token, int task_id, String status,
                                String status_info, String img_one, String img_two,
                                String img_three) {
        RxHttpUtils.createApi(RequestInterface.class)
                .commitOtherTask(token, task_id, status, status_info, img_one, img_two, img_three)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(ResultBean bean) {
                        // Unlike the two detail requests, success here is the boolean isResult,
                        // and the failure text comes from getMsg rather than getInfo.
                        if (bean.isResult()) {
                            presenter.commitSuccess(bean);
                        } else {
                            presenter.getDataFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void commitImg(String token, String path_pic, int tag) {
        RxHttpUtils.createApi(RequestInterface.class)
                .commitImg(token, path_pic)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(String imgUrl) {
                        // No status check applies: whatever string arrives is passed on as the
                        // URL. tag comes back unchanged, so the presenter can match the URL to the
                        // call that sent it.
                        presenter.commitImgSuccess(imgUrl, tag);
                    }
                });
    }

    @Override
    public void getRecordDetail(String token, int task_id) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getRecordTaskDetail(token, task_id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RecordTaskBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(RecordTaskBean bean) {
                        // Same rule as getTaskDetail: only status "y" reaches
                        // getRecordDetailSuccess, and other values or null go to getDataFail with
                        // getInfo.
                        if ("y".equals(bean.getStatus())) {
                            presenter.getRecordDetailSuccess(bean);
                        } else {
                            presenter.getDataFail(bean.getInfo());
                        }
                    }
                });
    }
}
