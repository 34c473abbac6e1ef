package com.calvotra.agent.contract;

import com.calvotra.agent.units.IContract;

/**
 * Uses the units IContract.Callback; IContractUpdata has the same method without the token.
 */
public interface IContractOnlinev {
    interface IView{
        // 成功
        void onSuccessi(String data);
        // 失败
        void onErrori(String erroe);
    }
    // 2.IPesenter
    interface IPresenter{
        /**
         * id and state are both ints and are matched by position.
         */
        void Robotautoanswer(String token,int id,int state);

    }

    // 3.IModel
    interface IModel{
        void Robotautoanswer(String token,int id,int state, IContract.Callback callback);

    }
}
