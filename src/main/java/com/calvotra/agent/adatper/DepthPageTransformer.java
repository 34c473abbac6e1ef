package com.calvotra.agent.adatper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

//TODO ViewPager的Item缩放动画
public class DepthPageTransformer implements ViewPager.PageTransformer {
    //TODO MIN_SCALE为最小缩放比例
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        //TODO 获取当前页面的宽度 width
        int pageWidth = page.getWidth();
        // Pages between -1 and 0 reset all properties, because a recycled page may still carry
        // fade and scale from an earlier swipe.
        if (position < -1) {
            //TODO [-Infinity,-1)，页面在屏幕左边之外，设置Alpha == 0

            // This page is way off-screen to the left.
            page.setAlpha(0f);

        } else if (position <= 0) {
            // [-1, 0] Use the default slide transition when
            // moving to the left page

            //TODO 设置Alpha = 1，表示可见；设置X轴偏移量 为 0f;设置 ScaleX = 1 和 ScaleY = 1；
            // 效果就是没有缩放，没有位移，没有透明度变化
            page.setAlpha(1f);
            // Reset to 0 because a page may have kept its offset from when it was in the (0,1]
            // range.
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);

        } else if (position <= 1) {
            //TODO (0,1]，setAlpha = 1 - position，position越大页面越透明

            // Fade the page out.
            page.setAlpha(1 - position);

            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);

            //TODO 缩放比例在[MIN_SCALE,1]之间，随position线性变化
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else {
            //TODO 大于1 的情况
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
