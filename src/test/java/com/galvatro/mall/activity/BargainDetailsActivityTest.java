package com.galvatro.mall.activity;

import static com.galvatro.TestSupport.waitFor;

import com.galvatro.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bargain detail asks the server for the bargain its intent names. */
@RunWith(RobolectricTestRunner.class)
public class BargainDetailsActivityTest {
    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void theLogIdReachesTheServerAndItsDetailComesBack() throws Exception {
        TestSupport.startServer();
        // only log 33 is kept, so a detail comes back only when the intent's log id reached the server
        com.google.gson.JsonArray logs = TestSupport.server.data.getAsJsonArray("mall_bargains");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (!"33".equals(logs.get(i).getAsJsonObject().get("log_id").getAsString())) {
                logs.remove(i);
            }
        }
        BargainDetailsActivity activity = Robolectric.buildActivity(BargainDetailsActivity.class,
                BargainDetailsActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), "33")).setup().get();
        waitFor(() -> activity.detailsViewModel.getBargainDetailsData().getValue() != null);
    }
}
