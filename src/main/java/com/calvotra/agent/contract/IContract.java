/*
 * Declares the calls between one screen, its presenter and its model. IPresenter lists the
 * requests a screen can make, and IModel repeats each one with a Callback as the last argument.
 * IView and Callback each receive the outcome through one success String and one error String. No
 * method returns a value, so every result arrives through those two String methods. Every request
 * except LoginWeixin takes the token first. Arguments are matched by position alone and most are
 * Strings, so the compiler will not catch two swapped values.
 */
package com.calvotra.agent.contract;

public interface IContract {
    /**
     * A single success method serves every request in IPresenter. A screen that issues more than
     * one request cannot tell from the method alone which request a reply answers; the raw String
     * carries all there is.
     */
    interface IView{
        // 成功
        void onSucces(String data);
        // 失败
        void onError(String erroe);
    }

    // 2.IPesenter
    interface IPresenter{
        /**
         * The only request with no token; the int errcode comes before the code and state Strings,
         * the same order IModel.LoginWeixin uses.
         */
        void LoginWeixin(int errcode, String code, String state); // 微信登录

        void Index_Home_Nov(String token); // 首页数据接口

        /**
         * The model side of this request is named Striving_ralent, so a presenter forwarding it
         * calls IModel.Striving_ralent with the same token and page.
         */
        void Striving_ralentbot(String token,int page); // 机器人自动回复开关接口

        void rechargeindex(String token,int package_id); // 可提现余额/账户余额

        void mybanklist(String token); // 银行卡列表

        void rechargelist(String token,int page); // 提现记录列表

        void getMineDatahead(String token); // 个人资料头部信息接口

        /**
         * Takes the token, the int page, then ten filter Strings. talentpool takes the same twelve
         * values in the same order, so one set of filter values can feed either call.
         */
        void enrolllog(String token,int page,String keywords,String status,String v12PhoneConnected,String v11Intention, String followNum,String v7Age, String v10GongyouServiceTag,String talentType, String updatetimeorder,String follow_type); // 添加人才

        /**
         * isLoadMore is passed through to the model unchanged.
         */
        void getMineData(String token,String fanfei,String orderlight,String area, String timeslot,String order,int page,String sex,int age, String agestart, String ageend,String type, String status, boolean isLoadMore); // 个人中心基础信息

        void contactservice(String token); // 查客服微信

        void call(String token,int id); // 拨打电话

        void cancelbaoming(String token,int id); // 取消报名 传人才报名某个公司的ID

        void getgangweiandzhaopinlight(String token); // 招聘职位公司列表

        /**
         * All twelve parameters are Strings, the ids and arrval_time included, so only their
         * position ties each value to its field.
         */
        void BaoMing(String token,String zhaopinid,String mobile,String truename,String minzu, String idcard,String userid, String fanfeicate,String fanfeinum, String arrval_time,String description, String ispin); // 添加企业级报名

        /**
         * Takes twenty parameters: the token, the int user id, six Strings, then five ints for the
         * first, second and third intended post and the intended province and city. Seven Strings
         * follow, ending with dealwords.
         */
        void peopleinfoupdate(String token,int base_gongyou_userid,String truename,String v7_sex,String v7_age,String v11_minzu,String idcard, String v10_gongyou_service_tag,int intention_post_firstid,int intention_post_secondid,int intention_post_thirdid,int intention_province,int intention_city, String expect_salary,String current_salary,String recent_recent_post,String criminal_record,String tattoo,String deformity,String dealwords); // 人才信息更新

        /**
         * Takes talentpool's filters minus talent_type and updatetimeorder, so follow_type is the
         * tenth value here but the twelfth there. Passing talentpool's argument list unchanged
         * would not compile, since the counts differ.
         */
        void peoplelistafter(String token,int page,String keywords,String status,String v12_phone_connected, String v11_intention,String follow_num,String v7_age,String v10_gongyou_service_tag,String follow_type); // 人才分页

        void talentpool(String token,int page,String keywords,String status,String v12_phone_connected,String v11_intention,String follow_num,String v7_age,String v10_gongyou_service_tag,String talent_type,String updatetimeorder,String follow_type); // 人才库

        /**
         * base_gongyou_userid is a String here but an int in peopleinfoupdate, so a caller holding
         * the int must convert it first.
         */
        void Follow_Up(String token,String base_gongyou_userid); // 添加跟进人的内容

        /**
         * Every value here is a String, including the date and the ids, so no type check guards
         * the order.
         */
        void Follow_Up_baocun(String token,String base_gongyou_userid,String v12_phone_connected,String v11_intention,String v11_next_date,String truename, String v7_sex,String v7_age, String v10_gongyou_service_tag,String province, String province_id,String city, String city_id,String intention_province,String intention_city,String expect_salary,String dealwords); // 保存跟进内容

        void sendcode_updata(String token,String mobile,String type); // 修改手机号 获取验证码

        void addbankcard(String token,String name,String idcard,String bank,String card_number); // 添加银行卡

