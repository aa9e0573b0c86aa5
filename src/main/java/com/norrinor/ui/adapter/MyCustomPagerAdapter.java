/*
 * Feeds a ViewPager one center-cropped image page per ComplaintImage, loaded asynchronously with
 * Picasso from the base image URL plus the image's name. Each page's ImageView is also the key
 * object the pager tracks. That lets isViewFromObject be a plain identity check and lets
 * destroyItem remove the key directly as a view.
 */
package com.norrinor.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrinor.R;
import com.norrinor.model.ComplaintImage;
import com.norrinor.utililty.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages complaint images, one ImageView per image.
 */
public class MyCustomPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ComplaintImage> mImages;

    public MyCustomPagerAdapter(Context context, List<ComplaintImage> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return mImages != null ? mImages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The URL is plain concatenation of the base URL and the stored image name, and the
        // no_preview drawable is shown until the download lands.
        Picasso.with(mContext).load(Constants.BASE_IMAGES_URL + mImages.get(position).image)
                .placeholder(R.drawable.no_preview).into(imageView);
        // The pager expects instantiateItem itself to add the page to the container before
        // returning its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
