/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method describes one
 * request: its HTTP method, its path, an optional Accept header, and the query or form values
 * taken from its arguments. Retrofit builds the implementation, and each call returns an RxJava
 * Observable that sends the request when subscribed and emits the decoded body. Most methods carry
 * a token query value; a handful do not, such as those for codes, captcha, login and registration.
 * Typed results rely on a converter able to build the bean classes, while ResponseBody results
 * hand the raw body to the caller to parse and close.
 */
package com.calvotra.agent;

import com.calvotra.agent.bean.AmbassadorBean;
import com.calvotra.agent.bean.AmbassadorDetailBean;
import com.calvotra.agent.bean.BIllTaskBean;
import com.calvotra.agent.bean.BillInfoBean;
import com.calvotra.agent.bean.BillRecommendBean;
import com.calvotra.agent.bean.BillRecyclerBean;
import com.calvotra.agent.bean.BillResultBean;
import com.calvotra.agent.bean.BitBean;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.ClassDetailBean;
import com.calvotra.agent.bean.ClassSetBean;
import com.calvotra.agent.bean.CodeBean;
import com.calvotra.agent.bean.DataBaseFilterBaen;
import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.HomeNewData;
import com.calvotra.agent.bean.LoginBean;
import com.calvotra.agent.bean.MineBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.MineShareWbean;
import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.bean.OtherPondBean;
import com.calvotra.agent.bean.OtherRecordBean;
import com.calvotra.agent.bean.OtherTaskDetailBean;
import com.calvotra.agent.bean.PhoneRegisterBean;
import com.calvotra.agent.bean.PlayerBean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.bean.RecommendCompanyBean;
import com.calvotra.agent.bean.RecommendPersonalBean;
import com.calvotra.agent.bean.RecordFilterBean;
import com.calvotra.agent.bean.RecordTaskBean;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.bean.RegisterFirstBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.SendBean;
import com.calvotra.agent.bean.TaskFilterBean;
import com.calvotra.agent.bean.WorkerInfoBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.bean.WorkerResultBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @类名:请求接口
 */
public interface RequestInterface {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while the slash-prefixed paths below replace any path in the base URL. All three values go
     * into the query string, and a null String is left out rather than sent empty. Example:
     * getCode("ab12", "m1", "t") requests api/delivery/sendcode?captcha=ab12&mobile=m1&type=t
     * relative to the base URL.
     */
    @GET("api/delivery/sendcode")
    Observable<CodeBean> getCode(@Query("captcha") String captcha, @Query("mobile") String mobile, @Query("type") String type);


    //登录
    @POST("/api/delivery/accountlogin")
    Observable<LoginBean> login(@Query("username") String username, @Query("password") String password,
                                @Query("device_token") String device_token);

    /**
     * Although this is a POST, every value travels in the query string and Retrofit sends an empty
     * request body. The month key is filled from the ataTime argument, so the Java name does not
     * match the wire key. The ResponseBody comes back undecoded, so the subscriber parses it and
     * must close it to release the connection.
     */
    @POST("/api/delivery/wallet/getwithdrawrecord")
    Observable<ResponseBody> getWithdrawal(@Query("token") String token,
                                           @Query("page") String page, @Query("month") String ataTime);
    //获取验证码图片参数
    @GET("/api/common/captcha")
    Observable<BitBean> getBitCode(@Query("mobile") String mobile, @Query("rnd") String rnd);

    //验证码登录
    @GET("api/delivery/mobilelogin")
    Observable<LoginBean> loginOfPhone(@Query("mobile") String mobile, @Query("code") String code,
                                       @Query("device_token") String device_token);

    //账户余额
    @GET("/api/delivery/wallet/transactiondetails")
    Observable<ResponseBody> getwallet(@Query("token") String token, @Query("page") String page,
                                       @Query("month") String ataTime);


    //我的提现获取提现要提供的绑定信息
    @GET("/api/delivery/wallet/getwithdrawinfo")
    Observable<ResponseBody> withdarwalsuccessn(@Query("token") String token, @Query("id") int id);
    //我的提现申请提现
    @POST("/api/delivery/wallet/withdraw")
    Observable<ResponseBody> getwithdrawsuccess(@Query("token") String token,
                                                @Query("bank_truename") String bank_truename, @Query("bank_card") String bank_card,
                                                @Query("bank_name") String bank_name, @Query("bank_idcard") String bank_idcard);

    //首页
    @GET("/api/delivery/index")
    Observable<ResponseBody> getIndexHome(@Query("token") String token);

    //首页接单
    @POST("/api/delivery/index/jiedan")
    Observable<ResponseBody> jiedan_home(@Query("token") String token);

    //筛选
    @GET("/api/delivery/common/getorderfilter")
    Observable<HomeFilterBean> getHomeFilterData(@Query("token") String token);
    //首页数据
    @GET("/api/delivery/order/orderlist")
    Observable<HomeDataBean> getPondData(@Query("token") String token,
                                         @Query("ordertype") String ordertype);

    //加载更多数据
    @GET("/api/order/orderlist")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<HomeDataBean> loadMoreHome(@Query("token") String token,
                                          @Query("fanfei") String fanfei, @Query("orderlight") String orderlight,
                                          @Query("area") String area, @Query("timeslot") String timeslot, @Query("order") String order, @Query("pageNo") String pageNo,
                                          @Query("keyword") String keyword, @Query("sex") String sex, @Query("age") String age, @Query("agestart") String agestart, @Query("ageend") String ageend);

