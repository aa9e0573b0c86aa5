/*
 * Shows a single image on a slider page and opens it full screen when tapped. The image name comes
 * from the fragment arguments, along with a flag choosing between complaint images and progress
 * images. The flag picks the server folder, and progress images sit one level deeper, under the
 * stored user id. A tap sends the same name and flag to FullScreenActivity under the same keys.
 */
package com.norrinor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrinor.R;
import com.norrinor.base.BaseFragment;
import com.norrinor.ui.activity.FullScreenActivity;
import com.squareup.picasso.Picasso;

public class SliderImageFragment extends BaseFragment {

    private ImageView mImageView;
    /**
     * Used both as the argument key here and as the intent extra key for FullScreenActivity.
     */
    public static final String EXTRA_IMAGE = "image";
    private String mImage;
    private boolean isComplaintImage;
    /**
     * Boolean key; when it is missing, getBoolean returns false, which selects progress images.
     */
    public static final String EXTRA_IMAGE_TYPE = "isComplaint";

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_slider_image, container, false);

        mImageView = (ImageView) view.findViewById(R.id.slider_image);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mImage and isComplaintImage are read when the tap happens, so they reflect
                // whatever the argument check below stored.
                Intent intent = new Intent(inflater.getContext(), FullScreenActivity.class);
                intent.putExtra(EXTRA_IMAGE, mImage);
                intent.putExtra(EXTRA_IMAGE_TYPE, isComplaintImage);
                startActivity(intent);
            }
        });

        // Without an image argument nothing is loaded, and a tap sends a null name with a false
        // flag.
        if (getArguments().containsKey(EXTRA_IMAGE)) {
            mImage = getArguments().getString(EXTRA_IMAGE);
            isComplaintImage = getArguments().getBoolean(EXTRA_IMAGE_TYPE);

            if (isComplaintImage) {
                // The placeholder stays visible until Picasso finishes loading the image into the
                // view.
                Picasso.with(getActivity()).load("https://www.app-server.example/uploads/complaint_images/" + mImage)
                        .placeholder(R.drawable.no_preview)
                        .into(mImageView);
            } else {
                // The user id is read from the default shared preferences and becomes a folder
                // segment in the path.
                Picasso.with(getActivity()).load("https://www.app-server.example/uploads/progress_images/" + PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("id", "") + "/" + mImage)
                        .placeholder(R.drawable.no_preview)
                        .into(mImageView);
            }

        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
