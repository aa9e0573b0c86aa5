/*
 * Lets the user pick images through the system picker and copies each pick into a new temp file,
 * then redraws a row of thumbnails and a photo count. showPhotos runs on creation and after every
 * successful pick result, rebuilding the row from the path list that Utility returns. Done simply
 * finishes the screen, and the copied files remain on disk.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrinor.R;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityAddPhotosBinding;
import com.norrinor.utililty.Utility;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Picks photos into the temp image dir, which the update and progress screens upload.
 */
public class AddPhotosActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to tell picker results apart.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private ActivityAddPhotosBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_photos);
        mBinding.toolbar.setTitle(R.string.add_photos);
        configureToolBar(mBinding.toolbar);
        handleBackButtonEvent(mBinding.toolbar);
        showPhotos();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pick_photo:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
                break;
            case R.id.btn_done_photos:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns another result code and leaves the list untouched.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // Each pick gets a unique name that starts with "photo" and ends in ".jpg",
                // whatever the picked file's format.
                OutputStream out = new FileOutputStream(File.createTempFile("photo", ".jpg", Utility.getTempImageDir(this)));
                byte[] buffer = new byte[8192];
                int count;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                in.close();
                out.close();
            } catch (IOException e) {
                toast(getString(R.string.error_generic));
            }
            // Runs even after a failed copy, so the row shows whatever files were written.
            showPhotos();
        }
    }

    private void showPhotos() {
        List<String> paths = Utility.getAddImagePathFromFileDir(this);
        // Converts 100 density-independent pixels to pixels; at a density of 2.0, each thumbnail
        // is 200 by 200.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        // Cleared first, so each call rebuilds the row instead of appending duplicates.
        mBinding.lntPhotos.removeAllViews();
        for (String path : paths) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            Picasso.with(this).load(new File(path)).placeholder(R.drawable.no_preview).resize(size, size).centerCrop().into(imageView);
            mBinding.lntPhotos.addView(imageView);
        }
        mBinding.txtPhotoCount.setText(getString(R.string.photos_count, paths.size()));
    }
}
