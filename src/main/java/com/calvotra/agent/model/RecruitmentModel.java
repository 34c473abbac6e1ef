/*
 * Carries the recruitment screens' server traffic: the first pond list, filtered pond pages, the
 * user's own list, order cancellation and two filter sets, each reported to the
 * RecruitmentPresenter given at construction. Each method subscribes an anonymous CommonObserver
 * after the library scheduler transformer, so results come back asynchronously. Data and
 * cancellation responses are judged by a boolean result flag, with getMsg as the text handed to
 * getDataFail on refusal, while the two filter requests skip that check. Transport errors from
 * every request also go to getDataFail.
 */
package com.calvotra.agent.model;

import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.calvotra.agent.RequestInterface;
import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.bean.RecruitmentMineBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.contract.RecruitmentContract;
import com.calvotra.agent.presenter.RecruitmentPresenter;

public class RecruitmentModel implements RecruitmentContract.Model {
    /**
     * Only state; every callback below calls it.
     */
    private RecruitmentPresenter presenter;

    public RecruitmentModel(RecruitmentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * First load sends just key and longPassword, and success goes to getPondDataSuccess with no
     * load-more flag, unlike getPondLoadMore.
     */
    @Override
    public void getPondData(String key, String longPassword) {
        RxHttpUtils.createApi(RequestInterface.class).getPondData(key, longPassword)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<HomeDataBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeDataBean bean) {
                if (bean.getResult()){
                    presenter.getPondDataSuccess(bean);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });

    }

    @Override
    public void getPondLoadMore(String area, String categoryTypeCode, String jobTypeCode,
            String salaryTypeCode, String examTypeCode, String educationCode, String longPassword,
            String longitude, String latitude, int page, String keyword, int type, String jobIsCode,
            String areaTypeCode, boolean isLoadMore) {
        // All fourteen request arguments are passed positionally, most of them Strings, so
        // swapping two still compiles but sends the wrong values; the order must match
        // pondLoadMore in RequestInterface. isLoadMore is the one parameter kept back for the
        // callback.
        RxHttpUtils.createApi(RequestInterface.class).pondLoadMore(area,categoryTypeCode,jobTypeCode,salaryTypeCode,examTypeCode,educationCode,longPassword,longitude,latitude,page,keyword,type,jobIsCode,areaTypeCode)
        .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<HomeDataBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeDataBean bean) {
                if (bean.getResult()){
                    presenter.getPondLoadMoreSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void getMineData(String area, String categoryTypeCode, String jobTypeCode,
            String salaryTypeCode, String examTypeCode, String longPassword, int page, String status,
            int siteType, String longitude, String latitude,String province,String city, boolean isLoadMore) {
        // Thirteen arguments go straight to getMineData in declaration order, with the same
        // positional hazard; success passes the bean and isLoadMore to getMineDataSuccess.
        RxHttpUtils.createApi(RequestInterface.class).getMineData(area, categoryTypeCode, jobTypeCode,salaryTypeCode, examTypeCode, longPassword, page, status, siteType, longitude,latitude,province,city).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<RecruitmentMineBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(RecruitmentMineBean bean) {
                if (bean.isResult()){
                    presenter.getMineDataSuccess(bean,isLoadMore);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });
    }

    /**
     * Only key and orderId reach the server; positionId is echoed to cancelOrderSuccess when the
     * result flag is true.
     */
    @Override
    public void cancelOrder(String key, int orderId, boolean isCancel, int positionId) {
        RxHttpUtils.createApi(RequestInterface.class).cancelOrders(key, orderId)
        .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<ResultBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(ResultBean bean) {
                // The server message is logged for every parsed response, before the result flag
                // is checked.
                Log.e("TAG", "取消接单返回: "+bean.getMsg());
                if (bean.isResult()){
                    presenter.cancelOrderSuccess(positionId);
                }else {
                    presenter.getDataFail(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void getPondFilterData(String key) {
        RxHttpUtils.createApi(RequestInterface.class).getHomeFilterData(key)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<HomeFilterBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeFilterBean bean) {
                // No result check, so any parsed filter bean reaches getPondFilterSuccess.
                presenter.getPondFilterSuccess(bean);
            }
        });
    }

    @Override
    public void getMineFilterData(String key) {
        RxHttpUtils.createApi(RequestInterface.class).getMineFilter(key)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<HomeFilterBean>() {
            @Override
            protected void onError(String errorMsg) {
                presenter.getDataFail(errorMsg);
            }

            @Override
            protected void onSuccess(HomeFilterBean bean) {
                // Same unchecked delivery as the pond filter, to getMineFilterSuccess.
                presenter.getMineFilterSuccess(bean);
            }
        });
    }


}
