/*
 * Reviews order 1002 as the logged-in member. It waits for the shop name to load, then taps
 * publish with no rating and expects a refusal toast. Next it sets both ratings, a comment, the
 * anonymous box, an arrival time from a dialog, and a photo through the content picker, and
 * publishes again. The checks then read the server's data: exactly one new comment carrying these
 * values, and the order moved to state "4".
 */
package com.galvatro.waimai.activity;

import static com.galvatro.TestSupport.click;
import static com.galvatro.TestSupport.server;
import static com.galvatro.TestSupport.waitFor;
import static com.galvatro.waimai.activity.ConfirmOrderActivityTest.choose;
import static com.galvatro.waimai.activity.ConfirmOrderActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import backend.BackendServer;

/** Reviewing a delivered order: refused without a shop rating, then published with a photo to the shop's comments. */
@RunWith(RobolectricTestRunner.class)
public class LookMerchantEvaluationActivityTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void reviewNeedsAShopRatingAndIsPublished() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001");
        // The order is passed through SwipeBaseActivity's ORDER_ID extra, the same key the
        // order-detail screens use.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookMerchantEvaluationActivity.class)
                .putExtra(SwipeBaseActivity.ORDER_ID, "1002");
        LookMerchantEvaluationActivity activity = Robolectric.buildActivity(LookMerchantEvaluationActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.tv_eva_shop_name).equals("甜心奶茶"));
        JsonArray comments = server.data.getAsJsonArray("comments");
        // comments is the server's live array, so its size after publishing shows what was
        // written. Here it is measured before the first tap.
        int before = comments.size();
        click(activity.findViewById(R.id.tv_eva_publish));
        // The refused tap adds nothing: the final check of before + 1 counts only the second
        // publish.
        assertEquals("请为商家评分", ShadowToast.getTextOfLatestToast());

        ((RatingBar) activity.findViewById(R.id.rb_eva_shop)).setRating(4);
        ((RatingBar) activity.findViewById(R.id.rb_eva_staff)).setRating(5);
        ((EditText) activity.findViewById(R.id.et_eva_shop)).setText("珍珠很Q");
        ((CheckBox) activity.findViewById(R.id.cb_hide_name)).setChecked(true);
        click(activity.findViewById(R.id.ll_eva_staff_time));
        // This picks the second entry of the arrival-time dialog, checking its label first.
        choose(1, "30分钟");
        click(activity.findViewById(R.id.iv_take_photo));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://picker/photo/7");
        // Three bytes are registered as the content of the photo uri and handed back as the picker
        // result.
        shadowOf(activity.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        click(activity.findViewById(R.id.tv_eva_publish));
        waitFor(activity::isFinishing);

        assertEquals(before + 1, comments.size());
        // The new comment sits at index before, right after the entries that existed before.
        JsonObject comment = comments.get(before).getAsJsonObject();
        assertEquals("2", comment.get("shop_id").getAsString());
        assertEquals("4", comment.get("score").getAsString());
        assertEquals("5", comment.get("staff_score").getAsString());
        assertEquals("珍珠很Q", comment.get("content").getAsString());
        assertEquals("30分钟", comment.get("arrive_time").getAsString());
        // Because the hide-name box is checked, the comment carries this fixed anonymous label
        // rather than the member's nickname.
        assertEquals("匿名用户", comment.get("nickname").getAsString());
        // The three photo bytes 1, 2, 3 encode in Base64 as "AQID", stored inside a JPEG data URI.
        assertEquals("data:image/jpeg;base64,AQID", comment.getAsJsonArray("photos").get(0).getAsString());
        assertEquals("4", BackendServer.find(server.data.getAsJsonArray("orders"), "order_id", "1002").get("state").getAsString());
    }
}
