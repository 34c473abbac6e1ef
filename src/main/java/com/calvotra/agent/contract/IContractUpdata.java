/*
 * Declares a tokenless Robotautoanswer(medalid, state) that takes two ints. IContractOnlinev has a
 * method of the same name that takes a token and an id, and both views use onSuccessi and
 * onErrori.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

public interface IContractUpdata {
    interface IView{
        // 成功
        void onSuccessi(String data);
        // 失败
        void onErrori(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        void Robotautoanswer(int medalid,int state);

    }

    // 3.IModel
    interface IModel{
        void Robotautoanswer(int medalid,int state, IContract.Callback callback);

    }
}
