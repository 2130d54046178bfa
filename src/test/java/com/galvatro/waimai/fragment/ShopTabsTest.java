/*
 * Opens ShopActivity for shop 1 on a screen tall enough that all rows become child views, then
 * switches its pager to the comments and details tabs. The fragment views are read only after the
 * page change settles. The comments test checks paging through LRecyclerView's loadMore; the
 * details test checks the phone, address and photo taps and the intents they start.
 */
package com.galvatro.waimai.fragment;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.PicturePreviewActivity;
import com.galvatro.waimai.activity.ShopActivity;
import com.galvatro.waimai.activity.ShopMapActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ShopActivity's comments and details tabs, in their host. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ShopTabsTest {
    private ShopActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra(ShopActivity.SHOP_ID, "1")).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Switches the pager to the index and lets pending work run through settle. It then returns
     * the view of the first fragment of that type that has a view, or null.
     */
    private View tab(int index, Class<? extends Fragment> type) {
        ((ViewPager) activity.findViewById(R.id.main_vp_container)).setCurrentItem(index);
        TestSupport.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, which is why the screen is made tall.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void commentsComeAPageAtATimeNewestFirst() {
        LRecyclerView list = tab(1, ShopEvaluationFragment.class).findViewById(R.id.rv_comment);
        List<String> first = Arrays.asList("分量足", "常来", "有点咸", "牛肉多", "送得快");
        // The first page is five comments, newest first.
        waitFor(() -> texts(list, R.id.tv_item_info).equals(first));
        // The third comment carries the shop's reply, shown with a prefix in the tip view.
        assertEquals("商家回复：下次少放盐", texts(list, R.id.tv_item_tip).get(2));

        list.loadMore();
        // loadMore appends one older comment, which brings the list to six rows.
        waitFor(() -> list.getChildCount() == 6);
        assertEquals("面很好吃", texts(list, R.id.tv_item_info).get(5));
    }

    @Test
    public void detailsShowTheShopAndOpenDialMapAndPhotos() {
        View details = tab(2, ShopDetailsFragment.class);
        TextView phone = details.findViewById(R.id.tv_shop_phone);
        waitFor(() -> phone.getText().toString().equals("02150000001"));

        click(details.findViewById(R.id.ll_shop_phone));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        assertEquals("tel:02150000001", next.getDataString());

        click(details.findViewById(R.id.ll_shop_address));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopMapActivity.class.getName(), next.getComponent().getClassName());
        // The address tap sends the shop's coordinates to the map as its lat and lng extras.
        assertEquals(31.238, next.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.48, next.getDoubleExtra("lng", 0), 1e-9);

        RecyclerView photos = details.findViewById(R.id.rv_real_scene);
        waitFor(() -> photos.getChildCount() == 2);
        click(photos.getChildAt(1));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturePreviewActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the second photo passes every photo URL along with index 1, so the preview opens
        // at that photo.
        assertEquals(Arrays.asList("http://127.0.0.1/img/p11.jpg", "http://127.0.0.1/img/p12.jpg"),
                next.getStringArrayListExtra(PicturePreviewActivity.URLS));
        assertEquals(1, next.getIntExtra(PicturePreviewActivity.INDEX, 0));
    }
}
