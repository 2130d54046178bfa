/*
 * Drives the group-buy goods page through Robolectric against the local test server, whose data
 * each test reads or edits before opening the page. open builds the activity from the companion's
 * intent for a product id and polls until the status view leaves its loading state, so every
 * assertion runs on loaded content. The text, texts, row, product and deadline helpers turn views
 * and server records into values the tests compare. The tests cover a plain product, unknown and
 * empty replies, the before-start and running group-buy modes, the group dialogs, spec choice,
 * coupon claims and the scroll-linked title bar.
 */
package com.galvatro.mall.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.classic.common.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.galvatro.TestSupport;
import com.galvatro.mall.dialog.ActivityDetailDialog;
import com.galvatro.mall.dialog.CouponseDialog;
import com.galvatro.mall.dialog.PinTuanListDialog;
import com.galvatro.mall.dialog.PintuanTipDialog;
import com.galvatro.mall.dialog.SpecificationsDialog;
import com.galvatro.mall.widget.CountdownView;
import com.galvatro.waimai.R;
import com.galvatro.waimai.activity.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/** The group-buy goods page for the goods its intent names, its three button modes, groups, dialogs and all-reviews link. */
@RunWith(RobolectricTestRunner.class)
public class PintuanGoodsDetailsActivityTest {
    /**
     * Reassigned by each open call, so a second open in one test points every helper at the new
     * page.
     */
    private PintuanGoodsDetailsActivity activity;

    /**
     * A fresh server per test, so data edited by one test, such as a stock set to zero or a
     * replaced route, does not carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Because setup() runs the whole lifecycle before the load finishes, the poll is what keeps
     * assertions off the loading state.
     */
    private void open(String productId) {
        activity = Robolectric.buildActivity(PintuanGoodsDetailsActivity.class, PintuanGoodsDetailsActivity.Companion
                .buildIntent(RuntimeEnvironment.getApplication(), productId)).setup().get();
        waitFor(() -> status() != MultipleStatusView.STATUS_LOADING);
    }