    /**
     * Uses the same path as getPondData with the full filter set. page and age are ints, so they
     * are always sent, for example age=0 when no age is chosen, whereas a null String filter such
     * as sex or agestart is dropped from the URL. The paging key here is page, while getSearchData
     * and getChooseAll on this path send pageNo.
     */
    @GET("/api/delivery/order/orderlist")
    Observable<HomeDataBean> pondLoadMore(@Query("token") String token, @Query("trade") String trade,
                                          @Query("ordertype") String ordertype, @Query("fanfei") String fanfei, @Query("fcate") String fcate,
                                          @Query("orderlight") String orderlight, @Query("area") String area, @Query("timeslot") String timeslot,
                                          @Query("order") String order, @Query("page") int page, @Query("sex") String sex, @Query("age") int age,
                                          @Query("agestart") String agestart, @Query("ageend") String ageend);

    //在职招聘
    @GET("/api/delivery/order/myjiedanzhaopin")
    Observable<RecruitmentMineBean> getMineData(@Query("token") String token,
                                                @Query("fanfei") String fanfei, @Query("orderlight") String orderlight,
                                                @Query("area") String area, @Query("timeslot") String timeslot, @Query("order") String order, @Query("page") int page,
                                                @Query("sex") String sex, @Query("age") int age, @Query("agestart") String agestart, @Query("ageend") String ageend,
                                                @Query("type") String type, @Query("status") String status);

    //在职招聘的筛选
    @GET("/api/delivery/common/getmyorderfilter")
    Observable<HomeFilterBean> getMineFilter(@Query("token") String token);

    /**
     * Makes the same request as getMineFilter: same path, same method and the single token value.
     * The two differ only in their names at call sites.
     */
    @GET("/api/delivery/common/getmyorderfilter")
    Observable<HomeFilterBean> getOrdersFilterData(@Query("token") String token);

    /**
     * Same path as getMineFilter plus one extra t value. When t is null, Retrofit omits it and the
     * request matches getOrdersFilterData exactly.
     */
    @GET("/api/delivery/common/getmyorderfilter")
    Observable<HomeFilterBean> getChooseFilterData(@Query("token") String token, @Query("t") String t);

    /**
     * Makes the same request as getHomeFilterData, the order-filter path with only the token. It
     * returns the same HomeFilterBean type as the my-order filter methods, so both filter sources
     * feed one bean shape.
     */
    @GET("/api/delivery/common/getorderfilter")
    Observable<HomeFilterBean> getReturnOrderFilterData(@Query("token") String token);

    //筛选跳转数据
    @GET("/api/delivery/order/orderlist")
    Observable<HomeDataBean> getSearchData(@Query("token") String token, @Query("keyword") String keyword, @Query("pageNo") int pageNo,
                                           @Query("order") int order, @Query("fanfei") String fanfei, @Query("sex") String sex);

    /**
     * Sends to the same orderlist path as getPondData and pages with pageNo, an int that is always
     * present. Each String filter is included only when non-null. Unlike pondLoadMore, it carries
     * keyword but no ordertype or trade value.
     */
    @GET("/api/delivery/order/orderlist")
    Observable<HomeDataBean> getChooseAll(@Query("token") String token, @Query("pageNo") int pageNo,
                                          @Query("keyword") String keyword, @Query("sex") String sex, @Query("age") String age,
                                          @Query("timeslot") String timeslot, @Query("fanfei") String fanfei, @Query("orderlight") String orderlight,
                                          @Query("area") String area, @Query("order") String order, @Query("fcate") String fcate);

    /**
     * Matches getChooseAll parameter for parameter, including the HomeDataBean result, but targets
     * myjiedanqiye and pages with the page key instead of pageNo. Apart from those two points the
     * argument lists line up, so one set of filter values fits both.
     */
    @GET("/api/delivery/order/myjiedanqiye")
    Observable<HomeDataBean> getChooseMine(@Query("token") String token, @Query("page") int page,
                                           @Query("keyword") String keyword, @Query("sex") String sex, @Query("age") String age,
                                           @Query("timeslot") String timeslot, @Query("fanfei") String fanfei, @Query("orderlight") String orderlight,
                                           @Query("area") String area, @Query("order") String order, @Query("fcate") String fcate);

    //我的页面（个人信息）

    @POST("/api/delivery/mendian/myuserinfo")
    Observable<MineBean> getMineData(@Query("token") String token);

    /**
     * Pages the member index with pageNo, which is always sent because it is an int. The result
     * decodes into MinePageBean, not the MineBean returned by the token-only overload of
     * getMineData.
     */
    @GET("/api/delivery/member/index")
    Observable<MinePageBean> getMinePageData(@Query("token") String token, @Query("pageNo") int pageNo);

    //我的页面（点头像跳转修改）
    @GET("/api/delivery/member/setuserinfo")
    Observable<ResponseBody> updata_head(@Query("token") String token, @Query("pichead") String pichead,
                                         @Query("type") String type, @Query("usertype") String usertype);

    //我的页面（点昵称跳转修改）
    @GET("/api/delivery/member/setuserinfo")
    Observable<ResponseBody> updata_turename(@Query("token") String token, @Query("truename") String turename,
                                             @Query("type") String type, @Query("usertype") String usertype);

