/*
 * Checks how the app starts from its manifest. The launcher entry opens the privacy page under
 * MyApplication. Every declared activity builds even with no backend reachable. The privacy page
 * loads its URL from the server and its confirm button opens the tab host, while cancel only
 * closes it. Only one test starts the server, but tearDown stops it after every test.
 */
package com.galvatro.waimai;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.common.utils.Api;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.ProtocolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start from the manifest's launcher, and every registered screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private static Intent launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match for MAIN plus LAUNCHER in this package gives the component that the app
        // starts with.
        return new Intent().setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.getComponentName());
    }

    @Test
    public void launcherShowsThePrivacyGate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity activity = Robolectric.buildActivity(ProtocolActivity.class, launcher()).setup().get();
        assertEquals(ProtocolActivity.class, activity.getClass());
        // The expected title is the privacy-agreement string resource with the app name formatted
        // into it.
        assertEquals(String.format(activity.getString(R.string.用户隐私协议), activity.getString(R.string.app_name)),
                ((TextView) activity.findViewById(R.id.p_title)).getText().toString());
    }

    @Test
    public void everyRegisteredActivityStartsWithoutAServer() throws Exception {
        // The API base is pointed at loopback port 1, where this test starts no server, so every
        // screen has to cope with failing requests.
        Api.BASE_URL = "http://127.0.0.1:1/";
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The lower bound of 35 keeps the loop from passing if the package reports few or no
        // activities.
        assertTrue(activities.length >= 35);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            TestSupport.settle();
            // An activity passes if its window is showing, or if it has already finished itself
            // during setup. The failure message is the activity's class name.
            assertTrue(info.name, activity.getWindow().getDecorView().isShown() || activity.isFinishing());
        }
    }

    @Test
    public void protocolLoadsItsLinkAndConfirmOpensMain() throws Exception {
        TestSupport.startServer();
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, launcher()).setup().get();
        waitFor(() -> shadowOf((android.webkit.WebView) activity.findViewById(R.id.p_content)).getLastLoadedUrl() != null);
        String url = TestSupport.server.data.getAsJsonObject("protocol").get("privacy_protocol").getAsString();
        assertEquals(url, shadowOf((android.webkit.WebView) activity.findViewById(R.id.p_content)).getLastLoadedUrl());
        // The same protocol reply also fills the static Api.privacy_policy from the server's
        // privacy_policy field.
        assertEquals(TestSupport.server.data.getAsJsonObject("protocol").get("privacy_policy").getAsString(), Api.privacy_policy);

        TestSupport.click(activity.findViewById(R.id.b_confirm));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirm both starts MainActivity and finishes the privacy page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void protocolCancelLeaves() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, launcher()).setup().get();
        TestSupport.click(activity.findViewById(R.id.b_cancel));
        assertTrue(activity.isFinishing());
        // Cancel finishes the page and starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
