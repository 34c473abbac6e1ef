/*
 * Gives androidx fragments a fixed setup sequence: the subclass inflates its layout, and once the
 * view exists it finds its views, loads its data and wires its listeners.
 */
package com.calvotra.agent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The same template as {@link BaseFragment} on androidx fragments (those held by a ViewPager).
 */
public abstract class BaseOtherFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Subclasses use the host as an Activity; a host context that is not an Activity would
        // throw ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflatView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation so lookups see the view tree, with data loaded into views that
        // already exist and listeners attached last.
        initView();
        initData();
        setListener();
    }

    public abstract View inflatView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    public abstract void setListener();
}
