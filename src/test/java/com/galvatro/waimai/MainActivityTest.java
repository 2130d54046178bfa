/*
 * Checks the tab host that MainActivity builds from the server's app.module10 list. setUp starts
 * the server, clears the static WeChat id, builds the activity, and waits until the bar has tabs
 * and a page is showing. visible() returns the page currently shown in the container. tab() turns
 * a module10 type into its index, which is also the tab's position in the bar, since the first
 * test checks that titles follow module10 order. No test logs in, so gated tabs meet the login
 * gate.
 */
package com.galvatro.waimai;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.common.model.AdvBean;
import com.galvatro.shequ.activity.LoginActivity;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.home.fragment.HomeFragment;
import com.galvatro.waimai.mine.fragment.NewMineFragment;
import com.google.gson.JsonArray;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The tab host: tabs from the backend's module10, switching, the login gate, stored values. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup bar;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // WX_APP_ID is static and may keep a value from an earlier test. It is cleared so the
        // WeChat test can watch this activity set it again.
        MyApplication.WX_APP_ID = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        bar = activity.findViewById(R.id.appbar_bottom);
        waitFor(() -> bar.getChildCount() > 0 && visible() != null);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Pages share fl_container and are switched by hiding. The first one that is not hidden is the
     * one on screen; null means no page has been added yet.
     */
    private Fragment visible() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * This returns the index of the first entry whose type matches. If the data has no such type
     * it throws an AssertionError naming it, so the test fails instead of tapping a wrong
     * position.
     */
    private int tab(String type) {
        JsonArray tabs = TestSupport.server.data.getAsJsonObject("app").getAsJsonArray("module10");
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getAsJsonObject().get("type").getAsString().equals(type)) {
                return i;
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void tabsComeFromTheBackendAndSwitch() {
        JsonArray tabs = TestSupport.server.data.getAsJsonObject("app").getAsJsonArray("module10");
        // There is one bar child per module10 entry, and each tv_tab title matches its entry in
        // order.
        assertEquals(tabs.size(), bar.getChildCount());
        for (int i = 0; i < tabs.size(); i++) {
            assertEquals(tabs.get(i).getAsJsonObject().get("title").getAsString(),
                    ((TextView) bar.getChildAt(i).findViewById(R.id.tv_tab)).getText().toString());
        }
        assertTrue(visible() instanceof HomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());

        TestSupport.click(bar.getChildAt(tab("mine")));
        waitFor(() -> visible() instanceof NewMineFragment);
        assertTrue(bar.getChildAt(tab("mine")).isSelected());

        // Sending an intent with action "com.android.app.home" to the running activity brings it
        // back to the first tab, both shown and selected.
        controller.newIntent(new Intent("com.android.app.home"));
        waitFor(() -> visible() instanceof HomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());
    }

    @Test
    public void recreatedItShowsOnePageAndGoneItDropsLateReplies() {
        // After recreation, the restored fragments and the newly built ones must not pile up:
        // exactly one fragment may sit in the container.
        controller.recreate();
        activity = controller.get();
        ViewGroup newBar = activity.findViewById(R.id.appbar_bottom);
        waitFor(() -> newBar.getChildCount() > 0 && visible() != null);
        int pages = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            pages += f.getId() == R.id.fl_container ? 1 : 0;
        }
        assertEquals(1, pages);

        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class);
        // A second activity is set up and destroyed while this thread holds the server object's
        // monitor, then settle() runs. Its bar must end up with no tabs from any reply handled
        // after the destroy.
        synchronized (TestSupport.server) {
            gone.setup().destroy();
        }
        TestSupport.settle();
        assertEquals(0, ((ViewGroup) gone.get().findViewById(R.id.appbar_bottom)).getChildCount());
    }

    @Test
    public void gatedTabWhileLoggedOutOpensLogin() {
        // setUp never logs in, so tapping the "order" tab starts LoginActivity. The first tab
        // stays shown and selected, and the order tab is not selected.
        TestSupport.click(bar.getChildAt(tab("order")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(visible() instanceof HomeFragment);
        assertTrue(bar.getChildAt(0).isSelected());
        assertFalse(bar.getChildAt(tab("order")).isSelected());
    }

    @Test
    public void weChatKeysAndAdsAreStored() {
        // Both values arrive from separate replies, so the test waits until the WeChat id is set
        // and the Hawk key "advkey" exists.
        waitFor(() -> MyApplication.WX_APP_ID != null && Hawk.contains("advkey"));
        assertEquals(TestSupport.server.data.getAsJsonObject("wechat").get("app_appid").getAsString(), MyApplication.WX_APP_ID);
        assertEquals(TestSupport.server.data.getAsJsonObject("wechat").get("app_appsecret").getAsString(), MyApplication.WX_APP_APPSECRET);
        List<AdvBean.Item> ads = Hawk.get("advkey");
        // The stored ad list has one item per entry in the server's adv array.
        assertEquals(TestSupport.server.data.getAsJsonArray("adv").size(), ads.size());
    }
}
