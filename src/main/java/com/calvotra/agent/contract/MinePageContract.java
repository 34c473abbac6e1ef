/*
 * Declares four requests that pass from Presenter to a Model with no callback, with outcomes
 * returned through Presenter methods that match the View's. isRefresh goes out with getData and
 * comes back with getDataSuccess, so the reply says which kind of load it answers. featSuccess and
 * cancelSuccess return a list position that neither featured nor cancelOrder sends, so that
 * position cannot come from the request arguments.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.ResultBean;

public interface MinePageContract {

    interface Model {
        void getData(String token,int page,boolean isRefresh);
        void featured(String token,int id,int seconds);
        /**
         * dropReason is an int here, while OtherContract.optionOrder takes its dropReason as a
         * String.
         */
        void cancelOrder(String token,int id,int dropReason);
        void getShareImg(String token);
    }

    interface View {
        void getDataSuccess(MinePageBean bean,boolean isRefresh);
        void getDataFail(String message);
        void featSuccess(FeatBean bean, int position);
        void cancelSuccess(ResultBean bean,int position);
        void getShareImgSuccess(MineShareBean bean);
    }

    interface Presenter {
        void getData(String token,int page,boolean isRefresh);
        void getDataSuccess(MinePageBean bean,boolean isRefresh);
        void getDataFail(String message);
        void featured(String token,int id,int seconds);
        void featSuccess(FeatBean bean, int position);
        void cancelOrder(String token,int id,int dropReason);
        void cancelSuccess(ResultBean bean,int position);
        void getShareImg(String token);
        void getShareImgSuccess(MineShareBean bean);
    }
}
