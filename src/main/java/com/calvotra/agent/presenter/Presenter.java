package com.calvotra.agent.presenter;

import com.calvotra.agent.contract.IContract;
import com.calvotra.agent.model.Model;

/**
 * Presenter in an MVP split: every request method hands its arguments unchanged to the Model and
 * relays the Model's result to the one view given at construction. It adds no validation, caching
 * or threading of its own, so whatever thread the Model invokes the callback on is the thread the
 * view is called on.
 */
public class Presenter implements IContract.IPresenter {
    /**
     * Held for the Presenter's whole life and never cleared, so a callback that arrives after the
     * view is gone still calls it; any detach logic would have to be added here and checked in
     * every callback.
     */
    private IContract.IView iView;
    /**
     * Created by this Presenter and not shared, so each Presenter owns its own Model and nothing
     * else can swap it out.
     */
    private Model model;

    /**
     * The view is stored as given without a null check; a null view surfaces only later, when the
     * first callback tries to call it.
     */
    public Presenter(IContract.IView iView) {
        this.iView = iView;
        model = new Model();
    }

    @Override
    public void sendcode_updata(String sender_id_no, String sender_id_card, String back_id_card) {
        // Every request below follows this same shape: one anonymous callback per call, success
        // mapped to onSucces and failure to onError. The view therefore cannot tell which request
        // a result belongs to from the callback alone, so callers that fire several requests must
        // tell them apart by the result text or by calling one at a time.
        model.sendcode_updata(sender_id_no, sender_id_card, back_id_card, new IContract.Callback() {
            @Override
            public void onSucces(String result) {
                // The result string is passed through untouched; parsing, including any empty or
                // null result, is left to the view.
                iView.onSucces(result);
            }

            @Override
            public void onError(String errorMsg) {
                // The error text is forwarded as is, so the view sees exactly the message the
                // Model produced.
                iView.onError(errorMsg);
            }
        });
    }

