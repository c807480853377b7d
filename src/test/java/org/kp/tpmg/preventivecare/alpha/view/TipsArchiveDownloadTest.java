package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.database.DatabaseHandler;

/** The tips archive fetches the member's tips when their download is still owed, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as ListDetailJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "healthtips.archive")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TipsArchiveDownloadTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    @Test
    public void theArchiveFetchesTipsWhoseDownloadFailed() throws Exception {
        // What a failed tips download leaves: no stored tips, and the tips' flag saying they are owed.
        Context app = RuntimeEnvironment.getApplication();
        DatabaseHandler.getInstance(app).delete("TIP", null, null);
        Utils.updateDownloadFlg(203, app, false);
        // Timely tips' "View all" opens the archive, which fetches them from the server.
        Activity tips = signedOn.tap(R.id.timely_tip_view_all);
        assertTrue(HomeScreenJobsTest.showsSoon(tips, "Walking in pregnancy"));
    }
}
