/*
 * Connects a task detail screen to OtherDetailModel for loading task or record details, uploading
 * an image and submitting a result. Requests pass their arguments to the model unchanged, and
 * results pass their beans to the view unchanged. Every failure goes through the single
 * getDataFail method, so the view gets only a message and not which request failed.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.OtherTaskDetailBean;
import com.calvotra.agent.bean.RecordTaskBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.OtherDetailContract;
import com.calvotra.agent.model.OtherDetailModel;

public class OtherDetailPresenter implements OtherDetailContract.Presenter{

    private OtherDetailContract.View view;
    private OtherDetailModel model;

    public OtherDetailPresenter(OtherDetailContract.View view) {
        this.view = view;
        model = new OtherDetailModel(this);
    }

    @Override
    public void getTaskDetail(String id, int type) {
        model.getTaskDetail(id, type);
    }

    /**
     * The five values after id and type are all strings and reach the model in the declared order.
     * Swapping holdName with holdNum, or one image value with the other, would still compile.
     */
    @Override
    public void getCommitResult(String id, int type, String holdName, String holdNum, String handlerImg, String executorImg, String remark) {
        model.getCommitResult(id,type,holdName,holdNum,handlerImg,executorImg,remark);
    }

    @Override
    public void getDataFail(String content) {
        view.getDataFail(content);
    }

    @Override
    public void getTaskDetailSuccess(OtherTaskDetailBean bean) {
        view.getTaskDetailSuccess(bean);
    }

    @Override
    public void commitSuccess(ResultBean bean) {
        view.commitSuccess(bean);
    }

    @Override
    public void commitImg(String path, String fileName, int type) {
        model.commitImg(path, fileName,type);
    }

    @Override
    public void commitImgSuccess(String fileName, int type) {
        view.commitImgSuccess(fileName,type);
    }

    @Override
    public void getRecordDetail(String id, int type) {
        model.getRecordDetail(id,type);
    }

    @Override
    public void getRecordDetailSuccess(RecordTaskBean bean) {
        view.getRecordDetailSuccess(bean);
    }
}
