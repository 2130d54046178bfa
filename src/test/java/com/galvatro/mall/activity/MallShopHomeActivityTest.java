/*
 * Drives the mall shop home against the in-process backend: one reply fills the header and the
 * category tabs, and each tab's page loads goods and loads more on demand. One test stops and
 * restarts the server to show that a failed load-more neither hangs nor skips a page. The other
 * destroys the screen while requests are still out and checks that late replies change nothing.
 */
package com.galvatro.mall.activity;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The shop home: header, a tab per category, each tab's goods page by page; replies after it is gone dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MallShopHomeActivityTest {
    @After
    public void tearDown() {
        // Each test starts its own server, and stopping it here keeps one test's server out of the
        // next.
        TestSupport.stopServer();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void tabsPerCategoryAndLoadMoreAsksForTheNextPage() throws Exception {
        TestSupport.startServer();
        MallShopHomeActivity activity = Robolectric.buildActivity(MallShopHomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("好物旗舰店", ((TextView) activity.findViewById(R.id.tvShopLabel)).getText().toString());
        assertEquals("1280人气", ((TextView) activity.findViewById(R.id.tvHots)).getText().toString());
        assertEquals("356关注", ((TextView) activity.findViewById(R.id.tvViews)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("新品", ((TextView) tabs.getChildAt(0)).getText().toString());

        // The h2000dp screen height lets every row lay out, so child counts match the number of
        // goods loaded.
        RecyclerView first = pager.getChildAt(0).findViewById(R.id.rvShopItems);
        waitFor(() -> first.getChildCount() == 4);
        assertEquals("保温杯", title(first, 0));
        SmartRefreshLayout refresh = pager.getChildAt(0).findViewById(R.id.srlMain);
        // A failed load-more ends, and the next one asks for the same page.
        TestSupport.stopServer();
        refresh.autoLoadMore();
        waitFor(() -> !refresh.getState().isOpening);
        // startServer binds a fresh port and points Api.BASE_URL at it, so the next request
        // reaches the new server.
        TestSupport.startServer();
        refresh.autoLoadMore();
        waitFor(() -> first.getChildCount() == 5);
        // A fifth row after the retry shows the failed page was requested again rather than
        // skipped.
        assertEquals("雨伞", title(first, 4));
        assertEquals(false, refresh.getState().isOpening);

        // The wait covers both the second page appearing in the pager and its two goods arriving.
        TestSupport.click(tabs.getChildAt(1));
        waitFor(() -> pager.getChildCount() == 2
                && ((RecyclerView) pager.getChildAt(1).findViewById(R.id.rvShopItems)).getChildCount() == 2);
        assertEquals("坚果礼盒", title(pager.getChildAt(1).findViewById(R.id.rvShopItems), 0));
    }

    @Test
    public void repliesThatComeAfterTheScreenIsGoneAreDropped() throws Exception {
        TestSupport.startServer();
        ActivityController<MallShopHomeActivity> controller = Robolectric.buildActivity(MallShopHomeActivity.class);
        // Holding the server object's monitor makes any server code synchronized on it wait, so
        // setup and destroy finish before such a reply goes out.
        synchronized (TestSupport.server) {
            controller.setup().destroy();
        }
        TestSupport.settle();
        // An empty label means the header reply, which arrived after destroy, was not applied to
        // the views.
        assertEquals("", ((TextView) controller.get().findViewById(R.id.tvShopLabel)).getText().toString());

        // A goods page's load-more in flight when the screen goes.
        controller = Robolectric.buildActivity(MallShopHomeActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        waitFor(() -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.rvShopItems)).getChildCount() == 4);
        // The same lock keeps the load-more in flight while the activity is paused, stopped and
        // destroyed.
        synchronized (TestSupport.server) {
            ((SmartRefreshLayout) pager.getChildAt(0).findViewById(R.id.srlMain)).autoLoadMore();
            controller.pause().stop().destroy();
        }
        TestSupport.settle();
        // Handling that late reply must leave nothing logged under the "error" tag.
        assertTrue(ShadowLog.getLogsForTag("error").isEmpty());
    }
}
