/*
 * Declares four requests for a task detail screen: loading a task or a record by id, uploading one
 * image, and committing a result. Each is sent from Presenter to a Model with no callback and
 * answered through Presenter methods that mirror the View. commitImg sends a position, and
 * commitImgSuccess returns the image URL with that same position, so each uploaded URL can be
 * matched to its slot. getDataFail is the single failure path.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.OtherTaskDetailBean;
import com.calvotra.agent.bean.RecordTaskBean;
import com.calvotra.agent.bean.ResultBean;

public interface OtherDetailContract{

    interface Model {
        void getTaskDetail(String token, int id);
        void getRecordDetail(String token, int id);
        void commitImg(String token, String imagePath, int position);
        /**
         * Every value after the token is a String except the int id, payType and payNumber
         * included, so only their order keeps them apart.
         */
        void getCommitResult(String token, int id, String taskContentTag, String commitMark,
                            String communicationResult, String payType, String payNumber);
    }

    interface View {
        void getTaskDetailSuccess(OtherTaskDetailBean bean);
        void getRecordDetailSuccess(RecordTaskBean bean);
        void commitImgSuccess(String imageUrl,int position);
        void getDataFail(String message);
        void commitSuccess(ResultBean bean);
    }

    interface Presenter {
        void getTaskDetail(String token, int id);
        void getTaskDetailSuccess(OtherTaskDetailBean bean);
        void getRecordDetail(String token, int id);
        void getRecordDetailSuccess(RecordTaskBean bean);
        void commitImg(String token, String imagePath, int position);
        void commitImgSuccess(String imageUrl,int position);
        void getDataFail(String message);
        void getCommitResult(String token, int id, String taskContentTag, String commitMark,
                            String communicationResult, String payType, String payNumber);
        void commitSuccess(ResultBean bean);
    }
}
