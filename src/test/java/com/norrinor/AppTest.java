/*
 * Base for Robolectric tests that run the app against a local MockWebServer whose answers each
 * test sets per route. Before each test the dispatcher is installed and the server started, and
 * then the app's base URL property is pointed at it. After each test the server is shut down.
 * Every request lands in a shared list from the server's thread, and the lookup helpers scan that
 * list while `waitFor` pumps the main looper so callbacks, dialogs and loading bars can settle.
 * Other helpers seed a signed-in user and start or follow activities.
 */
package com.norrinor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a MockWebServer: each route answers what the test set for it (404 until
 * then), and every request is kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected final MockWebServer server = new MockWebServer();
    /**
     * Concurrent because `dispatch` reads this map on the server's own thread while the test
     * thread writes it.
     */
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so the test thread can iterate in `count`/`last` while the server thread
     * appends.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answers.get(route(request));
                // A route with no answer set gets a 404, so the screen takes its refusal path
                // instead of waiting.
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set after `start()` so the URL carries the bound port; the value ends in "/" because it
        // is built from path "/".
        System.setProperty(NorriNor.PROPERTY_BASE_URL, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static String route(RecordedRequest request) {
        // The route is the text after the last '/', e.g. "/api/complaintlist" gives
        // "complaintlist"; a query string, if any, stays part of it.
        return request.getPath().substring(request.getPath().lastIndexOf('/') + 1);
    }

    /** Sets the answer of a route, named by its last path segment. */
    protected void answer(String route, int code, String json) {
        answers.put(route, new MockResponse().setResponseCode(code).setBody(json));
    }

    /** Makes the route fail as a network failure does. */
    protected void dropConnection(String route) {
        // The socket closes once the request is read, so the client gets an I/O failure rather
        // than any HTTP code.
        answers.put(route, new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST));
    }

    /** The last request sent to the route, waiting for it. */
    protected RecordedRequest request(String route) {
        // Reads `last` again after waiting because a newer request may have arrived meanwhile.
        waitFor(() -> last(route) != null);
        return last(route);
    }

    protected JsonObject json(String route) {
        // `readUtf8` drains the recorded body buffer, so a second call for the same request reads
        // an empty body; the body must be a JSON object.
        return new JsonParser().parse(request(route).getBody().readUtf8()).getAsJsonObject();
    }

    /**
     * Counts every request to the route, including those answered 404 or dropped.
     */
    protected int count(String route) {
        int n = 0;
        for (RecordedRequest r : requests) {
            if (route(r).equals(route)) n++;
        }
        return n;
    }

    /**
     * Keeps overwriting, so the latest matching request in arrival order wins; null when none
     * matched.
     */
    private RecordedRequest last(String route) {
        RecordedRequest found = null;
        for (RecordedRequest r : requests) {
            if (route(r).equals(route)) found = r;
        }
        return found;
    }

    /** Runs the main looper until the condition holds, as Retrofit posts its callbacks there. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; the condition is checked after each idle pass, so a condition that
        // already holds returns after one pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything posted to the main looper so far, such as network callbacks and UI
            // updates.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * `commit()` writes synchronously, so an activity started right after sees the user as logged
     * in.
     */
    protected static void signedIn(String id) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("id", id).putString("name", "Ravi").putString("email", "ravi@example.com")
                .putString("mobile", "9876500003").putBoolean("is_logged_in", true).commit();
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // `setup()` drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Starts the activity that the given one started last, from the intent it used. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // `getNextStartedActivity` removes the intent it returns, so each started activity can be
        // followed once.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Text of the dialog shown last, once it shows. */
    protected static String dialogText() {
        // The loading bar is a ProgressDialog shown before the real dialog, so it is skipped until
        // a non-progress dialog is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static boolean loadingBarShown() {
        // Any shown ProgressDialog still on screen counts as the loading bar.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }
}
