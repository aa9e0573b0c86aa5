/*
 * Starts the app once against a StubServer seeded from stubs/seed.json. Port 0 means the server
 * picks a free port. Its URL goes into the NorriNor.PROPERTY_BASE_URL system property before any
 * activity starts, so the app talks to it. NATIVE graphics mode lets the decor view draw real
 * pixels into the bitmap. The finally block stops the server even when a step fails. The target
 * directory must exist for the PNG to be written.
 */
package com.norrinor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The app's start under Robolectric, its host here (README: `mvn -q test -Dtest=StartApp`): starts
 * the stand-in server on a free port, points the app at it, starts the launcher activity, prints
 * the texts of its first screen and saves a picture of it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0, "stubs/seed.json");
        System.setProperty(NorriNor.PROPERTY_BASE_URL, server.url());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.norrinor");
            // The launcher is read from the manifest rather than named, so the run follows
            // whatever activity holds the launcher filter.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("App started against " + server.url() + ": " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // Sized from the decor view, which has been laid out by setup().
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Stops at any view that is not VISIBLE, skipping INVISIBLE and GONE subtrees entirely.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout) {
            // Prints [hint] text, then returns so the inner EditText is not printed a second time.
            System.out.println("  [" + ((TextInputLayout) view).getHint() + "] " + ((TextInputLayout) view).getEditText().getText());
            return;
        }
        // TextViews with empty text are left out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
