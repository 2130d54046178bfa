/*
 * Checks the personal page of the member who logs in as 13800000001. setUp starts the server, logs
 * in, builds the activity through a controller, and waits until the name is filled. Every test
 * therefore starts from a loaded page. member() reads the server's own record for uid "1", so a
 * test can edit it before a reload or inspect what the page wrote. opens() taps a row and reports
 * which screen it started.
 */
package com.galvatro.shequ.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.common.utils.Auth;
import com.galvatro.waimai.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import backend.BackendServer;

/** The personal page: the member shown, its rows, sex, avatar, WeChat, cancellation and log-out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * The controller is kept so a test can replay the lifecycle of this same instance to make it
     * fetch again.
     */
    private ActivityController<PersonalActivity> controller;
    private PersonalActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        controller = Robolectric.buildActivity(PersonalActivity.class).setup();
        activity = controller.get();
        // The profile arrives after setup() returns, so each test begins only once the name is
        // shown.
        waitFor(() -> text(R.id.name_tv).equals("小明"));
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * This is the live record in the server's data, not a copy: later requests see edits made to
     * it, and it becomes null once the account is removed.
     */
    private static JsonObject member() {
        return BackendServer.find(TestSupport.server.data.getAsJsonArray("members"), "uid", "1");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the intent recorded by the click, and Robolectric removes it from the queue,
     * so calls do not see each other's intents.
     */
    private String opens(int row) {
        click(activity.findViewById(row));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheMemberAndRowsOpenTheirScreens() {
        String version = "1.0.0";
        assertEquals("男", text(R.id.sex_tv));
        assertEquals("13800000001", text(R.id.mobile_tv));
        assertEquals(activity.getString(R.string.str_wechat_unbound), text(R.id.status_tv));
        // The version label is checked both in its row and in the toast that tapping the row
        // shows.
        assertEquals(version, text(R.id.tv_version));
        click(activity.findViewById(R.id.rl_version));
        assertEquals(version, ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.rl_bind_wecat));
        assertEquals(activity.getString(R.string.str_wechat_unavailable), ShadowToast.getTextOfLatestToast());

        assertEquals(ChangeNameActivity.class.getName(), opens(R.id.rl_nickname));
        assertEquals(ChangeMobileActivity.class.getName(), opens(R.id.rl_phone));
        assertEquals(ChangePasswordActivity.class.getName(), opens(R.id.rl_password));

        // The nickname is changed on the server and the page is paused, stopped and resumed.
        // Seeing the new name proves the page reloads the profile on return, not only when it is
        // created.
        member().addProperty("nickname", "阿明");
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(R.id.name_tv).equals("阿明"));
    }

    @Test
    public void sexChoiceIsSaved() {
        click(activity.findViewById(R.id.rl_sex));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        // The second of the two choices shows as "女" and is saved as sex "2" in the member record.
        shadowOf(dialog.getListView()).performItemClick(1);
        waitFor(() -> text(R.id.sex_tv).equals("女"));
        assertEquals("2", member().get("sex").getAsString());
    }

    @Test
    public void pickedImageBecomesTheAvatar() throws Exception {
        click(activity.findViewById(R.id.rl_header));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Four arbitrary bytes are registered as the content behind the uri, and the result intent
        // hands back that uri the way a picker would.
        byte[] image = {1, 2, 3, 4};
        Uri uri = Uri.parse("content://images/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The avatar becomes a file: URI. Reading that file back must give the same four bytes, so
        // the picked content itself was written there.
        waitFor(() -> member().get("face").getAsString().startsWith("file:"));
        assertArrayEquals(image, Files.readAllBytes(Paths.get(new URI(member().get("face").getAsString()))));
    }

    @Test
    public void cancellationRemovesTheAccountAfterConfirming() {
        click(activity.findViewById(R.id.rl_cancellation));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertNull(member());
        assertFalse(Auth.hasLogin());
    }

    @Test
    public void exitLoginLogsOutAndCloses() {
        click(activity.findViewById(R.id.tv_exit_login));
        // Log-out is checked with no wait: the activity is already finishing and Auth is already
        // cleared right after the tap.
        assertTrue(activity.isFinishing());
        assertFalse(Auth.hasLogin());
    }
}
