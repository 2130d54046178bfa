/*
 * Runs MainActivity under Robolectric against the test backend, which is started before and
 * stopped after every test, and checks the mine tab's header, counters and shortcut lists and
 * where each row leads. tab() builds the activity, clicks the bottom-bar button whose module10
 * entry has the wanted type and stores the activity, its controller and the visible fragment's
 * view in fields. The text, opens and title helpers read those fields, so each test calls tab
 * first. Some tests then edit the server's data and refresh to see the change.
 */
package com.galvatro.waimai.mine.fragment;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.common.utils.Auth;
import com.galvatro.shequ.activity.LoginActivity;
import com.galvatro.shequ.activity.PersonalActivity;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.WaimaiBalanceActivity;
import com.galvatro.waimai.activity.WebViewActivity;
import com.galvatro.waimai.home.fragment.WebFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** The mine tab in MainActivity: the member or the defaults, the shortcut lists, and what each row opens. */
@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {
    /**
     * Set by every tab() call; a second call in one test replaces all three.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View view;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Assumes the bar's buttons follow module10's order: the button at index i is clicked when
     * entry i has the given type, so with duplicates the last match ends up selected.
     */
    private Fragment tab(String type) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ViewGroup bar = activity.findViewById(R.id.appbar_bottom);
        // The bar has no buttons right after setup, so clicking must wait until they exist.
        waitFor(() -> bar.getChildCount() > 0);
        JsonArray tabs = app().getAsJsonArray("module10");
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getAsJsonObject().get("type").getAsString().equals(type)) {
                click(bar.getChildAt(i));
            }
        }
        // Other fragments may still sit in fl_container but hidden; only the visible one is the
        // selected tab, and AssertionError names the type when none is visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                view = f.getView();
                return f;
            }
        }
        throw new AssertionError(type);
    }

    private static JsonObject app() {
        return TestSupport.server.data.getAsJsonObject("app");
    }

    private static JsonObject member() {
        return BackendServer.find(TestSupport.server.data.getAsJsonArray("members"), "uid", "1");
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reading the next started activity consumes it. Starts made through the application context
     * don't appear on the activity's shadow, so that shadow is the fallback.
     */
    private Intent opens(View row) {
        click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private Intent opens(int id) {
        return opens(view.findViewById(id));
    }

    /**
     * Robolectric gives the list no size, so it has no child views until measured and laid out; in
     * a 1000 by 1000 box, child index row is the adapter position as long as the earlier rows fit.
     */
    private String title(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvLabel)).getText().toString();
    }

    @Test
    public void loggedOutShowsDefaultsAndRowsAskForLogin() {
        tab("mine");
        ViewGroup functions = view.findViewById(R.id.llFunctions);
        // Four function entries mean the page has loaded its config, so the defaults below are
        // final.
        waitFor(() -> functions.getChildCount() == 4);
        assertEquals(activity.getString(R.string.str_now_login), text(R.id.tvName));
        assertEquals(activity.getString(R.string.str_login_vip), text(R.id.tvPhone));
        for (int id : new int[] {R.id.tvBalance, R.id.tvRedPacket, R.id.tvCoupons, R.id.tvIntegral}) {
            assertEquals("0", text(id));
        }
        // Logged out, each of these four rows opens LoginActivity instead of its own page.
        for (int id : new int[] {R.id.clLogin, R.id.llBalance, R.id.llRedPacket, R.id.llSignIn}) {
            assertEquals(LoginActivity.class.getName(), opens(id).getComponent().getClassName());
        }

        TestSupport.login("13800000001");
        // Cycling the activity back to resume makes the fragment load again after the login, and
        // the member's name then replaces the default.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(R.id.tvName).equals("小明"));
    }

    @Test
    public void loggedInShowsTheMemberAndRowsOpenTheirPages() {
        TestSupport.login("13800000001");
        NewMineFragment fragment = (NewMineFragment) tab("mine");
        RecyclerView list2 = view.findViewById(R.id.rvFunction2);
        // Both the points counter and the second list's adapter fill in asynchronously, so the
        // test waits for both before asserting.
        waitFor(() -> text(R.id.tvIntegral).equals("120") && list2.getAdapter() != null);
        assertEquals("小明", text(R.id.tvName));
        assertEquals("13800000001", text(R.id.tvPhone));
        assertEquals("100.00", text(R.id.tvBalance));
        assertEquals("2", text(R.id.tvRedPacket));
        assertEquals("3", text(R.id.tvCoupons));
        assertEquals(View.VISIBLE, view.findViewById(R.id.llSignIn).getVisibility());
        assertEquals("意见反馈", title(list2, 1));
        assertEquals("邀请有礼", title(view.findViewById(R.id.rvFunction1), 0));
        ViewGroup functions = view.findViewById(R.id.llFunctions);
        assertEquals("客服", ((TextView) functions.getChildAt(2).findViewById(R.id.tvLabel)).getText().toString());

        assertEquals(PersonalActivity.class.getName(), opens(R.id.clLogin).getComponent().getClassName());
        assertEquals(app().get("signin_link").getAsString(), opens(R.id.llSignIn).getStringExtra(WebViewActivity.URL));
        assertEquals("http://127.0.0.1:8080/h5/service", opens(functions.getChildAt(2)).getStringExtra(WebViewActivity.URL));
        assertEquals("http://127.0.0.1:8080/h5/feedback", opens(list2.getChildAt(1)).getStringExtra(WebViewActivity.URL));

        // The balance row's intent is fed to a real WaimaiBalanceActivity, which must show the
        // same 100.00 as the header.
        Intent balance = opens(R.id.llBalance);
        Activity page = Robolectric.buildActivity(WaimaiBalanceActivity.class, balance).setup().get();
        waitFor(() -> ((TextView) page.findViewById(R.id.tv_balance)).getText().toString().equals("100.00"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_tixian).getVisibility());

        Intent coupons = opens(R.id.llCoupons);
        Activity web = Robolectric.buildActivity(WebViewActivity.class, coupons).setup().get();
        assertEquals(member().get("coupon_url").getAsString(),
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Edits the server's stored member and app data, then calls onRefresh directly, as a pull
        // would. rvFunction2 showed a row at index 1, so it had at least two; after removing entry
        // 0 of customModule[2], the wait expects one, so it had two.
        member().addProperty("jifen", "130");
        app().addProperty("have_signin", "0");
        app().getAsJsonArray("customModule").get(2).getAsJsonArray().remove(0);
        fragment.onRefresh(view.findViewById(R.id.srlMain));
        waitFor(() -> text(R.id.tvIntegral).equals("130") && list2.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, view.findViewById(R.id.llSignIn).getVisibility());
        // Removing that entry changes only rvFunction2; llFunctions keeps its four entries.
        assertEquals(4, functions.getChildCount());
    }

    @Test
    public void withoutTheProfileRowsStillOpenAndLateRepliesAreDropped() {
        // Auth holds this login, so the balance row opens WaimaiBalanceActivity, not
        // LoginActivity, even though no member is shown.
        Auth.login("expired");
        tab("mine");
        ViewGroup functions = view.findViewById(R.id.llFunctions);
        waitFor(() -> functions.getChildCount() == 4);
        TestSupport.settle();
        assertEquals(WaimaiBalanceActivity.class.getName(), opens(R.id.llBalance).getComponent().getClassName());

        TestSupport.login("13800000001");
        NewMineFragment fragment = (NewMineFragment) tab("mine");
        // The refresh starts and the activity is destroyed while the test holds the server
        // object's lock, so any reply that needs that lock comes only after destroy. settle then
        // lets it arrive; the test only checks that nothing fails.
        synchronized (TestSupport.server) {
            fragment.onRefresh(view.findViewById(R.id.srlMain));
            controller.pause().stop().destroy();
        }
        TestSupport.settle();
    }

    @Test
    public void webTabLoadsItsLink() {
        TestSupport.login("13800000001");
        // The web tab's fragment view is the WebView itself. It must have loaded the link of
        // module10's third entry.
        assertTrue(tab("web") instanceof WebFragment);
        assertEquals(app().getAsJsonArray("module10").get(2).getAsJsonObject().get("link").getAsString(),
                shadowOf((WebView) view).getLastLoadedUrl());
    }
}
