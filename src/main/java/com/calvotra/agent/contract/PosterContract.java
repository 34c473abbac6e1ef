/*
 * Declares five poster requests sent from Presenter to a Model with no callback, answered through
 * Presenter methods that mirror the View's. isRefresh goes out with getPosterData and returns with
 * getPosterDataSuccess. shareNum has no success method on either side, and getDataFail is the only
 * failure path.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;

public interface PosterContract {

    interface Model {
        void getPosterData(String token,int id,int taskType,boolean isRefresh);
        /**
         * Its result arrives as a MineShareBean, the same type that MinePageContract's getShareImg
         * returns.
         */
        void getMineShareImg(String token);
        void getPosterDetail(String token,int id);
        void changeName(String token,String userName,int resourceId);
        void shareNum(String token,int id,int type);

    }

    interface View {
        void getPosterDataSuccess(PosterBean bean,boolean isRefresh);
        void getDataFail(String message);
        void getMineShareImgSuccess(MineShareBean bean);
        void getPosterDetailSuccess(PosterDetailBean bean);
        void changeNameSuccess(ChangeNameBean bean);
    }

    interface Presenter {
        void getPosterData(String token,int id,int taskType,boolean isRefresh);
        void getPosterDataSuccess(PosterBean bean,boolean isRefresh);
        void getDataFail(String message);
        void getMineShareImg(String token);
        void getMineShareImgSuccess(MineShareBean bean);
        void getPosterDetail(String token,int id);
        void getPosterDetailSuccess(PosterDetailBean bean);
        void changeName(String token,String userName,int resourceId);
        void changeNameSuccess(ChangeNameBean bean);
        void shareNum(String token,int id,int type);
    }
}
