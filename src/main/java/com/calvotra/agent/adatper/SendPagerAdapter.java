package com.calvotra.agent.adatper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Serves a fixed list of fragments; page count is the list size (the generic twin of
 * PhotoPagerAdapter, which is typed to PhotoFragment).
 */
public class SendPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SendPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference. Changing it later changes the pages, and the adapter must
        // then be notified.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only the first time it is made. After that it
        // reuses the fragment held by the manager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
