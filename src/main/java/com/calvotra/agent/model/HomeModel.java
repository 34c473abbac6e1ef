/*
 * Requests home page data, filtered pages of orders, a share counter, and taking or cancelling an
 * order, and forwards the results to HomePresenter. Replies follow two conventions: getData checks
 * a status string equal to "y" with an info message, while the other calls check a boolean result
 * with a msg field. Values such as isSort, isOrders and pos are never sent to the server. Each
 * observer captures them and hands them back, so the presenter can tell which list row or mode a
 * reply belongs to.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeNewData;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.HomeContract;
import com.calvotra.agent.presenter.HomePresenter;

public class HomeModel implements HomeContract.Model {
    /**
     * Receives all results; set once in the constructor.
     */
    private HomePresenter presenter;

    public HomeModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getData(String access_token) {
        RxHttpUtils.createApi(RequestInterface.class)
                .getHomeData(access_token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeNewData>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(HomeNewData bean) {
                        // Only a status of exactly "y" counts as success; any other value,
                        // including null, passes the server's info text to presenter.fail.
                        if ("y".equals(bean.getStatus())){
                            presenter.onSuccess(bean);
                        }else {
                            presenter.fail(bean.getInfo());
                        }
                    }
                });
    }

    @Override
    public void loadMore(String token, String tel, String begDate, String endDate,
                         String insuranceType, String pay, String state, String province,
                         String city, String area, String cusType, String payStatus,
                         boolean isSort) {

        // The twelve filter values are sent in the order received; isSort is not part of the
        // request and is handed back with a successful page.
        RxHttpUtils.createApi(RequestInterface.class)
                .loadMoreHome(token,tel,begDate,endDate,insuranceType,pay,state,province,city,area,cusType,payStatus)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<HomeDataBean>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(HomeDataBean bean) {
                        // A false result routes the server's msg to loadMoreFail instead of
                        // delivering the page.
                        if (bean.getResult()) {
                            presenter.loadMoreSuccess(bean,isSort);
                        }else {
                            presenter.loadMoreFail(bean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void shareCount(String token) {
        // Sends the token together with the fixed tag "task5"; the reply is parsed as a plain
        // String and nothing is done with it.
        RxHttpUtils.createApi(RequestInterface.class)
                .shareCount(token,"task5")
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {

                    }

                    @Override
                    protected void onSuccess(String bean) {
                    }
                });
    }

    @Override
    public void orders(String access_token, int orderId, boolean isOrders,int pos) {
        // Only the token and orderId go to the server; pos and isOrders are captured by the
        // observer for the presenter callbacks.
        RxHttpUtils.createApi(RequestInterface.class)
                .orders(access_token, orderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    @Override
                    protected void onError(String msg) {
                        // A network error and a false result both end in ordersFail, carrying the
                        // isOrders flag that was passed in.
                        presenter.ordersFail(msg,isOrders);
                    }

                    @Override
                    protected void onSuccess(ResultBean bean) {
                        if (bean.isResult()){
                            // On success only the list position is reported, so the presenter must
                            // still hold the row at pos when the reply arrives.
                            presenter.ordersSuccess(pos);
                        }else {
                            presenter.ordersFail(bean.getMsg(),isOrders);
                        }

                    }
                });
    }

    @Override
    public void cancelOrders(String access_token, int orderId, boolean isOrders, int pos) {
        // Mirrors orders with the cancel endpoint, reporting success through cancelSuccess(pos).
        RxHttpUtils.createApi(RequestInterface.class)
                .cancelOrders(access_token, orderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<ResultBean>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(ResultBean bean) {
                        if (bean.isResult()){
                            presenter.cancelSuccess(pos);
                        }else {
                            // A failed cancellation is reported through ordersFail, the same
                            // callback used when taking an order fails.
                            presenter.ordersFail(bean.getMsg(),isOrders);
                        }

                    }
                });
    }


}
