/*
 * Drives the complaint screens end to end: the home list, the complaint detail, sending an update
 * with photos, and assigning a complaint to another user. Each test signs in user "3", sets JSON
 * answers for the routes the screens call, clicks through the activities and checks both the views
 * and the request bodies sent. `openDetail` reaches the detail screen through MainActivity's id
 * extra. `pressDetailButton` opens whichever screen the detail's role allows. Results that finish
 * one screen are handed back to the one below by hand, and the test then waits for the reload
 * request that follows.
 */
package com.norrinor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrinor.ui.activity.AddPhotosActivity;
import com.norrinor.ui.activity.AssignedComplaintActivity;
import com.norrinor.ui.activity.ComplainDetailActivity;
import com.norrinor.ui.activity.MainActivity;
import com.norrinor.ui.activity.SendUpdateActivity;
import com.norrinor.utililty.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintJobsTest extends AppTest {

    /**
     * Two images, so every pager and indicator built from them is expected to hold 2 entries.
     */
    private static final String IMGS = "'complaint_images':[{'image':'a.jpg'},{'image':'b.jpg'}]";
    /**
     * `main`, `detailIntent` and `detail` are set by `openDetail` and reused later to pass results
     * back down the stack.
     */
    private MainActivity main;
    private Intent detailIntent;
    private ComplainDetailActivity detail;

    @Before
    public void signIn() {
        // Every request body is later checked for user_id "3", the id seeded here.
        signedIn("3");
    }

    private static String q(String json) {
        // Lets JSON literals be written with single quotes; every apostrophe becomes a double
        // quote, so titles here cannot contain one.
        return json.replace('\'', '"');
    }

    private void answerQ(String route, int code, String json) {
        answer(route, code, q(json));
    }

    private static String complaint(int id, String title) {
        // E.g. complaint(12, "Leak") becomes
        // {"id":12,"title":"Leak","status":"Open","complaint_images":[…]} after `q`.
        return "{'id':" + id + ",'title':'" + title + "','status':'Open'," + IMGS + "}";
    }

    private static View row(Activity activity, int recycler) {
        RecyclerView view = v(activity, recycler);
        // Idle first so adapter data set from a posted callback is in place before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A view holder exists only after layout, so the list is measured at 480 wide and up to
        // 4000 tall and laid out; the holder at position 0 is then returned.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, 4000);
        return view.findViewHolderForAdapterPosition(0).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T v(Activity activity, int id) {
        // Unchecked cast: a view of another type fails with ClassCastException at the caller's
        // assignment.
        return (T) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the click's posted work, such as finishing the activity, has run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dismissDialog() {
        // Once dismissed it no longer shows, so the next `dialogText` waits for a newer dialog
        // instead of returning this one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    private void openDetail(String role) {
        // An empty list keeps the home screen rowless; the detail answer's role_id decides which
        // button the detail offers ("7" Send Update, "5" Assign Complaint).
        answerQ("complaintlist", 200, "{'data':[]}");
        answerQ("complaintdetails", 200, "{'data':[{'id':12,'title':'Leak','detail':'Pipe burst','address':'MG Road',"
                + "'status':'Open','complaint_number':'C-77','latitude':'12.5','longitude':'77.25','role_id':'" + role + "',"
                + IMGS + ",'complaint_response':[{'title':'Seen','detail':'Crew sent','status':'In progress',"
                + "'complaint_response_images':[{'image':'r1.jpg'},{'image':'r2.jpg'},{'image':'r3.jpg'}]}]}]}");
        // The "id" extra makes MainActivity start the detail for a result straight away.
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "12"));
        // The intent is kept so the assign test can later return the detail's result to `main`
        // under it.
        detailIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        detail = start(ComplainDetailActivity.class, detailIntent);
        // Done only when the loading bar is gone and exactly one details request was made.
        waitFor(() -> !loadingBarShown() && count("complaintdetails") == 1);
    }

    private Activity pressDetailButton(String expectedClass, int requestCode) throws Exception {
        // A leftover file in the temp image directory; pressing the button must delete it, as
        // checked next.
        File stale = File.createTempFile("old", ".jpg", Utility.getTempImageDir(detail));
        detail.findViewById(R.id.btn_update).performClick();
        assertFalse(stale.exists());
        // Peek reads the intent without removing it; the get call after it removes the for-result
        // record to check the request code.
        Intent started = shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(requestCode, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        assertEquals(expectedClass, started.getComponent().getClassName());
        // Whichever screen opens, it receives the complaint id "12" as "complaint_id".
        assertEquals("12", started.getStringExtra("complaint_id"));
        return follow(detail);
    }

    /** List rows show title and status; a tap and the main screen's id extra (once) open the detail. */
    @Test
    public void complaintListShowsRowsAndOpensDetail() {
        answerQ("complaintlist", 200, "{'data':[" + complaint(12, "Leak") + "," + complaint(13, "No water") + "]}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "12")).setup();
        main = controller.get();
        Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ComplainDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("id"));
        // The list request carries the signed-in user's id.
        assertEquals("3", json("complaintlist").get("user_id").getAsString());
        waitFor(() -> !loadingBarShown());
        RecyclerView list = v(main, R.id.home_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.no_record_view).getVisibility());
        // Row layout: child 0 holds the image at index 0 and a text column at index 1 with title
        // then status.
        ViewGroup row = (ViewGroup) row(main, R.id.home_recycler_view);
        ViewGroup content = (ViewGroup) row.getChildAt(0);
        ViewGroup texts = (ViewGroup) content.getChildAt(1);
        assertEquals("Leak", ((TextView) texts.getChildAt(0)).getText().toString());
        assertEquals("Open", ((TextView) texts.getChildAt(1)).getText().toString());
        // The row image is the profile drawable resource.
        assertEquals(R.drawable.profile, shadowOf(((ImageView) content.getChildAt(0)).getDrawable()).getCreatedFromResId());
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).performClick();
        // Tapping the second row opens the detail with id "13".
        opened = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ComplainDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("13", opened.getStringExtra("id"));
        // After recreation the list loads again (second request) but the id extra no longer opens
        // a detail, so nothing was started.
        controller.recreate();
        waitFor(() -> count("complaintlist") == 2);
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    /** An empty or missing list shows the no-record view; a refusal or network failure shows the error. */
    @Test
    public void complaintListEmptyOrFailing() {
        // An empty data array shows the no-record view and hides the list.
        answerQ("complaintlist", 200, "{'data':[]}");
        main = start(MainActivity.class);
        waitFor(() -> !loadingBarShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_record_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home_recycler_view).getVisibility());
        // A 200 answer with no data field is also treated as no records.
        answerQ("complaintlist", 200, "{'reply':'ok'}");
        // The home menu item reloads the list, giving the second request.
        main.findViewById(R.id.menu_home).performClick();
        waitFor(() -> count("complaintlist") == 2 && !loadingBarShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_record_view).getVisibility());
        // On a 500 the dialog shows the reply text from the body.
        answerQ("complaintlist", 500, "{'reply':'Refused'}");
        main.findViewById(R.id.menu_home).performClick();
        assertEquals("Refused", dialogText());
        assertFalse(loadingBarShown());
        dismissDialog();
        // With the connection dropped there is no reply, so the generic error string is shown.
        dropConnection("complaintlist");
        main.findViewById(R.id.menu_home).performClick();
        assertEquals(main.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
    }

    /** The detail shows texts, number, pagers with indicators, history rows and the directions link. */
    @Test
    public void complaintDetailShowsComplaint() {
        // Role "7", so the detail offers Send Update.
        openDetail("7");
        JsonObject sent = json("complaintdetails");
        assertEquals("3", sent.get("user_id").getAsString());
        assertEquals("12", sent.get("id").getAsString());
        assertEquals("Leak", text(detail, R.id.txt_title));
        assertEquals("Pipe burst", text(detail, R.id.txt_detail));
        assertEquals("MG Road", text(detail, R.id.txt_address));
        assertEquals("Open", text(detail, R.id.txt_status));
        // The complaint_number field is shown with a "Complaint No. " prefix.
        assertEquals("Complaint No. C-77", text(detail, R.id.txt_complaint_number));
        assertEquals("Send Update", text(detail, R.id.btn_update));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_status_title).getVisibility());
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.image_pager)).getAdapter().getCount());
        // One indicator child per image in the pager.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.page_indicator)).getChildCount());
        // The history row is laid out first so its pager and texts can be read.
        View history = row(detail, R.id.recycler_view_complain_detail);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_view_complain_detail)).getAdapter().getItemCount());
        assertEquals("In progress", text(history, R.id.txt_status));
        // The history entry's three response images fill its own pager and indicator.
        assertEquals(3, ((ViewPager) history.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((ViewGroup) history.findViewById(R.id.page_indicator)).getChildCount());
        detail.findViewById(R.id.navigation_directopn).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination comes from the latitude and longitude strings 12.5 and 77.25; the source
        // is expected as 0.0,0.0.
        assertEquals("http://maps.google.com/maps?saddr=0.0,0.0&daddr=12.5,77.25", maps.getDataString());
    }

    /** A refusal shows the server's reply, a network failure the error; missing coordinates still show the rest. */
    @Test
    public void complaintDetailFailing() throws Exception {
        answerQ("complaintlist", 200, "{'data':[]}");
        // Round 0 answers 404 with a reply, round 1 drops the connection; in both the detail stays
        // empty.
        for (int i = 0; i < 2; i++) {
            if (i == 0) answerQ("complaintdetails", 404, "{'reply':'Refused'}");
            else dropConnection("complaintdetails");
            main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "12"));
            // `follow` starts the detail MainActivity opened from its id extra.
            detail = (ComplainDetailActivity) follow(main);
            assertEquals(i == 0 ? "Refused" : detail.getString(R.string.error_generic), dialogText());
            assertFalse(loadingBarShown());
            // No data arrived, so the title view stays empty.
            assertEquals("", text(detail, R.id.txt_title));
            dismissDialog();
        }
        // A minimal answer with no address, number or coordinates; waiting for the button text
        // shows the screen still filled in.
        answerQ("complaintdetails", 200, "{'data':[{'id':12,'title':'Leak','role_id':'7'," + IMGS + ",'complaint_response':[]}]}");
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", "12"));
        detail = (ComplainDetailActivity) follow(main);
        waitFor(() -> !loadingBarShown() && "Send Update".equals(text(detail, R.id.btn_update)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_status_title).getVisibility());
    }

    /** Role 7 sends an update with the picked photo and the DRA JSON; after OK the detail reloads. */
    @Test
    public void sendUpdateWithPhoto() throws Exception {
        openDetail("7");
        // Role 7 starts SendUpdateActivity with request code 0.
        SendUpdateActivity update = (SendUpdateActivity) pressDetailButton(SendUpdateActivity.class.getName(), 0);
        assertEquals("Send Update", update.getSupportActionBar().getTitle().toString());
        update.findViewById(R.id.add_photos).performClick();
        AddPhotosActivity photos = (AddPhotosActivity) follow(update);
        // Picking a photo starts a GET_CONTENT chooser for a result.
        photos.findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real file with known bytes, so the upload body can later be checked for "jpegdata".
        File picked = new File(photos.getCacheDir(), "picked.jpg");
        try (FileWriter w = new FileWriter(picked)) {
            w.write("jpegdata");
        }
        // Hands back the chooser's result with the file's URI, which the screen copies and counts.
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("1 photo(s)", text(photos, R.id.txt_photo_count));
        assertEquals(1, Utility.getAddImagePathFromFileDir(photos).size());
        photos.findViewById(R.id.btn_done_photos).performClick();
        assertTrue(photos.isFinishing());
        ((EditText) update.findViewById(R.id.input_complaint)).setText(" Fixed ");
        ((EditText) update.findViewById(R.id.input_detail)).setText("Pipe replaced");
        // The second status choice is sent as "Resolved".
        update.findViewById(R.id.status_check2).performClick();
        answerQ("addcomplaint", 200, "{'reply':'Update sent'}");
        update.findViewById(R.id.btn_complaint_submit).performClick();
        String body = request("addcomplaint").getBody().readUtf8();
        // Splitting on the image part name gives 2 pieces, so exactly one image part was sent.
        assertEquals(2, body.split("name=\"complaintImages\\[\\]\"").length);
        assertTrue(body.contains("jpegdata"));
        // The DRA part's JSON starts after the blank line (CRLF CRLF, 4 characters) that ends its
        // headers.
        String dra = body.substring(body.indexOf("\r\n\r\n", body.indexOf("name=\"DRA\"")) + 4);
        // It ends at the CRLF before the next "--" boundary line.
        JsonObject sent = new JsonParser().parse(dra.substring(0, dra.indexOf("\r\n--"))).getAsJsonObject();
        assertEquals("3", sent.get("user_id").getAsString());
        assertEquals("12", sent.get("complaint_id").getAsString());
        assertEquals("Fixed", sent.get("title").getAsString());
        assertEquals("Pipe replaced", sent.get("detail").getAsString());
        assertEquals("Resolved", sent.get("status").getAsString());
        // Latitude is sent as 0.0.
        assertEquals(0.0, sent.get("latitude").getAsDouble(), 0);
        assertEquals("Update sent", dialogText());
        assertFalse(loadingBarShown());
        // OK on the reply dialog finishes the update screen with RESULT_OK.
        clickDialogOk();
        assertTrue(update.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The result is handed to the detail by hand; on it the detail requests its details again,
        // so the count reaches 2.
        shadowOf(detail).receiveResult(update.getIntent(), shadowOf(update).getResultCode(), null);
        waitFor(() -> count("complaintdetails") == 2 && !loadingBarShown());
    }

    /** Blank title, detail, no status, an unreadable photo, a refusal and a network failure. */
    @Test
    public void sendUpdateErrors() throws Exception {
        openDetail("7");
        SendUpdateActivity update = (SendUpdateActivity) pressDetailButton(SendUpdateActivity.class.getName(), 0);
        update.findViewById(R.id.add_photos).performClick();
        AddPhotosActivity photos = (AddPhotosActivity) follow(update);
        photos.findViewById(R.id.btn_pick_photo).performClick();
        // The returned URI names a file that does not exist, so a generic error toast is shown and
        // no photo is added.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(photos.getCacheDir(), "missing.jpg"))));
        assertEquals(photos.getString(R.string.error_generic), ShadowToast.getTextOfLatestToast());
        assertEquals("0 photo(s)", text(photos, R.id.txt_photo_count));
        View submit = update.findViewById(R.id.btn_complaint_submit);
        EditText detailText = v(update, R.id.input_detail);
        submit.performClick();
        // The title error is set on the TextInputLayout, while the detail error is set on the
        // EditText itself.
        assertEquals("Please enter a title", ((TextInputLayout) update.findViewById(R.id.input_layout_complaint_title)).getError().toString());
        ((EditText) update.findViewById(R.id.input_complaint)).setText("Fixed");
        submit.performClick();
        assertEquals("Please enter the detail", detailText.getError().toString());
        detailText.setText("Pipe replaced");
        submit.performClick();
        assertEquals("Please select a status", ShadowToast.getTextOfLatestToast());
        // No request is sent while any of the three checks fails.
        assertEquals(0, count("addcomplaint"));
        // The first status choice satisfies the status check so the request goes out.
        update.findViewById(R.id.status_check1).performClick();
        answerQ("addcomplaint", 400, "{'reply':'Refused'}");
        submit.performClick();
        assertEquals("Refused", dialogText());
        assertFalse(loadingBarShown());
        dismissDialog();
        dropConnection("addcomplaint");
        submit.performClick();
        assertEquals(update.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
        // After a refusal and a network failure the update screen stays open.
        assertFalse(update.isFinishing());
    }

    /** Other roles assign to the chosen user; after OK both screens close and the list reloads. */
    @Test
    public void assignComplaint() throws Exception {
        // Role "5", so the detail offers Assign Complaint.
        openDetail("5");
        assertEquals("Assign Complaint", text(detail, R.id.btn_update));
        // The user list is an object mapping user ids to names.
        answerQ("assignuserlist", 200, "{'data':{'21':'Asha','22':'Vikram'}}");
        // Assigning starts AssignedComplaintActivity with request code 1.
        AssignedComplaintActivity assign = (AssignedComplaintActivity) pressDetailButton(AssignedComplaintActivity.class.getName(), 1);
        // The user list request carries the complaint's role_id.
        assertEquals("5", json("assignuserlist").get("role_id").getAsString());
        waitFor(() -> !loadingBarShown());
        Spinner users = v(assign, R.id.assigned_user);
        assertEquals(2, users.getAdapter().getCount());
        // Spinner order is not fixed by the map, so Vikram's position is looked up before
        // selecting it.
        int vikram = "Vikram".equals(users.getAdapter().getItem(0)) ? 0 : 1;
        assertEquals("Vikram", users.getAdapter().getItem(vikram));
        users.setSelection(vikram);
        ((Spinner) assign.findViewById(R.id.prioroty)).setSelection(2);
        ((EditText) assign.findViewById(R.id.edit_comment)).setText("Urgent ");
        answerQ("assignComplaint", 200, "{'reply':'Assigned'}");
        assign.findViewById(R.id.btn_done_assigned).performClick();
        JsonObject sent = json("assignComplaint");
        assertEquals("3", sent.get("user_id").getAsString());
        assertEquals("12", sent.get("complaint_id").getAsString());
        // "22" is the key Vikram had in the user list.
        assertEquals("22", sent.get("assigned_user_id").getAsString());
        assertEquals("High", sent.get("priority").getAsString());
        assertEquals("Urgent", sent.get("comment").getAsString());
        assertEquals("Assigned", dialogText());
        clickDialogOk();
        assertTrue(assign.isFinishing());
        // The assign result makes the detail finish with RESULT_OK too.
        shadowOf(detail).receiveResult(assign.getIntent(), shadowOf(assign).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Passed on to the home screen under the original intent; it reloads the list, giving the
        // second request.
        shadowOf(main).receiveResult(detailIntent, shadowOf(detail).getResultCode(), null);
        waitFor(() -> count("complaintlist") == 2 && !loadingBarShown());
    }

    /** Refusals show the reply, network failures the error; with no user list Done assigns nobody. */
    @Test
    public void assignComplaintErrors() throws Exception {
        openDetail("5");
        String error = detail.getString(R.string.error_generic);
        // Rounds: 0 user list refused, 1 user list dropped, 2 list loads but assigning is refused,
        // 3 list loads but assigning is dropped.
        for (int i = 0; i < 4; i++) {
            if (i == 0) answerQ("assignuserlist", 500, "{'reply':'Refused'}");
            else if (i == 1) dropConnection("assignuserlist");
            else answerQ("assignuserlist", 200, "{'data':{'21':'Asha'}}");
            if (i == 2) answerQ("assignComplaint", 400, "{'reply':'Refused'}");
            if (i == 3) dropConnection("assignComplaint");
            Activity assign = pressDetailButton(AssignedComplaintActivity.class.getName(), 1);
            // In rounds 2 and 3 the dialog comes only after pressing Done, so the list must finish
            // loading first.
            if (i >= 2) {
                waitFor(() -> !loadingBarShown());
                assign.findViewById(R.id.btn_done_assigned).performClick();
            }
            // Even rounds show the reply "Refused", odd rounds the generic error.
            assertEquals(i % 2 == 0 ? "Refused" : error, dialogText());
            assertFalse(loadingBarShown());
            assertFalse(assign.isFinishing());
            dismissDialog();
            // With no user list loaded, Done shows a toast and sends no assign request.
            if (i < 2) {
                assign.findViewById(R.id.btn_done_assigned).performClick();
                assertEquals(assign.getString(R.string.error_no_user_to_assign), ShadowToast.getTextOfLatestToast());
                assertEquals(0, count("assignComplaint"));
            }
        }
        // An empty data object still gives the spinner an adapter, just with no entries.
        answerQ("assignuserlist", 200, "{'data':{}}");
        Activity assign = pressDetailButton(AssignedComplaintActivity.class.getName(), 1);
        waitFor(() -> ((Spinner) assign.findViewById(R.id.assigned_user)).getAdapter() != null && !loadingBarShown());
        // Clears earlier toasts so the check below sees only the one from this press.
        ShadowToast.reset();
        assign.findViewById(R.id.btn_done_assigned).performClick();
        assertEquals(assign.getString(R.string.error_no_user_to_assign), ShadowToast.getTextOfLatestToast());
    }
}
