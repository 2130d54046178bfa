/*
 * Runs MainActivity's home tab against the backend. setUp waits until HomeFragment fills the
 * container and lists three shops. Sort, filter and category choices go through AlertDialog item
 * lists, picked by label with choose(), and each test waits for the list to reload in the expected
 * order. setUp does not log in, so the address test's first tap runs logged out.
 */
package com.galvatro.waimai.home.fragment;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.MainActivity;
import com.galvatro.waimai.activity.ShopActivity;
import com.galvatro.waimai.activity.ShopCartActivity;
import com.galvatro.shequ.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab inside MainActivity: the shop list, its controls, the address chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeFragmentTest {
    private MainActivity activity;
    private View home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // home is read only after the fragment is in place, since the view comes from that
        // fragment.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof HomeFragment
                && titles().size() == 3);
        home = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_nearby);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list() != null && i < list().getChildCount(); i++) {
            // split(" ")[0] keeps the name before the first space, so any further text in the
            // title view is ignored.
            titles.add(((TextView) list().getChildAt(i).findViewById(R.id.tv_item_title)).getText().toString().split(" ")[0]);
        }
        return titles;
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void waitForTitles(String... expected) {
        waitFor(() -> titles().equals(Arrays.asList(expected)));
    }

    private static void choose(String item) {
        // Picks from the newest dialog by label, and the label must match an item exactly.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<CharSequence> items = Arrays.asList(shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(items.indexOf(item));
    }

    @Test
    public void listsTheShopsAndATapOpensOne() {
        waitForTitles("老王面馆", "甜心奶茶", "炸鸡小站");
        // The placeholder is hidden once shops are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_placeholder).getVisibility());
        assertEquals("26°", text(R.id.tv_degree));
        assertEquals("人民广场", text(R.id.tv_address));

        click(list().getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra(ShopActivity.SHOP_ID));

        click(home.findViewById(R.id.fb_shop_car));
        assertEquals(ShopCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortReloadsInTheNewOrderAndRefreshKeepsIt() {
        click(home.findViewById(R.id.ll_sort));
        // 评分最高 sorts by score, highest first.
        choose("评分最高");
        waitForTitles("炸鸡小站", "老王面馆", "甜心奶茶");
        assertEquals("评分最高", text(R.id.tv_floating_sort));

        // Raising the second stored shop's score to 5.0 puts 甜心奶茶 first after the refresh, which
        // shows the chosen sort still applies.
        TestSupport.server.data.getAsJsonArray("shops").get(1).getAsJsonObject().addProperty("score", "5.0");
        ((SmartRefreshLayout) home.findViewById(R.id.refresh_layout)).autoRefresh();
        waitForTitles("甜心奶茶", "炸鸡小站", "老王面馆");
    }

    @Test
    public void filterCategoryAndSearchNarrowTheList() {
        click(home.findViewById(R.id.ll_floating_filter));
        // 营业中 keeps only open shops, which drops 炸鸡小站.
        choose("营业中");
        waitForTitles("老王面馆", "甜心奶茶");

        click(home.findViewById(R.id.ll_all_categories));
        choose("饮品");
        // The filters combine: the open filter stays in force while 饮品 leaves a single shop.
        waitForTitles("甜心奶茶");

        click(home.findViewById(R.id.ll_all_categories));
        choose("全部分类");
        // 全部分类 clears only the category, and the open filter still holds.
        waitForTitles("老王面馆", "甜心奶茶");

        click(home.findViewById(R.id.rl_search_bar));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("面");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForTitles("老王面馆");
    }

    @Test
    public void addressChooserNeedsLoginThenReloadsFromTheChosenAddress() {
        click(home.findViewById(R.id.tv_address));
        // While logged out, the address tap opens LoginActivity instead of the chooser.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login("13800000001");
        click(home.findViewById(R.id.tv_little_address));
        // A progress dialog shows while the addresses load; choose() must wait until the chooser
        // replaces it.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        choose("西藏中路50号 5楼");
        // Distances are recomputed from the chosen address, which puts the third shop 0.1km away.
        waitFor(() -> ((TextView) list().getChildAt(2).findViewById(R.id.tv_item_info)).getText().toString().contains("0.1km"));
        assertEquals("西藏中路50号", text(R.id.tv_address));
    }
}
