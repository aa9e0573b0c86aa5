/*
 * Robolectric tests for the account screens: sign-in, sign-up with OTP verification, forgot
 * password, and the profile, change-password, feedback and logout items of MainActivity's menu.
 * Most tests script a route's reply with answer, drive the real views by setting text and
 * performing clicks, then check what the app did. The checks cover the request path and JSON body
 * sent, the dialogs or field errors shown, the stored preferences, and which activity started
 * next. Each error test ends with refusedThenDropped, which covers both the server-refusal and the
 * no-response paths of one form. The last test runs sign-up and OTP against StubServer, reading
 * the OTP it prints to standard output.
 */
package com.norrinor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.norrinor.ui.activity.FeedbackActivity;
import com.norrinor.ui.activity.ForgotPasswordActivity;
import com.norrinor.ui.activity.MainActivity;
import com.norrinor.ui.activity.OtpActivity;
import com.norrinor.ui.activity.SignInActivity;
import com.norrinor.ui.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTest {

    /**
     * The three %s slots take, in order, the reply text, the user id and the name; the email and
     * mobile are fixed. For example, a reply formatted with id "9" is what verifyOtp later expects
     * the app to send back.
     */
    private static final String USER = "{\"reply\":\"%s\",\"data\":{\"id\":\"%s\",\"name\":\"%s\",\"email\":\"nina@example.com\",\"mobile\":\"9876500009\"}}";

    /**
     * This is the same default preferences store the app's session keys land in, as the sign-in
     * assertions show, so tests can seed and read them.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static EditText field(Activity a, int layout) {
        return ((TextInputLayout) a.findViewById(layout)).getEditText();
    }

    private static String error(Activity a, int layout) {
        // Objects.toString turns a missing error into null and a CharSequence error into a String,
        // so assertEquals and assertNull compare cleanly.
        return Objects.toString(((TextInputLayout) a.findViewById(layout)).getError(), null);
    }

    private static EditText edit(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String next(Activity a) {
        // This consumes the next started intent, so a second call sees the one after it.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper, so effects of the click, such as cleared fields
        // or finish(), are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A refusal (non-200) shows the server's reply, then a network failure the generic error; the loading bar goes. */
    private void refusedThenDropped(Activity a, String route, Runnable submit) {
        // One 500 answer with reply "Refused" serves the first pass; the loop then drops the
        // connection, so the second pass gets no response at all.
        answer(route, 500, "{\"reply\":\"Refused\"}");
        for (int i = 0; i < 2; i++) {
            submit.run();
            // Pass 0 expects the server's own reply text, and pass 1 expects the app's generic
            // error string.
            assertEquals(i == 0 ? "Refused" : a.getString(R.string.error_generic), dialogText());
            assertFalse(loadingBarShown());
            // The dialog is dismissed so the next pass starts with no dialog showing.
            ShadowDialog.getLatestDialog().dismiss();
            dropConnection(route);
        }
    }

    private static SignUpActivity signUpScreen() throws Exception {
        SignInActivity a = start(SignInActivity.class);
        click(a, R.id.btn_sign_up);
        return (SignUpActivity) follow(a);
    }

    private static void fill(Activity a, String name, String mobile, String email, String password) {
        field(a, R.id.input_layout_name).setText(name);
        field(a, R.id.input_layout_mobile).setText(mobile);
        field(a, R.id.input_layout_user_name).setText(email);
        field(a, R.id.input_layout_password).setText(password);
    }

    private OtpActivity otpScreen() throws Exception {
        // The register reply gives user id "9", which the OTP request must send back.
        answer("register", 200, String.format(USER, "Registered", "9", "Nina"));
        SignUpActivity s = signUpScreen();
        fill(s, "Nina", "9876500009", "nina@example.com", "secret1");
        click(s, R.id.btn_sign_up);
        // The response arrives asynchronously, so the helper waits until the app has started the
        // next screen before following it.
        waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
        assertFalse(loadingBarShown());
        return (OtpActivity) follow(s);
    }

    private static void verify(OtpActivity o, String code) {
        int[] pins = {R.id.pin1, R.id.pin2, R.id.pin3, R.id.pin4};
        // Puts one digit in each box, and missing digits leave boxes empty; for example, "12"
        // fills pin1 and pin2 and clears pin3 and pin4.
        for (int i = 0; i < 4; i++) ((EditText) o.findViewById(pins[i])).setText(i < code.length() ? code.substring(i, i + 1) : "");
        click(o, R.id.btn_otp_verify);
    }

    private MainActivity menu(int item) {
        // Seeds a session for user id "3"; the profile tests then expect that user's stored name,
        // email and mobile in the fields.
        signedIn("3");
        // MainActivity loads the complaint list on start, so an empty list is answered and the
        // load awaited before the menu click, which then cannot race it.
        answer("complaintlist", 200, "{\"reply\":\"ok\",\"data\":[]}");
        MainActivity m = start(MainActivity.class);
        request("complaintlist");
        waitFor(() -> !loadingBarShown());
        click(m, item);
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    @Test
    public void signIn() {
        // A leftover key proves that a successful sign-in wipes earlier preferences.
        prefs().edit().putString("stale", "x").commit();
        answer("signin", 200, String.format(USER, "Signed in", "9", "Nina"));
        SignInActivity a = start(SignInActivity.class);
        // The spaces around the email must be trimmed before sending.
        field(a, R.id.input_layout_user_name).setText(" nina@example.com ");
        field(a, R.id.input_layout_password).setText("secret1");
        click(a, R.id.btn_login);
        assertEquals("/norrinor/signin", request("signin").getPath());
        JsonObject sent = json("signin");
        assertEquals("nina@example.com", sent.get("username").getAsString());
        assertEquals("secret1", sent.get("password").getAsString());
        waitFor(a::isFinishing);
        assertFalse(loadingBarShown());
        assertEquals(MainActivity.class.getName(), next(a));
        // The values are pipe-joined so that id, name, email, mobile, the logged-in flag and
        // whether the stale key survived are compared in one assertion.
        assertEquals("9|Nina|nina@example.com|9876500009|true|false", prefs().getString("id", "") + "|" + prefs().getString("name", "")
                + "|" + prefs().getString("email", "") + "|" + prefs().getString("mobile", "") + "|"
                + prefs().getBoolean("is_logged_in", false) + "|" + prefs().contains("stale"));
    }

    @Test
    public void signInErrors() {
        SignInActivity a = start(SignInActivity.class);
        // An empty form flags both fields at once, since every field is checked on each press.
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.error_email_blank), error(a, R.id.input_layout_user_name));
        assertEquals(a.getString(R.string.error_password_blank), error(a, R.id.input_layout_password));
        field(a, R.id.input_layout_user_name).setText("nina@");
        field(a, R.id.input_layout_password).setText("secret1");
        click(a, R.id.btn_login);
        assertEquals(a.getString(R.string.error_email_invalid), error(a, R.id.input_layout_user_name));
        // The password error set by the first press is cleared once the password is valid.
        assertNull(error(a, R.id.input_layout_password));
        assertFalse(loadingBarShown());
        field(a, R.id.input_layout_user_name).setText("nina@example.com");
        refusedThenDropped(a, "signin", () -> click(a, R.id.btn_login));
    }

    @Test
    public void signUpOpensOtp() throws Exception {
        prefs().edit().putString("stale", "x").commit();
        OtpActivity o = otpScreen();
        assertEquals("/norrinor/register", request("register").getPath());
        JsonObject sent = json("register");
        assertEquals("Nina|9876500009|nina@example.com|secret1", sent.get("name").getAsString() + "|" + sent.get("mobile").getAsString()
                + "|" + sent.get("email").getAsString() + "|" + sent.get("password").getAsString());
        // Sign-up stores the returned user and wipes old keys, but is_logged_in stays false until
        // the OTP is verified.
        assertEquals("9|Nina|nina@example.com|9876500009|false|false", prefs().getString("id", "") + "|" + prefs().getString("name", "")
                + "|" + prefs().getString("email", "") + "|" + prefs().getString("mobile", "") + "|"
                + prefs().getBoolean("is_logged_in", false) + "|" + prefs().contains("stale"));
        // No OTP error is shown before any attempt has been made.
        assertEquals(View.GONE, o.findViewById(R.id.txt_err_otp).getVisibility());
    }

    @Test
    public void signUpErrors() throws Exception {
        SignUpActivity s = signUpScreen();
        click(s, R.id.btn_sign_up);
        assertEquals(s.getString(R.string.error_name_blank), error(s, R.id.input_layout_name));
        assertEquals(s.getString(R.string.error_mobile_invalid), error(s, R.id.input_layout_mobile));
        assertEquals(s.getString(R.string.error_email_invalid), error(s, R.id.input_layout_user_name));
        assertEquals(s.getString(R.string.error_password_invalid), error(s, R.id.input_layout_password));
        // Every value here fails its rule except the name: five digits is not a ten-digit mobile,
        // the email lacks a domain, and the padded password is rejected.
        fill(s, "Nina", "98765", "nina@", "  abc  ");
        click(s, R.id.btn_sign_up);
        assertNull(error(s, R.id.input_layout_name));
        assertEquals(s.getString(R.string.error_mobile_invalid), error(s, R.id.input_layout_mobile));
        assertEquals(s.getString(R.string.error_email_invalid), error(s, R.id.input_layout_user_name));
        assertEquals(s.getString(R.string.error_password_invalid), error(s, R.id.input_layout_password));
        assertFalse(loadingBarShown());
        fill(s, "Nina", "9876500009", "nina@example.com", "secret1");
        refusedThenDropped(s, "register", () -> click(s, R.id.btn_sign_up));
    }

    @Test
    public void verifyOtp() throws Exception {
        OtpActivity o = otpScreen();
        answer("verifyotp", 200, String.format(USER, "Verified", "9", "Nina"));
        verify(o, "1234");
        JsonObject sent = json("verifyotp");
        assertEquals("/norrinor/verifyotp", request("verifyotp").getPath());
        // The id comes from the register reply, not from any typed input.
        assertEquals("9", sent.get("id").getAsString());
        assertEquals("1234", sent.get("otp").getAsString());
        waitFor(o::isFinishing);
        assertFalse(loadingBarShown());
        assertTrue(prefs().getBoolean("is_logged_in", false));
        Intent main = shadowOf(o).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started on a cleared task, so back does not return to the sign-up
        // screens.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void otpErrors() throws Exception {
        OtpActivity o = otpScreen();
        View err = o.findViewById(R.id.txt_err_otp);
        // An incomplete code is caught on the device: the error shows and no loading bar appears.
        verify(o, "12");
        assertEquals(View.VISIBLE, err.getVisibility());
        assertFalse(loadingBarShown());
        answer("verifyotp", 400, "{\"reply\":\"Invalid OTP\"}");
        verify(o, "1235");
        // Submitting hides the error at once, and it reappears only when the 400 reply arrives.
        assertEquals(View.GONE, err.getVisibility());
        waitFor(() -> err.getVisibility() == View.VISIBLE);
        assertFalse(loadingBarShown());
        assertEquals("1235", json("verifyotp").get("otp").getAsString());
        dropConnection("verifyotp");
        verify(o, "1234");
        // With no response, the generic error dialog shows instead of the OTP error, and the
        // screen stays open.
        assertEquals(o.getString(R.string.error_generic), dialogText());
        assertFalse(loadingBarShown());
        assertFalse(o.isFinishing());
    }

    @Test
    public void forgotPassword() throws Exception {
        SignInActivity a = start(SignInActivity.class);
        click(a, R.id.forgot_password);
        ForgotPasswordActivity f = (ForgotPasswordActivity) follow(a);
        EditText email = field(f, R.id.input_layout_user_name);
        email.setText("nina@");
        click(f, R.id.btn_forgot_pwd_submit);
        assertEquals(f.getString(R.string.error_email_invalid), error(f, R.id.input_layout_user_name));
        assertFalse(loadingBarShown());
        answer("forgot_password", 200, "{\"reply\":\"Mail sent\",\"data\":null}");
        email.setText(" nina@example.com ");
        click(f, R.id.btn_forgot_pwd_submit);
        assertEquals("/norrinor/forgot_password", request("forgot_password").getPath());
        assertEquals("nina@example.com", json("forgot_password").get("username").getAsString());
        // On success the app clears the email field, so waiting for an empty field marks the reply
        // as handled.
        waitFor(() -> email.length() == 0);
        assertFalse(loadingBarShown());
        assertNull(error(f, R.id.input_layout_user_name));
        // The field is reset on each pass so that both attempts submit a valid email.
        refusedThenDropped(f, "forgot_password", () -> {
            email.setText("nina@example.com");
            click(f, R.id.btn_forgot_pwd_submit);
        });
    }

    @Test
    public void profile() {
        MainActivity m = menu(R.id.menu_profile);
        EditText name = edit(m, R.id.input_name);
        // The fields start from the seeded session of user "3".
        assertEquals("Ravi", name.getText().toString());
        assertEquals("ravi@example.com", edit(m, R.id.input_email).getText().toString());
        assertEquals("9876500003", edit(m, R.id.input_mobile).getText().toString());
        answer("userprofile", 200, String.format(USER, "Profile updated", "3", "Ravi Kumar"));
        name.setText(" Ravi K ");
        click(m, R.id.btn_save_profile);
        assertEquals("Profile updated", dialogText());
        assertFalse(loadingBarShown());
        assertEquals("/norrinor/userprofile", request("userprofile").getPath());
        JsonObject sent = json("userprofile");
        assertEquals("3", sent.get("user_id").getAsString());
        assertEquals("Ravi K", sent.get("name").getAsString());
        // The stored name is the one in the reply, not the one typed into the field.
        assertEquals("Ravi Kumar", prefs().getString("name", ""));
    }

    @Test
    public void profileErrors() {
        MainActivity m = menu(R.id.menu_profile);
        EditText name = edit(m, R.id.input_name);
        name.setText(" ");
        click(m, R.id.btn_save_profile);
        assertEquals(m.getString(R.string.error_name_blank), error(m, R.id.input_layout_name));
        assertFalse(loadingBarShown());
        name.setText("Ravi K");
        refusedThenDropped(m, "userprofile", () -> click(m, R.id.btn_save_profile));
        // Neither a refusal nor a dropped connection changes the stored name.
        assertEquals("Ravi", prefs().getString("name", ""));
    }

    @Test
    public void changePassword() {
        MainActivity m = menu(R.id.menu_change_password);
        EditText old = edit(m, R.id.input_old_pass), pass = edit(m, R.id.input_new_pass),
                confirm = edit(m, R.id.input_confirm_password);
        old.setText("secret1");
        // The trailing space on the new password is trimmed before comparing, so it matches the
        // confirmation and is sent without the space.
        pass.setText("secret2 ");
        confirm.setText("secret2");
        answer("change_password", 200, "{\"reply\":\"Password changed\",\"data\":null}");
        click(m, R.id.btn_save_change_password);
        assertEquals("Password changed", dialogText());
        assertFalse(loadingBarShown());
        assertEquals("/norrinor/change_password", request("change_password").getPath());
        JsonObject sent = json("change_password");
        assertEquals("3|secret1|secret2", sent.get("user_id").getAsString() + "|" + sent.get("old_password").getAsString()
                + "|" + sent.get("new_password").getAsString());
        // Once OK is pressed and the looper idles, all three fields are empty.
        ok();
        assertEquals("", old.getText().toString() + pass.getText() + confirm.getText());
    }

    @Test
    public void changePasswordErrors() {
        MainActivity m = menu(R.id.menu_change_password);
        EditText old = edit(m, R.id.input_old_pass), pass = edit(m, R.id.input_new_pass),
                confirm = edit(m, R.id.input_confirm_password);
        click(m, R.id.btn_save_change_password);
        // These errors sit on the EditTexts themselves, not on a TextInputLayout, so the field and
        // error helpers do not apply here.
        assertEquals(m.getString(R.string.error_password_blank), old.getError().toString());
        assertEquals(m.getString(R.string.error_password_blank), pass.getError().toString());
        assertEquals(m.getString(R.string.error_password_blank), confirm.getError().toString());
        old.setText("secret1");
        pass.setText("secret2");
        confirm.setText("secret3");
        click(m, R.id.btn_save_change_password);
        assertNull(old.getError());
        // A mismatch flags the confirmation and clears the earlier blank error on the old
        // password.
        assertEquals(m.getString(R.string.error_password_not_matching), confirm.getError().toString());
        assertFalse(loadingBarShown());
        confirm.setText("secret2");
        refusedThenDropped(m, "change_password", () -> click(m, R.id.btn_save_change_password));
    }

    @Test
    public void feedback() throws Exception {
        FeedbackActivity f = (FeedbackActivity) follow(menu(R.id.menu_feedback));
        ((RatingBar) f.findViewById(R.id.rating_bar)).setRating(4);
        edit(f, R.id.edit_comment).setText(" Quick fix ");
        answer("feedback", 200, "{\"reply\":\"Thanks for the feedback\",\"data\":null}");
        click(f, R.id.btn_done_feedback);
        assertEquals("Thanks for the feedback", dialogText());
        assertFalse(loadingBarShown());
        assertEquals("/norrinor/feedback", request("feedback").getPath());
        JsonObject sent = json("feedback");
        // A rating of 4 is sent as the float 4.0, and the comment is trimmed.
        assertEquals("3|4.0|Quick fix", sent.get("user_id").getAsString() + "|" + sent.get("rating").getAsFloat()
                + "|" + sent.get("comment").getAsString());
        // The screen finishes only once the dialog's OK is pressed.
        assertFalse(f.isFinishing());
        ok();
        assertTrue(f.isFinishing());
    }

    @Test
    public void feedbackErrors() throws Exception {
        FeedbackActivity f = (FeedbackActivity) follow(menu(R.id.menu_feedback));
        EditText comment = edit(f, R.id.edit_comment);
        comment.setText("Quick fix");
        click(f, R.id.btn_done_feedback);
        // A missing rating is reported by a toast.
        assertEquals(f.getString(R.string.error_no_rating), ShadowToast.getTextOfLatestToast());
        ((RatingBar) f.findViewById(R.id.rating_bar)).setRating(3);
        comment.setText(" ");
        click(f, R.id.btn_done_feedback);
        assertEquals(f.getString(R.string.error_add_comment_blank), comment.getError().toString());
        assertFalse(loadingBarShown());
        comment.setText("Quick fix");
        refusedThenDropped(f, "feedback", () -> click(f, R.id.btn_done_feedback));
    }

    @Test
    public void logout() throws Exception {
        MainActivity m = menu(R.id.menu_logout);
        // Logout removes every preference, not just the logged-in flag.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(m.isFinishing());
        assertTrue((shadowOf(m).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        SignInActivity s = (SignInActivity) follow(m);
        assertFalse(s.isFinishing());
        // With the flag gone, the sign-in screen shows its form instead of forwarding to
        // MainActivity.
        assertTrue(s.findViewById(R.id.btn_login).isShown());
    }

    /** Sign-up and OTP against the stand-in server: the OTP it prints verifies. */
    @Test
    public void signUpAndOtpAgainstTheStandIn() throws Exception {
        StubServer stub = StubServer.start(0, "stubs/seed.json");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The base URL property is set before any screen is started, so the whole flow runs
            // against the StubServer.
            System.setProperty(NorriNor.PROPERTY_BASE_URL, stub.url());
            SignUpActivity s = signUpScreen();
            fill(s, "Nina Shah", "9876500009", "nina@example.com", "secret1");
            // Standard output is captured only around the sign-up click, and the finally block
            // restores it even if waiting fails.
            System.setOut(new PrintStream(printed, true));
            try {
                click(s, R.id.btn_sign_up);
                waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
            } finally {
                System.setOut(out);
            }
            // Pulls out the four-digit code printed for the registered email; if none is found,
            // the assertion message shows everything that was printed.
            Matcher otp = Pattern.compile("OTP for nina@example.com: (\\d{4})").matcher(printed.toString());
            assertTrue(printed.toString(), otp.find());
            OtpActivity o = (OtpActivity) follow(s);
            verify(o, otp.group(1));
            waitFor(o::isFinishing);
            assertTrue(prefs().getBoolean("is_logged_in", false));
            assertEquals(MainActivity.class.getName(), next(o));
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            stub.stop();
        }
    }
}
