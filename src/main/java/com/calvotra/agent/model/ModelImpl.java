package com.calvotra.agent.model;

import com.calvotra.agent.units.HttpUtils;
import com.calvotra.agent.units.IContract;

/**
 * Another thin forwarder; every call goes through units.HttpUtils and reports only through the
 * callback.
 */
public class ModelImpl implements IContract.IModel {



    @Override
    public void updatamendianphone(String token, String address, String tuijianzhaopin, String phone, String imgurl, String longtitude, IContract.Callback callback) {
        HttpUtils.getInstance().updatamendianphone(token,address,tuijianzhaopin,phone,imgurl,longtitude,callback);
    }

    @Override
    public void updata_head(String token, String imagename, String imagedata, String rate, IContract.Callback callback) {
        HttpUtils.getInstance().updata_head(token,imagename,imagedata,rate,callback);
    }

    @Override
    public void uodata_city(String token, String type, int cityid, String provinceid, String provincename, IContract.Callback callback) {
        HttpUtils.getInstance().updata_city(token,type,cityid,provinceid,provincename,callback);
    }

    @Override
    public void updata_turename(String token, String type, String truename, String idcard, IContract.Callback callback) {
        HttpUtils.getInstance().updata_turename(token,type,truename,idcard,callback);
    }

    @Override
    public void querywordcard(String token, int mode, IContract.Callback callback) {
        HttpUtils.getInstance().querywordcard(token, mode, callback);
    }

    @Override
    public void querywordcardht(String token, int status, int id, final IContract.Callback callback) {
        HttpUtils.getInstance().querywordcardh5(token, status, id, callback);

    }

    @Override
    public void GetWordcardList(String token, final IContract.Callback callback) {
        HttpUtils.getInstance().GetWordcardList(token, callback);
    }

    @Override
    public void Set_Word_dialog_zp(String token, int id, String json, int type, int value, final IContract.Callback callback) {
        HttpUtils.getInstance().setworddialogmore(token, id, json, type, value, callback);
    }

    @Override
    public void Set_Word_dialog(String token, int id, String json, int type, final IContract.Callback callback) {
        HttpUtils.getInstance().setworddialog(token, id, json, type, callback);
    }

    @Override
    public void Cancellation_zh(String token, String message, String duty, final IContract.Callback callback) {
        HttpUtils.getInstance().Cancellation(token, message, duty, callback);
    }

    @Override
    public void Apply_To_Join(String token, String explain, String reason, String license, String name, final IContract.Callback callback) {
        HttpUtils.getInstance().ApplyToJoin(token, explain, reason, license, name, callback);
    }

    @Override
    public void WithdarwalSuccess(String token, int Amount, IContract.Callback callback) {
        HttpUtils.getInstance().WithdarwalSuccessN(token, Amount, callback);
    }

    @Override
    public void GetBankCard(String token, IContract.Callback callback) {
        HttpUtils.getInstance().GetBankCard(token, callback);
    }

    @Override
    public void GetWithdrawal(String token, String pageno, String userid, IContract.Callback callback) {
        HttpUtils.getInstance().GetWithdrawal(token, pageno, userid, callback);
    }

    @Override
    public void GetWallet(String token, String pageno, String userid, IContract.Callback callback) {
        HttpUtils.getInstance().GetWallet(token, pageno, userid, callback);
    }

    @Override
    public void LoginZHIFUBAO(String token, IContract.Callback callback) {
        HttpUtils.getInstance().LoginZHIFUBAO(token, callback);
    }

    @Override
    public void BindZZHIFUBAO(String token, String zhifubaonumber, String zhifubaoname, IContract.Callback callback) {
        HttpUtils.getInstance().BindZHIFUBAO(token, zhifubaonumber, zhifubaoname, callback);
    }


    @Override
    public void RobotLocate(String token, IContract.Callback callback) {
        HttpUtils.getInstance().RobotLocate(token, callback);
    }

    @Override
    public void Robotautoanswer(String token, String answered_content, int id, final IContract.Callback callback) {
        HttpUtils.getInstance().Robotautoanswer(token, answered_content, id, callback);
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
    public void OnLinevaluation(String token, int id, int num, IContract.Callback callback) {
        HttpUtils.getInstance().Onlinecaluation(token, id, num, callback);
    }

    @Override
    public void RobotCommon(String token, IContract.Callback callback) {
        HttpUtils.getInstance().RobotCommon(token, callback);
    }

    @Override
    public void AddCommonwords(String token, String content, String title, IContract.Callback callback) {
        HttpUtils.getInstance().AddCommonWords(token, content, title, callback);
    }

    @Override
    public void MessageSuper(String token, IContract.Callback callback) {
        HttpUtils.getInstance().MessageSuper(token, callback);
    }

    @Override
    public void GetChatInfo(String token, int auto_send_id, final IContract.Callback callback) {
        HttpUtils.getInstance().SetChatInfo(token, auto_send_id, callback);
    }

    @Override
    public void RegisterPhone(String token, String code, int is_married, String phone, String openid, String uid, int city_id, IContract.Callback callback) {
        HttpUtils.getInstance().RegistPhone(token, code, is_married, phone, openid, uid, city_id, callback);
    }

    @Override
    public void GetMessage(String token, String phone, String code, String is_married, IContract.Callback callback) {
        HttpUtils.getInstance().GetMessage(token, phone, code, is_married, callback);
    }

    @Override
    public void StartRenwu(String token, final int CallNumber, int NewTask, int times, String Condition, int DayPay, final int TenMinutes, final int HalfAnHour, int is_open, final IContract.Callback callback) {
        HttpUtils.getInstance().StartRenWu(token, CallNumber, NewTask, times, Condition, DayPay, TenMinutes, HalfAnHour, is_open, callback);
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
    public void StorActivechat(String token, int auto_send_id, String title, int type, String image, String video, final IContract.Callback callback) {
        HttpUtils.getInstance().StorActiveChat(token, auto_send_id, title, type, image, video, callback);
    }

    @Override
    public void ShowFirstAutoAnswer(String token, IContract.Callback callback) {
        HttpUtils.getInstance().ShowFirstAutoAnswer(token, callback);
    }

    @Override
    public void ShowMendainColor(String token, IContract.Callback callback) {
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
