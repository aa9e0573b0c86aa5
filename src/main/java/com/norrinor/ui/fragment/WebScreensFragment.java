/*
 * Shows a web page in a WebView, with the address read from the fragment arguments under
 * "web_page_key".
 */
package com.norrinor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrinor.R;
import com.norrinor.base.BaseFragment;

public class WebScreensFragment extends BaseFragment {

    /**
     * Assigned only when arguments were supplied.
     */
    String web_page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_web_screens, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the bundle lacks the key, the address is an empty string.
            web_page = bundle.getString("web_page_key", "");
        }
        WebView webView = (WebView) rootView.findViewById(R.id.web_view);
        // The page loads again each time the view is created.
        webView.loadUrl(web_page);

        return rootView;
    }

}
