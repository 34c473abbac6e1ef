/*
 * Declares the model, view and presenter roles for phone registration. The steps are: request a
 * code for a mobile number, register with that number, then supply profile details. A separate
 * check reports whether a number is already registered. The Presenter has both the request methods
 * and the callbacks, so it forwards model results to the view.
 */
package com.calvotra.agent.contract;

import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.bean.RegisterFirstBean;

public interface RegisterContract {
    interface Model {
        void getCode(String mobile, String type, String source);

        void registerOfPhone(String mobile, String number);

        void supplementInfo(int userId, String mobile, int proviceId, String mobile1, int sex, int channel);

        /**
         * The answer comes back without a payload, as a call to either isRegister or noRegiter.
         */
        void alreadyRegister(String mobile);
    }

    interface View {
        void getCodeSuccess();

        void registerSuccess(RegisterFirstBean bean);

        void supplementSuccess(OrderBean bean);

        void registerFail(String error);

        void isRegister();

        /**
         * Failures of supplementInfo have their own callback, so they are kept apart from
         * registerFail, which reports errors in the code and registration steps.
         */
        void supplementFail(String msg);

        void noRegiter();
    }

    interface Presenter {
        void getCode(String mobile, String type, String source);

        void getCodeSuccess();

        void registerOfPhone(String mobile, String number);

        void registerSuccess(RegisterFirstBean bean);

        void supplementInfo(int userId, String mobile, int proviceId, String mobile1, int sex, int channel);

        void registerFail(String error);

        void alreadyRegister(String mobile);

        void isRegister();

        void supplementFail(String msg);

        void noRegiter();

        void supplementSuccess(OrderBean bean);
    }

}
