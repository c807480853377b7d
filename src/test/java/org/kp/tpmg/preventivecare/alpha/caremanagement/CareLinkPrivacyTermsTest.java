/*
 * follow builds a KpUserMainActivity as host and passes a link through
 * Utils.matchPatternsForCareManagement. It then builds a second KpUserMainActivity from the intent
 * that call started and returns the fragment shown in its container. Both controllers are kept in
 * fields so that closeScreens can destroy them, and closeScreens also resets AppState's flags so
 * that the next follow starts clean.
 */
package org.kp.tpmg.preventivecare.alpha.caremanagement;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.utilities.Utils;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.appointment.booking.ui.PrivacyStatementFragment;
import app.appointment.booking.ui.TermsFragment;
import app.appointment.state.AppState;

/**
 * A care-management page's "Native" privacy and terms links for a member (COVIDActionFragment's
 * handleCareNavigation hands them to Utils.matchPatternsForCareManagement) open the main screen on
 * the privacy statement or the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class CareLinkPrivacyTermsTest {

    private ActivityController<KpUserMainActivity> host;
    private ActivityController<KpUserMainActivity> opened;

    @Before
    public void notFromANotification() {
        // Cleared before each test, since AppState's instance outlives a single test.
        AppState.getInstance().setFromNotificationFlg(false);
    }

    @After
    public void closeScreens() {
        // The opened screen is destroyed before its host, and a null field, such as opened when
        // follow stopped early, is skipped.
        for (ActivityController<KpUserMainActivity> screen : new ActivityController[] {opened, host}) {
            if (screen != null) {
                screen.pause().stop().destroy();
            }
        }
        opened = null;
        host = null;
        // These AppState flags are cleared so that one follow does not carry them into the next.
        AppState.getInstance().setFromLandingPage(false);
        AppState.getInstance().setFromTermsAndConditionBanner(false);
    }

    private Fragment follow(String link) {
        host = Robolectric.buildActivity(KpUserMainActivity.class).setup();
        Utils.matchPatternsForCareManagement(host.get(), host.get(), "1000001", "Native", link, "", null, false);
        Intent sent = shadowOf(host.get()).getNextStartedActivity();
        opened = Robolectric.buildActivity(KpUserMainActivity.class, sent).setup();
        // Lets the fragment transaction that the opened screen posted commit before the container
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void thePrivacyAndTermsLinksOpenTheirPages() {
        assertTrue(follow("privacy") instanceof PrivacyStatementFragment);
        // Called mid-test to tear down the privacy screens; the nulled fields keep @After from
        // destroying them a second time.
        closeScreens();
        assertTrue(follow("T&C") instanceof TermsFragment);
    }
}
