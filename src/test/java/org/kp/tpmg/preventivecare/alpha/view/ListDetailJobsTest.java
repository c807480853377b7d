package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.appointment.booking.ui.AppointmentDetailFragment;
import app.appointment.booking.ui.TimelyTipDetailFragment;
import app.database.DatabaseHandler;
import app.mail.sent.SentMessagesFragment;

/** The detail screens that the home screen's lists open, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as BookingJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.appointment.booking.ui")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListDetailJobsTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    /** The view that shows the given text, or its nearest ancestor that takes a tap. */
    static View tappable(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T shown(Activity screen, Class<T> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void listRowsOpenTheirDetail() throws Exception {
        // The appointment list's row opens the visit's detail: its doctor and department.
        Activity appointments = signedOn.tap(R.id.appt_view_all);
        // The list's rows come from a background load.
        assertTrue(HomeScreenJobsTest.showsSoon(appointments, "Ana Rivera, MD"));
        tappable(appointments.getWindow().getDecorView(), "Ana Rivera, MD").performClick();
        for (int i = 0; i < 20; i++) {
            HomeScreenJobsTest.run(appointments, null);
        }
        AppointmentDetailFragment detail = shown(appointments, AppointmentDetailFragment.class);
        assertNotNull(detail);
        assertEquals("Ana Rivera, MD", ((TextView) detail.getView().findViewById(R.id.appdtl_doctor_name)).getText().toString());
        assertTrue(((TextView) detail.getView().findViewById(R.id.tv_appt_date)).getText().length() > 0);

        // The tips archive's row opens the tip's detail, which shows the article the server sends.
        Activity tips = signedOn.tap(R.id.timely_tip_view_all);
        tappable(tips.getWindow().getDecorView(), "Walking in pregnancy").performClick();
        for (int i = 0; i < 40; i++) {
            HomeScreenJobsTest.run(tips, null);
        }
        TimelyTipDetailFragment tip = shown(tips, TimelyTipDetailFragment.class);
        assertNotNull(tip);
        assertNotNull(tip.article);
        assertEquals("Walking in pregnancy", tip.titleView.getText().toString());

        // The inbox picker's "Sent Messages" (a row of its drop-down list) opens the sent list,
        // which shows the member's sent message.
        Activity inbox = signedOn.tap(R.id.eyd_layout);
        assertTrue(HomeScreenJobsTest.showsSoon(inbox, "Your test results"));
        openSentMessages(inbox);
        assertTrue(HomeScreenJobsTest.showsSoon(inbox, "Question about my walks"));
        assertNotNull(shown(inbox, SentMessagesFragment.class));
    }

    @Test
    public void aVideoVisitWithAShortNoteOpensItsDetail() throws Exception {
        // The member's video visit carries special instructions and a note shorter than nine
        // characters, as the appointments download stored them.
        Activity appointments = signedOn.tap(R.id.appt_view_all);
        assertTrue(HomeScreenJobsTest.showsSoon(appointments, "Ana Rivera, MD"));
        ContentValues stored = new ContentValues();
        stored.put("INSTRUCTIONTEXT", "Test your camera before the visit.");
        stored.put("ADDITIONALINFO", "Use WiFi");
        assertEquals(1, DatabaseHandler.getInstance(appointments).update("APPOINTMENT", stored, "APPTTYPE = ?", new String[]{"V"}));
        // The video visit's row opens its detail, which shows the note.
        View videoRow = appointments.findViewById(R.id.appt_type_video_visit);
        while (!videoRow.isClickable()) {
            videoRow = (View) videoRow.getParent();
        }
        videoRow.performClick();
        for (int i = 0; i < 20; i++) {
            HomeScreenJobsTest.run(appointments, null);
        }
        AppointmentDetailFragment detail = shown(appointments, AppointmentDetailFragment.class);
        assertNotNull(detail);
        assertEquals("Use WiFi", ((TextView) detail.getView().findViewById(R.id.tv_notes)).getText().toString());
    }

    /** Picks "Sent Messages" (a row of the inbox picker's drop-down list). */
    static void openSentMessages(Activity inbox) {
        Spinner picker = inbox.findViewById(R.id.email_spinner);
        for (int i = 0; i < picker.getCount(); i++) {
            View row = picker.getAdapter().getDropDownView(i, null, new ListView(inbox));
            if (((TextView) row.findViewById(R.id.email_member_text)).getText().toString()
                    .equals(inbox.getString(R.string.eyd_sent_messages))) {
                row.performClick();
            }
        }
    }
}
