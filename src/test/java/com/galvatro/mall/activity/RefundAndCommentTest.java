/*
 * Checks two screens that need no server. In the refund screen the reason icons act as one choice
 * and the photo list holds only the add tile. In the comment screen the tapped filter tab stays
 * fully opaque, the others are dimmed, and back finishes the activity.
 */
package com.galvatro.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The refund reasons act as one choice under the photo list's add tile; the tapped comment filter stays opaque; back finishes. */
@RunWith(RobolectricTestRunner.class)
public class RefundAndCommentTest {
    /**
     * Asserts that exactly the view with the selected id is selected and each other view in ids is
     * not.
     */
    private static void assertSelected(Activity activity, int[] ids, int selected) {
        for (int id : ids) {
            assertEquals(id == selected, activity.findViewById(id).isSelected());
        }
    }

    @Test
    public void refundReasonsAreASingleChoice() {
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class).setup().get();
        int[] reasons = {R.id.ivReason1, R.id.ivReason2, R.id.ivReason3, R.id.ivReason4};
        TestSupport.click(activity.findViewById(R.id.ivReason2));
        assertSelected(activity, reasons, R.id.ivReason2);
        // Tapping a second reason moves the selection, so reason 2 is no longer selected.
        TestSupport.click(activity.findViewById(R.id.ivReason4));
        assertSelected(activity, reasons, R.id.ivReason4);

        RecyclerView photos = activity.findViewById(R.id.rvPhotos);
        // With no photos added, the single child is the add tile, identified by the drawable
        // resource it was created from.
        assertEquals(1, photos.getChildCount());
        assertEquals(R.mipmap.mall_tianjiazhaop,
                shadowOf(((ImageView) photos.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theTappedCommentTabStaysOpaque() {
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class).setup().get();
        int[] tabs = {R.id.comment_good, R.id.comment_common, R.id.comment_bad, R.id.comment_picture};
        // Tapping bad and then good checks that the opacity follows the latest tap rather than the
        // first one.
        for (int tapped : new int[] {R.id.comment_bad, R.id.comment_good}) {
            TestSupport.click(activity.findViewById(tapped));
            for (int id : tabs) {
                // The tapped tab is at alpha 1 and every other tab at 0.5, compared with zero
                // tolerance.
                assertEquals(id == tapped ? 1f : 0.5f, activity.findViewById(id).getAlpha(), 0f);
            }
        }
        TestSupport.click(activity.findViewById(R.id.comment_back));
        assertTrue(activity.isFinishing());
    }
}