        /**
         * Takes the same four Strings as addbankcard in the same order, with the int bankid
         * inserted right after the token.
         */
        void updatabankcard(String token,int bankid,String name,String idcard,String bank,String card_number); // 修改银行卡

        void addpeople(String token, String truename, String idcard, String v11_minzu, String mobile,int intentionPostFirstid,int intentionPostSecondid,int intentionPostThirdid,
                int intentionProvince,int intentionCity,String expectSalary); // 添加人才

        /**
         * Takes eighteen Strings. The pairs gongzi1/gongzi2, sex1/sex2, age1/age2 and
         * age1_woman/age2_woman each sit side by side, so swapping the two values within a pair
         * still compiles.
         */
        void addcompany(String token,String companyname,String address,String thirdid,String des,String imgs,String title, String jobid,String gongzi1,String gongzi2,
                String sex1,String sex2,String age1,String age2,String age1_woman,String age2_woman,String tags,String content2); // 录入企业

        void feedback(String token,String content,String picimg); // 反馈意见

    }

    // 3.IModel
    interface IModel {
        /**
         * Each method here takes its IPresenter namesake's arguments in the same order, then the
         * Callback through which the result comes back.
         */
        void LoginWeixin(int errcode, String code, String state,Callback callback);

        void Index_Home_Nov(String token,Callback callback);

        void Striving_ralent(String token,int page,Callback callback);

        void rechargeindex(String token,int package_id,Callback callback);

        void mybanklist(String token,Callback callback);

        void rechargelist(String token, int page,Callback callback);

        void getMineDatahead(String token,Callback callback);

        void enrolllog(String token,int page,String keywords,String status,String v12PhoneConnected,String v11Intention, String followNum,String v7Age, String v10GongyouServiceTag,String talentType, String updatetimeorder,String follow_type,Callback callback);

        /**
         * Fourteen values precede the Callback: page and age are ints, isLoadMore is a boolean and
         * the other eleven are Strings. As a result, agestart and ageend travel as text while age
         * is an int.
         */
        void getMineData(String token,String fanfei,String orderlight,String area, String timeslot,String order,int page,String sex,int age, String agestart, String ageend,String type, String status, boolean isLoadMore,Callback callback);

        void contactservice(String token,Callback callback);

        void call(String token,int id,Callback callback);

        void cancelbaoming(String token,int id,Callback callback);

        void getgangweiandzhaopinlight(String token,Callback callback);

        void BaoMing(String token,String zhaopinid,String mobile,String truename,String minzu, String idcard,String userid, String fanfeicate,String fanfeinum, String arrval_time,String description, String ispin,Callback callback);

        void peopleinfoupdate(String token,int base_gongyou_userid,String truename,String v7_sex,String v7_age,String v11_minzu,String idcard, String v10_gongyou_service_tag,int intention_post_firstid,int intention_post_secondid,int intention_post_thirdid,int intention_province,int intention_city, String expect_salary,String current_salary,String recent_recent_post,String criminal_record,String tattoo,String deformity,String dealwords,Callback callback);

        void peoplelistafter(String token,int page,String keywords,String status,String v12_phone_connected, String v11_intention,String follow_num,String v7_age,String v10_gongyou_service_tag,String follow_type,Callback callback);

        void talentpool(String token,int page,String keywords,String status,String v12_phone_connected,String v11_intention,String follow_num,String v7_age,String v10_gongyou_service_tag,String talent_type,String updatetimeorder,String follow_type,Callback callback);

        void Follow_Up(String token,String base_gongyou_userid,Callback callback);

        /**
         * Seventeen Strings precede the Callback, and province and city are each followed by their
         * id. intention_province and intention_city are Strings here, though they are ints in
         * peopleinfoupdate and addpeople.
         */
        void Follow_Up_baocun(String token,String base_gongyou_userid,String v12_phone_connected,String v11_intention,String v11_next_date,String truename, String v7_sex
                ,String v7_age, String v10_gongyou_service_tag,String province, String province_id,String city,
                String city_id,String intention_province,String intention_city,String expect_salary,String dealwords,Callback callback);

        void sendcode_updata(String token, String mobile, String type,Callback callback);

        void addbankcard(String token,String name, String idcard,String bank, String card_number,Callback callback);

        void updatabankcard(String token,int bankid,String name,String idcard,String bank,String card_number,Callback callback);

        void addpeople(String token, String truename, String idcard, String v11_minzu, String mobile,int intentionPostFirstid,int intentionPostSecondid,int intentionPostThirdid,
                       int intentionProvince,int intentionCity,String expectSalary,Callback callback);

        void addcompany(String token,String companyname,String address,String thirdid,String des,String imgs,
        String title, String jobid,String gongzi1,String gongzi2,
        String sex1,String sex2,String age1,String age2
                ,String age1_woman,String age2_woman,String tags,String content2,Callback callback);

        void feedback(String token,String content,String picimg,Callback callback);

    }

    /**
     * Its two methods match IView's names and String parameters exactly, so one object can
     * implement both and a model reply can go to the view unchanged.
     */
    interface Callback{
        // 成功
        void onSucces(String data);
        // 失败
        void onError(String erroe);
    }
}
