/*
 * Declares the model, view and presenter roles for share posters: a paged poster list, poster
 * detail, a share count, the user's own share image and a name change. Results return through the
 * Presenter's success callbacks, which mirror the View's, and all failures share getDataFail.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareWbean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;

public interface ShareContract {


    interface Model {

        /**
         * The page and size values set the slice of posters, and isRefresh is passed back to
         * getPosterDataSuccess.
         */
        void getPosterData(String token, int page, int size, boolean isRefresh);

        void getPosterDetail(String token, int itemPosterId);

        /**
         * Neither the View nor the Presenter declares a success callback for shareNum.
         */
        void shareNum(String token, int id, int itemShareId);

        void getMineShareImg(String token);

        void changeName(String toke, String changeEdit, int status);

    }

    interface View {
        void getDataFail(String error);

        void getPosterDataSuccess(PosterBean bean, boolean isRefresh);

        void getPosterDetailSuccess(PosterDetailBean bean);

        void getMineShareImgSuccess(MineShareWbean bean);

        void changeNameSuccess(ChangeNameBean bean);

    }

    interface Presenter {
        void getPosterData(String token, int page, int size, boolean isRefresh);

        void getPosterDataSuccess(PosterBean bean, boolean isRefresh);

        void getDataFail(String error);

        void shareNum(String token, int id, int itemShareId);

        void getPosterDetail(String token, int itemPosterId);

        void getPosterDetailSuccess(PosterDetailBean bean);

        void getMineShareImg(String token);

        void getMineShareImgSuccess(MineShareWbean bean);

        void changeName(String toke, String changeEdit, int status);

        void changeNameSuccess(ChangeNameBean bean);

    }
}
