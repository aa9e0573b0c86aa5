/*
 * Robolectric tests for the progress screens, driven by replies answered per endpoint name. They
 * cover the list in MainActivity, the StatusReportDetail screen and the AddProgressDetailActivity
 * form. Each test signs in user "3" through progressList, which first opens MainActivity on an
 * empty complaint list and then switches to the progress tab. The add form is a chain of spinners:
 * choosing an item sends the next list request with that item's id. So fillForm answers each
 * endpoint before making the choice that calls it. Requests are checked after the fact through
 * json, request and count, and failures through dialogText and loadingBarShown.
 */
package com.norrinor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrinor.ui.activity.AddProgressDetailActivity;
import com.norrinor.ui.activity.MainActivity;
import com.norrinor.ui.activity.StatusReportDetail;
import com.norrinor.utililty.Utility;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProgressJobsTest extends AppTest {

    /**
     * One progress report, id 41, with two images; the list row, detail and error tests all share
     * it.
     */
    private static final String REPORT = "{\"id\":41,\"zone_name\":\"North\",\"activity_name\":\"Pipe laying\","
            + "\"subactivity_name\":\"Trenching\",\"address\":\"12 Lake Road\",\"latitude\":\"12.5\",\"longitude\":\"77.25\","
            + "\"progress_images\":[{\"image\":\"a.jpg\",\"progress_id\":41},{\"image\":\"b.jpg\",\"progress_id\":41}]}";

    /** Progress list: no-record view, add menu (code 2), reload after OK with rows, tap opens the detail. */
    @Test
    public void progressListShowsReportsAndOpensDetailAndAdd() {
        MainActivity main = progressList("[]");
        assertEquals("3", json("progresslist").get("user_id").getAsString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_record_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_recycler_view).getVisibility());

        IntentForResult add = openAdd(main);
        assertEquals(AddProgressDetailActivity.class.getName(), add.intent.getComponent().getClassName());
        // Requests started from a fragment get a fragment index in the upper 16 bits of the code,
        // so only the low 16 bits hold the app's code, 2.
        assertEquals(2, add.requestCode & 0xffff);
        answer("progresslist", 200, "{\"reply\":\"ok\",\"data\":[" + REPORT + "]}");
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null);
        // Two progresslist requests means the first load plus the reload triggered by RESULT_OK.
        waitFor(() -> count("progresslist") == 2 && !loadingBarShown());

        assertEquals(View.GONE, main.findViewById(R.id.no_record_view).getVisibility());
        View row = firstRow(main);
        // Texts come depth first. The row shows zone_name/activity_name, then subactivity_name,
        // the address, and latitude,longitude.
        assertEquals(Arrays.asList("North/Pipe laying", "Trenching", "12 Lake Road", "12.5,77.25"), texts(row, new ArrayList<>()));
        ((ViewGroup) row).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(StatusReportDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("41", detail.getStringExtra("id"));
    }

    /** Progress list: a refusal shows the server's reply, a network failure the generic error; the loading bar ends. */
    @Test
    public void progressListErrors() {
        signedIn("3");
        MainActivity main = mainScreen();
        // A 500 reply whose body has a reply field should show that field, "No", in a dialog.
        answer("progresslist", 500, "{\"reply\":\"No\"}");
        main.findViewById(R.id.menu_progress).performClick();
        assertEquals("No", dialogText());
        assertFalse(loadingBarShown());
        ShadowDialog.getLatestDialog().dismiss();
        dropConnection("progresslist");
        main.findViewById(R.id.menu_progress).performClick();
        // With the connection dropped, no reply text exists, so the generic error string is
        // expected instead.
        assertEquals(main.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
    }

    /** Progress detail: texts, image pager and indicator, and the directions link. */
    @Test
    public void progressDetailShowsReport() throws Exception {
        answer("progressdetails", 200, "{\"reply\":\"ok\",\"data\":[" + REPORT + "]}");
        // The details reply is answered before the row is tapped, so it is ready when the detail
        // screen asks for it.
        StatusReportDetail detail = openDetail(progressList("[" + REPORT + "]"));
        JsonObject sent = json("progressdetails");
        assertEquals("3", sent.get("user_id").getAsString());
        assertEquals("41", sent.get("id").getAsString());
        waitFor(() -> !loadingBarShown());
        assertEquals("North/Pipe laying", text(detail, R.id.txt_title));
        assertEquals("Trenching", text(detail, R.id.txt_detail));
        assertEquals("12 Lake Road", text(detail, R.id.txt_address));
        assertEquals("12.5,77.25", text(detail, R.id.txt_status));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.image_pager)).getAdapter().getCount());
        // The page indicator should have one child per image, matching the pager's two pages.
        assertEquals(2, ((CircleIndicator) detail.findViewById(R.id.page_indicator)).getChildCount());
        detail.findViewById(R.id.navigation_directopn).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The report's coordinates become the directions destination, daddr=12.5,77.25.
        assertEquals("http://maps.google.com/maps?saddr=0.0,0.0&daddr=12.5,77.25", maps.getDataString());
    }

    /** Progress detail: a refusal shows the reply, a network failure the error; blank coordinates still show the rest. */
    @Test
    public void progressDetailErrors() throws Exception {
        answer("progressdetails", 500, "{\"reply\":\"No\"}");
        MainActivity main = progressList("[" + REPORT + "]");
        StatusReportDetail detail = openDetail(main);
        assertEquals("No", dialogText());
        assertFalse(loadingBarShown());
        ShadowDialog.getLatestDialog().dismiss();
        dropConnection("progressdetails");
        // The detail screen is opened again because the earlier one had already handled its failed
        // request.
        detail = openDetail(main);
        assertEquals(detail.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
        // After the network failure, no fields are filled and the title stays empty.
        assertEquals("", text(detail, R.id.txt_title));
        ShadowDialog.getLatestDialog().dismiss();
        // Blanks only the latitude value, so the status text keeps the comma and the longitude:
        // ",77.25".
        answer("progressdetails", 200, "{\"data\":[" + REPORT.replace("\"12.5\"", "\"\"") + "]}");
        StatusReportDetail blank = openDetail(main);
        waitFor(() -> ((CircleIndicator) blank.findViewById(R.id.page_indicator)).getChildCount() == 2 && !loadingBarShown());
        assertEquals(",77.25", text(blank, R.id.txt_status));
    }

    /** Add progress: chained spinners, picked place, photos and DRA fields go out; OK returns RESULT_OK. */
    @Test
    public void addProgressSendsTheReport() throws Exception {
        AddProgressDetailActivity add = addScreen();
        // The first activitylist request, for the main activity spinner, is sent with an empty
        // body.
        assertEquals(0, request("activitylist").getBodySize());
        assertEquals("3", json("getUsertownlist").get("user_id").getAsString());
        Spinner town = (Spinner) add.findViewById(R.id.town_list);
        // Position 0 of each spinner holds a placeholder prompt, not a real item.
        assertEquals(add.getString(R.string.choose_town), town.getItemAtPosition(0));
        assertEquals(add.getString(R.string.choose_main_activity), ((Spinner) add.findViewById(R.id.main_activity_list)).getItemAtPosition(0));
        fillForm(add);
        // Each id comes from the previous choice: Hilltop is 6, North is 11 and Water supply is 1;
        // activity 12 is Pipe laying.
        assertEquals("6", json("zonelist").get("town_id").getAsString());
        assertEquals("11", json("getdmabyzone").get("zone_id").getAsString());
        assertEquals("1", json("activitylist").get("parent_id").getAsString());
        assertEquals("12", json("subactivitylist").get("activity_id").getAsString());
        assertEquals("Hilltop", town.getSelectedItem());
        // The address field shows the picked place's name, while the DRA data further on carries
        // its full address.
        assertEquals("Lake View", text(add, R.id.add_address));
        File dir = Utility.getTempImageDir(add);
        // Two files in the temp image dir are expected to go out as two progressImages[] parts.
        Files.write(new File(dir, "p1.jpg").toPath(), "jpeg1".getBytes());
        Files.write(new File(dir, "p2.jpg").toPath(), "jpeg2".getBytes());
        answer("addprogress", 200, "{\"reply\":\"Progress added\",\"data\":{}}");
        add.findViewById(R.id.btn_add_progress).performClick();

        String body = request("addprogress").getBody().readUtf8();
        // split with limit -1 keeps trailing pieces, so the piece count minus one is the number of
        // parts named progressImages[].
        assertEquals(2, body.split("name=\"progressImages\\[]\"", -1).length - 1);
        // Cuts the DRA part from its first '{' up to the CRLF that starts the next multipart
        // boundary, leaving only its JSON.
        String dra = body.substring(body.indexOf('{', body.indexOf("name=\"DRA\"")));
        JsonObject sent = new JsonParser().parse(dra.substring(0, dra.indexOf("\r\n--"))).getAsJsonObject();
        String[][] expected = {{"user_id", "3"}, {"town_id", "6"}, {"zone_id", "11"}, {"dma_id", "21"},
                {"mainactivity_id", "1"}, {"activity_id", "12"}, {"subactivity_id", "31"}, {"location_id", "LOC-9"},
                {"landmark", "Water tank"}, {"remark", "Half done"}, {"address", "12 Lake Road, Riverside"}};
        // The field name is the assertion message, so a failure names the field that differed.
        for (String[] field : expected) assertEquals(field[0], field[1], sent.get(field[0]).getAsString());
        // The coordinates come from the picked place's extras and are compared exactly, with delta
        // 0.
        assertEquals(12.5, sent.get("latitude").getAsDouble(), 0);
        assertEquals(77.25, sent.get("longitude").getAsDouble(), 0);

        assertEquals("Progress added", dialogText());
        assertFalse(loadingBarShown());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing follows the tap on the dialog's OK button, so the test waits for it.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    /** Add progress: blank fields and spinners left on their placeholder stop the submit. */
    @Test
    public void addProgressMissingFields() {
        AddProgressDetailActivity add = addScreen();
        add.findViewById(R.id.btn_add_progress).performClick();
        // Both text fields get their own error at once.
        assertEquals(add.getString(R.string.error_location_blank), ((EditText) add.findViewById(R.id.input_location_id)).getError().toString());
        assertEquals(add.getString(R.string.error_landmark_blank), ((EditText) add.findViewById(R.id.input_landmark)).getError().toString());
        // Only one toast shows, and it names the first spinner still on its placeholder, the town.
        assertEquals(add.getString(R.string.choose_town), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.input_location_id)).setText("LOC-9");
        ((EditText) add.findViewById(R.id.input_landmark)).setText("Water tank");
        answer("zonelist", 200, "{\"reply\":\"ok\",\"data\":{\"11\":\"North\"}}");
        choose(add, R.id.town_list, "Hilltop");
        add.findViewById(R.id.btn_add_progress).performClick();
        // Once the location field is filled, its error is cleared on the next submit.
        assertNull(((EditText) add.findViewById(R.id.input_location_id)).getError());
        // With the town chosen, the toast now asks for the main activity, and no addprogress
        // request is sent.
        assertEquals(add.getString(R.string.choose_main_activity), ShadowToast.getTextOfLatestToast());
        waitFor(() -> !loadingBarShown());
        assertEquals(0, count("addprogress"));
    }

    /** Add progress: refusals of the submit and of a spinner list show the reply, a network failure the error. */
    @Test
    public void addProgressErrors() {
        AddProgressDetailActivity add = addScreen();
        fillForm(add);
        answer("addprogress", 500, "{\"reply\":\"No\"}");
        add.findViewById(R.id.btn_add_progress).performClick();
        assertEquals("No", dialogText());
        assertFalse(loadingBarShown());
        ShadowDialog.getLatestDialog().dismiss();
        dropConnection("addprogress");
        add.findViewById(R.id.btn_add_progress).performClick();
        assertEquals(add.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
        // The screen stays open after both kinds of failure, so the user can retry.
        assertFalse(add.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        // A failed spinner list shows its reply the same way a failed submit does.
        answer("zonelist", 500, "{\"reply\":\"No\"}");
        choose(add, R.id.town_list, "Riverside");
        assertEquals("No", dialogText());
        assertFalse(loadingBarShown());
    }

    private MainActivity mainScreen() {
        // MainActivity loads the complaint list on start, so an empty one is answered first.
        answer("complaintlist", 200, "{\"reply\":\"ok\",\"data\":[]}");
        MainActivity main = start(MainActivity.class);
        // The complaint request is taken before waiting, so the wait below ends after that load
        // rather than before it starts.
        request("complaintlist");
        waitFor(() -> !loadingBarShown());
        return main;
    }

    /**
     * Signs in user "3", opens MainActivity and switches to the progress tab with the given JSON
     * array as its data. It returns once the loading bar is gone.
     */
    private MainActivity progressList(String list) {
        signedIn("3");
        MainActivity main = mainScreen();
        answer("progresslist", 200, "{\"reply\":\"ok\",\"data\":" + list + "}");
        main.findViewById(R.id.menu_progress).performClick();
        request("progresslist");
        waitFor(() -> !loadingBarShown());
        return main;
    }

    private static IntentForResult openAdd(MainActivity main) {
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        // The add item is waited for, since it is not in the toolbar menu straight away.
        waitFor(() -> toolbar.getMenu().findItem(R.id.add_progress) != null);
        toolbar.getMenu().performIdentifierAction(R.id.add_progress, 0);
        // Returns the intent and request code the add action started for a result.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    private static StatusReportDetail openDetail(MainActivity main) throws Exception {
        ((ViewGroup) firstRow(main)).getChildAt(0).performClick();
        return (StatusReportDetail) follow(main);
    }

    private AddProgressDetailActivity addScreen() {
        MainActivity main = progressList("[]");
        // Two towns plus the placeholder give the count of 3 waited for below.
        answer("getUsertownlist", 200, "{\"reply\":\"ok\",\"data\":{\"5\":\"Riverside\",\"6\":\"Hilltop\"}}");
        // This first activitylist reply fills the main activity spinner.
        answer("activitylist", 200, "{\"reply\":\"ok\",\"data\":{\"1\":\"Water supply\"}}");
        AddProgressDetailActivity add = start(AddProgressDetailActivity.class, openAdd(main).intent);
        waitFor(() -> ((Spinner) add.findViewById(R.id.town_list)).getCount() == 3 && !loadingBarShown());
        return add;
    }

    /**
     * Fills every field the add form checks. Each spinner choice sends the next list request, so
     * that request's reply is answered before the choice.
     */
    private void fillForm(AddProgressDetailActivity add) {
        answer("zonelist", 200, "{\"reply\":\"ok\",\"data\":{\"11\":\"North\"}}");
        answer("getdmabyzone", 200, "{\"reply\":\"ok\",\"data\":{\"21\":\"DMA 7\"}}");
        answer("subactivitylist", 200, "{\"reply\":\"ok\",\"data\":{\"31\":\"Trenching\"}}");
        choose(add, R.id.town_list, "Hilltop");
        choose(add, R.id.zone_list, "North");
        choose(add, R.id.dma_list, "DMA 7");
        // activitylist is answered again, now with activity 12, because choosing Water supply
        // sends a second activitylist request with parent_id 1.
        answer("activitylist", 200, "{\"reply\":\"ok\",\"data\":{\"12\":\"Pipe laying\"}}");
        choose(add, R.id.main_activity_list, "Water supply");
        choose(add, R.id.activity_list, "Pipe laying");
        choose(add, R.id.sub_activity_list, "Trenching");
        add.findViewById(R.id.add_address).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Returns the picked place as activity-result extras, with name Lake View, the address,
        // and coordinates 12.5 and 77.25.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PlacePicker.EXTRA_NAME, "Lake View")
                .putExtra(PlacePicker.EXTRA_ADDRESS, "12 Lake Road, Riverside")
                .putExtra(PlacePicker.EXTRA_LATITUDE, 12.5).putExtra(PlacePicker.EXTRA_LONGITUDE, 77.25));
        ((EditText) add.findViewById(R.id.input_location_id)).setText("LOC-9");
        ((EditText) add.findViewById(R.id.input_landmark)).setText("Water tank");
        ((EditText) add.findViewById(R.id.edit_remarks)).setText("Half done");
    }

    private static void choose(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        // Position above 0 skips both the placeholder at 0 and -1 for a missing item, so this
        // waits until the list reply has filled the spinner.
        waitFor(() -> position(spinner, item) > 0 && !loadingBarShown());
        spinner.setSelection(position(spinner, item), false);
        // Waits until the spinner reports the item as selected before the next step.
        waitFor(() -> item.equals(spinner.getSelectedItem()));
    }

    /**
     * Gives the first position whose item equals the text, or -1 when none does.
     */
    private static int position(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) if (item.equals(spinner.getItemAtPosition(i))) return i;
        return -1;
    }

    private static View firstRow(MainActivity main) {
        RecyclerView list = (RecyclerView) main.findViewById(R.id.home_recycler_view);
        // The RecyclerView is measured and laid out at a fixed 1080x1920 so it creates its row
        // views; without this it can have no children to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Collects the texts of the view and its descendants depth first into the given list and
     * returns it.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        return into;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
