/*
 * Serves one SliderImageFragment per progress image, passing the image name under "image" and
 * isComplaint set to false, so the fragment can tell these images apart from complaint images.
 */
package com.norrinor.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrinor.model.ProgressImage;
import com.norrinor.ui.fragment.SliderImageFragment;

import java.util.List;

public class ViewPagerProgressFragmentArrayAdapter extends FragmentStatePagerAdapter {
    private final FragmentManager fm;
    Context context;

    List<ProgressImage> images;

    public ViewPagerProgressFragmentArrayAdapter(Context context, FragmentManager fm, List<ProgressImage> imagesList) {
        super(fm);
        this.fm = fm;
        this.context = context;
        this.images = imagesList;
    }

    @Override
    public Fragment getItem(int position) {
        SliderImageFragment fragment = new SliderImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", images.get(position).image);
        // False marks this page as a progress image, unlike the complaint pager, which passes
        // true.
        bundle.putBoolean("isComplaint", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Zero pages for a null list, so a missing image list leaves the pager empty instead of
        // calling getItem.
        return images != null ? images.size() : 0;
    }

}
