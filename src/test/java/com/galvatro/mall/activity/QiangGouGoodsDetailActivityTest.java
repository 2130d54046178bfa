/*
 * Opens the flash-sale page with no intent extras and no server, so everything it shows comes from
 * the page itself. The test checks a fixed price, a banner with a single page, and that the share
 * and spec rows open their dialogs.
 */
package com.galvatro.mall.activity;

import static com.galvatro.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galvatro.mall.dialog.ActivityDetailDialog;
import com.galvatro.mall.dialog.SpecificationsDialog;
import com.galvatro.waimai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The flash-sale page: its fixed texts, its one-photo banner, its share and spec dialogs. */
@RunWith(RobolectricTestRunner.class)
public class QiangGouGoodsDetailActivityTest {
    @Test
    public void opensWithItsBannerAndItsShareAndSpecRowsOpenTheirDialogs() {
        // No server is started, so the price and the banner page count checked here need no
        // network.
        QiangGouGoodsDetailActivity activity = Robolectric.buildActivity(QiangGouGoodsDetailActivity.class).setup().get();
        assertEquals("¥16399", ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());
        ViewPager pages = ((ConvenientBanner<?>) ((ViewGroup) activity.findViewById(R.id.flBannerContainer)).getChildAt(0)).getViewPager();
        assertEquals(1, pages.getAdapter().getCount());

        click(activity.findViewById(R.id.ivShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActivityDetailDialog);
        // The spec tap must both create the dialog and show it, hence the isShowing check on the
        // latest dialog.
        click(activity.findViewById(R.id.tvSpecifications));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpecificationsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
