/*
 * Exercises the name, password and mobile change screens while logged in as the member with uid
 * "1", reading that member's record from the server's data to confirm each change. Each test polls
 * until its screen has filled in the member's current value before typing. Refusals are awaited as
 * toasts and must leave the screen open; a successful commit is awaited as the activity finishing,
 * after which the server record is checked. The codes that the server sends by SMS are read from
 * its smsCodes map.
 */
package com.galvatro.shequ.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The name, password and mobile change screens against the stand-in: codes sent, member changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangeScreensTest {
    /**
     * Set at the start of each test, since the type, text and toast helpers all read it.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Logs in with the mobile of the member with uid "1", the record that member() reads.
        TestSupport.login("13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static JsonObject member() {
        return BackendServer.find(TestSupport.server.data.getAsJsonArray("members"), "uid", "1");
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the toast text, then checks that the refusal did not close the screen.
     */
    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nameIsSavedAndEmptyRefused() {
        activity = Robolectric.buildActivity(ChangeNameActivity.class).setup().get();
        // The name field is filled from the member's current nickname once the load completes.
        waitFor(() -> text(R.id.name_et).equals("小明"));
        // A single space counts as empty and is refused with the empty-name message.
        type(R.id.name_et, " ");
        click(activity.findViewById(R.id.commit_btn));
        toast(activity.getString(R.string.str_name_empty));

        type(R.id.name_et, "阿明");
        click(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        assertEquals("阿明", member().get("nickname").getAsString());
    }

    @Test
    public void passwordChangesWithTheCodeSentToTheMobile() {
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        waitFor(() -> text(R.id.mobile_et).equals("13800000001"));
        click(activity.findViewById(R.id.verify_btn));
        waitFor(() -> "code sent to 13800000001".equals(ShadowToast.getTextOfLatestToast()));
        type(R.id.password_et, "abc123");
        // Mismatched passwords are refused by the screen even though the code is wrong as well.
        type(R.id.confirm_password_et, "abc124");
        type(R.id.verify_et, "wrong");
        click(activity.findViewById(R.id.commit_btn));
        toast(activity.getString(R.string.str_password_mismatch));

        type(R.id.confirm_password_et, "abc123");
        click(activity.findViewById(R.id.commit_btn));
        // The wrong code is refused by the server, whose message is shown, and the password stays
        // at its old value "123456".
        toast("wrong code");
        assertEquals("123456", member().get("password").getAsString());

        // The code is read back from the map where the server records each code it sends, keyed by
        // mobile.
        type(R.id.verify_et, TestSupport.server.smsCodes.get("13800000001"));
        click(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        assertEquals("abc123", member().get("password").getAsString());
    }

    @Test
    public void mobileMovesWithTheCodeSentToTheNewMobile() {
        activity = Robolectric.buildActivity(ChangeMobileActivity.class).setup().get();
        waitFor(() -> text(R.id.mtvPhone).equals("13800000001"));
        // A ten-digit number is refused before any request, so the server records no code for it.
        type(R.id.mobile_et, "1390000000");
        click(activity.findViewById(R.id.verify_btn));
        toast(activity.getString(R.string.str_mobile_error));
        assertNull(TestSupport.server.smsCodes.get("1390000000"));

        type(R.id.mobile_et, "13900000009");
        click(activity.findViewById(R.id.verify_btn));
        waitFor(() -> "code sent to 13900000009".equals(ShadowToast.getTextOfLatestToast()));
        // The code for the new number goes into new_mobile_et, and confirm_password_et takes the
        // current password "123456".
        type(R.id.new_mobile_et, TestSupport.server.smsCodes.get("13900000009"));
        type(R.id.confirm_password_et, "123456");
        click(activity.findViewById(R.id.commit_btn));
        waitFor(activity::isFinishing);
        assertEquals("13900000009", member().get("mobile").getAsString());
    }
}
