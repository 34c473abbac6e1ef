/*
 * Thin model for the contract package's IContract: each override hands its arguments and the
 * caller's callback to one request method on the object returned by HttpUtils.getInstance() from
 * units.utils. The class has no fields and checks or converts nothing, so calls are independent
 * and can come in any order. Every method returns void, so a result can reach the caller only
 * through the Callback passed down unchanged. Most methods lead with a token; LoginWeixin is the
 * one that sends none.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.units.utils.HttpUtils;

/**
 * The Callback in these signatures is the nested type of contract.IContract. ModelImpl and the
 * other models use units.IContract instead, so callbacks are not interchangeable between them.
 */
public class Model implements IContract.IModel {
    @Override
    public void sendcode_updata(String token, String mobile, String type, IContract.Callback callback) {
        HttpUtils.getInstance().sendcode_updata(token, mobile, type, callback);
    }

    @Override
    public void getMineDatahead(String token, IContract.Callback callback) {
        HttpUtils.getInstance().getMineDatahead(token, callback);
    }

    @Override
    public void contactservice(String token, IContract.Callback callback) {
        HttpUtils.getInstance().contactservice(token, callback);
    }

    @Override
    public void call(String token, int id, IContract.Callback callback) {
        // The int id is relayed with no range check, so zero or negative ids reach HttpUtils as
        // given.
        HttpUtils.getInstance().call(token, id, callback);
    }

    @Override
    public void feedback(String token, String content, String picimg, IContract.Callback callback) {
        HttpUtils.getInstance().feedback(token, content, picimg, callback);
    }

    @Override
    public void peopleinfoupdate(String token, int base_gongyou_userid, String truename, String v7_sex, String v7_age, String v11_minzu, String idcard, String v10_gongyou_service_tag, int intention_post_firstid, int intention_post_secondid, int intention_post_thirdid, int intention_province, int intention_city, String expect_salary, String current_salary, String recent_recent_post, String criminal_record, String tattoo, String deformity, String dealwords, final IContract.Callback callback) {
        // Twenty values follow the token and are forwarded by position. Neighbours mostly share
        // type String or int, so a swap here or in HttpUtils.peopleinfoupdate still compiles but
        // sends values under the wrong fields. Keep both parameter lists aligned when adding
        // fields.
        HttpUtils.getInstance().peopleinfoupdate(token, base_gongyou_userid, truename, v7_sex, v7_age, v11_minzu, idcard, v10_gongyou_service_tag, intention_post_firstid, intention_post_secondid, intention_post_thirdid, intention_province, intention_city, expect_salary, current_salary, recent_recent_post, criminal_record, tattoo, deformity, dealwords, callback);
    }

    @Override
    public void addpeople(String token, String truename, String idcard, String v11_minzu, String mobile, int intentionPostFirstid, int intentionPostSecondid, int intentionPostThirdid, int intentionProvince, int intentionCity, String expectSalary, final IContract.Callback callback) {
        // The five int intention values sit side by side, so their order must match the HttpUtils
        // signature exactly.
        HttpUtils.getInstance().addpeople(token, truename, idcard, v11_minzu, mobile, intentionPostFirstid, intentionPostSecondid, intentionPostThirdid, intentionProvince, intentionCity, expectSalary, callback);
    }

    @Override
    public void updatabankcard(String token, int bankid, String name, String idcard, String bank, String card_number, IContract.Callback callback) {
        HttpUtils.getInstance().updatabankcard(token, bankid, name, idcard, bank, card_number, callback);
    }

    @Override
    public void addbankcard(String token, String name, String idcard, String bank, String card_number, IContract.Callback callback) {
        HttpUtils.getInstance().addbankcard(token, name, idcard, bank, card_number, callback);
    }

    @Override
    public void mybanklist(String token, IContract.Callback callback) {
        HttpUtils.getInstance().mybanklist(token, callback);
    }

    @Override
    public void getMineData(String token, String fanfei, String orderlight, String area, String timeslot, String order, int page, String sex, int age, String agestart, String ageend, String type, String status, boolean isLoadMore, IContract.Callback callback) {
        // page and isLoadMore are only relayed. The model keeps no page counter, so the caller
        // must track and advance page itself.
        HttpUtils.getInstance().getMineData(token, fanfei, orderlight, area, timeslot, order, page, sex, age, agestart, ageend, type, status, isLoadMore, callback);
    }

