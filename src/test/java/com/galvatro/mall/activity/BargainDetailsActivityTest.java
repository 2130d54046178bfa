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
        BargainDetailsActivity activity = Robolectric.buildActivity(BargainDetailsActivity.class,
                BargainDetailsActivity.Companion.buildIntent(RuntimeEnvironment.getApplication(), "33")).setup().get();
        // the stand-in answers data only for a log_id it has
        waitFor(() -> activity.detailsViewModel.getBargainDetailsData().getValue() != null);
    }
}
