package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

import app.appointment.booking.ui.HealthReminderFragment;
import app.database.DatabaseHandler;

/** The health reminders fetch the member's reminders when their download is still owed, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as ListDetailJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.appointment.state")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthReminderDownloadTest {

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
    public void theRemindersFetchRemindersWhoseDownloadFailed() throws Exception {
        // What a failed reminders download leaves: no stored reminders, and their flag saying they are owed.
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHandler.getInstance(context).delete("PHPITEM", null, null);
        Utils.updateDownloadFlg(209, context, false);
        // The home screen's prevention "View all" opens the reminders, which fetch them from the server.
        Activity reminders = signedOn.tap(R.id.viewAll_or_viewHistory);
        long end = System.currentTimeMillis() + 30_000;
        while (Utils.needDownload(209, context) && System.currentTimeMillis() < end) {
            HomeScreenJobsTest.run(reminders, null);
        }
        assertFalse(Utils.needDownload(209, context));
        try (Cursor stored = DatabaseHandler.getInstance(context).executeRawQuery(
                "select carepathname from main.PHPITEM", null)) {
            stored.moveToFirst();
            assertEquals("Flu shot", stored.getString(0));
        }
    }

    @Test
    public void aRetryAfterACancelledOneListsTheDownloadedReminders() throws Exception {
        Activity reminders = signedOn.tap(R.id.viewAll_or_viewHistory);
        HealthReminderFragment list = null;
        for (Fragment f : ((FragmentActivity) reminders).getSupportFragmentManager().getFragments()) {
            list = f instanceof HealthReminderFragment ? (HealthReminderFragment) f : list;
        }
        // Cancel on the retry dialog shows the empty card; the card's retry downloads the reminders again.
        HealthReminderFragment.showEmptyStateFor(list);
        list.showListContainer();
        list.retryButton.performClick();
        long end = System.currentTimeMillis() + 30_000;
        while (list.listContainer.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            HomeScreenJobsTest.run(reminders, null);
        }
        assertEquals(View.VISIBLE, list.listContainer.getVisibility());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.emptyCard.getVisibility());
    }
}