    @Override
    public void addcompany(String token, String companyname, String address, String thirdid, String des, String imgs, String title, String jobid, String gongzi1, String gongzi2, String sex1, String sex2, String age1, String age2, String age1_woman, String age2_woman, String tags, String content2, final IContract.Callback callback) {
        // Seventeen Strings follow the token, including pairs such as gongzi1/gongzi2 and
        // age1/age2. A swap within a pair would still compile.
        HttpUtils.getInstance().addcompany(token, companyname, address, thirdid, des, imgs, title, jobid, gongzi1, gongzi2, sex1, sex2, age1, age2, age1_woman, age2_woman, tags, content2, callback);
    }

    @Override
    public void rechargelist(String token, int page, final IContract.Callback callback) {
        HttpUtils.getInstance().rechargelist(token, page, callback);
    }

    @Override
    public void rechargeindex(String token, int package_id, final IContract.Callback callback) {
        HttpUtils.getInstance().rechargeindex(token, package_id, callback);
    }

    @Override
    public void getgangweiandzhaopinlight(String token, IContract.Callback callback) {
        HttpUtils.getInstance().getgangweiandzhaopinlight(token, callback);
    }

    @Override
    public void cancelbaoming(String token, int id, final IContract.Callback callback) {
        // The callee is the capitalised Cancelbaoming, so a search for the lowercase name alone
        // misses the request method.
        HttpUtils.getInstance().Cancelbaoming(token, id, callback);
    }

    @Override
    public void enrolllog(String token, int page, String keywords, String status, String v12PhoneConnected, String v11Intention, String followNum, String v7Age, String v10GongyouServiceTag, String talentType, String updatetimeorder, String follow_type, final IContract.Callback callback) {
        // Goes to HttpUtils.Enrolllog. It takes the same eleven arguments after the token, in the
        // same order, as talentpool.
        HttpUtils.getInstance().Enrolllog(token, page, keywords, status, v12PhoneConnected, v11Intention, followNum, v7Age, v10GongyouServiceTag, talentType, updatetimeorder, follow_type, callback);
    }

    @Override
    public void talentpool(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String talent_type, String updatetimeorder, String follow_type, final IContract.Callback callback) {
        // Calls HttpUtils.Telentpool, which is spelled differently from this override.
        HttpUtils.getInstance().Telentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder, follow_type, callback);
    }

    @Override
    public void BaoMing(String token, String zhaopinid, String mobile, String truename, String minzu, String idcard, String userid, String fanfeicate, String fanfeinum, String arrval_time, String description, String ispin, final IContract.Callback callback) {
        // Every value after the token is a String, including zhaopinid and userid, so any number
        // formatting is up to the caller.
        HttpUtils.getInstance().BaoMing(token, zhaopinid, mobile, truename, minzu, idcard, userid, fanfeicate, fanfeinum, arrval_time, description, ispin, callback);
    }

    @Override
    public void Follow_Up_baocun(String token, String base_gongyou_userid, String v12_phone_connected, String v11_intention, String v11_next_date, String truename, String v7_sex, String v7_age, String v10_gongyou_service_tag, String province, String province_id, String city, String city_id, String intention_province, String intention_city, String expect_salary, String dealwords, final IContract.Callback callback) {
        // Province and city travel both as names and as separate id Strings. base_gongyou_userid
        // is a String here but an int in peopleinfoupdate.
        HttpUtils.getInstance().Follow_Up_baocun(token, base_gongyou_userid, v12_phone_connected, v11_intention, v11_next_date, truename, v7_sex, v7_age, v10_gongyou_service_tag, province, province_id, city, city_id, intention_province, intention_city, expect_salary, dealwords, callback);
    }

    @Override
    public void Follow_Up(String token, String base_gongyou_userid, final IContract.Callback callback) {
        HttpUtils.getInstance().Follow_Up(token, base_gongyou_userid, callback);
    }

    @Override
    public void Striving_ralent(String token, int page, final IContract.Callback callback) {
        HttpUtils.getInstance().Striving_ralent(token, page, callback);
    }

    @Override
    public void Index_Home_Nov(String token, final IContract.Callback callback) {
        HttpUtils.getInstance().IndexHomeNov(token, callback);
    }

    @Override
    public void LoginWeixin(int errcode, String code, String state, IContract.Callback callback) {
        // errcode, code and state go to HttpUtils.LoginWEIxin in that order, with no token.
        // errcode is not inspected before sending.
        HttpUtils.getInstance().LoginWEIxin(errcode, code, state, callback);

    }

    @Override
    public void peoplelistafter(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String follow_type, IContract.Callback callback) {
        // Takes talentpool's filters minus talent_type and updatetimeorder, with follow_type still
        // last before the callback.
        HttpUtils.getInstance().peoplelistafter(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, follow_type, callback);
    }
}
