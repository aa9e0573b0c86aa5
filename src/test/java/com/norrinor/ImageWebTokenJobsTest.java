/*
 * Robolectric tests for which image URLs the app asks Picasso to load, plus the web page screen
 * and the token service. Before each test, Picasso is replaced by one that records every request
 * URI in loaded and fetches nothing. The tests then assert on that list. Complaint and progress
 * detail sliders and the binding adapters use the SLIDER host. The full-screen view uses FULL, and
 * list rows use ROW. Progress paths carry the signed-in user's id as a folder, for example
 * progress_images/3/p.jpg after signedIn("3").
 */
package com.norrinor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.norrinor.binding.DataBindingAdapter;
import com.norrinor.model.ComplaintImage;
import com.norrinor.model.ProgressImage;
import com.norrinor.ui.activity.ComplainDetailActivity;
import com.norrinor.ui.activity.FullScreenActivity;
import com.norrinor.ui.activity.MainActivity;
import com.norrinor.ui.activity.StatusReportDetail;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageWebTokenJobsTest extends AppTest {

    /**
     * Host prefix expected for slider pages, both on the detail screens and from
     * DataBindingAdapter.
     */
    private static final String SLIDER = "https://www.app-server.example/uploads/";
    /**
     * Host prefix expected for the image FullScreenActivity loads.
     */
    private static final String FULL = "https://www.upload-host.example/uploads/";
    /**
     * Host prefix expected for the first image of a list row.
     */
    private static final String ROW = "https://www.image-host.example/uploads/";
    /**
     * A thread-safe list, so the waitFor conditions can read it while Picasso adds to it; tests
     * clear it before each step they check.
     */
    private final List<String> loaded = new CopyOnWriteArrayList<>();

    /** Installs a Picasso that records the URI of each request and loads nothing. */
    @Before
    public void recordPicasso() throws Exception {
        // Picasso.setSingletonInstance throws once a singleton exists, so the private field is
        // reset to null first; each test can then install its own recording instance.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .requestTransformer(r -> {
                    // Runs as each request is created, before any loading, so every URI is
                    // recorded even though nothing is fetched.
                    loaded.add(r.uri.toString());
                    return r;
                })
                .addRequestHandler(new RequestHandler() {
                    @Override
                    public boolean canHandleRequest(Request data) {
                        // Claims every request, so no URI is fetched over the network.
                        return true;
                    }

                    @Override
                    public Result load(Request request, int networkPolicy) {
                        return null;
                    }
                }).build());
    }

    /**
     * Builds each model by parsing {"image":"<name>"} with Gson, so only the image field is set;
     * images(ComplaintImage.class, "a.jpg") gives one ComplaintImage whose image is a.jpg. Names
     * must not contain quotes or backslashes, or the JSON breaks.
     */
    private static <T> List<T> images(Class<T> type, String... names) {
        List<T> list = new ArrayList<>();
        for (String name : names) list.add(new Gson().fromJson("{\"image\":\"" + name + "\"}", type));
        return list;
    }

    private Activity detail(Class<? extends Activity> screen) {
        // The id extra "5" matches the id in the details JSON each test answers with.
        Activity a = start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "5"));
        ViewPager pager = a.findViewById(R.id.image_pager);
        // Both fixtures have two images, so two pager children means both slider pages exist and
        // have asked Picasso for their images.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == 2);
        return a;
    }

    /**
     * Taps the first slider page and checks the FullScreenActivity intent and its extras. It then
     * starts that screen and checks the first URI it loads.
     */
    private void tapFirstPageThenFollow(Activity a, String image, boolean complaint, String url) throws Exception {
        ((ViewGroup) a.findViewById(R.id.image_pager)).getChildAt(0).findViewById(R.id.slider_image).performClick();
        // peek leaves the intent queued, so follow can still start that screen afterwards.
        Intent next = shadowOf(a).peekNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image, next.getStringExtra("image"));
        // The default is the opposite of the expected value, so a missing isComplaint extra fails
        // the check instead of passing by default.
        assertEquals(complaint, next.getBooleanExtra("isComplaint", !complaint));
        // Cleared so that loaded.get(0) is the full-screen request, not a slider page.
        loaded.clear();
        assertTrue(follow(a) instanceof FullScreenActivity);
        assertEquals(url, loaded.get(0));
    }

    /** Complaint detail: each slider page loads its complaint image; a tap opens it full screen. */
    @Test
    public void complaintSliderPagesAndFullScreen() throws Exception {
        signedIn("3");
        answer("complaintdetails", 200, "{\"data\":[{\"id\":5,\"title\":\"Leak\",\"latitude\":\"1.5\",\"longitude\":\"2.5\","
                + "\"role_id\":\"7\",\"complaint_response\":[],\"complaint_images\":[{\"image\":\"a.jpg\"},{\"image\":\"b.jpg\"}]}]}");
        Activity a = detail(ComplainDetailActivity.class);
        // The list text is the failure message, showing every URI that was recorded.
        assertTrue(loaded.toString(), loaded.contains(SLIDER + "complaint_images/a.jpg"));
        assertTrue(loaded.toString(), loaded.contains(SLIDER + "complaint_images/b.jpg"));
        tapFirstPageThenFollow(a, "a.jpg", true, FULL + "complaint_images/a.jpg");
    }

    /** Progress detail: slider pages and the full screen load from the signed-in user's folder. */
    @Test
    public void progressSliderPagesAndFullScreen() throws Exception {
        signedIn("3");
        answer("progressdetails", 200, "{\"data\":[{\"id\":5,\"zone_name\":\"Z\",\"latitude\":\"1.5\",\"longitude\":\"2.5\","
                + "\"progress_images\":[{\"image\":\"p.jpg\"},{\"image\":\"q.jpg\"}]}]}");
        Activity a = detail(StatusReportDetail.class);
        assertTrue(loaded.toString(), loaded.contains(SLIDER + "progress_images/3/p.jpg"));
        assertTrue(loaded.toString(), loaded.contains(SLIDER + "progress_images/3/q.jpg"));
        // The full-screen URL keeps the user folder 3 and swaps only the host, from SLIDER to
        // FULL.
        tapFirstPageThenFollow(a, "p.jpg", false, FULL + "progress_images/3/p.jpg");
    }

    /** List rows load their first image through CustomBindingAdapter (complaints, then progress). */
    @Test
    public void listRowsLoadTheirFirstImage() {
        signedIn("3");
        answer("complaintlist", 200, "{\"data\":[{\"id\":5,\"title\":\"Leak\",\"complaint_images\":[{\"image\":\"c1.jpg\"},{\"image\":\"c2.jpg\"}]}]}");
        answer("progresslist", 200, "{\"data\":[{\"id\":6,\"zone_name\":\"Z\",\"progress_images\":[{\"image\":\"p1.jpg\"},{\"image\":\"p2.jpg\"}]}]}");
        MainActivity a = start(MainActivity.class);
        waitFor(() -> !loaded.isEmpty());
        // An exact match: only c1.jpg, the first of the row's two images, is loaded, and from the
        // ROW host.
        assertEquals("[" + ROW + "complaint_images/c1.jpg]", loaded.toString());
        loaded.clear();
        // Switching to the progress tab should load that list's first image the same way.
        a.findViewById(R.id.menu_progress).performClick();
        waitFor(() -> !loaded.isEmpty());
        assertEquals("[" + ROW + "progress_images/3/p1.jpg]", loaded.toString());
    }

    /** The side menu's web page item shows the app's web page. */
    @Test
    public void webPageLoadsItsUrl() {
        signedIn("3");
        MainActivity a = start(MainActivity.class);
        a.findViewById(R.id.menu_web_page).performClick();
        waitFor(() -> a.findViewById(R.id.web_view) != null);
        // The expected URL is the app-server host with no uploads path.
        assertEquals("https://www.app-server.example", shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The manifest's INSTANCE_ID_EVENT service runs onTokenRefresh and sends the signed-in user's id. */
    @Test
    public void tokenServiceRunsOnTokenRefresh() throws Exception {
        signedIn("3");
        // setPackage limits resolution to this app, so the service class comes from the manifest's
        // filter rather than being named in the test.
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage("com.norrinor");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(event, 0);
        Class<?> service = Class.forName(info.serviceInfo.name);
        // startCommand(0, 1) passes no flags and start id 1, after create().
        Robolectric.buildService(service.asSubclass(android.app.Service.class), event).create().startCommand(0, 1);
        assertEquals("Refreshed token received: false", ShadowLog.getLogsForTag("FirebasePush").get(0).msg);
        // The register request body is expected to carry the signed-in id as login_token.
        assertEquals("login_token=3", request("register").getBody().readUtf8());
    }

    /** DataBindingAdapter sets a pager's slider pages (and tabs) from complaint or progress images. */
    @Test
    public void bindingAdaptersSetPagerPages() {
        signedIn("3");
        MainActivity a = start(MainActivity.class);
        ViewPager pager = new ViewPager(a);
        pager.setId(View.generateViewId());
        TabLayout tabs = new TabLayout(a);
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        content.addView(tabs);
        content.addView(pager);
        // Waiting for a width means the pager has been laid out; the adapters' pages and their
        // image requests come only after that.
        waitFor(() -> pager.getWidth() > 0);
        loaded.clear();
        // The two-argument overload sets pages without tabs.
        DataBindingAdapter.setPagerAdapter(pager, images(ComplaintImage.class, "a.jpg"));
        waitFor(() -> !loaded.isEmpty());
        assertEquals("[" + SLIDER + "complaint_images/a.jpg]", loaded.toString());
        loaded.clear();
        // The overload with tabs should add one tab per image, two here.
        DataBindingAdapter.setPagerAdapter(pager, images(ComplaintImage.class, "b.jpg", "c.jpg"), tabs);
        waitFor(() -> loaded.size() == 2);
        assertEquals(2, tabs.getTabCount());
        assertEquals("[" + SLIDER + "complaint_images/b.jpg, " + SLIDER + "complaint_images/c.jpg]", loaded.toString());
        loaded.clear();
        DataBindingAdapter.setProgressPagerAdapter(pager, images(ProgressImage.class, "p.jpg"));
        waitFor(() -> !loaded.isEmpty());
        // The progress adapter puts the signed-in user's folder (3) in the path, as the detail
        // screen does.
        assertEquals("[" + SLIDER + "progress_images/3/p.jpg]", loaded.toString());
    }
}
