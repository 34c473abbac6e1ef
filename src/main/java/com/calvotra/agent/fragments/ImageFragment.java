/*
 * Displays one image whose URL is carried in the fragment arguments. newInstance stores the URL
 * under the key url, and initView finds the image view in the inflated layout. initData then reads
 * the URL back and loads it with Glide.
 */
package com.calvotra.agent.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvotra.agent.BaseOtherFragment;
import com.calvotra.agent.R;

public class ImageFragment extends BaseOtherFragment {
    private View rootView;
    private ImageView mImg;
    /**
     * Arguments are used because the platform keeps them when it re-creates the fragment; initData
     * expects this key, so the fragment should be made through this factory.
     */
    public static ImageFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View inflatView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.img_layout, container, false);
        return rootView;
    }

    @Override
    public void initView() {
         mImg = rootView.findViewById(R.id.img_img);

    }

    @Override
    public void initData() {
        // getArguments is null if the fragment was built without newInstance.
        String url = getArguments().getString("url");
        Glide.with(activity).load(url).into(mImg);
    }

    @Override
    public void setListener() {

    }
}
