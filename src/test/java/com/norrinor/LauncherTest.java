/*
 * Checks the launcher entry: it resolves to SignInActivity, which shows the login form, or which
 * finishes and opens MainActivity when a user is already signed in.
 */
package com.norrinor;

import android.content.Intent;

import com.norrinor.ui.activity.MainActivity;
import com.norrinor.ui.activity.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends AppTest {

    @Test
    public void launcherShowsTheSignInScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norrinor");
        // Reads the launcher from the manifest, so the test fails if another activity takes the
        // launcher filter.
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
        SignInActivity activity = start(SignInActivity.class, launch);
        assertNotNull(activity.findViewById(R.id.btn_login));
        assertNotNull(activity.findViewById(R.id.input_layout_user_name));
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        signedIn("3");
        SignInActivity activity = start(SignInActivity.class);
        // A signed-in start should finish the sign-in screen at once and queue MainActivity as the
        // next activity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