    //我的页面（点所属城市跳转修改）
    @GET("/api/delivery/member/setuserinfo")
    Observable<ResponseBody> updata_city(@Query("token") String token, @Query("address") String address,
                                         @Query("cityid") int cityid, @Query("type") String type, @Query("usertype") String usertype);

    //我的页面（点手机号跳转修改）
    @GET("/api/delivery/member/setuserinfo")
    Observable<ResponseBody> updatamendianphone(@Query("token") String token, @Query("code1") String code1,
                                                @Query("code2") String code2, @Query("mendianphone") String mendianphone,
                                                @Query("type") String type, @Query("usertype") String usertype);

    //我的页面（点编辑门店信息跳转继续完善信息）
    @GET("/api/mendiannologin/register")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<OrderBean> supplementInfo(@Query("step") int step, @Query("name") String name, @Query("cityid") int cityid,
                                         @Query("linkman") String linkman, @Query("mendianid") int mendianid, @Query("mendianuserid") int mendianuserid);

    //看我接单的门店数据
    @GET("/api/member/getwangdianzhaopin")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getwangdianzhaopin(@Query("token") String token, @Query("mendianid") int mendianid, @Query("mendianuserid") int mendianuserid,
                                                @Query("pageNo") int pageNo, @Query("keyword") String keyword, @Query("cityid") int cityid, @Query("sex") int sex,
                                                @Query("age") int age, @Query("order") int order);

    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/member/wangdianmanage")
    Observable<ResponseBody> onlinemanager(@Query("token") String token);

    /**
     * Pages a series' entries. page, seriesid, order and isview are all ints, so every request
     * carries all five values, zero included. This signature cannot omit any of them; sending
     * fewer keys needs another method or boxed types.
     */
    @GET("/api/delivery/gas/seriesdetail")
    Observable<ClassDetailBean>  getClassDetail(@Query("token") String token,
                                                @Query("page") int page,
                                                @Query("seriesid") int seriesid,
                                                @Query("order") int order,
                                                @Query("isview") int isview
    );

    /**
     * Lists series for one cate, paged by page. Both ints are always sent, so a cate of 0 goes out
     * as cate=0 rather than being left out.
     */
    @GET("/api/delivery/gas/classseries")
    Observable<ClassSetBean> getClassSet(@Query("token") String token,
                                         @Query("page") int page,
                                         @Query("cate") int cate
    );

    /**
     * classid is a String here, while finishWatch and playerLike type the same key as int. A null
     * classid here leaves the key out entirely, which the int versions cannot do.
     */
    @GET("/api/delivery/gas/classdetail")
    Observable<PlayerBean> getPlayerData(@Query("token") String token,
                                         @Query("classid") String classid
    );

    /**
     * The result is a plain String, which needs a converter able to produce String. With one
     * present, the Observable emits the response body as text.
     */
    @GET("/api/delivery/gas/changeview")
    Observable<String> finishWatch(@Query("token") String token, @Query("classid") int classid);

    //点赞
    @GET("/api/delivery/gas/zan")
    Observable<BillResultBean> playerLike(@Query("token") String token,@Query("type") int type,
                                               @Query("classid") int classid
    );
    //获取门店信息
    @GET("/api/delivery/extend/promotestoreposters")
    Observable<MineShareWbean>  getShareImg(@Query("token") String token);

    /**
     * Token-only request for a share image, decoded into MineShareBean. getShareImg above hits a
     * different path and decodes into MineShareWbean, so the two results are not interchangeable.
     */
    @GET("/api/delivery/mendian/tuiguangdingdanqrcode")
    Observable<MineShareBean> getMineShareImg(@Query("token") String token);

    //图片分享次数统计
    @GET("/api/delivery/gas/statposter")
    Observable<String>  pageShareNum(@Query("token") String token,
                                     @Query("type") int type,
                                     @Query("id") int id);

    //专区视频图文列表
    @GET("/api/delivery/gas/poster")
    Observable<PosterBean> getPosterData(@Query("token") String token,
                                         @Query("page") int page,
                                         @Query("cateid") int cateid
    );

    //专区视频图文详情
    @GET("/api/delivery/gas/posterdetail")
    Observable<PosterDetailBean> getPosterDetail(@Query("token") String token,
                                        @Query("id") int id
    );

    //判断是空中还是结算
    @GET("/api/gas/isjiesuanuser")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<String> authority(@Query("token") String token);


    /**
     * zhaopinid is an int and is always sent. The result is FeatBean, unlike orders and
     * cancelOrders below, which share ResultBean.
     */
    @GET("/api/delivery/member/addtui")
    Observable<FeatBean> mineFeaturedOrder(@Query("token") String token, @Query("zhaopinid") int zhaopinid);

    /**
     * Shares the ResultBean result and the token plus int zhaopinid argument shape with
     * cancelOrders, so the same handling code can serve both; only the path differs.
     */
    @GET("/api/delivery/order/addjiedan")
    Observable<ResultBean> orders(@Query("token") String token, @Query("zhaopinid") int zhaopinid);

    /**
     * Counterpart of orders on the dropjiedan path, with the same token and int zhaopinid.
     */
    @GET("/api/delivery/order/dropjiedan")
    Observable<ResultBean> cancelOrders(@Query("token") String token, @Query("zhaopinid") int zhaopinid);

    /**
     * 注册登录页面
     */
    @GET("/api/mendiannologin/register")
    Observable<ResultBean> commitOrser(@Query("mendianid") String mendianid, @Query("mendianuserid") String mendianuserid,
                                       @Query("mendianname") String mendianname, @Query("step") String step);

