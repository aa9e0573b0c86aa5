/*
 * Inflates the side menu layout through data binding and passes itself as the binding's fragment
 * variable. Any behaviour comes from what the layout binds to; the class adds no logic of its own.
 */
package com.norrinor.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.base.BaseFragment;
import com.norrinor.databinding.FragmentSideMenuBinding;

public class SideMenuFragment extends BaseFragment {

    private FragmentSideMenuBinding mBinding;

    public SideMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the container adds the returned view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_side_menu, container, false);

        mBinding.setFragment(this);

        return mBinding.getRoot();
    }
}
