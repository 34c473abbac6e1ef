package com.calvotra.agent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Template for the app's android.app fragments: inflate the view, then look up the views, load
 * the data and attach the listeners, in that order.
 */
public abstract class BaseFragment extends com.calvotra.agent.base.BaseFragment {

    /**
     * The host activity, kept from onAttach; it is null until the fragment is attached.
     */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes every host passed to onAttach is an Activity; any other Context would
        // throw ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflatView(inflater, container);
    }

    /**
     * The order is fixed: initView looks up the views that initData fills and setListener wires,
     * so the data is never set on views that have not been looked up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        setListener();
    }

    public abstract View inflatView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();
}
