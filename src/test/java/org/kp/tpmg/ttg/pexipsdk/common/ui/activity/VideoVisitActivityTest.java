/*
 * Checks that the video visit activity copies the refresh intervals from its intent into the
 * shared AppConfig, multiplying each by 1000. The activity is built without any lifecycle call, so
 * the test assigns its intent field and calls the method directly, then restores the config's
 * earlier values.
 */
package org.kp.tpmg.ttg.pexipsdk.common.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.common.util2.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoVisitActivityTest {

    @Test
    public void visitsRefreshIntervalsAreTakenFromItsExtras() {
        // The config is shared across tests, so its current values are saved for the finally
        // block.
        String defaultInterval = AppConfig.getInstance().getRefDefaultInterval();
        String retryInterval = AppConfig.getInstance().getRefRetryInterval();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoVisitActivity.class);
        intent.putExtra("vv_ref_default_interval", "60");
        intent.putExtra("vv_ref_retry_interval", "1");
        // get() alone runs no lifecycle call, so the intent field is assigned by hand below.
        VideoVisitActivity activity = Robolectric.buildActivity(VideoVisitActivity.class, intent).get();
        activity.intent = intent;
        try {
            activity.applyRetryTimeouts();

            // "60" becomes "60000" and "1" becomes "1000": each extra is multiplied by 1000 and
            // stored as a string.
            assertEquals("60000", AppConfig.getInstance().getRefDefaultInterval());
            assertEquals("1000", AppConfig.getInstance().getRefRetryInterval());
        } finally {
            // The saved values are written back through the fields even when an assertion fails.
            AppConfig.getInstance().refDefaultInterval = defaultInterval;
            AppConfig.getInstance().refRetryInterval = retryInterval;
        }
    }
}
