/*
 * Declares the screen, presenter and model roles plus a callback. Each IPresenter method has an
 * IModel counterpart of the same name, taking the same arguments followed by an
 * IContract.Callback; the one name that differs is BindZHIFUBAO, whose model counterpart is
 * BindZZHIFUBAO. The model reports the outcome as one string, to either onSuccess or onError.
 * IView has the same two-method shape, so results reach a screen as raw strings. All but four
 * requests take the login token as their first argument.
 */
package com.calvotra.agent.units;

/**
 * Contract of the store-settings, wallet and robot screens served by PresenterImpl and ModelImpl.
 * It is not contract.IContract: here the success method is onSuccess, there it is onSucces.
 */
public interface IContract {
    /**
     * A screen implementing this gets each request's outcome as one string. Every request uses the
     * same two methods, so the string alone does not tell the screen which request it answers.
     */
    interface IView {
        // 成功
        void onSuccess(String result);
        // 失败
        void onError(String result);
    }

    // 2.IPesenter
    interface IPresenter {
        /**
         * Besides the new number, this takes two separate codes, code1 and code2. The type and
         * usertype pair is also passed by updata_head, uodata_city and updata_turename.
         */
        void updatamendianphone(String token, String code1, String code2, String mendianphone, String type, String usertype);

        void updata_head(String token, String pichead, String type, String usertype);

        /**
         * cityid is an int here and in RegisterPhone, but a String in Apply_To_Join.
         */
        void uodata_city(String token, String address, int cityid, String type, String usertype);

        void updata_turename(String token, String truename, String type, String usertype);

        void querywordcard(String token, int cate);

        /**
         * Takes the same arguments as querywordcard plus a zhaopinid. Set_Word_dialog_zp extends
         * Set_Word_dialog in the same way.
         */
        void querywordcardht(String token, int cate, int zhaopinid);

        void GetWordcardList(String token);

        void Set_Word_dialog(String token, int word_id, String word, int cate);

        void Set_Word_dialog_zp(String token, int word_id, String word, int cate, int zhaopinid);

        /**
         * Apply_To_Join, BindZHIFUBAO, LoginZHIFUBAO and RegisterPhone are the four requests that
         * take no token.
         */
        void Apply_To_Join(String truename, String mobile, String cityid, String companyname, String source);

        void WithdarwalSuccess(String token, int id);

        void GetBankCard(String token);

        /**
         * page and month are passed as strings here and in GetWallet, whereas OnLinevaluation
         * takes page as an int.
         */
        void GetWithdrawal(String token, String page, String month);

        void GetWallet(String token, String page, String month);

        void Cancellation_zh(String token, String pwd, String code);

        void BindZHIFUBAO(String username, String password, String openid);

        void LoginZHIFUBAO(String result);

        void RobotLocate(String token);

        void Robotautoanswer(String token, String field, int value);

        void AnsweruleSetUp(String token);

        void Onlinemanager(String token);

        void Medalvisible(String token);

        void OnLinevaluation(String token, int page, int grade);

        void RobotCommon(String token);

        void AddCommonwords(String token, String title, String answer);

        void MessageSuper(String token);

        void GetChatInfo(String token, int id);

        void RegisterPhone(String mobile, String code, int agree, String reg_source, String name, String linkman, int cityid);

        void GetMessage(String token, String openid, String msg, String id);

        /**
         * Apart from the token, the settings arrive as positional ints with one String, condition,
         * in the middle. Callers and the model must therefore agree on the exact order, since
         * swapping two ints still compiles.
         */
        void StartRenwu(String token, int callNumber, int newTask, int times, String condition, int dayPay, int tenMinutes, int halfAnHour, int isOpen);

        void ShowAutoAnswer(String token, int id);

        void ShowActivechat(String token);

        void StorActivechat(String token, int isvisitpage, String visitpage, int isvisittime, String visittime, String chatcontent);

        void ShowFirstAutoAnswer(String token);

        void ShowMendainColor(String token);

        void UpdataMendianColor(String token, String color);

        void GetLongTime(String token);

        void GetBindState(String token);

        void GetMessageNum(String token);
    }

    // 3.IModel
    interface IModel {
        void updatamendianphone(String token, String code1, String code2, String mendianphone, String type, String usertype, Callback callback);

        void updata_head(String token, String pichead, String type, String usertype, Callback callback);

        void uodata_city(String token, String address, int cityid, String type, String usertype, Callback callback);

        void updata_turename(String token, String truename, String type, String usertype, Callback callback);

        void querywordcard(String token, int cate, Callback callback);

        void querywordcardht(String token, int cate, int zhaopinid, Callback callback);

        void GetWordcardList(String token, Callback callback);

        void Set_Word_dialog_zp(String token, int word_id, String word, int cate, int zhaopinid, Callback callback);

        void Set_Word_dialog(String token, int word_id, String word, int cate, Callback callback);

        void Cancellation_zh(String token, String pwd, String code, Callback callback);

        void Apply_To_Join(String truename, String mobile, String cityid, String companyname, String source, Callback callback);

        void WithdarwalSuccess(String token, int id, Callback callback);

        void GetBankCard(String token, Callback callback);

        void GetWithdrawal(String token, String page, String month, Callback callback);

        void GetWallet(String token, String page, String month, Callback callback);

        void LoginZHIFUBAO(String result, Callback callback);

        void BindZZHIFUBAO(String username, String password, String openid, Callback callback);

        void RobotLocate(String token, Callback callback);

        void Robotautoanswer(String token, String field, int value, Callback callback);

        void AnsweruleSetUp(String token, Callback callback);

        void Onlinemanager(String token, Callback callback);

        void Medalvisible(String token, Callback callback);

        void OnLinevaluation(String token, int page, int grade, Callback callback);

        void RobotCommon(String token, Callback callback);

        void AddCommonwords(String token, String title, String answer, Callback callback);

        void MessageSuper(String token, Callback callback);

        void GetChatInfo(String token, int id, Callback callback);

        void RegisterPhone(String mobile, String code, int agree, String reg_source, String name, String linkman, int cityid, Callback callback);

        void GetMessage(String token, String openid, String msg, String id, Callback callback);

        void StartRenwu(String token, int callNumber, int newTask, int times, String condition, int dayPay, int tenMinutes, int halfAnHour, int isOpen, Callback callback);

        void ShowAutoAnswer(String token, int id, Callback callback);

        void ShowActivechat(String token, Callback callback);

        void StorActivechat(String token, int isvisitpage, String visitpage, int isvisittime, String visittime, String chatcontent, Callback callback);

        void ShowFirstAutoAnswer(String token, Callback callback);

        void ShowMendainColor(String token, Callback callback);

        void UpdataMendianColor(String token, String color, Callback callback);

        void GetLongTime(String token, Callback callback);

        void GetBindState(String token, Callback callback);

        void GetMessageNum(String token, Callback callback);
    }

    /**
     * The model's answer: the reply body as a string, or the error's message.
     */
    interface Callback {
        void onSuccess(String result);

        void onError(String result);
    }
}
