/*
 * Supplies static data-binding adapters that layouts reach through custom attributes: one loads a
 * font from assets onto a TextView, the others build a fragment pager adapter from an image list
 * and set it on a ViewPager, optionally linking a TabLayout. Each pager adapter gets the support
 * FragmentManager by casting the ViewPager's context to AppCompatActivity, so the view's context
 * must be an AppCompatActivity or the cast throws ClassCastException.
 */
package com.norrinor.binding;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.norrinor.model.ComplaintImage;
import com.norrinor.model.ProgressImage;
import com.norrinor.ui.adapter.ViewPagerFragmentArrayAdapter;
import com.norrinor.ui.adapter.ViewPagerProgressFragmentArrayAdapter;

import java.util.List;

public class DataBindingAdapter {

    @BindingAdapter("bind:font")
    public static void setFont(TextView textView, String fontName) {
        // The asset path is "fonts/" plus the attribute value, e.g. "a.ttf" becomes "fonts/a.ttf";
        // a new Typeface is created on every bind.
        Typeface font = Typeface.createFromAsset(textView.getContext().getAssets(), "fonts/" + fontName);
        textView.setTypeface(font);
    }

    @BindingAdapter("bind:set_adapter")
    public static void setPagerAdapter(ViewPager viewPager, List<ComplaintImage> complainImage) {
        FragmentManager fm = ((AppCompatActivity) viewPager.getContext()).getSupportFragmentManager();
        ViewPagerFragmentArrayAdapter viewPagerAdapter = new ViewPagerFragmentArrayAdapter(viewPager.getContext(), fm, complainImage);
        viewPager.setAdapter(viewPagerAdapter);
    }

    @BindingAdapter({"bind:set_adapter", "bind:set_tabs"})
    public static void setPagerAdapter(ViewPager viewPager, List<ComplaintImage> complainImage, TabLayout tabLayout) {
        FragmentManager fm = ((AppCompatActivity) viewPager.getContext()).getSupportFragmentManager();
        ViewPagerFragmentArrayAdapter viewPagerAdapter = new ViewPagerFragmentArrayAdapter(viewPager.getContext(), fm, complainImage);
        viewPager.setAdapter(viewPagerAdapter);
        // Runs after the adapter is set so the TabLayout can build one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
    }

    @BindingAdapter("bind:set_adapter")
    public static void setProgressPagerAdapter(ViewPager viewPager, List<ProgressImage> progressImages) {
        FragmentManager fm = ((AppCompatActivity) viewPager.getContext()).getSupportFragmentManager();
        ViewPagerProgressFragmentArrayAdapter viewPagerProgressFragmentArrayAdapter = new ViewPagerProgressFragmentArrayAdapter(viewPager.getContext(), fm, progressImages);
        viewPager.setAdapter(viewPagerProgressFragmentArrayAdapter);
    }


}
