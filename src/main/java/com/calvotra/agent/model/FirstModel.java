/*
 * Sends three requests through the shared service API from Net and reports their outcome to the
 * presenter given at construction. getCode and regist run the request on the RxJava io scheduler
 * and deliver the reply on the Android main thread, so the presenter callbacks they trigger run on
 * the main thread. getBit subscribes without changing schedulers. Each call builds its own
 * observer, and the only state kept between calls is the presenter reference.
 */
package com.calvotra.agent.model;

import com.calvotra.agent.app;
import com.calvotra.agent.bean.BitBean;
import com.calvotra.agent.bean.CodeBean;
import com.calvotra.agent.bean.OrderBean;
import com.calvotra.agent.contract.FirstContract;
import com.calvotra.agent.presenter.FirstPresenter;
import com.calvotra.agent.units.Net;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/***
 * MVP:model
 **/
public class FirstModel implements FirstContract.Model {


    /**
     * Receives every result this model reports; assigned once in the constructor and never
     * replaced.
     */
    private FirstPresenter presenter;


    public FirstModel (FirstPresenter presenter) {
        this.presenter = presenter;
    }



    @Override
    public void getBit(String t) {
        // Alongside t, each call sends Math.random() as a string, for example "0.4172...", so two
        // calls in a row never pass the same second argument; safeSubscribe wraps the observer so
        // that exceptions thrown from its callbacks are routed through RxJava's error handling.
        Net.getInstance().getServiceApi().getBitCode(t, String.valueOf(Math.random())).
                safeSubscribe(new Observer<BitBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BitBean bitBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCode(String phone, String area, String type) {
        // The request runs on an io thread and its result is observed on the main thread, so
        // presenter.sendCode may touch views.
        Net.getInstance().getServiceApi().getCode(phone, area,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CodeBean codeBean) {
                        // Whether isResult is true or false, the server's own message is
                        // forwarded; only a null body falls back to the fixed text "出错".
                        if (codeBean!=null) {
                            if (codeBean.isResult()){
                                presenter.sendCode(codeBean.getMsg());
                            }else {
                                presenter.sendCode(codeBean.getMsg());
                            }
                        }else {
                            presenter.sendCode("出错");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void regist(String name, String tel, String cityCode, String pw, String rPw,
                       String iCode, String mc, String pd, String channelNumber) {
                // The nine form values are passed in the order given, followed by "android_"
                // joined to app.UMengChannel, so a channel value of "abc" is sent as
                // "android_abc".
                Net.getInstance().getServiceApi()
                .putOrder(name, tel, cityCode, pw, rPw, iCode, mc, pd,channelNumber,"android_"+app.UMengChannel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                      // A status of exactly "y" counts as success and hands the whole bean to the
                      // presenter; any other value, including null, reports the server's info text
                      // instead.
                      if ("y".equals(orderBean.getStatus())){
                          presenter.successful(orderBean);
                      }else {
                          presenter.fail(orderBean.getInfo());
                      }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure is reported with the fixed text "出错" rather
                        // than the exception's message.
                        presenter.fail("出错");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
