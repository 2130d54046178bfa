package com.galvatro.mall.fragment;

import static com.galvatro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvatro.TestSupport;
import com.galvatro.mall.activity.CommonsActivity;
import com.galvatro.waimai.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** CommonsActivity's group-buy list, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupBuyFragmentTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void listsTheGroupBuyGoodsNewestFirst() throws Exception {
        TestSupport.startServer();
        CommonsActivity activity = Robolectric.buildActivity(CommonsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvProducts);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("拼团商品", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        String[] titles = {"橄榄油1L", "有机大米5kg", "儿童绘本套装"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        assertEquals("￥79.00", ((TextView) list.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());
    }
}
