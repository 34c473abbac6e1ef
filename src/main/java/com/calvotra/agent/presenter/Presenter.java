/*
 * Relays each request from the view to a Model and sends the reply back to that same view. Each
 * public method passes its arguments unchanged and in the same order to the Model method of the
 * same name, except Striving_ralentbot, which calls Striving_ralent. Along with them it passes a
 * new anonymous Callback that hands a success string to iView.onSucces and an error message to
 * iView.onError. The presenter keeps no state for any single request, so all replies reach the
 * view through those same two methods. Callers must therefore tell replies apart themselves, for
 * example by the order of their requests or by the content of the result string.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.model.Model;

public class Presenter implements IContract.IPresenter {
    /**
     * The only place results are delivered. It is set once in the constructor and never checked
     * for null, so a null view passed in fails with a NullPointerException when the first callback
     * fires, not when the presenter is built.
     */
    private IContract.IView iView;
    /**
     * Created inside the constructor rather than passed in, so each Presenter owns its own Model
     * instance, and using a different Model means changing the constructor.
     */
    private Model model;

    /**
     * The view must exist before the presenter, because every callback created later reads this
     * field; the presenter keeps the view referenced for as long as it lives.
     */
    public Presenter(IContract.IView iView) {
        this.iView = iView;
        model = new Model();
    }

    @Override
    public void sendcode_updata(String token, String mobile, String type) {
        // Each request builds a fresh anonymous Callback. It reads the presenter's iView field
        // when it fires, not when it is created, so replies always go to the view held at that
        // moment.
        model.sendcode_updata(token, mobile, type, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                // The result string is handed over as is, with no parsing or checking here; the
                // view decides what the text means.
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                // Failures reach the view only as the message string the Model reports; no error
                // type or code is passed along.
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void getMineDatahead(String token) {
        // Takes the token alone, so the reply cannot be told apart from other token-only calls
        // such as contactservice except by its content.
        model.getMineDatahead(token, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void contactservice(String token) {
        model.contactservice(token, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void call(String token, int id) {
        // The id is passed through without range checks; any value, including a negative one, is
        // whatever the Model accepts.
        model.call(token, id, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void feedback(String token, String content, String picimg) {
        // picimg is forwarded as a plain String; whatever encoding or path format the Model
        // expects must already be applied by the caller.
        model.feedback(token, content, picimg, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void peopleinfoupdate(String token, int base_gongyou_userid, String truename, String v7_sex, String v7_age, String v11_minzu, String idcard, String v10_gongyou_service_tag, int intention_post_firstid, int intention_post_secondid, int intention_post_thirdid, int intention_province, int intention_city, String expect_salary, String current_salary, String recent_recent_post, String criminal_record, String tattoo, String deformity, String dealwords) {
        // Twenty arguments are forwarded strictly by position. Several neighbours share a type,
        // such as the int ids or the salary strings, so a reordering in the interface or the Model
        // still compiles but silently sends values into the wrong fields. Keep this list in the
        // same order as the Model signature.
        model.peopleinfoupdate(token, base_gongyou_userid, truename, v7_sex, v7_age, v11_minzu, idcard, v10_gongyou_service_tag, intention_post_firstid, intention_post_secondid, intention_post_thirdid, intention_province, intention_city, expect_salary, current_salary, recent_recent_post, criminal_record, tattoo, deformity, dealwords, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void addpeople(String token, String truename, String idcard, String v11_minzu, String mobile, int intentionPostFirstid, int intentionPostSecondid, int intentionPostThirdid, int intentionProvince, int intentionCity, String expectSalary) {
        // The int ids are forwarded in position order; swapping any two of them
        // compiles but sends the values to the wrong fields.
        model.addpeople(token, truename, idcard, v11_minzu, mobile, intentionPostFirstid, intentionPostSecondid, intentionPostThirdid, intentionProvince, intentionCity, expectSalary, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void updatabankcard(String token, int bankid, String name, String idcard, String bank, String card_number) {
        // Here the int bankid comes second, while addbankcard takes the name there, so the two bank
        // card calls are not interchangeable at the call site.
        model.updatabankcard(token, bankid, name, idcard, bank, card_number,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void addbankcard(String token, String name, String idcard, String bank, String card_number) {
        // After the token come four String values in a row, so swapping any two of them, such as
        // idcard and card_number, still compiles but sends the wrong data.
        model.addbankcard(token, name, idcard, bank, card_number,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void mybanklist(String token) {
        // A list request with no page argument, unlike rechargelist or talentpool, which take a
        // page number.
        model.mybanklist(token,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    /**
     * 个人中心的网络请求
     * @param token
     * @param fanfei
     * @param orderlight
     * @param area
     * @param timeslot
     * @param order
     * @param page
     * @param sex
     * @param age
     * @param agestart
     * @param ageend
     * @param type
     * @param status
     * @param isLoadMore
     */
    @Override
    public void getMineData(String token, String fanfei, String orderlight, String area, String timeslot, String order, int page, String sex, int age, String agestart, String ageend, String type, String status, boolean isLoadMore) {
        // isLoadMore is passed on to the Model and not used here. The reply reaches the view
        // through the same onSucces either way, so the view must remember whether it asked for a
        // first page or for more. page and age are the only int filters; agestart and ageend stay
        // Strings.
        model.getMineData(token, fanfei, orderlight, area, timeslot, order, page, sex, age, agestart, ageend, type, status, isLoadMore, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void addcompany(String token, String companyname, String address, String thirdid, String des, String imgs, String title, String jobid, String gongzi1, String gongzi2, String sex1, String sex2, String age1, String age2, String age1_woman, String age2_woman, String tags, String content2) {
        // All seventeen values after the token are Strings. Neighbours such as gongzi1 and
        // gongzi2, sex1 and sex2, or age1_woman and age2_woman differ only by a suffix, so a swap
        // between them compiles and goes unnoticed.
        model.addcompany(token, companyname, address, thirdid,des, imgs, title, jobid, gongzi1, gongzi2, sex1, sex2, age1, age2, age1_woman, age2_woman, tags, content2, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    /**
     * 充值记录
     * @param token
     * @param page
     */
    @Override
    public void rechargelist(String token, int page) {
        // page is passed through with no bounds check, so zero or a negative value reaches the
        // Model as given.
        model.rechargelist(token, page,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    /**
     * 充值前的网络请求
     * @param token
     * @param package_id
     */
    @Override
    public void rechargeindex(String token, int package_id) {
        // package_id goes to the Model as an int; unlike the bank card and sign-up calls, which
        // pass ids as Strings, this call takes it as a number.
        model.rechargeindex(token, package_id,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void getgangweiandzhaopinlight(String token) {
        // Another token-only request; its reply shares onSucces with every other call.
        model.getgangweiandzhaopinlight(token,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    /**
     * 取消报名
     * @param token
     * @param id
     */
    @Override
    public void cancelbaoming(String token, int id) {
        // The int id is forwarded with no check; the outcome of cancelling an unknown id depends
        // on what the Model reports through onError or onSucces.
        model.cancelbaoming(token, id,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void talentpool(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String  talent_type, String updatetimeorder, String follow_type) {
        // page is the only int in this list; every other value, including the age, is passed as a
        // String.
        model.talentpool(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, talent_type, updatetimeorder,follow_type,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    /**
     * @param token
     * @param page
     * @param keywords
     * @param status
     * @param v12PhoneConnected
     * @param v11Intention
     * @param followNum
     * @param v7Age
     * @param v10GongyouServiceTag
     * @param talentType
     * @param updatetimeorder
     * @param follow_type
     */
    @Override
    public void enrolllog(String token, int page, String keywords, String status, String v12PhoneConnected, String v11Intention, String followNum, String v7Age, String v10GongyouServiceTag,
                          String talentType,String updatetimeorder,String follow_type) {

        // Twelve arguments forwarded in order; the token goes through here unchanged, with no
        // handling of its own in this layer.
        model.enrolllog(token, page, keywords, status,v12PhoneConnected,v11Intention, followNum, v7Age, v10GongyouServiceTag, talentType,updatetimeorder,follow_type,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void BaoMing(String token, String zhaopinid, String mobile, String truename, String minzu, String idcard, String userid, String fanfeicate, String fanfeinum, String arrval_time, String description, String ispin) {
        // All twelve arguments are Strings, including id-like values such as zhaopinid and userid,
        // so type checking cannot catch a misordered call.
        model.BaoMing(token, zhaopinid, mobile,truename,minzu,idcard,userid,fanfeicate,fanfeinum,arrval_time,description,ispin,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void Follow_Up_baocun(String token, String base_gongyou_userid, String v12_phone_connected, String v11_intention, String v11_next_date, String truename, String v7_sex, String v7_age, String v10_gongyou_service_tag, String province, String province_id, String city, String city_id, String intention_province, String intention_city, String expect_salary, String dealwords) {
        // Seventeen String arguments, with adjacent pairs such as province and province_id or city
        // and city_id. A name passed where an id belongs still compiles, so keep this order
        // identical to the Model signature.
        model.Follow_Up_baocun(token, base_gongyou_userid, v12_phone_connected, v11_intention, v11_next_date, truename, v7_sex, v7_age, v10_gongyou_service_tag, province, province_id, city, city_id, intention_province, intention_city, expect_salary, dealwords,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void Follow_Up(String token, String base_gongyou_userid) {
        // Reads the follow-up data for one person identified by base_gongyou_userid, which is a
        // String here, while peopleinfoupdate takes the same id as an int.
        model.Follow_Up(token, base_gongyou_userid,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void Striving_ralentbot(String token, int page) {
        // The presenter method and the Model method have different names, so a rename or search on
        // one side will not find the other.
        model.Striving_ralent(token, page,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void Index_Home_Nov(String token) {
        // Token-only request forwarded unchanged.
        model.Index_Home_Nov(token,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void peoplelistafter(String token, int page, String keywords, String status, String v12_phone_connected, String v11_intention, String follow_num, String v7_age, String v10_gongyou_service_tag, String follow_type) {
        // page is the only int in this list; every other filter value is a String.
        model.peoplelistafter(token, page, keywords, status, v12_phone_connected, v11_intention, follow_num, v7_age, v10_gongyou_service_tag, follow_type,new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void LoginWeixin(int errcode, String code, String state) {
        // The argument order here puts the int errcode first, unlike the other calls, which start
        // with the token.
        model.LoginWeixin(errcode, code, state,new IContract.Callback() {
            // The login reply arrives through the same onSucces as every other request, so the
            // view cannot tell a login result from other data unless it tracks which request is
            // outstanding.
            @Override
            public void onSucces(String result) {
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                // An error here may come before any token exists. The view gets only the message
                // string and has to decide for itself whether to retry.
                iView.onError(errorMsg);
            }
        });
    }
}
