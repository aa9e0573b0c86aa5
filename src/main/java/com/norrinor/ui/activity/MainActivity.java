/*
 * Hosts the navigation drawer and the content container. onCreate wires the toolbar to the drawer
 * through a toggle and shows the home fragment on a fresh start. The side menu's click handler
 * routes each menu id either to showFragment, which swaps the container, retitles the toolbar and
 * closes the drawer, or to a separate activity. Logout clears all stored preferences and restarts
 * at sign-in in a new task.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import com.norrinor.R;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityMainBinding;
import com.norrinor.ui.fragment.ChangePasswordFragment;
import com.norrinor.ui.fragment.HomeFragment;
import com.norrinor.ui.fragment.ProfileFragment;
import com.norrinor.ui.fragment.StatusReportFragment;
import com.norrinor.ui.fragment.WebScreensFragment;
import com.norrinor.utililty.Constants;

/**
 * Main screen: a toolbar with a drawer toggle; the side menu's items (onClick) swap the fragment
 * in the content container.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Titled before configureToolBar so the action bar keeps the toolbar's own title.
        mBinding.toolbar.setTitle(R.string.menu_home);
        configureToolBar(mBinding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout, mBinding.toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mBinding.drawerLayout.addDrawerListener(toggle);
        // Aligns the toggle's icon with the drawer's current open or closed state.
        toggle.syncState();
        // After recreation, the fragment manager restores the fragment that was shown, so adding
        // home again would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment(), R.string.menu_home);
        }
    }

    private void showFragment(Fragment fragment, int title) {
        // replace removes whatever fragment the container held, so only one menu screen is present
        // at a time; the switch is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        mBinding.toolbar.setTitle(title);
        mBinding.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_home:
                showFragment(new HomeFragment(), R.string.menu_home);
                break;
            case R.id.menu_progress:
                showFragment(new StatusReportFragment(), R.string.menu_progress);
                break;
            case R.id.menu_profile:
                showFragment(new ProfileFragment(), R.string.menu_profile);
                break;
            case R.id.menu_change_password:
                showFragment(new ChangePasswordFragment(), R.string.menu_change_password);
                break;
            case R.id.menu_feedback:
                mBinding.drawerLayout.closeDrawer(GravityCompat.START);
                // The drawer is closed here by hand because feedback opens an activity instead of
                // going through showFragment.
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.menu_web_page:
                Bundle args = new Bundle();
                // The page address goes into the fragment's arguments under KEY_WEB_PAGE; here it
                // is the base URL.
                args.putString(Constants.KEY_WEB_PAGE, Constants.BASE_URL);
                Fragment web = new WebScreensFragment();
                web.setArguments(args);
                showFragment(web, R.string.menu_web_page);
                break;
            case R.id.menu_logout:
                // commit writes the cleared preferences synchronously, before the sign-in screen
                // starts.
                getPreferences().edit().clear().commit();
                startActivity(new Intent(this, SignInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }
    }
}
