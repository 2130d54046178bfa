/*
 * Checks that the category list and the goods grid follow each other. The selected category row is
 * white and the rest are light grey. Tapping a category scrolls the grid to its goods, and
 * scrolling the grid moves the selection.
 */
package com.galvatro.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galvatro.TestSupport;
import com.galvatro.waimai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The categories: the selected one white, the rest light grey; tapping one scrolls the goods to it and back. */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * The row must be laid out, since findViewHolderForAdapterPosition returns null for rows that
     * are not attached, and its background must be a ColorDrawable.
     */
    private static int colour(RecyclerView categories, int row) {
        return ((ColorDrawable) categories.findViewHolderForAdapterPosition(row).itemView.getBackground()).getColor();
    }

    @Test
    public void aTappedCategoryScrollsTheGoodsAndScrollingSelectsTheCategory() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.rvCategory);
        RecyclerView goods = activity.findViewById(R.id.rvProducts);
        // settle() gives the activity's requests time to answer before any row is read.
        TestSupport.settle();
        assertEquals(0xFFFFFFFF, colour(categories, 0));
        assertEquals(0xFFF5F5F5, colour(categories, 1));

        TestSupport.click(categories.findViewHolderForAdapterPosition(2).itemView);
        // idleFor advances the main looper's clock by five seconds, so delayed work such as a
        // smooth scroll finishes before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        GridLayoutManager grid = (GridLayoutManager) goods.getLayoutManager();
        // With the data the activity loads, category 2's goods include grid position 20, and
        // position 30 lies in category 3.
        assertTrue(grid.findFirstVisibleItemPosition() <= 20 && 20 <= grid.findLastVisibleItemPosition());
        assertEquals(0xFFFFFFFF, colour(categories, 2));
        assertEquals(0xFFF5F5F5, colour(categories, 0));

        grid.scrollToPositionWithOffset(30, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0xFFFFFFFF, colour(categories, 3));
        assertEquals(0xFFF5F5F5, colour(categories, 2));
    }
}
