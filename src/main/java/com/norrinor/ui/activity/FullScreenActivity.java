/*
 * Shows one image full screen, loaded with Picasso from the file name passed in the intent. The
 * isComplaint extra chooses between the complaint image folder and a progress image folder keyed
 * by the stored user id, and a placeholder shows until the image loads.
 */
package com.norrinor.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.norrinor.R;
import com.squareup.picasso.Picasso;

public class FullScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen);
        String image = getIntent().getExtras().getString("image");
        // Bundle.getBoolean returns false when the key is missing, so an absent flag loads from
        // the progress image path.
        boolean isComplaint = getIntent().getExtras().getBoolean("isComplaint");
        ImageView imageView = (ImageView) findViewById(R.id.full_screen_image);
        // Complaint images are shared; progress images are stored per user id
        if (isComplaint)
            Picasso.with(this).load("https://www.upload-host.example/uploads/complaint_images/"+image).placeholder(R.drawable.no_preview).into(imageView);
        else
            Picasso.with(this).load("https://www.upload-host.example/uploads/progress_images/"+ PreferenceManager.getDefaultSharedPreferences(FullScreenActivity.this).getString("id", "")+"/"+image).placeholder(R.drawable.no_preview).into(imageView);

    }
}
