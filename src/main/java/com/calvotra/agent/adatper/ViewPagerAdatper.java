/*
 * Adapts a caller-supplied list of views to a ViewPager. Each page's key object is the view
 * itself, added to the container when instantiated and removed when destroyed.
 */
package com.calvotra.agent.adatper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of views; page i is the i-th view.
 */
public class ViewPagerAdatper extends PagerAdapter {

    private List<View> viewList;

    public ViewPagerAdatper(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the page's key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        // A view can sit in only one parent, so destroyItem's removal must come before the pager
        // instantiates the same page again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
