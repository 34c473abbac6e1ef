package com.calvotra.agent.presenter;

import com.calvotra.agent.model.ModelImpl;
import com.calvotra.agent.units.IContract;

/**
 * Presenter that hands each request to ModelImpl and forwards every outcome to the view unchanged:
 * any successful result goes to iView.onSuccess and any failure to iView.onError, so the view
 * cannot tell from the callback which request produced the result.
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * Held for the presenter's whole life and never cleared, so a callback arriving after the view
     * is gone still calls into it.
     */
    private IContract.IView iView;
    /**
     * Each presenter builds its own ModelImpl; two presenters never share one.
     */
    private ModelImpl model;

    /**
     * The view is stored as given; a null view is not rejected here and would only fail when a
     * callback fires.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        this.model = new ModelImpl();
    }
    /**
     * Passes all six arguments to the model in the same order; swapping old_phone and new_phone
     * here would send them to the model swapped.
     */
    @Override
    public void updatamendianphone(String v1_token, String store_id, String phone, String old_phone, String new_phone, String old_code) {
        // The anonymous callback keeps a reference to this presenter and so to iView until the
        // model calls back.
        model.updatamendianphone(v1_token, store_id, phone, old_phone, new_phone, old_code, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    /**
     * Arguments go to the model in the order token, store id, logo path, name.
     */
    @Override
    public void updata_head(String v1_token,String store_id,String logo_path,String name) {
        model.updata_head(v1_token,store_id,logo_path,name,new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * city_id is an int while province and city are strings; the order must match the model
     * method.
     */
    @Override
    public void uodata_city(String v1_token,String store_id,int city_id,String province,String city) {
        model.uodata_city(v1_token,store_id,city_id,province,city,new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    /**
     * The result string is handed to the view as is; no parsing happens here.
     */
    @Override
    public void updata_turename(String v1_token,String store_id,String profile_path,String name_true) {
        model.updata_turename(v1_token,store_id,profile_path,name_true,new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);

            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    /**
     * store_id is an int here, while most other calls in this class take it as a String.
     */
    @Override
    public void querywordcard(String v1_token,int store_id) {
        model.querywordcard(v1_token,store_id,new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * limitfrom and limitto are passed through without checks, so an empty or reversed range is
     * left to the model.
     */
    @Override
    public void querywordcardht(String v1_manager_token, int limitfrom, int limitto) {
        model.querywordcardht(v1_manager_token, limitfrom, limitto, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * Takes only the manager token and reports through the same shared success and error
     * callbacks.
     */
    @Override
    public void GetWordcardList(String v1_manager_token) {
        model.GetWordcardList(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * status is passed through as an int; its meaning is decided by the model.
     */
    @Override
    public void Set_Word_dialog(String v1_manager_token, int store_id,String content, int status) {
        model.Set_Word_dialog(v1_manager_token, store_id, content, status, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * Same as Set_Word_dialog with an extra wordtype value passed last.
     */
    @Override
    public void Set_Word_dialog_zp(String v1_manager_token, int store_id,String content, int status,int wordtype) {
        model.Set_Word_dialog_zp(v1_manager_token, store_id, content, status,wordtype, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * Both the current and the new manager token are forwarded; keep them in this order.
     */
    @Override
    public void Apply_To_Join(String v1_manager_token, String store_id,String v1_manager_token_new, String state_create,String image_path) {
        model.Apply_To_Join(v1_manager_token, store_id, v1_manager_token_new, state_create, image_path, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * id_withdraw_from_store is forwarded as an int without a range check.
     */
    @Override
    public void WithdarwalSuccess(String v1_manager_token, int id_withdraw_from_store) {
        model.WithdarwalSuccess(v1_manager_token, id_withdraw_from_store, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void GetBankCard(String v1_manager_token) {
        model.GetBankCard(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * item and bankcard_id are forwarded as strings in this order.
     */
    @Override
    public void GetWithdrawal(String v1_manager_token,String item, String bankcard_id) {
        model.GetWithdrawal(v1_manager_token, item, bankcard_id, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * The password is forwarded to the model exactly as the caller gives it.
     */
    @Override
    public void GetWallet(String v1_manager_token,String wallet, String v1_manager_password) {
        model.GetWallet(v1_manager_token, wallet, v1_manager_password, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void Cancellation_zh(String v1_manager_token,String name, String phone) {
        model.Cancellation_zh(v1_manager_token, name, phone, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * Calls the model method BindZZHIFUBAO, whose name differs from this method's; renaming either
     * side needs the other kept in step.
     */
    @Override
    public void BindZHIFUBAO(String v1_manager_token, String name, String number) {
        model.BindZZHIFUBAO(v1_manager_token, name, number, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void LoginZHIFUBAO(String v1_manager_token) {
        model.LoginZHIFUBAO(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void RobotLocate(String v1_token) {
        model.RobotLocate(v1_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void Robotautoanswer(String v1_manager_token, String id_store, int status) {
        model.Robotautoanswer(v1_manager_token, id_store, status, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void AnsweruleSetUp(String v1_manager_token) {
        model.AnsweruleSetUp(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void Onlinemanager(String v1_manager_token) {
        model.Onlinemanager(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void Medalvisible( String v1_manager_token) {
        model.Medalvisible( v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    /**
     * The paging bounds are forwarded without checks, as in querywordcardht.
     */
    @Override
    public void OnLinevaluation(String v1_manager_token, int limitfrom, int limitto) {
        model.OnLinevaluation(v1_manager_token, limitfrom, limitto, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void RobotCommon(String v1_manager_token) {
        model.RobotCommon(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void AddCommonwords(String v1_manager_token, String day_raise, String day_raise_total) {
        model.AddCommonwords(v1_manager_token, day_raise, day_raise_total, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void MessageSuper(String v1_manager_token) {
        model.MessageSuper(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void GetChatInfo(String v1_cus_token,int id_store_createorder) {
        model.GetChatInfo(v1_cus_token, id_store_createorder, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * Seven arguments, with country_code_phone and type as ints; the model receives them in this
     * same order.
     */
    @Override
    public void RegisterPhone(String v1_token, String phone, int country_code_phone, String password, String param1, String name, int type) {
        model.RegisterPhone(v1_token, phone, country_code_phone, password, param1, name, type, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void GetMessage(String v1_token, String type_message, String period, String message_leve) {
        model.GetMessage(v1_token, type_message, period, message_leve, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * Nine task settings are forwarded in a fixed order; time_min_wait and time_max_wait are not
     * compared here, so a minimum above the maximum passes through.
     */
    @Override
    public void StartRenwu(String v1_manager_token, int type_auto_manager, int repeat_count, int id_store_auto_manager, String time_auto_manager_set, int time_min_wait, int time_max_wait, int day_requre_contact, int time_finished_auto_manager) {
        model.StartRenwu(v1_manager_token, type_auto_manager, repeat_count, id_store_auto_manager, time_auto_manager_set, time_min_wait, time_max_wait, day_requre_contact, time_finished_auto_manager, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }


    @Override
    public void ShowAutoAnswer(String v1_manager_token, int id_store) {
        model.ShowAutoAnswer(v1_manager_token, id_store, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void ShowActivechat(String v1_manager_token) {
        model.ShowActivechat(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * The open and close statuses are ints and the start and end times are strings; none are
     * checked here.
     */
    @Override
    public void StorActivechat(String v1_manager_token, int status_open_word_auto_manager, String word_auto_manager_open, int status_close_word_auto_manager, String start_time_auto_manager, String end_time_auto_manager) {
        model.StorActivechat(v1_manager_token, status_open_word_auto_manager, word_auto_manager_open, status_close_word_auto_manager, start_time_auto_manager, end_time_auto_manager, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    @Override
    public void ShowFirstAutoAnswer(String v1_manager_token) {
        model.ShowFirstAutoAnswer(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }

    /**
     * Takes no token, only codees.
     */
    @Override
    public void ShowMendainColor(String codees) {
        model.ShowMendainColor(codees, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);

            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    @Override
    public void UpdataMendianColor(String v1_token, String color) {
        model.UpdataMendianColor(v1_token, color, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);

            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    @Override
    public void GetLongTime(String v1_token) {
        model.GetLongTime(v1_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);

            }

            @Override
            public void onError(String result) {
                iView.onError(result);
            }
        });
    }
    @Override
    public void GetBindState(String v1_manager_token) {
        model.GetBindState(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);

            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }

    @Override
    public void GetMessageNum(String v1_manager_token) {
        model.GetMessageNum(v1_manager_token, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                iView.onError(result);

            }
        });
    }
}
