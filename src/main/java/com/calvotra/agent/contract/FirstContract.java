/*
 * Defines the MVP contract behind getCode, regist and getBit, which Presenter and Model declare
 * with the same arguments. View has a single fail method, so an error from any of the three
 * arrives without saying which request failed.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.OrderBean;

public interface FirstContract {
    interface View {
        void sendCode(String msg);

        void sendBit(String msg);

        void fail(String msg);

        void successful(OrderBean data);
    }

    interface Presenter {
        void getCode(String phoneNumber, String url, String code);

        void sendCode(String msg);

        /**
         * Nine String arguments share one type, so the compiler cannot catch swapped values;
         * callers must keep the declared order.
         */
        void regist(String id, String password, String inviteCode, String name, String shenfenzheng, String isZhifubao, String shenfenzhenbaoanzhuang, String chanpinzhuangshi, String aliNumber);

        void successful(OrderBean data);

        void getBit(String code);

        void sendBit(String msg);

        void fail(String msg);
    }

    interface Model {
        void getCode(String phoneNumber, String url, String code);

        void regist(String id, String password, String inviteCode, String name, String shenfenzheng, String isZhifubao, String shenfenzhenbaoanzhuang, String chanpinzhuangshi, String aliNumber);

        void getBit(String code);
    }
}
