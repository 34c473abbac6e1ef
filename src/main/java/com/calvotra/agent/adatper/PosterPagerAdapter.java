package com.calvotra.agent.adatper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvotra.agent.bean.PosterBean;

import java.util.List;

/**
 * One fragment per poster category; the tab title of page i is the name of category i.
 */
public class PosterPagerAdapter extends SendPagerAdapter {

    private List<PosterBean.DataDTOX.CategoryDTO> category;

    public PosterPagerAdapter(@NonNull FragmentManager fm, List<PosterBean.DataDTOX.CategoryDTO> category,
                              List<Fragment> fragments) {
        super(fm, fragments);
        this.category = category;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // category must match the fragments in order and length. A shorter category list throws
        // here for the last pages.
        return category.get(position).getCatename();
    }
}