    /**
     * 充值页面
     */
    @GET("/api/mendiannologin/recharge")
    Observable<ResultBean> feeOrder(@Query("mendianid") String mendianid, @Query("mendianuserid") String mendianuserid, @Query("step") String step);

    //  登录注册接口。第一步传手机号。第二步输入验证码
    @GET("/api/mendiannologin/register")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<RegisterFirstBean> registerOfPhone(@Query("step") int step, @Query("mobile") String mobile,
                                                  @Query("code") String code, @Query("agree") int agree);

    /**
     * Another request to the register path used by registerOfPhone. It asks for v3 via Accept and
     * returns the raw body rather than RegisterFirstBean. It carries no step value; agree and
     * cityid are ints and always present, while reg_source, name and linkman drop out of the URL
     * when null.
     */
    @GET("/api/mendiannologin/register")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> registerOfPhonenew(@Query("mobile") String mobile,
                                                @Query("code") String code, @Query("agree") int agree,@Query("reg_source") String reg_source,
                                                @Query("name") String name,@Query("linkman") String linkman, @Query("cityid") int cityid);
    /**
     * 注册引导页
     */
    @GET("api/mendiannologin/savejiameng2021")
    Observable<ResponseBody> ApplyToJoin(@Query("truename") String truename, @Query("mobile") String mobile,
                                         @Query("cityid") String cityid, @Query("companyname") String companyname,
                                         @Query("source") String source);
    //  登录注册接口。第一步传手机号。第二步输入验证码
    @FormUrlEncoded
    @POST("/api/mendiannologin/register")
    Observable<OrderBean> putOrder(@Query("username") String UserName, @Field("password") String pwd,
                                   @Query("name") String turename, @Query("linkman") String mendianName,
                                   @Query("cityid") String cityid, @Query("mobile") String mobile, @Query("code") String code, @Query("agree") String agree, @Query("step") String step, @Query("reg_source") String reg_source);

    /**
     * Checks a mobile number without any token and decodes into PhoneRegisterBean. Retrofit
     * URL-encodes the mobile value before placing it in the query.
     */
    @GET("/api/mendiannologin/checkmobile")
    Observable<PhoneRegisterBean> alreadyRegister(@Query("mobile") String mobile);

    /**
     * Pages the mybaominglist path with thirteen query values, all Strings, so pageNo is text here
     * and any null filter is left out. getRecordSearchData below sends to the same path with a
     * smaller set of keys and an int pageNo.
     */
    @GET("/api/gongyou/mybaominglist")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerRecordBean> getWorkerRecordData(@Query("token") String token,
                                                     @Query("pageNo") String pageNo,
                                                     @Query("updatetimeorder") String updatetimeorder,
                                                     @Query("companyname") String companyname,
                                                     @Query("status") String status,
                                                     @Query("fanfei") String fanfei,
                                                     @Query("updatetime") String updatetime,
                                                     @Query("update_stime") String update_stime,
                                                     @Query("update_etime") String update_etime,
                                                     @Query("baomingtime") String baomingtime,
                                                     @Query("baoming_stime") String baoming_stime,
                                                     @Query("baoming_etime") String baoming_etime,
                                                     @Query("keywords") String keywords);

    /**
     * Pages gongyouyxk with eleven String values. None is primitive, so a caller can omit any
     * filter, pageNo included, by passing null. getDatabaseSearchData targets this same path with
     * fewer keys and an int pageNo.
     */
    @GET("/api/gongyou/gongyouyxk")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerRecyclerBean> getWorkerRecyclerData(@Query("token") String token,
                                                         @Query("pageNo") String pageNo,
                                                         @Query("keywords") String keywords,
                                                         @Query("sex") String sex,
                                                         @Query("age") String age,
                                                         @Query("source_type") String source_type,
                                                         @Query("state") String state,
                                                         @Query("updatetimeorder") String updatetimeorder,
                                                         @Query("updatetime") String updatetime,
                                                         @Query("vipBirthday") String vipBirthday,
                                                         @Query("ascription") String ascription);

    /**
     * Token-only GET to getheader, decoded into WorkerInfoBean and sent with the v2 Accept value
     * like the list requests beside it.
     */
    @GET("/api/gongyou/getheader")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerInfoBean> getWorkerInfoData(@Query("token") String token);


    /**
     * A narrower request on the same path and with the same result type as getWorkerRecyclerData.
     * pageNo is an int here, so it is always sent. The argument order also differs: keywords comes
     * before pageNo.
     */
    @GET("/api/gongyou/gongyouyxk")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerRecyclerBean> getDatabaseSearchData(@Query("token") String token,
                                                         @Query("keywords") String keywords,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("source_type") String source_type,
                                                         @Query("state") String state,
                                                         @Query("updatetimeorder") String updatetimeorder);

    /**
     * Token-only request to getbaomingfilter, decoded into RecordFilterBean with the v2 Accept
     * value.
     */
    @GET("/api/common/getbaomingfilter")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<RecordFilterBean> getRecordFilterData(@Query("token") String token);

    /**
     * Token-only request to getworkerfilter, decoded into DataBaseFilterBaen. It is the filter
     * counterpart to the getbaomingfilter request above.
     */
    @GET("/api/common/getworkerfilter")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<DataBaseFilterBaen> getDataBaseFilterData(@Query("token") String token);

