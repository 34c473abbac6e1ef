/*
 * Serves a fixed, prebuilt list of PhotoFragment pages to a pager. Each position returns the
 * fragment at that index, and the page count is the list's size.
 */
package com.calvotra.agent.adatper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calvotra.agent.fragments.PhotoFragment;

import java.util.List;

public class PhotoPagerAdapter extends FragmentPagerAdapter {

    private List<PhotoFragment> fragments;

    public PhotoPagerAdapter(@NonNull FragmentManager fm,  List<PhotoFragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        // Returns the prebuilt instance instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
