package com.calvotra.agent.model;

import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.units.utils.HttpUtils;

/**
 * Every method forwards its arguments unchanged, in the same order, to the HttpUtils singleton
 * from the units.utils package; results arrive only through the callback, so callers must not
 * expect a return value.
 */
public class Model implements IContract.IModel {
    @Override
    public void sendcode_updata(String token, String phone, String code, IContract.Callback callback) {
        HttpUtils.getInstance().sendcode_updata(token, phone, code, callback);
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
    public void call(String token, int user_id, IContract.Callback callback) {
        HttpUtils.getInstance().call(token, user_id, callback);
    }

    @Override
    public void feedback(String token, String content, String contact, IContract.Callback callback) {
        HttpUtils.getInstance().feedback(token, content, contact, callback);
    }

    @Override
    public void peopleinfoupdate(String token, int id, String name, String sex, String age, String phone, String eductaion, String work_experience, int city_id, int province_id, int district_id, int salary, int is_entering, String avatar_url, String idcard_back_url, String idcard_front_url, String idcard_no, String education_url, String work_experience_url, String station, final IContract.Callback callback) {
        HttpUtils.getInstance().peopleinfoupdate(token, id, name, sex, age, phone, eductaion, work_experience, city_id, province_id, district_id, salary, is_entering, avatar_url, idcard_back_url, idcard_front_url, idcard_no, education_url, work_experience_url, station, callback);
    }

    @Override
    public void addpeople(String token, String name, String sex, String phone, String educations, int havre, int city_id, int province_id, int is_in, int salary, String work_experience, final IContract.Callback callback) {
        HttpUtils.getInstance().addpeople(token, name, sex, phone, educations, havre, city_id, province_id, is_in, salary, work_experience, callback);
    }

    @Override
    public void updatabankcard(String token, int card_id, String name, String bank_name, String bank_branch, String cardno, IContract.Callback callback) {
        HttpUtils.getInstance().updatabankcard(token, card_id, name, bank_name, bank_branch, cardno, callback);
    }

    @Override
    public void addbankcard(String token, String name, String bank_name, String bank_branch, String cardno, IContract.Callback callback) {
        HttpUtils.getInstance().addbankcard(token, name, bank_name, bank_branch, cardno, callback);
    }

    @Override
    public void mybanklist(String token, IContract.Callback callback) {
        HttpUtils.getInstance().mybanklist(token, callback);
    }

    @Override
    public void getMineData(String token, String endtime, String agents_qq, String agents_mail, String name, String phone, int invitation_code, String invitation, int is_cancel, String headportraits_url, String wallet, String wallet_his, String imgLocal, boolean uploadimg, IContract.Callback callback) {
        HttpUtils.getInstance().getMineData(token, endtime, agents_qq, agents_mail, name, phone, invitation_code, invitation, is_cancel, headportraits_url, wallet, wallet_his, imgLocal, uploadimg, callback);
    }

    @Override
    public void addcompany(String token, String company_mail, String company_phone, String company_licence, String company_location, String bated_location, String boss_name, String bank_name, String bank_branch, String bank_cardno, String contact, String contact_phone, String house_lease, String registration_certificate, String head_sculpture, String diploma, String card_head, String card_broadside, final IContract.Callback callback) {
        HttpUtils.getInstance().addcompany(token, company_mail, company_phone, company_licence, company_location, bated_location, boss_name, bank_name, bank_branch, bank_cardno, contact, contact_phone, house_lease, registration_certificate, head_sculpture, diploma, card_head, card_broadside, callback);
    }

    @Override
    public void rechargelist(String token, int need_vip, final IContract.Callback callback) {
        HttpUtils.getInstance().rechargelist(token, need_vip, callback);
    }

    @Override
    public void rechargeindex(String token, int money, final IContract.Callback callback) {
        HttpUtils.getInstance().rechargeindex(token, money, callback);
    }

    @Override
    public void getgangweiandzhaopinlight(String token, IContract.Callback callback) {
        HttpUtils.getInstance().getgangweiandzhaopinlight(token, callback);
    }

    @Override
    public void cancelbaoming(String token, int id, final IContract.Callback callback) {
        // The interface name and the HttpUtils name differ in case; the call target is
        // Cancelbaoming.
        HttpUtils.getInstance().Cancelbaoming(token, id, callback);
    }

    @Override
    public void enrolllog(String token, int user_id, String sh_name, String status, String interview_time, String interview_address, String interview_traffic, String interview_contact, String interview_contact_phone, String interview_reason, String name, String phone, final IContract.Callback callback) {
        // The HttpUtils target here is Enrolllog, capitalised, not enrolllog.
        HttpUtils.getInstance().Enrolllog(token, user_id, sh_name, status, interview_time, interview_address, interview_traffic, interview_contact, interview_contact_phone, interview_reason, name, phone, callback);
    }

    @Override
    public void talentpool(String token, int need_id, String eduction, String age, String sex, String gangweirequire, String city, String is_in, String accuracy, String work_experience, String certificate, String other, final IContract.Callback callback) {
        // The HttpUtils target is spelt Telentpool.
        HttpUtils.getInstance().Telentpool(token, need_id, eduction, age, sex, gangweirequire, city, is_in, accuracy, work_experience, certificate, other, callback);
    }

    @Override
    public void BaoMing(String token, String information, String information1, String information2, String information3, String information4, String information5, String user_id, String information7, String information8, String need_id, String information10, final IContract.Callback callback) {
        HttpUtils.getInstance().BaoMing(token, information, information1, information2, information3, information4, information5, user_id, information7, information8, need_id, information10, callback);
    }

    @Override
    public void Follow_Up_baocun(String token, String self_comment, String require, String city, String education, String age, String sex, String is_in, String work_experience, String salary, String audience, String condition, String android_city, String station, String register_month, String keyword, String other_require, final IContract.Callback callback) {
        HttpUtils.getInstance().Follow_Up_baocun(token, self_comment, require, city, education, age, sex, is_in, work_experience, salary, audience, condition, android_city, station, register_month, keyword, other_require, callback);
    }

    @Override
    public void Follow_Up(String token, String robot_call_ids, final IContract.Callback callback) {
        HttpUtils.getInstance().Follow_Up(token, robot_call_ids, callback);
    }

    @Override
    public void Striving_ralent(String token, int NeedId, final IContract.Callback callback) {
        HttpUtils.getInstance().Striving_ralent(token, NeedId, callback);
    }

    @Override
    public void Index_Home_Nov(String token, final IContract.Callback callback) {
        HttpUtils.getInstance().IndexHomeNov(token, callback);
    }

    @Override
    public void LoginWeixin(int is_married, String nickname, String unionid, IContract.Callback callback) {
        HttpUtils.getInstance().LoginWEIxin(is_married, nickname, unionid, callback);

    }

    @Override
    public void peoplelistafter(String token, int post_id, String begin_time, String end_time, String age_min, String age_max, String salary_min, String salary_max, String city_ids, String province_ids, IContract.Callback callback) {
        HttpUtils.getInstance().peoplelistafter(token, post_id, begin_time, end_time, age_min, age_max, salary_min, salary_max, city_ids, province_ids, callback);
    }
}