    /**
     * A narrower request on the same mybaominglist path as getWorkerRecordData, returning the same
     * WorkerRecordBean. Here pageNo is an int and always sent, and keywords comes before it. Call
     * sites of the wider method therefore cannot be switched over by renaming alone.
     */
    @GET("/api/gongyou/mybaominglist")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerRecordBean> getRecordSearchData(@Query("token") String token,
                                                     @Query("keywords") String keywords,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("status") String status,
                                                     @Query("fanfei") String fanfei,
                                                     @Query("updatetimeorder") String updatetimeorder);

    /**
     * Token-only request to gettaskfilter, decoded into TaskFilterBean.
     */
    @GET("/api/common/gettaskfilter")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<TaskFilterBean> getTaskFilterData(@Query("token") String token);

    /**
     * Pages jiedanList with pageNo, an int that is always present; the five String filters go into
     * the query only when non-null. It sends no Accept header, while getOtherPondData, which takes
     * the same arguments and returns the same OtherPondBean, asks for v2.
     */
    @GET("/api/yycoo/jiedanList")
    Observable<OtherPondBean> getOtherMineData(@Query("token") String token,
                                               @Query("order") String order,
                                               @Query("area") String area,
                                               @Query("timeslot") String timeslot,
                                               @Query("type") String type,
                                               @Query("keyword") String keyword,
                                               @Query("pageNo") int pageNo
    );

    /**
     * Same arguments and result type as getOtherMineData, aimed at taskList with the v2 Accept
     * header. A caller can switch between the two lists without changing how it builds the filter
     * values.
     */
    @GET("/api/yycoo/taskList")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<OtherPondBean> getOtherPondData(@Query("token") String token,
                                               @Query("order") String order,
                                               @Query("area") String area,
                                               @Query("timeslot") String timeslot,
                                               @Query("type") String type,
                                               @Query("keyword") String keyword,
                                               @Query("pageNo") int pageNo
    );

    /**
     * Loads one task by its int id as OtherTaskDetailBean, with the v2 Accept value.
     */
    @GET("/api/yycoo/taskdetail")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<OtherTaskDetailBean> getOtherTaskDetail(@Query("token") String token,
                                                       @Query("id") int id
    );

    /**
     * A POST with all four values in the query string and an empty body. The wire key is
     * arrval_time exactly as written. baomingid is a String here, while deleteRecordItem and
     * canaelApply take an int id.
     */
    @POST("/api/gongyou/editv1baoming")
    Observable<BillResultBean> changeArriveTime(@Query("token") String token,
                                                @Query("baomingid") String baomingid,
                                                @Query("arrval_time") String arrval_time,
                                                @Query("desc") String desc);

    /**
     * Shares its first four values with changeArriveTime and adds sign. Both return
     * BillResultBean, so the same result handling applies, but they reach different paths.
     */
    @POST("/api/gongyou/updatecf")
    Observable<BillResultBean> goMakeSure(@Query("token") String token,
                                          @Query("baomingid") String baomingid,
                                          @Query("arrval_time") String arrval_time,
                                          @Query("desc") String desc,
                                          @Query("sign") String sign);

    /**
     * Sends differentid as an int that is always present, and yesno as a String that is dropped
     * when null.
     */
    @GET("/api/yycoo/taskjiedan")
    Observable<ResultBean> optionOtherOrder(@Query("token") String token,
                                            @Query("differentid") int differentid,
                                            @Query("yesno") String yesno
    );

    /**
     * id is an int. The two times, finishnum, content and imgurl are Strings placed in the query
     * string, so long content or a long image URL lengthens the URL instead of a request body. Any
     * null among them is left out.
     */
    @GET("/api/yycoo/addtaskrecord")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<ResultBean> commitOtherTask(@Query("token") String token,
                                           @Query("id") int id,
                                           @Query("taskstarttime") String taskstarttime,
                                           @Query("taskendtime") String taskendtime,
                                           @Query("finishnum") String finishnum,
                                           @Query("content") String content,
                                           @Query("imgurl") String imgurl
    );

    /**
     * A POST to delgongyou with the token and int id in the URL and an empty body, decoded into
     * WorkerResultBean.
     */
    @POST("/api/gongyou/delgongyou")
    Observable<WorkerResultBean> deleteWorker(@Query("token") String token,
                                              @Query("id") int id
    );

    /**
     * Same shape as deleteWorker, token plus int id to WorkerResultBean, but with the v2 Accept
     * header and the cancelbaoming path.
     */
    @POST("/api/gongyou/cancelbaoming")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<WorkerResultBean> canaelApply(@Query("token") String token,
                                             @Query("id") int id
    );

    /**
     * A GET that sends an int id to delbaoming and returns ResultBean. The blank line between the
     * annotations and the declaration has no effect on Retrofit.
     */
    @GET("/api/gongyou/delbaoming")
    @Headers("Accept:application/vnd.emall.v2+json")

    Observable<ResultBean> deleteRecordItem(@Query("token") String token,
                                            @Query("id") int id
    );

    /**
     * Pages taskrecordlist with an int pageNo and three String filters that are omitted when null.
     */
    @GET("/api/yycoo/taskrecordlist")
    @Headers("Accept:application/vnd.emall.v2+json")

    Observable<OtherRecordBean> getOtherRecordData(@Query("token") String token,
                                                   @Query("order") String order,
                                                   @Query("timeslot") String timeslot,
                                                   @Query("status") String status,
                                                   @Query("pageNo") int pageNo
    );