    /**
     * Returns one of the MultipleStatusView status constants, which the tests compare against
     * CONTENT, ERROR and EMPTY.
     */
    private int status() {
        return ((MultipleStatusView) activity.findViewById(R.id.msvMultiple)).getViewStatus();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Every child of the group is cast to TextView, so each action button must be a TextView or
     * this throws.
     */
    private List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Reads the product's record straight from the server's data, so the tests compare against
     * what the server sends rather than against copied literals.
     */
    private static JsonObject product(String id) {
        return BackendServer.find(server.data.getAsJsonArray("mall_products"), "product_id", id);
    }

    /**
     * The server's end_time is in seconds and the countdown views hold milliseconds; an end_time
     * of 60 gives 60000.
     */
    private static long deadline(JsonObject group) {
        return group.get("end_time").getAsLong() * 1000;
    }

    /**
     * A dialog's list binds its rows after layout, so this polls until the holder at that position
     * exists before returning its item view.
     */
    private static View row(Dialog dialog, int id, int position) {
        RecyclerView list = dialog.findViewById(id);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void goodsWithoutGroupBuyShowsItsDetailBannerAndOneBuyButton() {
        open("1");
        assertEquals(MultipleStatusView.STATUS_CONTENT, status());
        assertEquals("纯棉短袖T恤", text(R.id.tvGoodsDesc));
        assertEquals("59.00", text(R.id.tvPrice));
        assertEquals("星辰服饰旗舰店", text(R.id.tvShopName));
        assertEquals("商品数量：2", text(R.id.tvGoodsCount));
        assertEquals("每人限购1件，签收后7天内可退换。", text(R.id.tvRule));
        assertEquals("面料舒服，尺码标准。", text(R.id.tvEvaluationContent));
        // Two entries are expected, matching the two-item banner checked below.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvPhotos)).getAdapter().getItemCount());
        ViewGroup actions = activity.findViewById(R.id.llActionContainer);
        assertEquals(1, actions.getChildCount());
        // The button's tag names its mode; a product without a group buy gets only the buy mode.
        assertEquals(PintuanGoodsDetailsActivity.BUTTON_ACTION_BUY, actions.getChildAt(0).getTag());
        assertEquals("立即购买", ((TextView) actions.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.clPintuanInfo).getVisibility());
        // On the white panel the price is red, not white.
        assertEquals(activity.getResources().getColor(R.color.mall_color_F54343), ((TextView) activity.findViewById(R.id.tvPrice)).getCurrentTextColor());

        // The indicator reads "current/total" and is 1-based, so moving the pager to index 1 of 2
        // gives "2/2".
        assertEquals("1/2", text(R.id.tvBannerIndicator));
        ((ConvenientBanner<?>) ((ViewGroup) activity.findViewById(R.id.flBannerContainer)).getChildAt(0)).getViewPager().setCurrentItem(1);
        assertEquals("2/2", text(R.id.tvBannerIndicator));

        click(activity.findViewById(R.id.ivShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActivityDetailDialog);

        // The all-reviews link hands the product's commenturl to the web page through the URL
        // extra.
        click(activity.findViewById(R.id.tvAllEvaluation));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(product("1").get("commenturl").getAsString(), web.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void unknownGoodsShowsTheErrorAndTheServerMessageAndNoGoodsTheEmptyView() {
        // For an id the server does not know, the page shows its error state and the server's
        // message as a toast.
        open("99");
        assertEquals(MultipleStatusView.STATUS_ERROR, status());
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        // A null reply for the detail route stands for no goods, which gives the empty state
        // rather than the error state.
        server.route("mall/product/detail", call -> null);
        open("1");
        assertEquals(MultipleStatusView.STATUS_EMPTY, status());
    }

    @Test
    public void groupBuyBeforeItsStartOffersAReminderAndBuy() {
        // Before the start there are two buttons, a reminder and buy, and the group tip and group
        // panel stay hidden.
        open("2");
        assertEquals(Arrays.asList("活动提醒", "立即购买"), texts(activity.findViewById(R.id.llActionContainer)));
        assertTrue(text(R.id.tvBeforeActivityTip).endsWith("开始拼团"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvGroupTip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.clPintuanInfo).getVisibility());
    }

    @Test
    public void runningGroupBuyOffersBothPricesAndJoinsAnOpenGroup() {
        open("3");
        // Each button shows its price and label on two lines: the solo price first, then the group
        // price for starting a group.
        assertEquals(Arrays.asList("149.00\n单独购买", "99.00\n我要开团"), texts(activity.findViewById(R.id.llActionContainer)));
        assertEquals("3人团", text(R.id.tvGroupTip));
        assertEquals("2人在拼单，可直接参与", text(R.id.tvPintuanTip));
        JsonArray groups = product("3").getAsJsonObject("pintuan").getAsJsonArray("groups");
        ViewGroup rows = activity.findViewById(R.id.llPintuanContainer);
        assertEquals(2, rows.getChildCount());
        // The second group row needs one more member, and it has two avatars.
        View row = rows.getChildAt(1);
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.llImageContainer)).getChildCount());
        assertEquals("还差1人拼成", text(row, R.id.tvTip));
        assertEquals(deadline(groups.get(1).getAsJsonObject()), ((CountdownView) row.findViewById(R.id.cvTime)).getEnd());

        // Joining from a row opens the tip dialog, which names the group's starter and counts down
        // to that same group's end.
        click(row.findViewById(R.id.tvJoin));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof PintuanTipDialog);
        assertEquals("参与小红的拼单", text(tip.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("仅剩1个名额,", text(tip.getWindow().getDecorView(), R.id.tvTip));
        assertEquals(deadline(groups.get(1).getAsJsonObject()), ((CountdownView) tip.findViewById(R.id.cvCountdown)).getEnd());
    }

    @Test
    public void viewMoreListsTheGroupsAndItsJoinOpensTheTipDialog() {
        open("3");
        JsonArray groups = product("3").getAsJsonObject("pintuan").getAsJsonArray("groups");
        click(activity.findViewById(R.id.tvViewMore));
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list instanceof PinTuanListDialog);
        RecyclerView rv = list.findViewById(R.id.rvList);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 of the dialog is the same second group, so its countdown ends at that group's
        // deadline.
        View row = row(list, R.id.rvList, 1);
        assertEquals(deadline(groups.get(1).getAsJsonObject()), ((CountdownView) row.findViewById(R.id.cvTime)).getEnd());
        // A row bound again keeps one avatar per face.
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(1), 1);
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.llImageContainer)).getChildCount());

        // Joining from the list closes the list dialog before the tip dialog opens for the group
        // in row 0.
        click(row(list, R.id.rvList, 0).findViewById(R.id.tvJoin));
        assertFalse(list.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof PintuanTipDialog);
        assertEquals("参与小明的拼单", text(tip.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void specDialogPicksAnInStockOptionAndDisablesASoldOutOne() {
        // With 1_4 and 2_3 sold out, 红色 leaves M (1_3) in stock and L (1_4) sold out.
        for (JsonElement stock : product("1").getAsJsonArray("stock_items")) {
            // Only 2_3 is edited here; stock values are strings in the server data.
            if (stock.getAsJsonObject().get("stock_name").getAsString().equals("2_3")) {
                stock.getAsJsonObject().addProperty("stock", "0");
            }
        }
        open("1");
        // Before any choice, the spec row asks for all of the spec groups, separated by commas.
        assertEquals("请选择颜色,尺码", text(R.id.tvSpecifications));
        click(activity.findViewById(R.id.tvSpecifications));
        SpecificationsDialog dialog = (SpecificationsDialog) ShadowDialog.getLatestDialog();
        // The sheet opens fully expanded, so every spec row can be reached without dragging it.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.getBehavior().getState());
        View root = dialog.getWindow().getDecorView();

        click(((ViewGroup) row(dialog, R.id.rvList, 0).findViewById(R.id.flTag)).getChildAt(0));
        // With only the colour chosen, the price shows the range over that colour's options and
        // the info line asks for the size still missing.
        assertEquals("59.00-79.00", text(root, R.id.tvGoodsPrice));
        assertEquals("请选择尺码", text(root, R.id.tvGoodsInfo));
        ViewGroup sizes = row(dialog, R.id.rvList, 1).findViewById(R.id.flTag);
        assertTrue(sizes.getChildAt(0).isEnabled());
        // The second size is disabled because its stock for the chosen colour is sold out, and
        // confirm stays off until every group has a choice.
        assertFalse(sizes.getChildAt(1).isEnabled());
        assertFalse(root.findViewById(R.id.btConfirm).isEnabled());

        // Picking the in-stock size fixes one price and lists the chosen options, which enables
        // confirm.
        click(sizes.getChildAt(0));
        assertEquals("59.00", text(root, R.id.tvGoodsPrice));
        assertEquals("红色 M", text(root, R.id.tvGoodsInfo));
        assertTrue(root.findViewById(R.id.btConfirm).isEnabled());

        // One group: 黑色 (stock 8) is sold out and shows disabled before any tap.
        open("3");
        click(activity.findViewById(R.id.tvSpecifications));
        dialog = (SpecificationsDialog) ShadowDialog.getLatestDialog();
        ViewGroup colors = row(dialog, R.id.rvList, 0).findViewById(R.id.flTag);
        assertTrue(colors.getChildAt(0).isEnabled());
        assertFalse(colors.getChildAt(1).isEnabled());
    }

    @Test
    public void couponRowClaimsACouponOnceAndShowsTheServerMessage() {
        // Claims are recorded against the logged-in member, whose uid is "1".
        TestSupport.login("13800000001");
        open("1");
        click(activity.findViewById(R.id.tvGetCoupons));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CouponseDialog);
        // Row 1 is disabled before any tap; row 0 is the coupon that can still be claimed.
        assertFalse(row(dialog, R.id.rvCoupons, 1).isEnabled());
        View first = row(dialog, R.id.rvCoupons, 0);
        assertTrue(first.isEnabled());

        click(first);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray uids = BackendServer.find(server.data.getAsJsonArray("mall_coupons"), "coupon_id", "1").getAsJsonArray("uids");
        // The server adds the member's uid to the coupon's uids array, giving ["1"] after the
        // first claim.
        assertEquals("[\"1\"]", uids.toString());

        // A second tap on the same row reaches the server again, which refuses it with its message
        // and adds no second uid.
        click(first);
        waitFor(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, uids.size());
    }

    @Test
    public void scrollingFadesTheTitleBarInAndATabScrollsToItsSection() {
        open("1");
        View nsv = activity.findViewById(R.id.nsvList), title = activity.findViewById(R.id.llTitle);
        CommonTabLayout tabs = activity.findViewById(R.id.ctlTab);
        // The tab bar starts fully transparent at scroll 0.
        assertEquals(0f, tabs.getAlpha(), 0.01f);
        // Scrolling by half the screen width gives alpha 0.5 on the tabs and 127 on the title
        // background, that is 0.5 of 255 with a tolerance of 1, so the fade follows the scroll
        // offset over one screen width.
        nsv.scrollTo(0, activity.getResources().getDisplayMetrics().widthPixels / 2);
        assertEquals(0.5f, tabs.getAlpha(), 0.01f);
        assertEquals(127, title.getBackground().getAlpha(), 1);

        // (Robolectric leaves the WebView unplaced at top 0, so which tab the scroll selects is not checked.)
        click(tabs.getChildAt(1));
        // The tab scrolls its section to just under the title bar and leaves the bar fully opaque.
        assertEquals(activity.findViewById(R.id.clEvaluation).getTop() - title.getHeight(), nsv.getScrollY());
        assertEquals(1f, tabs.getAlpha(), 0.01f);
    }
}