    @Override
    public void getMineDatahead(String sender_account_no) {
        model.getMineDatahead(sender_account_no, new IContract.Callback() {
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
    public void contactservice(String sender_account_no) {
        model.contactservice(sender_account_no, new IContract.Callback() {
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
    public void call(String sender_account_no, int offset) {
        // The offset is passed through without range checks; paging bounds, including negative
        // values, are whatever the Model accepts.
        model.call(sender_account_no, offset, new IContract.Callback() {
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
    public void feedback(String sender_account_no, String conment_name, String conment_type) {
        model.feedback(sender_account_no, conment_name, conment_type, new IContract.Callback() {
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
    public void peopleinfoupdate(String sender_account_no, int sender_age, String sender_sex, String sender_address, String sender_mate_status, String sender_brief, String sender_register_date, String sender_name, int _sender_is_over_job, int _alter_work_one_year_bool, int _base_work_three_year_bool, int old_city_bool, int work_year, String work_year_str, String join_job_date, String work_type, String type, String level, String max_wage_str, String min_wage) {
        // Twenty arguments are forwarded strictly by position. Several neighbours share a type,
        // such as the int flags or the wage strings, so a reordering in the interface or the Model
        // still compiles but silently sends values into the wrong fields. Keep this list in the
        // same order as the Model signature.
        model.peopleinfoupdate(sender_account_no, sender_age, sender_sex, sender_address, sender_mate_status, sender_brief, sender_register_date, sender_name, _sender_is_over_job, _alter_work_one_year_bool, _base_work_three_year_bool, old_city_bool, work_year, work_year_str, join_job_date, work_type, type, level, max_wage_str, min_wage, new IContract.Callback() {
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
    public void addpeople(String sender_account_no, String sender_phone, String sender_code, String city_id, String _sender_supplier_id, int sender_is_over_job, int alter_work_one_year_bool, int base_work_three_year_bool, int old_city_bool, int month_num, String has_job) {
        // The int flags and month_num are forwarded in position order; swapping any two of them
        // compiles but sends the values to the wrong fields.
        model.addpeople(sender_account_no, sender_phone, sender_code, city_id, _sender_supplier_id, sender_is_over_job, alter_work_one_year_bool, base_work_three_year_bool, old_city_bool, month_num, has_job, new IContract.Callback() {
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
    public void updatabankcard(String sender_bank_id, int sender_id, String sender_name, String sender_account, String sender_is_active, String is_update) {
        // Here sender_id is an int, while addbankcard takes it as a String, so the two bank card
        // calls are not interchangeable at the call site.
        model.updatabankcard(sender_bank_id, sender_id, sender_name, sender_account, sender_is_active, is_update,new IContract.Callback() {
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
    public void addbankcard(String sender_bank_id, String sender_id, String sender_name, String sender_account, String sender_is_active) {
        model.addbankcard(sender_bank_id, sender_id, sender_name, sender_account, sender_is_active,new IContract.Callback() {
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
    public void mybanklist(String _sender_id) {
        model.mybanklist(_sender_id,new IContract.Callback() {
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
     * @param personal_avatar
     * @param personal_avatar_base64
     * @param sender_alipay_no
     * @param sender_wchat_no
     * @param client_bank_name_1
     * @param _wage_sender_id_1
     * @param bet_check_id
     * @param _sender_send_arrival_switch
     * @param sug_post_wage
     * @param sug_post_wage_string
     * @param sug_sb_mobile
     * @param _sender_supplier_id
     * @param _demand_receiving_address_id
     * @param isWorkList
     */
    @Override
    public void getMineData(String personal_avatar, String personal_avatar_base64, String sender_alipay_no, String sender_wchat_no, String client_bank_name_1, String _wage_sender_id_1, int bet_check_id, String _sender_send_arrival_switch, int sug_post_wage, String sug_post_wage_string, String sug_sb_mobile, String _sender_supplier_id, String _demand_receiving_address_id, boolean isWorkList) {
        // Fourteen arguments in a fixed order, mixing Strings, ints and a boolean. Any change to
        // this order must be matched in both the interface and the Model.
        model.getMineData(personal_avatar, personal_avatar_base64, sender_alipay_no, sender_wchat_no, client_bank_name_1, _wage_sender_id_1, bet_check_id, _sender_send_arrival_switch, sug_post_wage, sug_post_wage_string, sug_sb_mobile, _sender_supplier_id, _demand_receiving_address_id, isWorkList, new IContract.Callback() {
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
    public void addcompany(String _company_name, String company_constant_address, String personnel_count, String demand_stay, String _demand_city_id, String _demand_province_id, String stay_file, String client_company_name, String _stay_address, String _stay_address_code, String _stay_lng, String _stay_lat, String user_person_id, String _person_id_converted, String client_last_name, String _sender_contact_phone, String _sender_id, String other_content) {
        // Eighteen String arguments in a row, so the compiler cannot catch a reordering here; keep
        // it aligned with the Model signature by position.
        model.addcompany(_company_name, company_constant_address, personnel_count, demand_stay,_demand_city_id, _demand_province_id, stay_file, client_company_name, _stay_address, _stay_address_code, _stay_lng, _stay_lat, user_person_id, _person_id_converted, client_last_name, _sender_contact_phone, _sender_id, other_content, new IContract.Callback() {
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
     * @param _sender_id_1
     * @param off_set
     */
    @Override
    public void rechargelist(String _sender_id_1, int off_set) {
        // This call and rechargeindex take the same argument pair but reach different Model
        // methods, so their results arrive through the same view callbacks.
        model.rechargelist(_sender_id_1, off_set,new IContract.Callback() {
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
     * @param _sender_id_1
     * @param off_set
     */
    @Override
    public void rechargeindex(String _sender_id_1, int off_set) {
        model.rechargeindex(_sender_id_1, off_set,new IContract.Callback() {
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
    public void getgangweiandzhaopinlight(String pages_1) {
        model.getgangweiandzhaopinlight(pages_1,new IContract.Callback() {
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
     * @param _sender_id_1
     * @param _bet_check_id
     */
    @Override
    public void cancelbaoming(String _sender_id_1, int _bet_check_id) {
        model.cancelbaoming(_sender_id_1, _bet_check_id,new IContract.Callback() {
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
    public void talentpool(String _need_id, int sender_location_value, String _base_work_three_year_bool, String sender_sex, String sender_age, String _whole_sender_yzp_destroy_switch, String hand_work, String max_wage_num, String min_wage_num, String  _sender_citizen_id_get, String client_get, String _sender_id_1) {
        // sender_location_value is the only int in this list; every other value, including the age
        // and the wage bounds, is passed as a String.
        model.talentpool(_need_id, sender_location_value, _base_work_three_year_bool, sender_sex, sender_age, _whole_sender_yzp_destroy_switch, hand_work, max_wage_num, min_wage_num, _sender_citizen_id_get, client_get,_sender_id_1,new IContract.Callback() {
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
     * @param _need_id
     * @param off_set_12
     * @param _sender_gin_status
     * @param _sender_sex_neo
     * @param _device_id
     * @param _token
     * @param bet_check_id
     * @param max_wage_num
     * @param min_wage_num
     * @param type_tow
     * @param other_content
     * @param _sender_id_1
     */
    @Override
    public void enrolllog(String _need_id, int off_set_12, String _sender_gin_status, String _sender_sex_neo, String _device_id, String _token, String bet_check_id, String max_wage_num, String min_wage_num,
                          String type_tow,String other_content,String _sender_id_1) {

        // Twelve arguments forwarded in order; the device id and token go through here unchanged,
        // with no handling of their own in this layer.
        model.enrolllog(_need_id, off_set_12, _sender_gin_status, _sender_sex_neo,_device_id,_token, bet_check_id, max_wage_num, min_wage_num, type_tow,other_content,_sender_id_1,new IContract.Callback() {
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
    public void BaoMing(String venue_operator, String off_set_test, String cooperation_house_id_stay, String _need_id, String _sender_id, String device_id, String current_type, String _sender_age_neo, String off_set_ceshi, String off_set_test_test, String off_set_text_test, String other_content) {
        // Twelve String arguments forwarded strictly by position, so only the order tells them
        // apart.
        model.BaoMing(venue_operator, off_set_test, cooperation_house_id_stay,_need_id,_sender_id,device_id,current_type,_sender_age_neo,off_set_ceshi,off_set_test_test,off_set_text_test,other_content,new IContract.Callback() {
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
    public void Follow_Up_baocun(String virtual_id, String cooperation_house_id_stay, String team_coop, String check_types, String check_remarks, String follow_time, String follow_types, String mobile_has, String follow_files, String remind_time, String entry_date, String wechat, String is_sign, String mobile_wrong, String apply, String multiple, String other_content) {
        // Seventeen String arguments forwarded by position, dates included, with no formatting or
        // checks here; the Model receives exactly what the caller supplied.
        model.Follow_Up_baocun(virtual_id, cooperation_house_id_stay, team_coop, check_types, check_remarks, follow_time, follow_types, mobile_has, follow_files, remind_time, entry_date, wechat, is_sign, mobile_wrong, apply, multiple, other_content,new IContract.Callback() {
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
    public void Follow_Up(String _sender_id, String value) {
        model.Follow_Up(_sender_id, value,new IContract.Callback() {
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
    public void Striving_ralentbot(String _sender_citizen_id_2, int datatytetest) {
        // The interface method is Striving_ralentbot, but it delegates to the Model's
        // Striving_ralent, so the two names do not match one to one.
        model.Striving_ralent(_sender_citizen_id_2, datatytetest,new IContract.Callback() {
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
    public void Index_Home_Nov(String _sender_id) {
        model.Index_Home_Nov(_sender_id,new IContract.Callback() {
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
    public void peoplelistafter(String _sender_id_as_talent, int _current_type_ralent, String _is_apply_total_tet, String _tel_ralent, String _token_ralent, String _sender_name_tet, String ralent_staring, String _sender_wage_string, String sender_is_over_job, String num) {
        // _current_type_ralent is the only int in this list; every other filter value is a String.
        model.peoplelistafter(_sender_id_as_talent, _current_type_ralent, _is_apply_total_tet, _tel_ralent, _token_ralent, _sender_name_tet, ralent_staring, _sender_wage_string, sender_is_over_job, num,new IContract.Callback() {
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
    public void LoginWeixin(int off_set, String sender_id_neo, String badger_date) {
        // The argument order here puts the int offset first, unlike the other paged calls, which
        // put it after the id.
        model.LoginWeixin(off_set, sender_id_neo, badger_date,new IContract.Callback() {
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
}
