/*
 * Sends the share screen's network requests and reports each outcome to the SharePresenter given
 * at construction. Each method builds the RequestInterface API through RxHttpUtils, applies
 * Transformer.switchSchedulers and subscribes a CommonObserver. No method returns a value, so
 * results arrive only through presenter callbacks. A request can fail in two ways: the observer's
 * onError, or a reply whose own success flag is off. Two flag styles are used: isResult() paired
 * with getMsg(), and a status equal to "y" paired with getInfo().
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.ChangeNameBean;
import com.calvotra.agent.bean.MineShareWbean;
import com.calvotra.agent.bean.PosterBean;
import com.calvotra.agent.bean.PosterDetailBean;
import com.calvotra.agent.contract.ShareContract;
import com.calvotra.agent.presenter.SharePresenter;

public class ShareModel implements ShareContract.Model {
    /**
     * Callback target for the observers below, set once in the constructor; each reply handler
     * calls a method on it, so it must not be null when a reply arrives.
     */
    private SharePresenter presenter;

    public ShareModel(SharePresenter sharePresenter) {
        presenter = sharePresenter;
    }

    /**
     * Requests one page of posters. isLoadMore is not sent to the server; the observer captures it
     * and hands it back unchanged with a good result, so a call for page 2 with isLoadMore true
     * ends in getPosterDataSuccess(bean, true).
     */
    @Override
    public void getPosterData(String token, int page, int size,final boolean isLoadMore) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getPosterData(token,page,size)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PosterBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(PosterBean posterBean) {
                        // A reply that arrives with isResult() false is handled like a transport
                        // error, with the server's message as the text passed to getDataFail.
                        if(posterBean.isResult()){
                            presenter.getPosterDataSuccess(posterBean,isLoadMore);
                        }else{
                            presenter.getDataFail(posterBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches one poster by id and hands the whole bean to getPosterDetailSuccess when isResult()
     * holds.
     */
    @Override
    public void getPosterDetail(String token, int id) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getPosterDetail(token,id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<PosterDetailBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(PosterDetailBean posterDetailBean) {
                        if(posterDetailBean.isResult()){
                            presenter.getPosterDetailSuccess(posterDetailBean);
                        }else{
                            presenter.getDataFail(posterDetailBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Uses the status-string convention instead of isResult(): only the exact lowercase "y" counts
     * as success.
     */
    @Override
    public void getMineShareImg(String token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getShareImg(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MineShareWbean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MineShareWbean mineShareWbean) {
                        // Calling equals on the literal keeps a null status from throwing; null,
                        // "Y" or "n" all take the failure branch, which passes getInfo() on.
                        if("y".equals(mineShareWbean.getStatus())){
                            presenter.getMineShareImgSuccess(mineShareWbean);
                        }else{
                            presenter.getDataFail(mineShareWbean.getInfo());
                        }
                    }
                });
    }

    /**
     * Posts the company and mine ids with the token; the reply is typed as a raw String rather
     * than a bean.
     */
    @Override
    public void shareNum(String token, int companyId,int mineId) {
        RxHttpUtils.createApi(RequestInterface.class)
                .pageShareNum(token,companyId,mineId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String o) {

                    }
                });
    }

    /**
     * Sends the new name for the store with the given id; status "y" goes to changeNameSuccess,
     * and any other status passes the server's getInfo() text to getDataFail.
     */
    @Override
    public void changeName(String token, String name, int id) {
        RxHttpUtils.createApi(RequestInterface.class)
                .changeStoreName(token,name,id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ChangeNameBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        presenter.getDataFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ChangeNameBean changeNameBean) {
                        if("y".equals(changeNameBean.getStatus())){
                            presenter.changeNameSuccess(changeNameBean);
                        }else{
                            presenter.getDataFail(changeNameBean.getInfo());
                        }
                    }
                });
    }
}
