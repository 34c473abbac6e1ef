package com.calvotra.agent.contract;

/**
 * Shared contract for the main screens: the view gets results, the presenter takes requests, and
 * the model runs them and answers through Callback.
 */
public interface IContract {
    /**
     * Both methods receive a plain String, so any parsing of the reply happens on the view side.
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
         * Every presenter method here has a model twin with the same leading parameters plus a
         * trailing Callback; keep the two lists in step when editing.
         */
        void LoginWeixin(int loginType, String openId, String unionId); // 微信登录

        void Index_Home_Nov(String token); // 首页数据接口

        /**
         * The model counterpart is named Striving_ralent, without the "bot" suffix.
         */
        void Striving_ralentbot(String token,int isRobot); // 机器人自动回复开关接口

        void rechargeindex(String token,int type); // 可提现余额/账户余额

        void mybanklist(String token); // 银行卡列表

        /**
         * The model names this int page; the two are matched by position only.
         */
        void rechargelist(String token,int status); // 提现记录列表

        void getMineDatahead(String token); // 个人资料头部信息接口

        void enrolllog(String token,int userId,String name,String phone,String idCard,String sex, String age,String address, String education,String workYears, String expectSalary,String position); // 添加人才

        /**
         * isRefresh is passed through to the model unchanged.
         */
        void getMineData(String token,String refereeId,String region,String type, String intention,String keyword,int pageSize,String startDate,int pageNum, String endDate, String operationType,String operationDescFilter, String sortBy, boolean isRefresh); // 个人中心基础信息

        void contactservice(String token); // 查客服微信

        void call(String phoneCode,int id); // 拨打电话

        void cancelbaoming(String token,int id); // 取消报名 传人才报名某个公司的ID

        void getgangweiandzhaopinlight(String token); // 招聘职位公司列表

        void BaoMing(String userId,String name,String phone,String idCard,String sex, String age,String address, String education,String workYears, String expectSalary,String position, String remark); // 添加企业级报名

        /**
         * Twenty positional parameters, mostly Strings; a swapped argument still compiles, so keep
         * the order identical in the model.
         */
        void peopleinfoupdate(String token,int id,String name,String phone,String idCard,String email,String address, String education,int sex,int age,int workYears,int salary,int status, String remark,String email1,String email2,String email3,String email4,String email5,String email6); // 人才信息更新

        void peoplelistafter(String token,int deliveryIdAfter,String entryTime,String recommender,String name, String phone,String city,String type,String sort,String idIsReset); // 人才分页

        void talentpool(String token,int page,String name,String phone,String sex,String age,String education,String workYears,String city,String status,String startTime,String endTime); // 人才库

        void Follow_Up(String userId,String content); // 添加跟进人的内容

        /**
         * Every value here is a String, including times and successRate, so no type check guards
         * the order.
         */
        void Follow_Up_baocun(String userId,String enrollId,String name,String phone,String followTime,String followType, String followDetail,String followResult, String nextActionType,String nextActionTime, String followUserName,String supplement, String followUserId,String createtime,String successRate,String userPinyins,String userAvatars); // 保存跟进内容

        void sendcode_updata(String token,String oldMobile,String authSmsCode); // 修改手机号 获取验证码

        void addbankcard(String token,String bankCode,String bankName,String subBankName,String accountNo); // 添加银行卡

        void updatabankcard(String token,int deliveryIdAfter,String bankCode,String bankName,String subBankName,String accountNo); // 修改银行卡

        void addpeople(String deliveryIdAfter, String name, String phone, String idCard, String sex,int age,int education,int workYears,
                int jobStatus,int refereeId,String remark); // 添加人才

        /**
         * The first parameter is named data, not token; it is forwarded to the model in the same
         * slot.
         */
        void addcompany(String data,String name,String contact,String userPinyin,String userAvatar,String address,String phone, String email,String legalRepresentative,String registeredCapital,
                String establishmentDate,String businessPeriod,String businessScope,String unifiedSocialCreditCode,String scale,String city,String provinceId,String remark1); // 录入企业

        void feedback(String token,String content,String contact); // 反馈意见

    }

    // 3.IModel
    interface IModel {
        /**
         * The model reports only through the Callback passed in; nothing is returned.
         */
        void LoginWeixin(int loginType, String openId, String unionId,Callback callback);

        void Index_Home_Nov(String token,Callback callback);

        void Striving_ralent(String token,int isRobot,Callback callback);

        void rechargeindex(String token,int type,Callback callback);

        void mybanklist(String token,Callback callback);

        void rechargelist(String token, int page,Callback callback);

        void getMineDatahead(String token,Callback callback);

        void enrolllog(String token,int userId,String name,String phone,String idCard,String sex, String age,String address, String education,String workYears, String expectSalary,String position,Callback callback);

        void getMineData(String token,String refereeId,String region,String type, String intention,String keyword,int pageSize,String startDate,int pageNum, String endDate, String operationType,String operationDescFilter, String sortBy, boolean isRefresh,Callback callback);

        void contactservice(String token,Callback callback);

        void call(String phoneCode,int id,Callback callback);

        void cancelbaoming(String token,int id,Callback callback);

        void getgangweiandzhaopinlight(String token,Callback callback);

        void BaoMing(String userId,String name,String phone,String idCard,String sex, String age,String address, String education,String workYears, String expectSalary,String position, String remark,Callback callback);

        void peopleinfoupdate(String token,int id,String name,String phone,String idCard,String email,String address, String education,int sex,int age,int workYears,int salary,int status, String remark,String email1,String email2,String email3,String email4,String email5,String email6,Callback callback);

        void peoplelistafter(String token,int deliveryIdAfter,String entryTime,String recommender,String name, String phone,String city,String type,String sort,String idIsReset,Callback callback);

        void talentpool(String token,int page,String name,String phone,String sex,String age,String education,String workYears,String city,String status,String startTime,String endTime,Callback callback);

        void Follow_Up(String userId,String content,Callback callback);

        void Follow_Up_baocun(String userId,String enrollId,String name,String phone,String followTime,String followType, String followDetail
                ,String followResult, String nextActionType,String nextActionTime, String followUserName,String supplement,
                String followUserId,String createtime,String successRate,String userPinyins,String userAvatars,Callback callback);

        void sendcode_updata(String token, String oldMobile, String authSmsCode,Callback callback);

        void addbankcard(String token,String bankCode, String bankName,String subBankName, String accountNo,Callback callback);

        void updatabankcard(String token,int deliveryIdAfter,String bankCode,String bankName,String subBankName,String accountNo,Callback callback);

        void addpeople(String deliveryIdAfter, String name, String phone, String idCard, String sex,int age,int education,int workYears,
                       int jobStatus,int refereeId,String remark,Callback callback);

        void addcompany(String data,String name,String contact,String userPinyin,String userAvatar,String address,
        String phone, String email,String legalRepresentative,String registeredCapital,
        String establishmentDate,String businessPeriod,String businessScope,String unifiedSocialCreditCode
                ,String scale,String city,String provinceId,String remark1,Callback callback);

        void feedback(String token,String content,String contact,Callback callback);

    }

    /**
     * Callback has the same two methods as IView, so a view can forward both calls directly.
     */
    interface Callback{
        // 成功
        void onSucces(String data);
        // 失败
        void onError(String erroe);
    }
}
