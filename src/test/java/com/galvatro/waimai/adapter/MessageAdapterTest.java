/*
 * Binds one message to a row that the adapter creates inside a plain host activity and checks
 * every view the row fills. It then rebinds the same holder with an undated message. Taps reach
 * the listener registered on the adapter together with the bound item.
 */
package com.galvatro.waimai.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galvatro.common.adapter.BaseViewHolder;
import com.galvatro.common.listener.BaseListener;
import com.galvatro.waimai.R;
import com.galvatro.waimai.model.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A message row: title, text, the unread dot, today's time (none without a date), and the tap. */
@RunWith(RobolectricTestRunner.class)
public class MessageAdapterTest {
    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheMessageAndReportTaps() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageAdapter adapter = new MessageAdapter(host);
        // dateline is in seconds, so the expected time multiplies it back by 1000; using the
        // current time keeps the message within today, which shows as HH:mm.
        long now = System.currentTimeMillis() / 1000;
        MessageBean message = new MessageBean();
        message.title = "新订单";
        message.content = "新订单的内容";
        // An is_read of "0" shows the unread dot.
        message.is_read = "0";
        message.dateline = String.valueOf(now);
        adapter.data.add(message);
        List<MessageBean> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseListener<MessageBean>() {
            @Override
            public void onItemClick(int position, MessageBean data) {
                tapped.add(data);
            }
        });
        FrameLayout parent = new FrameLayout(host);
        BaseViewHolder today = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(today, 0);

        assertEquals("新订单", text(today, R.id.tvTitle));
        assertEquals("新订单的内容", text(today, R.id.tvMessage));
        assertEquals(View.VISIBLE, today.itemView.findViewById(R.id.vPoint).getVisibility());
        // Both sides format in the default time zone, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(now * 1000)), text(today, R.id.tvTime));
        today.itemView.performClick();
        // The listener receives the very object held in data.
        assertSame(message, tapped.get(0));

        // A message without a date, bound to the same row, shows no time.
        MessageBean undated = new MessageBean();
        undated.dateline = "";
        adapter.data.add(undated);
        adapter.onBindViewHolder(today, 1);
        // Rebinding the holder must clear the earlier time rather than leave it in place.
        assertEquals("", text(today, R.id.tvTime));
    }
}
