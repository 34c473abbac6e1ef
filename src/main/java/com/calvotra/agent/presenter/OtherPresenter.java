/*
 * Connects a screen with several paged lists to OtherModel: the pond, mine and record lists, their
 * filter options, and an action on one order. Each request forwards its arguments unchanged, and
 * each result method hands its bean to the view. The pond and mine lists share the OtherPondBean
 * type but have separate success methods. All failures go through getDataFile with only a message.
 */
package com.calvotra.agent.presenter;

import com.calvotra.agent.bean.OtherPondBean;
import com.calvotra.agent.bean.OtherRecordBean;
import com.calvotra.agent.bean.ResultBean;
import com.calvotra.agent.bean.TaskFilterBean;
import com.calvotra.agent.contract.OtherContract;
import com.calvotra.agent.model.OtherModel;

public class OtherPresenter implements OtherContract.Presenter{


    private OtherContract.View view;
    private OtherModel model;

    public OtherPresenter(OtherContract.View view) {
        this.view = view;
        model = new OtherModel(this);
    }

    /**
     * getPondData and getMineData take the same eight parameters, while getRecordData has no start
     * or end time.
     */
    @Override
    public void getPondData(String type, String countyId, String townId, String startTime, String endTime, String key, int pageNum,boolean isFirst) {
        model.getPondData(type,countyId,townId,startTime,endTime,key,pageNum,isFirst);
    }

    @Override
    public void getMineData(String type, String countyId, String townId, String startTime, String endTime, String key, int pageNum, boolean isFirst) {
        model.getMineData(type,countyId,townId,startTime,endTime,key,pageNum,isFirst);
    }

    @Override
    public void getRecordData(String type, String countyId, String townId, String key, int pageNum, boolean isFirst) {
        model.getRecordData(type,countyId,townId,key,pageNum,isFirst);
    }

    @Override
    public void getFilterData(String type) {
        model.getFilterData(type);
    }

    @Override
    public void getPondDataSuccess(OtherPondBean bean, boolean isFirst) {
        view.getPondDataSuccess(bean,isFirst);
    }

    @Override
    public void getMineDataSuccess(OtherPondBean bean, boolean isFirst) {
        view.getMineDataSuccess(bean,isFirst);
    }

    @Override
    public void getRecordDataSuccess(OtherRecordBean bean, boolean isFirst) {
        view.getRecordDataSuccess(bean,isFirst);
    }

    /**
     * The bean is delivered to the view method getCFilterDataSuccess, whose name differs from this
     * method's.
     */
    @Override
    public void getFilterDataSuccess(TaskFilterBean bean) {
        view.getCFilterDataSuccess(bean);
    }

    @Override
    public void getDataFile(String content) {
        view.getDataFile(content);
    }

    /**
     * optionOrderSuccess later delivers a ResultBean together with a position, and both are
     * forwarded to the view unchanged.
     */
    @Override
    public void optionOrder(String type, int pageNum, String id, int status) {
        model.optionOrder(type, pageNum, id, status);
    }

    @Override
    public void optionOrderSuccess(ResultBean bean, int position) {
        view.optionOrderSuccess(bean, position);
    }
}
