package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.mail.sent.SentMessagesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Messaging the doctor from the inbox, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as ListDetailJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.mail.sent")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {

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
    public void aSentMessageShowsUnderSentMessages() throws Exception {
        Activity inbox = signedOn.tap(R.id.eyd_layout);
        assertTrue(HomeScreenJobsTest.showsSoon(inbox, "Your test results"));
        while (shadowOf(inbox).getNextStartedActivity() != null) {
            // screens that the inbox started before (its download) are not the compose screen
        }
        // The inbox's menu item opens the compose screen, addressed to the member's doctor.
        shadowOf(inbox).clickMenuItem(R.id.kp_email_menu);
        Activity compose = Robolectric.buildActivity(ActivityWithoutActionBarForEmail.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        ((EditText) compose.findViewById(R.id.subject_edit_text)).setText("Walking after week 30");
        ((EditText) compose.findViewById(R.id.message_body_edit_text)).setText("May I keep my daily walks?");
        shadowOf(compose).clickMenuItem(R.id.menu_msg_send_disable);
        for (int i = 0; i < 20; i++) {
            HomeScreenJobsTest.run(compose, null);
        }
        assertTrue(compose.isFinishing());
        // The server lists the sent message under Sent Messages, with its subject (the sent list's
        // row, not the inbox's notice of a message being sent).
        ListDetailJobsTest.openSentMessages(inbox);
        assertTrue(HomeScreenJobsTest.showsSoon(inbox, "Question about my walks"));
        SentMessagesFragment sent = (SentMessagesFragment) ((FragmentActivity) inbox).getSupportFragmentManager()
                .findFragmentByTag("sentlist");
        assertNotNull(ListDetailJobsTest.tappable(sent.requireView(), "Walking after week 30"));
    }
}
