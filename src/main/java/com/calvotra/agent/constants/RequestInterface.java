/*
 * Declares the HTTP endpoints of the delivery back end as a Retrofit service interface. A Retrofit
 * instance turns each abstract method into a request whose path comes from its @GET or @POST
 * annotation and whose arguments are appended to the URL as query parameters. Every method returns
 * an RxJava Observable, so the Retrofit instance needs an RxJava 2 call adapter, and nothing is
 * sent until something subscribes. Most calls yield the raw ResponseBody, which callers must read
 * and parse themselves; only login and the token-only getMineData are typed, which needs a
 * converter for LoginBean and MineBean. Every call except login and weixinlogin passes the session
 * token as its first query parameter.
 */
package com.calvotra.agent.constants;

import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.bean.MineBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RequestInterface {
    /**
     * 登录
     */
    @POST("/api/delivery/accountlogin")
    Observable<LoginBean> login(@Query("username") String mobile, @Query("password") String password,
                                @Query("device_token") String device_token);


    /**
     * 微信登录
     */
    @POST("/api/mendiannologin/wxlogin")
    Observable<ResponseBody> weixinlogin(@Query("errcode") int errcode, @Query("code") String code,
                                         @Query("state") String state);

    /**
     * 首页获取数据
     */
    @GET("/api/delivery/index")
    Observable<ResponseBody> getIndexHome(@Query("token") String token);

    /**
     * 我的
     */
    @POST("/api/delivery/mendian/myuserinfo")
    Observable<MineBean> getMineData(@Query("token") String token);

    /**
     * 刷新的接口
     */
    @GET("/api/delivery/mendian/myuserinfo")
    Observable<ResponseBody> getMineDatahead(@Query("token") String token);

    /**
     * 我的订单
     */
    @GET("/api/delivery/order/myjiedanzhaopin")
    Observable<ResponseBody> getMineData(
            @Query("token") String token,
            @Query("fanfei") String fanfei,//收费范畴
            @Query("orderlight") String orderlight,//订单分类
            @Query("area") String area,   //地区
            @Query("timeslot") String timeslot,    //时间段
            @Query("order") String order,   //排序
            @Query("page") int page,    //分页
            @Query("sex") String sex,       //性别
            @Query("age") int age,      //年龄
            @Query("agestart") String agestart, //年龄(开始)
            @Query("ageend") String ageend,     //年龄(结束)
            @Query("type") String type,        //所需类型
            @Query("status") String status);        //原单类型


    /**
     * 我的订单的三大筛选
     */
    @POST("/api/delivery/common/getgangweiandzhaopinlight")
    Observable<ResponseBody> getgangweiandzhaopinlight(@Query("token") String token);

    /**
     * 我的订单的三大筛选
     */
    @GET("/api/delivery/common/getmyorderfilter")
    Observable<ResponseBody> getmyorderfilter(@Query("token") String token);


    /**
     * 原单看v1的信息（长图）
     */
    @GET("/api/delivery/gongyou/getv1cusers")
    Observable<ResponseBody> getv1cusers(
            @Query("token") String token,
            @Query("id") int id);


    /**
     * 取消接单
     */
    @POST("/api/delivery/order/dropjiedan")
    Observable<ResponseBody> dropjiedan(@Query("token") String token);


    /***
     * 储备人才列表
     */
    @POST("/api/delivery/talent/peoplelistbefore")
    Observable<ResponseBody> Striving_ralent(@Query("token") String token,
                                             @Query("page") int page);

    /**
     * 人才列表筛选项接口
     */
    @POST("/api/delivery/talent/peoplelistfilter")
    Observable<ResponseBody> peoplelistfilter(@Query("token") String token);

    /**
     * 跟进中
     */
    @POST("/api/delivery/talent/peoplelistafter")
    Observable<ResponseBody> peoplelistafter(@Query("token") String token,
                                             @Query("page") int page,
                                             @Query("keywords") String keywords,
                                             @Query("status") String status,
                                             @Query("v12_phone_connected") String v12_phone_connected,
                                             @Query("v11_intention") String v11_intention,
                                             @Query("follow_num") String follow_num,
                                             @Query("v7_age") String v7_age,
                                             @Query("v10_gongyou_service_tag") String v10_gongyou_service_tag,
                                             @Query("follow_type") String follow_type);

    /**
     * 人才池
     */
    @POST("/api/delivery/talent/talentpool")
    Observable<ResponseBody> Telentpool(@Query("token") String token,
                                        @Query("page") int page,
                                        @Query("keywords") String keywords,
                                        @Query("status") String status,
                                        @Query("v12_phone_connected") String v12_phone_connected,
                                        @Query("v11_intention") String v11_intention,
                                        @Query("follow_num") String follow_num,
                                        @Query("v7_age") String v7_age,
                                        @Query("v10_gongyou_service_tag") String v10_gongyou_service_tag,
                                        @Query("talent_type") String talent_type,
                                        @Query("updatetimeorder") String updatetimeorder,
                                        @Query("follow_type") String follow_type);

    /**
     * 跟进记录
     */
    @POST("/api/delivery/talent/followuplog")
    Observable<ResponseBody> followuplog(@Query("token") String token, @Query("base_gongyou_userid") int base_gongyou_userid);

    /**
     * 已经进入储备人才的信息
     */
    @POST("/api/delivery/talent/peopleinfo")
    Observable<ResponseBody> peopleinfo(@Query("token") String token, @Query("base_gongyou_userid") int base_gongyou_userid);

    /***
     * 人才跟进
     */
    @GET("/api/delivery/talent/followup")
    Observable<ResponseBody> Follow_Up(@Query("token") String token, @Query("base_gongyou_userid") String base_gongyou_userid);


    /***
     * 修改储备人才
     */
    @POST("/api/delivery/talent/peopleinfoupdate")
    Observable<ResponseBody> peopleinfoupdate(
            @Query("token") String token,
            @Query("base_gongyou_userid") int base_gongyou_userid,
            @Query("truename") String truename,
            @Query("v7_sex") String v7_sex,
            @Query("v7_age") String v7_age,
            @Query("v11_minzu") String v11_minzu,
            @Query("idcard") String idcard,
            @Query("v10_gongyou_service_tag") String v10_gongyou_service_tag,
            @Query("intention_post_firstid") int intention_post_firstid,
            @Query("intention_post_secondid") int intention_post_secondid,
            @Query("intention_post_thirdid") int intention_post_thirdid,
            @Query("intention_province") int intention_province,
            @Query("intention_city") int intention_city,
            @Query("expect_salary") String expect_salary,
            @Query("current_salary") String current_salary,
            @Query("recent_recent_post") String recent_recent_post,
            @Query("criminal_record") String criminal_record,
            @Query("tattoo") String tattoo,
            @Query("deformity") String deformity,
            @Query("dealwords") String dealwords);


    /**
     * 拨号通知后台
     */
    @POST("/api/delivery/talent/call")
    Observable<ResponseBody> call(@Query("token") String token, @Query("id") int id);


    /**
     * 跟进保存
     */
    @POST("/api/delivery/talent/followup")
    Observable<ResponseBody> Follow_Up_baocun(
            @Query("token") String token,
            @Query("base_gongyou_userid") String base_gongyou_userid,
            @Query("v12_phone_connected") String v12_phone_connected,   //接听情况
            @Query("v11_intention") String v11_intention,               //意向程度
            @Query("v11_next_date") String v11_next_date,               //下次跟进时间
            @Query("truename") String truename,                         //姓名
            @Query("v7_sex") String v7_sex,                             //性别
            @Query("v7_age") String v7_age,                             //年龄
            @Query("v10_gongyou_service_tag") String v10_gongyou_service_tag,//工作性质
            @Query("province") String province,                         //省
            @Query("province_id") String province_id,
            @Query("city") String city,                                 // 市
            @Query("city_id") String city_id,
            @Query("intention_province") String intention_province,     //期望省份
            @Query("intention_city") String intention_city,             //期望城市
            @Query("expect_salary") String expect_salary,                //期望月薪
            @Query("dealwords") String dealwords);                      //备注


    /**
     * 激励抢人
     */
    @POST("/api/delivery/talent/snatchingpeople")
    Observable<ResponseBody> snatchingpeople(@Query("token") String token, @Query("v25_talent_id") int v25_talent_id);

    /**
     * 联系客服
     */
    @GET("/api/delivery/talent/contactservice")
    Observable<ResponseBody> contactservice(@Query("token") String token);


    /**
     * 发送验证码
     */
    @GET("/api/delivery/sendcode")
    Observable<ResponseBody> sendcode_updata(@Query("token") String token, @Query("mobile") String mobile, @Query("type") String type);

    /**
     * 意见反馈
     */
    @POST("/api/delivery/mendian/feedback")
    Observable<ResponseBody> feedback(
            @Query("token") String token,
            @Query("content") String content,
            @Query("picimg") String picimg);


    /**
     * 我的银行卡
     */
    @POST("/api/delivery/mendian/mybanklist")
    Observable<ResponseBody> mybanklist(@Query("token") String token);

    /**
     * 添加银行卡
     */
    @POST("/api/delivery/mendian/addbank")
    Observable<ResponseBody> addbancard(
            @Query("token") String token,
            @Query("name") String truename,
            @Query("idcard") String idcard,
            @Query("bank") String bank,
            @Query("card_number") String card_number);

    /**
     * 修改银行卡
     */
    @POST("/api/delivery/mendian/modbank")
    Observable<ResponseBody> updatabancard(
            @Query("token") String token,
            @Query("bankid") int bankid,
            @Query("name") String truename,
            @Query("idcard") String idcard,
            @Query("bank") String bank,
            @Query("card_number") String card_number);

    /**
     * 删除银行卡
     */
    @POST("/api/delivery/mendian/delbank")
    Observable<ResponseBody> delectbank(@Query("token") String token, @Query("bankid") int bankid);

    /**
     * 设为默认
     */
    @POST("/api/delivery/mendian/setdefault")
    Observable<ResponseBody> setdefault(@Query("token") String token, @Query("bankid") int bankid);

    /**
     * 账单流水接口
     */
    @POST("/api/delivery/pay/rechargelist")
    Observable<ResponseBody> rechargelist(@Query("token") String token, @Query("page") int page);


    /**
     * 视频付款详情
     */
    @POST("/api/delivery/pay/rechargeindex")
    Observable<ResponseBody> rechargeindex(@Query("token") String token, @Query("package_id") int package_id);

    /**
     * 视频充值接口
     */
    @POST("/api/delivery/pay/recharge_app")
    Observable<ResponseBody> recharge_app(@Query("token") String token, @Query("package_id") int package_id,
                                          @Query("recharge_status") int recharge_status);

    /**
     * 提交公司信息
     */
    @POST("/api/delivery/order/addcompany")
    Observable<ResponseBody> addcompany(@Query("token") String token,
                                        @Query("companyname") String companyname,
                                        @Query("address") String address,
                                        @Query("thirdid") String thirdid,
                                        @Query("des") String des,
                                        @Query("imgs") String imgs,
                                        @Query("title") String title,
                                        @Query("jobid") String jobid,
                                        @Query("gongzi1") String gongzi1,
                                        @Query("gongzi2") String gongzi2,
                                        @Query("sex1") String sex1,
                                        @Query("sex2") String sex2,
                                        @Query("age1") String age1,
                                        @Query("age2") String age2,
                                        @Query("age1_woman") String age1_woman,
                                        @Query("age2_woman") String age2_woman,
                                        @Query("tags") String tags,
                                        @Query("content2") String content2);

    /***
     * 提交人才
     */
    @POST("/api/delivery/talent/addpeople")
    Observable<ResponseBody> addpeople(@Query("token") String token,
                                       @Query("truename") String truename,
                                       @Query("idcard") String idcard,
                                       @Query("v11_minzu") String v11_minzu,
                                       @Query("mobile") String mobile,
                                       @Query("intentionPostFirstid") int intentionPostFirstid,
                                       @Query("intentionPostSecondid") int intentionPostSecondid,
                                       @Query("intentionPostThirdid") int intentionPostThirdid,
                                       @Query("intentionProvince") int intentionProvince,
                                       @Query("intentionCity") int intentionCity,
                                       @Query("expectSalary") String expectSalary);

    /**
     * 放弃订单
     */
    @POST("/api/delivery/gongyou/cancelbaoming")
    Observable<ResponseBody> Cancelbaoming(@Query("token") String token, @Query("id") int id);

    /**
     * 报名的入口
     */
    @POST("/api/delivery/gongyou/baomingv2")
    Observable<ResponseBody> BaoMing(@Query("token") String token,
                                     @Query("zhaopinid") String zhaopinid,        //岗位id,必填
                                     @Query("mobile") String mobile,              //电话,必填
                                     @Query("truename") String truename,          //姓名,必填
                                     @Query("minzu") String minzu,               //民族
                                     @Query("idcard") String idcard,             //身份证
                                     @Query("userid") String userid,             //v1c人才id
                                     @Query("fanfeicate") String fanfeicate,
                                     @Query("fanfeinum") String fanfeinum,
                                     @Query("arrval_time") String arrval_time,   //到岗时间
                                     @Query("description") String description,
                                     @Query("ispin") String ispin);


    /**
     * 入职登记
     */
    @POST("/api/delivery/talent/enrollinfo")
    Observable<ResponseBody> Enrollinfo(@Query("token") String token, @Query("id") int id);

    /***
     * 入职日志，人才管理
     */
    @POST("/api/delivery/talent/enrolllog")
    Observable<ResponseBody> Enrolllog(@Query("token") String token, @Query("page") int page,
                                       @Query("keywords") String keywords,
                                       @Query("status") String status,
                                       @Query("v12PhoneConnected") String v12PhoneConnected,
                                       @Query("v11Intention") String v11Intention,
                                       @Query("followNum") String followNum,
                                       @Query("v7Age") String v7Age,
                                       @Query("v10GongyouServiceTag") String v10GongyouServiceTag,
                                       @Query("talentType") String talentType,
                                       @Query("updatetimeorder") String updatetimeorder,
                                       @Query("follow_type") String follow_type);
}
