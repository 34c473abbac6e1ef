/*
 * Relays each view request to a ModelImpl call and routes the model's answer back to the view.
 * Every public method passes its arguments through unchanged and in the same order, together with
 * a new anonymous IContract.Callback. That callback sends a success string to iView.onSuccess and
 * an error string to iView.onError. All requests end in the same two view methods with nothing but
 * a string, so the view has to tell results apart itself, for example by remembering which request
 * it made. The view and the model are fixed in the constructor and shared by every call.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.model.ModelImpl;
import com.calvotra.agent.units.IContract;

/**
 * The presenter neither queues nor tracks requests, so when several are made, their answers reach
 * the view in whichever order the model invokes the callbacks.
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * Receives every result. It is set once in the constructor and never checked for null, so a
     * null view fails only when a callback fires and calls onSuccess or onError on it.
     */
    private IContract.IView iView;
    /**
     * Each presenter creates its own ModelImpl object in the constructor.
     */
    private ModelImpl model;

    /**
     * The view passed here must already be able to handle onSuccess and onError, since an answer
     * can arrive as soon as the model invokes a callback.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // The model is built here rather than passed in, so a different model cannot be supplied
        // without changing this constructor.
        this.model = new ModelImpl();
    }
    /**
     * Passes all six arguments to the model in the same order; swapping code1 and code2
     * here would send them to the model swapped.
     */
    @Override
    public void updatamendianphone(String token, String code1, String code2, String mendianphone, String type, String usertype) {
        // The anonymous callback keeps a reference to this presenter, so the presenter and its
        // view stay reachable until the model lets go of the callback.
        model.updatamendianphone(token, code1, code2, mendianphone, type, usertype, new IContract.Callback() {
            @Override
            public void onSuccess(String result) {
                // The success string is forwarded as is; the presenter neither parses nor checks
                // it.
                iView.onSuccess(result);
            }

            @Override
            public void onError(String result) {
                // The error string reaches the view unchanged, with no retry or logging at this
                // level.
                iView.onError(result);

            }
        });
    }

    /**
     * Arguments go to the model in the order token, pichead, type, usertype.
     */
    @Override
    public void updata_head(String token,String pichead,String type,String usertype) {
        // A fresh callback is made for each request, so nothing from an earlier request is reused.
        model.updata_head(token,pichead,type,usertype,new IContract.Callback() {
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
     * cityid is an int while address, type and usertype are strings; the order must match the
     * model method.
     */
    @Override
    public void uodata_city(String token,String address,int cityid,String type,String usertype) {
        // cityid stays an int all the way to the model here, whereas Apply_To_Join takes its
        // cityid as a string.
        model.uodata_city(token,address,cityid,type,usertype,new IContract.Callback() {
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
     * Forwards token, truename, type and usertype, in that order, to the model's updata_turename.
     */
    @Override
    public void updata_turename(String token,String truename,String type,String usertype) {
        model.updata_turename(token,truename,type,usertype,new IContract.Callback() {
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
     * cate is an int passed straight through; querywordcardht below sends the same two values plus
     * zhaopinid.
     */
    @Override
    public void querywordcard(String token,int cate) {
        model.querywordcard(token,cate,new IContract.Callback() {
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
     * Differs from querywordcard only by the extra zhaopinid, passed third and before the
     * callback.
     */
    @Override
    public void querywordcardht(String token, int cate, int zhaopinid) {
        model.querywordcardht(token, cate, zhaopinid, new IContract.Callback() {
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
     * Takes only the token and reports through the same shared success and error
     * callbacks.
     */
    @Override
    public void GetWordcardList(String token) {
        model.GetWordcardList(token, new IContract.Callback() {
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
     * cate is passed through as an int; its meaning is decided by the model.
     */
    @Override
    public void Set_Word_dialog(String token, int word_id,String word, int cate) {
        model.Set_Word_dialog(token, word_id, word, cate, new IContract.Callback() {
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
     * Same as Set_Word_dialog with an extra zhaopinid value passed last.
     */
    @Override
    public void Set_Word_dialog_zp(String token, int word_id,String word, int cate,int zhaopinid) {
        model.Set_Word_dialog_zp(token, word_id, word, cate,zhaopinid, new IContract.Callback() {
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
     * Unlike most requests here, it takes no token, and all five values, cityid included, are
     * strings.
     */
    @Override
    public void Apply_To_Join(String truename, String mobile,String cityid, String companyname,String source) {
        model.Apply_To_Join(truename, mobile, cityid, companyname, source, new IContract.Callback() {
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
     * id is forwarded as an int without a range check.
     */
    @Override
    public void WithdarwalSuccess(String token, int id) {
        model.WithdarwalSuccess(token, id, new IContract.Callback() {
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
     * Needs only the token; its result arrives through the same two view methods as GetWithdrawal
     * and GetWallet.
     */
    @Override
    public void GetBankCard(String token) {
        model.GetBankCard(token, new IContract.Callback() {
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
     * page and month are forwarded as strings in this order.
     */
    @Override
    public void GetWithdrawal(String token,String page, String month) {
        model.GetWithdrawal(token, page, month, new IContract.Callback() {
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
     * Same argument shape as GetWithdrawal (token, page and month, all strings) but calls the
     * model's GetWallet.
     */
    @Override
    public void GetWallet(String token,String page, String month) {
        model.GetWallet(token, page, month, new IContract.Callback() {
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
     * pwd and code go to the model together with the token. The presenter does not validate them
     * and does not keep them after the call, since the callback does not capture them.
     */
    @Override
    public void Cancellation_zh(String token,String pwd, String code) {
        model.Cancellation_zh(token, pwd, code, new IContract.Callback() {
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
     * Takes username, password and openid instead of a token and forwards them to the model's
     * BindZZHIFUBAO, whose name differs from this method's.
     */
    @Override
    public void BindZHIFUBAO(String username, String password, String openid) {
        model.BindZZHIFUBAO(username, password, openid, new IContract.Callback() {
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
     * Inside onSuccess and onError, the callback's own result parameter shadows this method's
     * result argument, so those lines pass on the model's answer, not the input.
     */
    @Override
    public void LoginZHIFUBAO(String result) {
        model.LoginZHIFUBAO(result, new IContract.Callback() {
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
    public void RobotLocate(String token) {
        model.RobotLocate(token, new IContract.Callback() {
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
     * field and value are forwarded as a pair, and nothing here checks that value falls in any
     * range.
     */
    @Override
    public void Robotautoanswer(String token, String field, int value) {
        model.Robotautoanswer(token, field, value, new IContract.Callback() {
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
     * Token-only request, like RobotLocate and RobotCommon.
     */
    @Override
    public void AnsweruleSetUp(String token) {
        model.AnsweruleSetUp(token, new IContract.Callback() {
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
    public void Onlinemanager(String token) {
        model.Onlinemanager(token, new IContract.Callback() {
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
    public void Medalvisible( String token) {
        model.Medalvisible( token, new IContract.Callback() {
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
     * The page and the grade are forwarded without checks.
     */
    @Override
    public void OnLinevaluation(String token, int page, int grade) {
        model.OnLinevaluation(token, page, grade, new IContract.Callback() {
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
    public void RobotCommon(String token) {
        model.RobotCommon(token, new IContract.Callback() {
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
     * title and answer are forwarded in that order; both are strings, so swapping them here would
     * still compile and would swap them in the model too.
     */
    @Override
    public void AddCommonwords(String token, String title, String answer) {
        model.AddCommonwords(token, title, answer, new IContract.Callback() {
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
     * MessageSuper and GetMessageNum take only the token, and their answers share the view's two
     * callbacks with every other request.
     */
    @Override
    public void MessageSuper(String token) {
        model.MessageSuper(token, new IContract.Callback() {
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
     * id is an int here, while GetMessage below takes its id as a string.
     */
    @Override
    public void GetChatInfo(String token,int id) {
        model.GetChatInfo(token, id, new IContract.Callback() {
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
     * Seven arguments, with agree and cityid as ints; the model receives them in this
     * same order.
     */
    @Override
    public void RegisterPhone(String mobile, String code, int agree, String reg_source, String name, String linkman, int cityid) {
        model.RegisterPhone(mobile, code, agree, reg_source, name, linkman, cityid, new IContract.Callback() {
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
     * Four strings, forwarded in the order token, openid, msg, id.
     */
    @Override
    public void GetMessage(String token, String openid, String msg, String id) {
        model.GetMessage(token, openid, msg, id, new IContract.Callback() {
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
     * Nine task settings are forwarded in a fixed order; none of them is checked here.
     */
    @Override
    public void StartRenwu(String token, int callNumber, int newTask, int times, String condition, int dayPay, int tenMinutes, int halfAnHour, int isOpen) {
        // condition is the only string among the settings and sits fifth in the list.
        model.StartRenwu(token, callNumber, newTask, times, condition, dayPay, tenMinutes, halfAnHour, isOpen, new IContract.Callback() {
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
     * Takes an int id, while ShowFirstAutoAnswer below uses only the token.
     */
    @Override
    public void ShowAutoAnswer(String token, int id) {
        model.ShowAutoAnswer(token, id, new IContract.Callback() {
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
     * Token-only counterpart of StorActivechat, which sends the six values listed there.
     */
    @Override
    public void ShowActivechat(String token) {
        model.ShowActivechat(token, new IContract.Callback() {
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
     * isvisitpage and isvisittime are ints and visitpage, visittime and chatcontent are strings;
     * none are checked here.
     */
    @Override
    public void StorActivechat(String token, int isvisitpage, String visitpage, int isvisittime, String visittime, String chatcontent) {
        model.StorActivechat(token, isvisitpage, visitpage, isvisittime, visittime, chatcontent, new IContract.Callback() {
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
    public void ShowFirstAutoAnswer(String token) {
        model.ShowFirstAutoAnswer(token, new IContract.Callback() {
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
     * Token-only; UpdataMendianColor below passes a color string as well.
     */
    @Override
    public void ShowMendainColor(String token) {
        model.ShowMendainColor(token, new IContract.Callback() {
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
     * color is a string passed on unchanged; no format check happens here.
     */
    @Override
    public void UpdataMendianColor(String token, String color) {
        model.UpdataMendianColor(token, color, new IContract.Callback() {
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
    public void GetLongTime(String token) {
        model.GetLongTime(token, new IContract.Callback() {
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
    public void GetBindState(String token) {
        model.GetBindState(token, new IContract.Callback() {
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
     * Like every method in this class, it returns once the model call returns, and the view hears
     * back only through onSuccess or onError.
     */
    @Override
    public void GetMessageNum(String token) {
        model.GetMessageNum(token, new IContract.Callback() {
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
