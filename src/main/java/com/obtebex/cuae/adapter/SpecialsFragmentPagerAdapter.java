/*
 * Pages through specials with one fragment per item, and serves each special's image URL by
 * position for previews. getCount, getItem and getImageUrl all read the same list, which clear and
 * addAll swap out.
 */
package com.obtebex.cuae.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obtebex.cuae.db.creditunion.specials.SpecialEntity;
import com.obtebex.cuae.ui.plugin.specials.SpecialPageFragment;

import java.util.List;

public class SpecialsFragmentPagerAdapter extends FragmentStatePagerAdapter implements PreviewPagerAdapter {
    private List<SpecialEntity> mSpecials;
    private Context mContext;

    public SpecialsFragmentPagerAdapter(Context context, FragmentManager fm, List<SpecialEntity> specials) {
        super(fm);
        this.mSpecials = specials;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mSpecials.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SpecialPageFragment.newInstance(mSpecials.get(position));
    }

    /**
     * Leaves no list behind; addAll must supply one before the pager next asks for a count, page
     * or image URL.
     */
    public void clear() {
        mSpecials = null;
    }

    /**
     * Replaces the list reference rather than appending to the current one.
     */
    public void addAll(List<SpecialEntity> items) {
        mSpecials = items;
    }

    @Override
    public String getImageUrl(int position) {
        return mSpecials.get(position).getImageUrl(mContext);
    }
}