    /**
     * Loads one task record by int id as RecordTaskBean.
     */
    @GET("/api/yycoo/taskrecorddetail")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<RecordTaskBean> getRecordTaskDetail(@Query("token") String token,
                                                   @Query("id") int id
    );

    //   message
    @GET("/api/msg/getchatinfo")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getchatinfo(@Query("token") String token,
                                         @Query("id") int id);

    /**
     * Token-only request to msg/index with the v3 Accept value, returning the raw body.
     */
    @GET("/api/msg/index")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> messagesuper(@Query("token") String token);

    /**
     * Token-only request for msgnumber. Unlike the other msg requests here, it sends no Accept
     * header.
     */
    @GET("/api/msg/msgnumber")
    Observable<ResponseBody> getmessagenum(@Query("token") String token);

    /**
     * Sends the int id to blockuser. The id is always present, so 0 is sent rather than omitted.
     */
    @GET("/api/msg/blockuser")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> blockuser(@Query("token") String token,
                                       @Query("id") int id);

    /**
     * The Java argument idcode fills the tag key. dellabel below has the same signature and keys,
     * differing only in its path.
     */
    @GET("/api/msg/addtag")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> addlabel(@Query("token") String token,
                                      @Query("id") int id, @Query("tag") String idcode);

    /**
     * idcode here supplies truename, not an id. mobile and idcard are each URL-encoded and each
     * left out when null.
     */
    @GET("/api/msg/addusers")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> addmember(@Query("token") String token,
                                       @Query("id") int id, @Query("truename") String idcode,
                                       @Query("mobile") String mobile, @Query("idcard") String idcard);

    /**
     * Counterpart of addlabel on deltag, with identical arguments and keys.
     */
    @GET("/api/msg/deltag")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> dellabel(@Query("token") String token,
                                      @Query("id") int id, @Query("tag") String idcode);

    /**
     * Both flags are ints and are always sent together, so a request cannot change one without
     * also stating the other.
     */
    @GET("/api/msg/setrobot")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> setrobot(@Query("token") String token,
                                      @Query("all_autoanswer") int all_autoanswer, @Query("current_autoanswer") int current_autoanswer);

    /**
     * The Java argument named mac fills the id key. Every value here is a String that Retrofit
     * omits if null. msg travels in the query string, so its text is URL-encoded into the URL.
     */
    @GET("/api/msg/getmessage")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> GetMessage(@Query("token") String token,
                                        @Query("openid") String openid, @Query("msg") String msg,
                                        @Query("id") String mac);

    /**
     * The value argument goes into the Authorization header exactly as given; Retrofit adds no
     * scheme, and a null value leaves the header off. timestamp is a boxed Long, so passing null
     * also drops that key, unlike the int values elsewhere.
     */
    @POST("/api/delivery/test")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getceshitext(
            @Header("Authorization") String value,
            @Query("token") String token, @Query("timestamp") Long timestamp);

    /**
     * A POST with three String values in the query and an empty body. showfirstautoanswer is the
     * token-only request on the matching show path.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/storefirstautoanswer")
    Observable<ResponseBody> firstmodifysanswerr(@Query("token") String token,
                                                 @Query("firstanswer") String firstanswer,
                                                 @Query("storeimgurl") String storeimgurl,
                                                 @Query("firstanswertype") String firstanswertype);

    /**
     * id and fuzzyquery are ints and always sent; question, answer, storeimgurl and answertype are
     * Strings dropped when null. showautoanswer and delectcommon take the same token plus int id
     * pair.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/storeautoanswer")
    Observable<ResponseBody> modifysanswerr(@Query("token") String token, @Query("id") int id,
                                            @Query("question") String question, @Query("answer") String answer,
                                            @Query("storeimgurl") String storeimgurl, @Query("fuzzyquery") int fuzzyquery, @Query("answertype") String answertype);


    /**
     * GET on robotconfig. getRoboautoanswer sends a POST to the same path with field and value, so
     * only the HTTP method and those keys separate the two requests.
     */
    @GET("/api/robot/robotconfig")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getRobotLocate(@Query("token") String token);

    /**
     * A POST with the token and int id in the URL and an empty body.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/showautoanswer")
    Observable<ResponseBody> showautoanswer(@Query("token") String token,
                                            @Query("id") int id);

    /**
     * A POST to deluserfulwords. The int id is always sent, so 0 goes out as id=0.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/deluserfulwords")
    Observable<ResponseBody> delectcommon(@Query("token") String token,
                                          @Query("id") int id);

    /**
     * Token-only POST with an empty body and the v3 Accept value.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/showfirstautoanswer")
    Observable<ResponseBody> showfirstautoanswer(@Query("token") String token);

    /**
     * updatacommon and addcommonwords both POST to storeuserfulwords. This one adds an int id,
     * which is always sent, while addcommonwords sends no id key at all.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/storeuserfulwords")
    Observable<ResponseBody> updatacommon(@Query("token") String token,
                                          @Query("id") int id,
                                          @Query("title") String title,
                                          @Query("answer") String answer);

    /**
     * Same path and v3 Accept value as updatacommon, but without an id value, so the request
     * carries only token, title and answer.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/storeuserfulwords")
    Observable<ResponseBody> addcommonwords(@Query("token") String token,
                                            @Query("title") String title,
                                            @Query("answer") String answer);

/**
 * Same argument shape as updatacommon with needphone in place of answer, sent to storeneedphone.
 * The indentation of these lines has no effect.
 */
@Headers("Accept:application/vnd.emall.v3+json")
@POST("/api/robot/storeneedphone")
Observable<ResponseBody> updatacommoncall(@Query("token") String token,
                                          @Query("id") int id,
                                          @Query("title") String title,
                                          @Query("needphone") String needphone);


