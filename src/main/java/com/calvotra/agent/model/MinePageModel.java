/*
 * Loads pages of the user's orders, cancels an order, marks an order as featured, and fetches a
 * share image, reporting each result to MinePagePresenter. Only the token and the page number or
 * order id are sent. The _isLoadMore flag and pos are captured by the observers and returned with
 * successful results. Most failures, including a failed cancellation or feature request, are
 * reported through getDataFail. An exception is a network error during cancelOrder, whose onError
 * is empty.
 */
package com.calvotra.agent.model;

import androidx.media2.exoplayer.external.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.FeatBean;
import com.calvotra.agent.bean.MinePageBean;
import com.calvotra.agent.bean.MineShareBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.MinePageContract;
import com.calvotra.agent.presenter.MinePagePresenter;

public class MinePageModel implements MinePageContract.Model {

    /**
     * Target of all callbacks; set once in the constructor.
     */
    private MinePagePresenter presenter;

    public MinePageModel(MinePagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData(String access_token, int page, boolean _isLoadMore) {
        // Sends the page number with the token; _isLoadMore is handed back unchanged together with
        // the bean on success.
        RxHttpUtils.createApi(RequestInterface.class)
                .getMinePageData(access_token, page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MinePageBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(MinePageBean bean) {
                        // A false result reports the server's msg through getDataFail, just as a
                        // network error does.
                        if (bean.isResult()) {
                            presenter.getDataSuccess(bean, _isLoadMore);
                        } else {
                            presenter.getDataFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String access_token, int orderId, int pos) {
        // Uses the same cancelOrders request as HomeModel.cancelOrders; pos is returned with the
        // bean so the presenter can find the row.
        RxHttpUtils.createApi(RequestInterface.class)
                .cancelOrders(access_token, orderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(ResultBean bean) {
                        if (bean.isResult()) {
                            presenter.cancelSuccess(bean, pos);
                        } else {
                            // A refused cancellation is reported through getDataFail, the callback
                            // also used for list loading.
                            presenter.getDataFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void featured(String token, int orderid, int pos) {
        // Marks the order with this id as featured; pos is captured for the success callback.
        RxHttpUtils.createApi(RequestInterface.class)
                .mineFeaturedOrder(token, orderid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<FeatBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(FeatBean bean) {
                        if (bean.isResult()) {
                            // The server's message is logged under the tag "featured" before the
                            // bean and position are handed on.
                            Log.i("featured", bean.getMsg());
                            presenter.featSuccess(bean, pos);
                        } else {
                            presenter.getDataFail(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getShareImg(String token) {
        // Requests the share image for the token.
        RxHttpUtils.createApi(RequestInterface.class)
                .getMineShareImg(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<MineShareBean>() {
                    @Override
                    protected void onError(String msg) {
                        presenter.getDataFail(msg);
                    }

                    @Override
                    protected void onSuccess(MineShareBean bean) {
                        // This reply uses the status and info convention: only exactly "y" is
                        // success, and any other status passes the info text to getDataFail.
                        if ("y".equals(bean.getStatus())){
                            presenter.getShareImgSuccess(bean);
                        }else {
                            presenter.getDataFail(bean.getInfo());
                        }
                    }
                });
    }
}
