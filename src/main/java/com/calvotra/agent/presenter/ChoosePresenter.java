/*
 * Passes a selection screen's list and filter requests to a ChooseModel it builds and passes the
 * results back to the view. The mine and all lists take identical arguments but report through
 * separate success methods, and both carry the isLoadMore flag. getDataFail is the only failure
 * route here. The presenter stores nothing besides the view and the model.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.HomeDataBean;
import com.calvotra.agent.bean.HomeFilterBean;
import com.calvotra.agent.contract.ChooseContract;
import com.calvotra.agent.model.ChooseModel;

public class ChoosePresenter implements ChooseContract.Presenter {

    private ChooseContract.View view;
    private ChooseModel model;

    public ChoosePresenter(ChooseContract.View view) {
        this.view = view;
        this.model = new ChooseModel(this);
    }

    /**
     * select_state is the only int. page_num and page_size travel as strings, and all eleven
     * arguments plus isLoadMore are passed on in the order received.
     */
    @Override
    public void getMineData(String token, int select_state, String name, String area, String repair_level,
                            String classify_id, String repair_source_platform,
                            String search_type, String sort_flage, String page_num, String page_size,
                            boolean isLoadMore) {
        model.getMineData(token,select_state,name,area,repair_level,classify_id,
                repair_source_platform,search_type,sort_flage,page_num,page_size,isLoadMore);
    }

    /**
     * Same argument list as getMineData; the result comes back through getAllDataSuccess instead.
     */
    @Override
    public void getAllData(String token, int select_state, String name, String area, String repair_level,
                           String classify_id, String repair_source_platform,
                           String search_type, String sort_flage, String page_num, String page_size,
                           boolean isLoadMore) {
        model.getAllData(token,select_state,name,area,repair_level,classify_id,repair_source_platform,
                search_type,sort_flage,page_num,page_size,isLoadMore);
    }


    @Override
    public void getDataFail(String errorMsg) {
        view.getDataFail(errorMsg);
    }

    @Override
    public void getMineDataSuccess(HomeDataBean bean,boolean isLoadMore) {
        view.getMineDataSuccess(bean,isLoadMore);
    }

    @Override
    public void getAllDataSuccess(HomeDataBean bean,boolean isLoadMore) {
        view.getAllDataSuccess(bean,isLoadMore);
    }

    /**
     * getFilterData takes a type string while getAllFilter takes only the token. Both results are
     * HomeFilterBean but arrive through different success methods.
     */
    @Override
    public void getFilterData(String token, String type) {
        model.getFilterData(token,type);
    }

    @Override
    public void getFilterDataSuccess(HomeFilterBean bean) {
        view.getFilterDataSuccess(bean);
    }

    @Override
    public void getAllFilter(String token) {
        model.getAllFilter(token);
    }

    @Override
    public void getAllFilterSuccess(HomeFilterBean bean) {
        view.getAllFilterSuccess(bean);
    }
}