    /**
     * GET on showuserfulwords with only the token. searchcommon POSTs to the same path and adds
     * keywords.
     */
    @GET("/api/robot/showuserfulwords")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> robotcommon(@Query("token") String token);

    /**
     * A POST to the path robotcommon reads, with keywords in the query and an empty body.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/showuserfulwords")
    Observable<ResponseBody> searchcommon(@Query("token") String token,
                                          @Query("keywords") String keywords);

    /**
     * Token-only GET to showactivechat, returning the raw body with the v3 Accept value.
     */
    @GET("/api/robot/showactivechat")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> showactivichat(@Query("token") String token);

    /**
     * isvisitpage and isvisittime are ints and always sent. visitpage, visittime and chatcontent
     * are Strings left out when null.
     */
    @GET("/api/robot/storeactivechat")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> storeactuvechat(@Query("token") String token, @Query("isvisitpage") int isvisitpage,
                                             @Query("visitpage") String visitpage, @Query("isvisittime") int isvisittime,
                                             @Query("visittime") String visittime, @Query("chatcontent") String chatcontent);

    /**
     * Token-only GET to getchattimesandsavetime, returning the raw body.
     */
    @GET("/api/robot/getchattimesandsavetime")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getchattimesandsavetime(@Query("token") String token);


    /**
     * username, password and openid all go into the query string of this POST, with an empty body.
     * By contrast, putOrder and getcancellation carry their password value as a form field in the
     * body.
     */
    @POST("/api/mendiannologin/bindingWX")
    Observable<ResponseBody> zfbbind(@Query("username") String username, @Query("password") String password, @Query("openid") String openid);


    //注销
    @FormUrlEncoded
    @POST("/api/delivery/mendian/logoff")
    Observable<ResponseBody> getcancellation(@Field("pwd") String pwd,
                                             @Query("code") String code,
                                             @Query("token") String token);

    //查看言友在线情况
    @GET("/api/member/getonlineshopevaluationlist")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getonlinevaluation(@Query("token") String token, @Query("page") int page,
                                                @Query("grade") int grade);

    //查询云账号绑定信息
    @POST("/api/mendian/accountbindinginfo")
    Observable<ResponseBody> getbindstate(@Query("token") String token);

    //更新静默状态
    @POST("/api/member/updateevaluationstatus")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> updataOnliner(@Query("token") String token, @Query("id") int evaluationlastid,
                                           @Query("state") int state);

    /**
     * Sends one result string, URL-encoded into the query, with no token, and returns the raw
     * body.
     */
    @POST("/api/mendiannologin/alilogin")
    Observable<ResponseBody> zfblogin(@Query("result") String result);

    @FormUrlEncoded
    @POST("/api/common/uploadfile_base64")
    Observable<String> commitImg(@Query("category") String category,
                                 @Field("img") String fileName);

    /**
     * Token-only GET to showautoanswerconfig, returning the raw body.
     */
    @GET("/api/robot/showautoanswerconfig")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getAnsweruleSet(@Query("token") String token);

    /**
     * The Java names do not match the wire keys: fuzzyquery fills id, answertype fills field, and
     * fuzzyquery1 fills value. Example: answerrulex(t, 3, "x", 1) sends
     * token=t&id=3&field=x&value=1 in the URL with an empty body.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/storeautoanswerconfig")
    Observable<ResponseBody> answerrulex(@Query("token") String token, @Query("id") int fuzzyquery,
                                         @Query("field") String answertype, @Query("value") int fuzzyquery1);

    /**
     * A POST to robotconfig, the path getRobotLocate reads with GET. The argument named sex fills
     * the field key, and value is an int that is always sent.
     */
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/robot/robotconfig")
    Observable<ResponseBody> getRoboautoanswer(@Query("token") String token, @Query("field") String sex,
                                               @Query("value") int value);



    //初始化门店颜色
    @GET("/api/member/querytheme")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> showmendiancolor(@Query("token") String token);


    //用户设置门店颜色
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/member/updatetheme")
    Observable<ResponseBody> updatamendiancolor(@Query("token") String token, @Query("color") String color);


    //获取用户的勋章
    @GET("/api/member/querymedal")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> onmedalvisible(@Query("token") String token);

    //用户对勋章的操作状态
    @Headers("Accept:application/vnd.emall.v3+json")
    @POST("/api/member/updatemedalstate")
    Observable<ResponseBody> updateMedal(@Query("medalid") int medalid,
                                         @Query("state") int state);

    //浏览门店的访问痕迹
    @GET("/api/member/queryaccesstrack")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> postBrowsing(@Query("token") String token);

    //云店长全员查询门店设置的聊天时长
    @GET("/api/member/getmoretime")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<ResponseBody> getlongtime(@Query("token") String token);

    //门店赠送次数添加
    @GET("/api/wordcard/exchangeredenvelopes")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> exchangeredenvelopes(@Query("token") String token);


    //获取门店的兑话错
    @GET("/api/wordcard/querywordcard")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> querywordcardh5(@Query("token") String token, @Query("cate") int cate, @Query("zhaopinid") int zhaopinid);

    //获取星期随机话术
    @GET("/api/wordcard/querywordcard")
    Observable<ResponseBody> querywordcard(@Query("token") String token, @Query("cate") int cate);

