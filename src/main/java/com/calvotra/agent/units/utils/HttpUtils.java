package com.calvotra.agent.units.utils;

import com.allen.library.RxHttpUtils;
import com.calvotra.agent.constants.RequestInterface;
import com.calvotra.agent.contract.ContractMoreNext;
import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.contract.IContractM;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Calls of constants.RequestInterface for Model, ModelMore and ModelMoreNext: each method sends its
 * arguments, in order, to the endpoint of the same name and hands the reply body, as a string, to
 * the callback's success method on the main thread; a failed call hands its message to onError.
 */
public class HttpUtils {

    private static HttpUtils instance;

    private final RequestInterface api;

    private HttpUtils() {
        api = RxHttpUtils.createApi(RequestInterface.class);
    }

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    private void request(Observable<ResponseBody> observable, Consumer<String> onSuccess, final Consumer<String> onError) {
        observable.map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, throwable -> onError.accept(throwable.getMessage()));
    }

    private void request(Observable<ResponseBody> observable, IContract.Callback callback) {
        request(observable, callback::onSucces, callback::onError);
    }

    private void request(Observable<ResponseBody> observable, IContractM.Callback callback) {
        request(observable, callback::onSucceM, callback::onError);
    }

    private void request(Observable<ResponseBody> observable, ContractMoreNext.Callback callback) {
        request(observable, callback::onSucceMN, callback::onError);
    }

    // contract.IContract.Callback

    public void sendcode_updata(String token, String mobile, String type, IContract.Callback callback) {
        request(api.sendcode_updata(token, mobile, type), callback);
    }

    public void getMineDatahead(String token, IContract.Callback callback) {
        request(api.getMineDatahead(token), callback);
    }

    public void contactservice(String token, IContract.Callback callback) {
        request(api.contactservice(token), callback);
    }

    public void call(String token, int id, IContract.Callback callback) {
        request(api.call(token, id), callback);
    }

    public void feedback(String token, String content, String picimg, IContract.Callback callback) {
        request(api.feedback(token, content, picimg), callback);
    }

    public void peopleinfoupdate(String token, int base_gongyou_userid, String truename, String v7_sex, String v7_age, String v11_minzu, String idcard, String v10_gongyou_service_tag, int intention_post_firstid, int intention_post_secondid, int intention_post_thirdid, int intention_province, int intention_city, String expect_salary, String current_salary, String recent_recent_post, String criminal_record, String tattoo, String deformity, String dealwords, IContract.Callback callback) {
        request(api.peopleinfoupdate(token, base_gongyou_userid, truename, v7_sex, v7_age, v11_minzu, idcard, v10_gongyou_service_tag, intention_post_firstid, intention_post_secondid, intention_post_thirdid, intention_province, intention_city, expect_salary, current_salary, recent_recent_post, criminal_record, tattoo, deformity, dealwords), callback);
    }

    public void addpeople(String token, String truename, String idcard, String v11_minzu, String mobile, int intentionPostFirstid, int intentionPostSecondid, int intentionPostThirdid, int intentionProvince, int intentionCity, String expectSalary, IContract.Callback callback) {
        request(api.addpeople(token, truename, idcard, v11_minzu, mobile, intentionPostFirstid, intentionPostSecondid, intentionPostThirdid, intentionProvince, intentionCity, expectSalary), callback);
    }

    public void updatabankcard(String token, int bankid, String name, String idcard, String bank, String card_number, IContract.Callback callback) {
        request(api.updatabancard(token, bankid, name, idcard, bank, card_number), callback);
    }

    public void addbankcard(String token, String name, String idcard, String bank, String card_number, IContract.Callback callback) {
        request(api.addbancard(token, name, idcard, bank, card_number), callback);
    }

    public void mybanklist(String token, IContract.Callback callback) {
        request(api.mybanklist(token), callback);
    }

    /**
     * isLoadMore is not sent: the callers use it on their side only.
     */
    public void getMineData(String token, String fanfei, String orderlight, String area, String timeslot, String order, int page, String sex, int age, String agestart, String ageend, String type, String status, boolean isLoadMore, IContract.Callback callback) {
        request(api.getMineData(token, fanfei, orderlight, area, timeslot, order, page, sex, age, agestart, ageend, type, status), callback);
    }

    public void addcompany(String token, String companyname, String address, String thirdid, String des, String imgs, String title, String jobid, String gongzi1, String gongzi2, String sex1, String sex2, String age1, String age2, String age1_woman, String age2_woman, String tags, String content2, IContract.Callback callback) {
        request(api.addcompany(token, companyname, address, thirdid, des, imgs, title, jobid, gongzi1, gongzi2, sex1, sex2, age1, age2, age1_woman, age2_woman, tags, content2), callback);
    }

    public void rechargelist(String token, int page, IContract.Callback callback) {
        request(api.rechargelist(token, page), callback);
    }

    public void rechargeindex(String token, int package_id, IContract.Callback callback) {
        request(api.rechargeindex(token, package_id), callback);
    }

    public void getgangweiandzhaopinlight(String token, IContract.Callback callback) {
        request(api.getgangweiandzhaopinlight(token), callback);
    }

    public void Cancelbaoming(String token, int id, IContract.Callback callback) {
        request(api.Cancelbaoming(token, id), callback);
    }

    public void Enrolllog(String token, int page, String keywords, String status, String v12PhoneConnected, String v11Intention, String followNum, String v7Age, String v10GongyouServiceTag, String talentType, String updatetimeorder, String follow_type, IContract.Callback callback) {
        request(api.Enrolllog(token, page, keywords, status, v12PhoneConnected, v11Intention, followNum, v7Age, v10GongyouServiceTag, talentType, updatetimeorder, follow_type), callback);
    }

    public void Telentpool(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String talent_type, String updatetimeorder, String follow_type, IContract.Callback callback) {
        request(api.Telentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder, follow_type), callback);
    }

    public void BaoMing(String token, String zhaopinid, String mobile, String truename, String minzu, String idcard, String userid, String fanfeicate, String fanfeinum, String arrval_time, String description, String ispin, IContract.Callback callback) {
        request(api.BaoMing(token, zhaopinid, mobile, truename, minzu, idcard, userid, fanfeicate, fanfeinum, arrval_time, description, ispin), callback);
    }

    public void Follow_Up_baocun(String token, String base_gongyou_userid, String v12_phone_connected, String v11_intention, String v11_next_date, String truename, String v7_sex, String v7_age, String v10_gongyou_service_tag, String province, String province_id, String city, String city_id, String intention_province, String intention_city, String expect_salary, String dealwords, IContract.Callback callback) {
        request(api.Follow_Up_baocun(token, base_gongyou_userid, v12_phone_connected, v11_intention, v11_next_date, truename, v7_sex, v7_age, v10_gongyou_service_tag, province, province_id, city, city_id, intention_province, intention_city, expect_salary, dealwords), callback);
    }

    public void Follow_Up(String token, String base_gongyou_userid, IContract.Callback callback) {
        request(api.Follow_Up(token, base_gongyou_userid), callback);
    }

    public void Striving_ralent(String token, int page, IContract.Callback callback) {
        request(api.Striving_ralent(token, page), callback);
    }

    public void IndexHomeNov(String token, IContract.Callback callback) {
        request(api.getIndexHome(token), callback);
    }

    public void LoginWEIxin(int errcode, String code, String state, IContract.Callback callback) {
        request(api.weixinlogin(errcode, code, state), callback);
    }

    public void peoplelistafter(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String follow_type, IContract.Callback callback) {
        request(api.peoplelistafter(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, follow_type), callback);
    }

    // contract.IContractM.Callback

    public void getv1cusers(String token, int id, IContractM.Callback callback) {
        request(api.getv1cusers(token, id), callback);
    }

    public void followuplog(String token, int base_gongyou_userid, IContractM.Callback callback) {
        request(api.followuplog(token, base_gongyou_userid), callback);
    }

    public void setdefault(String token, int bankid, IContractM.Callback callback) {
        request(api.setdefault(token, bankid), callback);
    }

    public void delectbank(String token, int bankid, IContractM.Callback callback) {
        request(api.delectbank(token, bankid), callback);
    }

    /**
     * The endpoint takes only the token, so id is not sent.
     */
    public void dropjiedan(String token, int id, IContractM.Callback callback) {
        request(api.dropjiedan(token), callback);
    }

    public void recharge_status(String token, int package_id, int recharge_status, IContractM.Callback callback) {
        request(api.recharge_app(token, package_id, recharge_status), callback);
    }

    public void snatchingpeople(String token, int v25_talent_id, IContractM.Callback callback) {
        request(api.snatchingpeople(token, v25_talent_id), callback);
    }

    public void peoplelistfilter(String token, IContractM.Callback callback) {
        request(api.peoplelistfilter(token), callback);
    }

    public void Enrollinfo(String token, int id, IContractM.Callback callback) {
        request(api.Enrollinfo(token, id), callback);
    }

    // contract.ContractMoreNext.Callback

    public void peopleinfo(String token, int base_gongyou_userid, ContractMoreNext.Callback callback) {
        request(api.peopleinfo(token, base_gongyou_userid), callback);
    }
}
