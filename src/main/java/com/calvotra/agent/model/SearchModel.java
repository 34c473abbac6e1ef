/*
 * Runs keyword, database and record searches and accept or cancel order requests, reporting to the
 * SearchPresenter given at construction. Each method subscribes a CommonObserver after the
 * scheduler transformer, so results return asynchronously and carry caller values such as the page
 * or flag into the callback. Keyword search and order actions check a boolean result flag;
 * database and record searches check for a status of "y". Order action failures reuse
 * getDatabaseFail, and the database and record searches report only parsed responses.
 */
package com.calvotra.agent.model;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.WorkerRecordBean;
import com.calvotra.agent.bean.WorkerRecyclerBean;
import com.calvotra.agent.contract.SearchContract;
import com.calvotra.agent.presenter.SearchPresenter;

public class SearchModel implements SearchContract.Model {
    private SearchPresenter presenter;

    public SearchModel(SearchPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void getSearchData(String key,String keyword, int pageNo, int sortingType, String province, String city, boolean isLoadMore) {
        // pageNo is both sent and handed back to searchSuccess with isLoadMore, so the presenter
        // gets the page number each response answers.
        RxHttpUtils.createApi(RequestInterface.class).getSearchData(key,keyword,pageNo,sortingType,province,city).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<HomeDataBean>() {
            @Override
            protected void onSuccess(HomeDataBean bean) {
                if (bean.getResult()){
                    presenter.searchSuccess(bean,pageNo,isLoadMore);
                }else {
                    presenter.searchFail(bean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                presenter.searchFail(errorMsg);
            }
        });
    }

    @Override
    public void getDatabaseSearchData(String category, String param,
            int page, String longPassword, String longitude, String latitude) {
        // page is sent and also passed to getDatabaseSuccess; any status other than "y", null
        // included, sends getInfo to getDatabaseFail.
        RxHttpUtils.createApi(RequestInterface.class).getDatabaseSearchData(category, param, page, longPassword, longitude, latitude).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<WorkerRecyclerBean>() {
            @Override
            protected void onSuccess(WorkerRecyclerBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.getDatabaseSuccess(bean,page);
                }else {
                    presenter.getDatabaseFail(bean.getInfo());
                }
            }

            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void getRecordSearchData(String category, String param, int page, String longPassword, String sortBy, String sortType) {
        // Same shape as the database search, with sortBy and sortType forwarded and
        // getRecordSuccess or getRecordFail as outcomes.
        RxHttpUtils.createApi(RequestInterface.class).getRecordSearchData(category,
                param, page, longPassword, sortBy, sortType)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<WorkerRecordBean>() {
            @Override
            protected void onSuccess(WorkerRecordBean bean) {
                if ("y".equals(bean.getStatus())){
                    presenter.getRecordSuccess(bean,page);
                }else {
                    presenter.getRecordFail(bean.getInfo());
                }
            }

            @Override
            protected void onError(String errorMsg) {

            }
        });
    }

    @Override
    public void cancelOrders(String key, int id, boolean isComplete,int flag) {
        // Only key and id reach the server; flag comes back through cancelSuccess, and refusals
        // and transport errors both go to getDatabaseFail.
        RxHttpUtils.createApi(RequestInterface.class).cancelOrders(key, id).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean bean) {
                if (bean.isResult()){
                    presenter.cancelSuccess(flag);
                }else {
                    presenter.getDatabaseFail(bean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                presenter.getDatabaseFail(errorMsg);
            }
        });
    }

    @Override
    public void orders(String key, int id, boolean isComplete,int flag) {
        // Mirrors cancelOrders against the orders endpoint, calling ordersSuccess with the same
        // flag.
        RxHttpUtils.createApi(RequestInterface.class).orders(key, id).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ResultBean>() {
            @Override
            protected void onSuccess(ResultBean bean) {
                if (bean.isResult()){
                    presenter.ordersSuccess(flag);
                }else {
                    presenter.getDatabaseFail(bean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                presenter.getDatabaseFail(errorMsg);
            }
        });
    }
}