    //获取门店的话术更多输入框
    @GET("/api/wordcard/getwordcard")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> setworddialogmore(@Query("token") String token,
                                           @Query("word_id") int word_id, @Query("word") String word, @Query("cate") int cate, @Query("zhaopinid") int zhaopinid);

    //获取门店的输入框
    @GET("/api/wordcard/getwordcard")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> setworddialog(@Query("token") String token,
                                           @Query("word_id") int word_id, @Query("word") String word, @Query("cate") int cate);

    /**
     * A GET that sends name and an int id to updatemendiannick, decoded into ChangeNameBean with
     * the v2 Accept value.
     */
    @GET("/api/gas/updatemendiannick")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<ChangeNameBean> changeStoreName(@Query("token") String token, @Query("name") String name, @Query("id") int id);

    /**
     * A POST with token and type in the URL and an empty body, returning the raw body.
     */
    @POST("/api/mendian/wxandaliunbind")
    Observable<ResponseBody> Unbindstate(@Query("token") String token, @Query("type") String type);

    /**
     * Sends token and task to taskstatus and emits the body as a String, which needs a converter
     * able to produce one.
     */
    @GET("/api/newbie/taskstatus")
    Observable<String> shareCount(@Query("token") String token, @Query("task") String task);


    //入职的宾士升级随机红包
    @GET("/api/ruzhired/takeoutredpacket")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> querychoujiang(@Query("token") String token);

    //获取门店设置的默认银行卡
    @GET("/api/delivery/wallet/getPayBank")
    Observable<ResponseBody> defaultbankcard(@Query("token") String token);

    //获取门店的红包卡集
    @GET("/api/ruzhired/querymendianrcard")
    @Headers("Accept:application/vnd.emall.v5+json")
    Observable<ResponseBody> getwordcardlist(@Query("token") String token);


    //首页头部猜你喜欢
    @GET("/api/order/index")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<HomeNewData> getHomeData(@Query("token") String token);

    /**
     * A POST to extend/ambassador for RecommendCompanyBean. getPersonalRecommend uses GET on the
     * same path with a pageNo, so the HTTP method and the extra value separate the two requests.
     */
    @POST("/api/extend/ambassador")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<RecommendCompanyBean> getCompanyData(@Query("token") String token);

    /**
     * Same argument list and AmbassadorDetailBean result as getAmbassadorDetail, but on
     * extend/moneydetail with the v3 Accept value. pageNo is an int and always sent; the four
     * Strings are dropped when null.
     */
    @POST("/api/extend/moneydetail")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<AmbassadorDetailBean> getCompanyDetail(@Query("token") String token,
                                                      @Query("pageNo") int pageNo, @Query("keyword") String keyword,
                                                      @Query("order") String order, @Query("timeslot") String timeslot, @Query("type") String type);

    /**
     * Calls getinvitation under extend. getSendData calls the ambassador path of the same name,
     * and both decode into SendBean.
     */
    @GET("/api/extend/getinvitation")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<SendBean> getCompanySendData(@Query("token") String token);

    /**
     * A GET on the path getCompanyData POSTs to, adding an int pageNo and decoding into
     * RecommendPersonalBean.
     */
    @GET("/api/extend/ambassador")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<RecommendPersonalBean> getPersonalRecommend(@Query("token") String token, @Query("pageNo") int pageNo);

    /**
     * Same SendBean result and v3 Accept value as getCompanySendData, on the ambassador path.
     */
    @GET("/api/ambassador/getinvitation")
    @Headers("Accept:application/vnd.emall.v3+json")
    Observable<SendBean> getSendData(@Query("token") String token);

    /**
     * Token-only POST with an empty body and no Accept header, decoded into AmbassadorBean.
     */
    @POST("/api/ambassador/ambassador")
    Observable<AmbassadorBean> getAmbassadorInfo(@Query("token") String token);

    /**
     * Mirrors getCompanyDetail on ambassador/moneydetail, without the Accept header.
     */
    @POST("/api/ambassador/moneydetail")
    Observable<AmbassadorDetailBean> getAmbassadorDetail(@Query("token") String token,
                                                         @Query("pageNo") int pageNo, @Query("keyword") String keyword,
                                                         @Query("order") String order, @Query("timeslot") String timeslot, @Query("type") String type);


    /**
     * 账单第一块数据
     */
    @GET("/api/bill/getbillheader")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<BillInfoBean> getBillInfoData(@Query("token") String token);


    /**
     * pageNo is a String here, so passing null drops it from the URL. The v2 Accept value is sent.
     */
    @GET("/api/bill/tjindex")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<BillRecommendBean> getBillRecommendData(@Query("token") String token, @Query("pageNo") String pageNo);


    /**
     * Same token and String pageNo shape as getBillRecommendData, on diffindex without the Accept
     * header, decoded into BIllTaskBean.
     */
    @GET("/api/bill/diffindex")
    Observable<BIllTaskBean> getBillTaskData(@Query("token") String token, @Query("pageNo") String pageNo);


    /**
     * Same token and String pageNo pair on pagesindex with the v2 Accept value, decoded into
     * BillRecyclerBean.
     */
    @GET("/api/bill/pagesindex")
    @Headers("Accept:application/vnd.emall.v2+json")
    Observable<BillRecyclerBean> getBillRecyclerData(@Query("token") String token, @Query("pageNo") String pageNo);
}
