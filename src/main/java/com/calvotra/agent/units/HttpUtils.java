/*
 * Every method but one passes its arguments to a RequestInterface call and hands the resulting
 * observable to request. So all requests share one thread setup and one error path, through a
 * single lazily built instance.
 */
package com.calvotra.agent.units;

import com.allen.library.RxHttpUtils;
import com.calvotra.agent.RequestInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Calls of the root RequestInterface for the models of this package's IContract: each method sends
 * its arguments, in order, to the endpoint of the same meaning and hands the reply body, as a
 * string, to the callback on the main thread; a failed call hands its message to onError.
 */
public class HttpUtils {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static HttpUtils instance;

    private final RequestInterface api;

    /**
     * The API proxy is built once here, so every request below goes through the same RxHttpUtils
     * setup.
     */
    private HttpUtils() {
        api = RxHttpUtils.createApi(RequestInterface.class);
    }

    /**
     * Synchronized, so two threads calling it at once still share one instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    private void request(Observable<ResponseBody> observable, final IContract.Callback callback) {
        // Reading the body to a string happens on the IO thread, because map sits upstream of
        // subscribeOn's scheduler. Only onSuccess and onError run on the main thread. A failure
        // whose throwable has no message reaches onError as null.
        observable.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onError(throwable.getMessage()));
    }

    /**
     * Both codes and the phone number go out as strings in this order, after the token.
     */
    public void updatamendianphone(String token, String code1, String code2, String mendianphone, String type, String usertype, IContract.Callback callback) {
        request(api.updatamendianphone(token, code1, code2, mendianphone, type, usertype), callback);
    }

    public void updata_head(String token, String pichead, String type, String usertype, IContract.Callback callback) {
        request(api.updata_head(token, pichead, type, usertype), callback);
    }

    /**
     * cityid is the only number here; the address goes as text beside it.
     */
    public void updata_city(String token, String address, int cityid, String type, String usertype, IContract.Callback callback) {
        request(api.updata_city(token, address, cityid, type, usertype), callback);
    }

    public void updata_turename(String token, String truename, String type, String usertype, IContract.Callback callback) {
        request(api.updata_turename(token, truename, type, usertype), callback);
    }

    /**
     * The web-page variant below adds zhaopinid after cate; otherwise the two send the same
     * values.
     */
    public void querywordcard(String token, int cate, IContract.Callback callback) {
        request(api.querywordcard(token, cate), callback);
    }

    public void querywordcardh5(String token, int cate, int zhaopinid, IContract.Callback callback) {
        request(api.querywordcardh5(token, cate, zhaopinid), callback);
    }

    /**
     * Calls getwordcardlist; only the case of the name differs.
     */
    public void GetWordcardList(String token, IContract.Callback callback) {
        request(api.getwordcardlist(token), callback);
    }

    /**
     * Same as setworddialog with zhaopinid added last.
     */
    public void setworddialogmore(String token, int word_id, String word, int cate, int zhaopinid, IContract.Callback callback) {
        request(api.setworddialogmore(token, word_id, word, cate, zhaopinid), callback);
    }

    public void setworddialog(String token, int word_id, String word, int cate, IContract.Callback callback) {
        request(api.setworddialog(token, word_id, word, cate), callback);
    }

    /**
     * The endpoint takes the token last.
     */
    public void Cancellation(String token, String pwd, String code, IContract.Callback callback) {
        request(api.getcancellation(pwd, code, token), callback);
    }

    /**
     * Sends no token; every value, cityid included, goes as a string.
     */
    public void ApplyToJoin(String truename, String mobile, String cityid, String companyname, String source, IContract.Callback callback) {
        request(api.ApplyToJoin(truename, mobile, cityid, companyname, source), callback);
    }

    /**
     * Calls withdarwalsuccessn with the id as an int.
     */
    public void WithdarwalSuccessN(String token, int id, IContract.Callback callback) {
        request(api.withdarwalsuccessn(token, id), callback);
    }

    public void GetBankCard(String token, IContract.Callback callback) {
        request(api.defaultbankcard(token), callback);
    }

    /**
     * Page and month go as strings, as they do for GetWallet below.
     */
    public void GetWithdrawal(String token, String page, String month, IContract.Callback callback) {
        request(api.getWithdrawal(token, page, month), callback);
    }

    public void GetWallet(String token, String page, String month, IContract.Callback callback) {
        request(api.getwallet(token, page, month), callback);
    }

    /**
     * The result string is sent as it is to zfblogin.
     */
    public void LoginZHIFUBAO(String result, IContract.Callback callback) {
        request(api.zfblogin(result), callback);
    }

    /**
     * The username, password and openid go to zfbbind in this order.
     */
    public void BindZHIFUBAO(String username, String password, String openid, IContract.Callback callback) {
        request(api.zfbbind(username, password, openid), callback);
    }

    public void RobotLocate(String token, IContract.Callback callback) {
        request(api.getRobotLocate(token), callback);
    }

    /**
     * field names the setting and value is sent as an int.
     */
    public void Robotautoanswer(String token, String field, int value, IContract.Callback callback) {
        request(api.getRoboautoanswer(token, field, value), callback);
    }

