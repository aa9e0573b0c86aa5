/*
 * Two data-binding adapters for the imageUrl attribute load only the first image of a complaint or
 * progress list into an ImageView through Picasso, with the profile drawable as placeholder until
 * the image arrives.
 */
package com.norrinor.ui.adapter;

import android.content.SharedPreferences;
import android.databinding.BindingAdapter;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.norrinor.R;
import com.norrinor.model.ComplaintImage;
import com.norrinor.model.ProgressImage;
import com.norrinor.utililty.StringUtility;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomBindingAdapter {

    @BindingAdapter({"bind:imageUrl"})
    public static void loadImage(ImageView imageView, List<ComplaintImage> imageList) {
        // If the list is empty or the first name fails validateString, no load starts and the view
        // is left unchanged.
        if (imageList.size() > 0 && StringUtility.validateString(imageList.get(0).getImage())) {
            Picasso.with(imageView.getContext())
                    .load("https://www.image-host.example/uploads/complaint_images/" + imageList.get(0).getImage())
                    .placeholder(R.drawable.profile).into(imageView);
        }
    }

    @BindingAdapter({"bind:imageUrl"})
    public static void loadImageProgress(ImageView view, List<ProgressImage> imageList) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(view.getContext());
        if (imageList.size() > 0 && StringUtility.validateString(imageList.get(0).getImage())) {
            Picasso.with(view.getContext())
                    .load("https://www.image-host.example/uploads/progress_images/" + preferences.getString("id", "") + "/" + imageList.get(0).getImage())
                    .placeholder(R.drawable.profile).into(view);
        }
    }

}
