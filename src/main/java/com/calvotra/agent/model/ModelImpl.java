/*
 * Model for units.IContract: each override forwards its arguments, untouched and in declared
 * order, together with the caller's callback, to one request method on
 * units.HttpUtils.getInstance(). The class holds no fields, so calls do not depend on each other.
 * Most methods lead with a token; Apply_To_Join, LoginZHIFUBAO, BindZZHIFUBAO and RegisterPhone
 * send none. Several overrides reach an HttpUtils method spelled differently from their own name,
 * so look up the callee rather than assume it matches.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

public class ModelImpl implements IContract.IModel {



    @Override
    public void updatamendianphone(String token, String code1, String code2, String mendianphone, String type, String usertype, IContract.Callback callback) {
        // code1 and code2 are both Strings in adjacent positions. Their order must match
        // HttpUtils.updatamendianphone, or the two values are silently exchanged.
        HttpUtils.getInstance().updatamendianphone(token,code1,code2,mendianphone,type,usertype,callback);
    }

    @Override
    public void updata_head(String token, String pichead, String type, String usertype, IContract.Callback callback) {
        HttpUtils.getInstance().updata_head(token,pichead,type,usertype,callback);
    }

    @Override
    public void uodata_city(String token, String address, int cityid, String type, String usertype, IContract.Callback callback) {
        // The override is uodata_city but the callee is updata_city. cityid is an int here, while
        // Apply_To_Join carries its cityid as a String.
        HttpUtils.getInstance().updata_city(token,address,cityid,type,usertype,callback);
    }

    @Override
    public void updata_turename(String token, String truename, String type, String usertype, IContract.Callback callback) {
        HttpUtils.getInstance().updata_turename(token,truename,type,usertype,callback);
    }

    @Override
    public void querywordcard(String token, int cate, IContract.Callback callback) {
        HttpUtils.getInstance().querywordcard(token, cate, callback);
    }

    @Override
    public void querywordcardht(String token, int cate, int zhaopinid, final IContract.Callback callback) {
        // Routed to querywordcardh5, which adds zhaopinid to what querywordcard sends.
        HttpUtils.getInstance().querywordcardh5(token, cate, zhaopinid, callback);

    }

    @Override
    public void GetWordcardList(String token, final IContract.Callback callback) {
        HttpUtils.getInstance().GetWordcardList(token, callback);
    }

    @Override
    public void Set_Word_dialog_zp(String token, int word_id, String word, int cate, int zhaopinid, final IContract.Callback callback) {
        // Differs from Set_Word_dialog only by the extra zhaopinid, and goes to setworddialogmore
        // instead of setworddialog.
        HttpUtils.getInstance().setworddialogmore(token, word_id, word, cate, zhaopinid, callback);
    }

    @Override
    public void Set_Word_dialog(String token, int word_id, String word, int cate, final IContract.Callback callback) {
        HttpUtils.getInstance().setworddialog(token, word_id, word, cate, callback);
    }

    @Override
    public void Cancellation_zh(String token, String pwd, String code, final IContract.Callback callback) {
        // pwd and code are relayed as given, with no emptiness check before the request.
        HttpUtils.getInstance().Cancellation(token, pwd, code, callback);
    }

    @Override
    public void Apply_To_Join(String truename, String mobile, String cityid, String companyname, String source, final IContract.Callback callback) {
        // No token is sent, so this request does not depend on a logged-in session being available
        // here.
        HttpUtils.getInstance().ApplyToJoin(truename, mobile, cityid, companyname, source, callback);
    }

    @Override
    public void WithdarwalSuccess(String token, int id, IContract.Callback callback) {
        // Delegates to WithdarwalSuccessN, whose name ends in an extra N.
        HttpUtils.getInstance().WithdarwalSuccessN(token, id, callback);
    }

    @Override
    public void GetBankCard(String token, IContract.Callback callback) {
        HttpUtils.getInstance().GetBankCard(token, callback);
    }

    @Override
    public void GetWithdrawal(String token, String page, String month, IContract.Callback callback) {
        // page and month are Strings and pass through untouched. ModelImplMore.GetWithdrawalMore
        // sends the same request.
        HttpUtils.getInstance().GetWithdrawal(token, page, month, callback);
    }

    @Override
    public void GetWallet(String token, String page, String month, IContract.Callback callback) {
        HttpUtils.getInstance().GetWallet(token, page, month, callback);
    }

    @Override
    public void LoginZHIFUBAO(String result, IContract.Callback callback) {
        HttpUtils.getInstance().LoginZHIFUBAO(result, callback);
    }

    @Override
    public void BindZZHIFUBAO(String username, String password, String openid, IContract.Callback callback) {
        // Calls BindZHIFUBAO, which has one Z fewer than this override.
        HttpUtils.getInstance().BindZHIFUBAO(username, password, openid, callback);
    }


    @Override
    public void RobotLocate(String token, IContract.Callback callback) {
        HttpUtils.getInstance().RobotLocate(token, callback);
    }

    @Override
    public void Robotautoanswer(String token, String field, int value, final IContract.Callback callback) {
        HttpUtils.getInstance().Robotautoanswer(token, field, value, callback);
    }

    @Override
    public void AnsweruleSetUp(String token, IContract.Callback callback) {
        HttpUtils.getInstance().AnsweruleSetUp(token, callback);
    }

    @Override
    public void Onlinemanager(String token, IContract.Callback callback) {
        HttpUtils.getInstance().Onlinemanager(token, callback);
    }

    @Override
    public void Medalvisible(String token, IContract.Callback callback) {
        HttpUtils.getInstance().MedalVisible(token, callback);
    }

    @Override
    public void OnLinevaluation(String token, int page, int grade, IContract.Callback callback) {
        // Goes to Onlinecaluation, with page and grade both as ints.
        HttpUtils.getInstance().Onlinecaluation(token, page, grade, callback);
    }

    @Override
    public void RobotCommon(String token, IContract.Callback callback) {
        HttpUtils.getInstance().RobotCommon(token, callback);
    }

    @Override
    public void AddCommonwords(String token, String title, String answer, IContract.Callback callback) {
        HttpUtils.getInstance().AddCommonWords(token, title, answer, callback);
    }

    @Override
    public void MessageSuper(String token, IContract.Callback callback) {
        HttpUtils.getInstance().MessageSuper(token, callback);
    }

    @Override
    public void GetChatInfo(String token, int id, final IContract.Callback callback) {
        // Although named GetChatInfo, this calls HttpUtils.SetChatInfo with the token and id.
        HttpUtils.getInstance().SetChatInfo(token, id, callback);
    }

    @Override
    public void RegisterPhone(String mobile, String code, int agree, String reg_source, String name, String linkman, int cityid, IContract.Callback callback) {
        // The callee is RegistPhone. agree and cityid are ints, and mobile and code lead the
        // argument list with no token.
        HttpUtils.getInstance().RegistPhone(mobile, code, agree, reg_source, name, linkman, cityid, callback);
    }

    @Override
    public void GetMessage(String token, String openid, String msg, String id, IContract.Callback callback) {
        HttpUtils.getInstance().GetMessage(token, openid, msg, id, callback);
    }

    @Override
    public void StartRenwu(String token, final int callNumber, int newTask, int times, String condition, int dayPay, final int tenMinutes, final int halfAnHour, int isOpen, final IContract.Callback callback) {
        // Nine values follow the token, several of them adjacent ints, and are forwarded in order.
        // The final modifiers only stop reassignment, since nothing here captures them.
        HttpUtils.getInstance().StartRenWu(token, callNumber, newTask, times, condition, dayPay, tenMinutes, halfAnHour, isOpen, callback);
    }

    @Override
    public void ShowAutoAnswer(String token, int id, final IContract.Callback callback) {
        HttpUtils.getInstance().ShowAutoAnswer(token, id, callback);
    }

    @Override
    public void ShowActivechat(String token, final IContract.Callback callback) {
        HttpUtils.getInstance().ShowActiveChat(token, callback);
    }

    @Override
    public void StorActivechat(String token, int isvisitpage, String visitpage, int isvisittime, String visittime, String chatcontent, final IContract.Callback callback) {
        // Arguments alternate as an int followed by its String (isvisitpage/visitpage,
        // isvisittime/visittime), then chatcontent. The order must match StorActiveChat.
        HttpUtils.getInstance().StorActiveChat(token, isvisitpage, visitpage, isvisittime, visittime, chatcontent, callback);
    }

    @Override
    public void ShowFirstAutoAnswer(String token, IContract.Callback callback) {
        HttpUtils.getInstance().ShowFirstAutoAnswer(token, callback);
    }

    @Override
    public void ShowMendainColor(String token, IContract.Callback callback) {
        // The callee is spelled ShowMendianColor, unlike this override's ShowMendainColor.
        HttpUtils.getInstance().ShowMendianColor(token, callback);
    }

    @Override
    public void UpdataMendianColor(String token, String color, IContract.Callback callback) {
        HttpUtils.getInstance().UpdataMendianColor(token, color, callback);
    }

    @Override
    public void GetLongTime(String token, IContract.Callback callback) {
        HttpUtils.getInstance().GetLongTime(token, callback);
    }

    @Override
    public void GetBindState(String token, IContract.Callback callback) {
        HttpUtils.getInstance().GetBindState(token, callback);

    }

    @Override
    public void GetMessageNum(String token, IContract.Callback callback) {
        HttpUtils.getInstance().GetMessageNum(token, callback);
    }



}