    public void AnsweruleSetUp(String token, IContract.Callback callback) {
        request(api.getAnsweruleSet(token), callback);
    }

    public void Onlinemanager(String token, IContract.Callback callback) {
        request(api.onlinemanager(token), callback);
    }

    public void MedalVisible(String token, IContract.Callback callback) {
        request(api.onmedalvisible(token), callback);
    }

    /**
     * page and grade go as ints after the token.
     */
    public void Onlinecaluation(String token, int page, int grade, IContract.Callback callback) {
        request(api.getonlinevaluation(token, page, grade), callback);
    }

    public void RobotCommon(String token, IContract.Callback callback) {
        request(api.robotcommon(token), callback);
    }

    public void AddCommonWords(String token, String title, String answer, IContract.Callback callback) {
        request(api.addcommonwords(token, title, answer), callback);
    }

    public void MessageSuper(String token, IContract.Callback callback) {
        request(api.messagesuper(token), callback);
    }

    public void SetChatInfo(String token, int id, IContract.Callback callback) {
        request(api.getchatinfo(token, id), callback);
    }

    /**
     * Sends no token. agree and cityid go as ints, and the other values as strings, in this order.
     */
    public void RegistPhone(String mobile, String code, int agree, String reg_source, String name, String linkman, int cityid, IContract.Callback callback) {
        request(api.registerOfPhonenew(mobile, code, agree, reg_source, name, linkman, cityid), callback);
    }

    /**
     * The id goes as a string here, while most other calls send ids as ints.
     */
    public void GetMessage(String token, String openid, String msg, String id, IContract.Callback callback) {
        request(api.GetMessage(token, openid, msg, id), callback);
    }

    /**
     * Neither RequestInterface nor any other file of the app names an endpoint for this request,
     * so nothing is sent and the callback gets an error.
     */
    public void StartRenWu(String token, int callNumber, int newTask, int times, String condition, int dayPay, int tenMinutes, int halfAnHour, int isOpen, IContract.Callback callback) {
        callback.onError("StartRenWu has no endpoint");
    }

    public void ShowAutoAnswer(String token, int id, IContract.Callback callback) {
        request(api.showautoanswer(token, id), callback);
    }

    public void ShowActiveChat(String token, IContract.Callback callback) {
        request(api.showactivichat(token), callback);
    }

    /**
     * The two switches go as ints, each before the text it belongs to.
     */
    public void StorActiveChat(String token, int isvisitpage, String visitpage, int isvisittime, String visittime, String chatcontent, IContract.Callback callback) {
        request(api.storeactuvechat(token, isvisitpage, visitpage, isvisittime, visittime, chatcontent), callback);
    }

    public void ShowFirstAutoAnswer(String token, IContract.Callback callback) {
        request(api.showfirstautoanswer(token), callback);
    }

    public void ShowMendianColor(String token, IContract.Callback callback) {
        request(api.showmendiancolor(token), callback);
    }

    public void UpdataMendianColor(String token, String color, IContract.Callback callback) {
        request(api.updatamendiancolor(token, color), callback);
    }

    public void GetLongTime(String token, IContract.Callback callback) {
        request(api.getlongtime(token), callback);
    }

    public void GetBindState(String token, IContract.Callback callback) {
        request(api.getbindstate(token), callback);
    }

    public void GetMessageNum(String token, IContract.Callback callback) {
        request(api.getmessagenum(token), callback);
    }

    public void querychoujiang(String token, IContract.Callback callback) {
        request(api.querychoujiang(token), callback);
    }

    public void jiedan_home(String token, IContract.Callback callback) {
        request(api.jiedan_home(token), callback);
    }

    public void Exchangeredenvelopes(String token, IContract.Callback callback) {
        request(api.exchangeredenvelopes(token), callback);
    }

    /**
     * The four bank values go after the token, in the order given.
     */
    public void GETWithdarwalSuccess(String token, String bank_truename, String bank_card, String bank_name, String bank_idcard, IContract.Callback callback) {
        request(api.getwithdrawsuccess(token, bank_truename, bank_card, bank_name, bank_idcard), callback);
    }

    /**
     * The first value goes in the Authorization header.
     */
    public void getceshi(String authorization, String token, Long timestamp, IContract.Callback callback) {
        // timestamp is a boxed Long, passed on as it is.
        request(api.getceshitext(authorization, token, timestamp), callback);
    }

    public void BlockUser(String token, int id, IContract.Callback callback) {
        request(api.blockuser(token, id), callback);
    }

    public void UpdataOnlinev(String token, int id, int state, IContract.Callback callback) {
        request(api.updataOnliner(token, id, state), callback);
    }

    /**
     * Sends no token, only the medal id and its state.
     */
    public void UpdataMedal(int medalid, int state, IContract.Callback callback) {
        request(api.updateMedal(medalid, state), callback);
    }

    /**
     * type is sent as a string after the token.
     */
    public void UnBindWZ(String token, String type, IContract.Callback callback) {
        request(api.Unbindstate(token, type), callback);
    }
}
