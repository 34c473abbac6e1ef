/*
 * Defines the MVP contract for course content: paged class sets within a subject, paged details of
 * one set, player data for one video, finishVideo and like. finishVideo has no result method in
 * View or Presenter, and getClassSetFail is the only failure method declared.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.PlayerBean;

public interface ClassContract {
    interface View {
        void getClassSetSuccess(ClassSetBean bean, boolean isRefresh);

        void getClassSetFail(String msg);

        void getClassDetailSuccess(ClassDetailBean bean, boolean isRefresh);

        void getPlayerSuccess(PlayerBean bean);

        void likeSuccess(BillResultBean bean);
    }

    interface Presenter {
        /**
         * isRefresh comes back as the second argument of getClassSetSuccess; page is the requested
         * page number.
         */
        void getClassSetData(String token, int subject_id, boolean isRefresh, int page);

        void getClassSetSuccess(ClassSetBean bean, boolean isRefresh);

        void getClassSetFail(String msg);

        /**
         * Unlike getClassSetData, the caller also fixes page_size here; isRefresh returns in
         * getClassDetailSuccess.
         */
        void getClassDetailData(String token, int subject_id, int subject_set_id, int page, int page_size, boolean isRefresh);

        void getClassDetailSuccess(ClassDetailBean bean, boolean isRefresh);

        void getPlayerData(String token, String video_id);

        void getPlayerSuccess(PlayerBean bean);

        void finishVideo(String token, int id);

        void like(String token, int video_id, int type);

        void likeSuccess(BillResultBean bean);
    }

    interface Model {
        void getClassSetData(String token, int subject_id, boolean isRefresh, int page);

        void getClassDetailData(String token, int subject_id, int subject_set_id, int page, int page_size, boolean isRefresh);

        void getPlayerData(String token, String video_id);

        void finishVideo(String token, int id);

        void like(String token, int video_id, int type);
    }
}
