/*
 * Drives the main screen the way an appointment card launches it, with Robolectric building
 * activities and draining the main looper after each action. Helpers build a joinable video visit,
 * open the main screen with the card's extras and find the detail fragment in the fragment
 * container. Another helper sets the shadow connectivity state that the join button's network
 * check reads. The tests cover the detail's fields, sharing, past visits, join notices, a
 * procedure opened from the landing page's card, a rebuilt landing page, reloading after a
 * questionnaire and recording a calendar event through a fake calendar provider. Process-wide
 * state (the app-state flag, the database handler, the calendar's newest id) is set before each
 * test or released after it.
 */
package org.kp.tpmg.ttg.p2c.view.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Collections;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import app.appointment.state.AppState;
import app.database.DatabaseHandler;
import app.common.util.DateUtils;

import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.landingpage.LandingPageActivity;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointment;
import org.kp.tpmg.preventivecare.alpha.landingpage.upcomingappt.UpcomingAppointmentsFragment;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * An appointment's detail as the landing page's appointment card opens it (the main screen with
 * the card's extras): a video visit's detail (what it shows, sharing, the join button's notices)
 * and another appointment's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailScreensTest {

    /** These launches come from the landing page, not from a notification that an earlier test left. */
    @Before
    public void notFromANotification() {
        AppState.getInstance().setFromNotificationFlg(false);
    }

    /**
     * Only the questionnaire test sets this, and it does so before setup runs, so teardown can
     * destroy that screen even when the test fails part way; it is null in every other test.
     */
    private ActivityController<KpUserMainActivity> questionnaireScreen;

    /** The process-wide database handler lets go of this test's database. */
    @After
    public void closeScreenAndDatabase() {
        if (questionnaireScreen != null) {
            // Walks the screen down through pause and stop to destroy, so it is gone before the
            // database handler is reset below.
            questionnaireScreen.pause().stop().destroy();
        }
        DatabaseHandler.resetDatabaseHandler();
    }

    /**
     * A video visit whose join-now flag is set. Only its start varies: a 2031 start gives an
     * upcoming visit and a 2020 start a past one.
     */
    private static AppointmentListWrapperClass visit(String start) {
        AppointmentListWrapperClass visit = new AppointmentListWrapperClass();
        visit.setAppointmentType("VIDEO_VISIT");
        visit.setAppointmentKey("appt-1");
        visit.setMrn("1000001");
        visit.setStart(start);
        visit.setProviders("Ana Rivera, MD");
        visit.setMemberFName("Pat");
        visit.setMemberLName("Member");
        visit.setVideoVisitShowJoinNow(true);
        return visit;
    }

    /** The card's intent: the visit and the video-visit detail flag. */
    private static FragmentActivity open(AppointmentListWrapperClass visit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KpUserMainActivity.class);
        intent.putExtra("appDetailObj", visit);
        // This flag selects the video-visit detail, and detail() below casts the container's
        // fragment on that basis.
        intent.putExtra("GOTO_P2CAppointmentDetailFragmentForVV", true);
        intent.putExtra("isDirtyAppointment", false);
        return open(intent);
    }

    private static FragmentActivity open(Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible; the idle
        // then runs the fragment transactions and other work they posted.
        FragmentActivity main = Robolectric.buildActivity(KpUserMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static AppointmentDetailsFragmentForVideoVisit detail(FragmentActivity main) {
        // Throws ClassCastException if the container holds another fragment, so a wrong route
        // fails here.
        return (AppointmentDetailsFragmentForVideoVisit) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private static void online(boolean connected) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (connected) {
            // When connected, the active network gets a capability set that includes INTERNET.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        } else {
            // When offline, both the active network info and the default network's active state
            // are cleared, so neither reading reports a connection.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            shadowOf(connectivity).setDefaultNetworkActive(false);
        }
    }

    @Test
    public void theCardOpensTheVisitAndSharingSendsItsText() {
        FragmentActivity main = open(visit("2031-03-04T10:30:00Z"));
        AppointmentDetailsFragmentForVideoVisit detail = detail(main);
        assertEquals("Ana Rivera, MD", ((TextView) detail.requireView().findViewById(R.id.vvDetailProvider)).getText().toString());
        assertEquals("Pat Member", ((TextView) detail.requireView().findViewById(R.id.vvDetailMember)).getText().toString());
        // The button is enabled because the visit's join-now flag is set.
        assertTrue(detail.requireView().findViewById(R.id.vvDetailJoin).isEnabled());

        detail.requireView().findViewById(R.id.vvDetailShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the shared text is read from
        // that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Only the first and last lines are checked: the text opens with the type line and ends
        // with the provider and member lines, and the visit's time between them is left unchecked.
        assertTrue(text, text.startsWith("Video visit\n"));
        assertTrue(text, text.endsWith("\nAna Rivera, MD\nPat Member"));
    }

    @Test
    public void aPastVisitIsNotSharedButExplained() {
        // A 2020 start is in the past at run time.
        FragmentActivity main = open(visit("2020-03-04T10:30:00Z"));
        detail(main).requireView().findViewById(R.id.vvDetailShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No chooser was started; instead, the alert under the dialog tag explains why.
        assertNull(shadowOf(main).getNextStartedActivity());
        GenericDialogFragment alert = (GenericDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AppConfig2.DIALOG_TAG);
        assertEquals("Past appointment",
                ((TextView) alert.requireView().findViewById(R.id.generic_dialog_title)).getText().toString());
    }

    @Test
    public void joiningOfflineOrWithoutALinkShowsANoticeAndOkSetsTheJoinButtonAgain() {
        // Set before the screen opens, so connectivity is already down when the join button is
        // pressed.
        online(false);
        AppointmentListWrapperClass videoVisit = visit("2031-03-04T10:30:00Z");
        FragmentActivity main = open(videoVisit);
        AppointmentDetailsFragmentForVideoVisit detail = detail(main);
        detail.requireView().findViewById(R.id.vvDetailJoin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GenericDialogFragment notice = detail.getGenericDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_network_error),
                ((TextView) notice.requireView().findViewById(R.id.generic_dialog_message)).getText().toString());

        // The visit has meanwhile closed for joining; OK sets the join views up again.
        detail.getMAppntDetailsInfo().setVideoVisitShowJoinNow(false);
        // OK is pressed after the join-now flag was cleared on the detail's own appointment
        // object.
        notice.requireView().findViewById(R.id.generic_dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The join button now follows the cleared flag, so the views were set up again from the
        // current appointment.
        assertFalse(detail.requireView().findViewById(R.id.vvDetailJoin).isEnabled());
        // No meeting screen was started for the offline join.
        assertNull(shadowOf(main).getNextStartedActivity());

        // A class on Zoom without its meeting link, online: the link notice instead of the meeting.
        online(true);
        AppointmentListWrapperClass zoomClass = visit("2031-03-04T10:30:00Z");
        // The same visit, but typed ZOOM_CLASS and with no meeting link, so when online the link
        // notice appears instead of the network one.
        zoomClass.setAppointmentType("ZOOM_CLASS");
        // A second main screen is opened; the first is left as it is.
        AppointmentDetailsFragmentForVideoVisit classDetail = detail(open(zoomClass));
        assertEquals("Group visit or class on Zoom",
                ((TextView) classDetail.requireView().findViewById(R.id.vvDetailType)).getText().toString());
        classDetail.requireView().findViewById(R.id.vvDetailJoin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The meeting link for this visit is not available yet.",
                ((TextView) classDetail.getGenericDialog().requireView().findViewById(R.id.generic_dialog_message))
                        .getText().toString());
    }

    /** The landing page's card itself sends the main screen's intent. */
    @Test
    public void theCardOpensAProcedureInTheAppointmentDetail() {
        // A non-video appointment with its surgery flag set and a location made of facility,
        // street, city and state.
        UpcomingAppointment procedure = new UpcomingAppointment();
        procedure.setAppointmentType("OFFICE_VISIT");
        procedure.setAppointmentKey("appt-2");
        procedure.setMrn("1000001");
        procedure.setStart("2031-03-04T10:30:00Z");
        procedure.setAppointmentTypeDetailSurgery(true);
        procedure.setLocationFacilityName("Oakland Medical Center");
        procedure.setLocationAddressStreet("3600 Broadway");
        procedure.setLocationAddressCity("Oakland");
        procedure.setLocationAddressState("CA");
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        UpcomingAppointmentsFragment card = (UpcomingAppointmentsFragment) landing.getSupportFragmentManager()
                .findFragmentById(R.id.upcomingAppointmentsFragment);
        // The card starts the main screen instead of showing the detail itself. The intent it
        // started is taken from the landing page's shadow and launched through open(Intent).
        card.onCardClick(procedure);
        AppCompatActivity main = (AppCompatActivity) open(shadowOf(landing).getNextStartedActivity());

        AppointmentDetailsFragment detail = (AppointmentDetailsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The location joins facility, street and "city state" with line breaks, so the four
        // fields above give three lines.
        assertEquals("Oakland Medical Center\n3600 Broadway\nOakland CA",
                ((TextView) detail.requireView().findViewById(R.id.apptDetailLocation)).getText().toString());
        // With the surgery flag set, the expected title is the procedure one.
        assertEquals("Procedure details", main.getSupportActionBar().getTitle().toString());
    }

    /** The system rebuilds the landing page (a rotation) while the card's retry notice shows. */
    @Test
    public void aNoticeShownWhenTheLandingPageIsRebuiltClosesRatherThanShowingEmpty() {
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        UpcomingAppointmentsFragment card = (UpcomingAppointmentsFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.upcomingAppointmentsFragment);
        // Shows the retry notice for a visit, then idles so the notice is actually added before
        // the rebuild.
        card.showNetworkErrorRetryDialog(visit("2031-03-04T10:30:00Z"));
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // would.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The rebuilt activity's fragment manager holds nothing under the bottom sheet's tag.
        assertNull(controller.get().getSupportFragmentManager()
                .findFragmentByTag(AppConfig2.APPOINTMENT_GENERIC_BOTTOM_SHEET_DIALOG_FRAGMENT_TAG));
    }

    @Test
    public void returningFromAQuestionnaireShowsTheAppointmentAsStoredNow() {
        online(true);
        AppointmentListWrapperClass visit = visit("2031-03-04T10:30:00Z");
        // One questionnaire in status New, held as the JSON text the appointment carries.
        visit.setQuestionnaire("[{\"name\":\"Visit check\",\"kpStatus\":\"New\",\"questionnaireType\":\"Screening\"}]");
        // Stored first, so the reload after returning finds this appointment in the database.
        DatabaseUtils.getInstance(RuntimeEnvironment.getApplication())
                .insertAppointmentDataIntoDb(RuntimeEnvironment.getApplication(), Collections.singletonList(visit));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KpUserMainActivity.class);
        intent.putExtra("appDetailObj", visit);
        intent.putExtra("GOTO_P2CAppointmentDetailFragmentForVV", true);
        ActivityController<KpUserMainActivity> controller = Robolectric.buildActivity(KpUserMainActivity.class, intent);
        // Kept before setup so teardown still destroys this screen if setup or a later step fails.
        questionnaireScreen = controller;
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppointmentDetailsFragmentForVideoVisit detail = detail(controller.get());

        // The new questionnaire's button opens it, and the screen waits to reload.
        RecyclerView questionnaires = detail.requireView().findViewById(R.id.vvDetailQuestionnaires);
        // A RecyclerView lays out no children until it is measured and laid out; without these two
        // calls, getChildAt(0) would return null.
        questionnaires.measure(0, 0);
        questionnaires.layout(0, 0, 1000, 1000);
        questionnaires.getChildAt(0).findViewById(R.id.btn_questionnaire).performClick();
        assertTrue(detail.isLoadingDetails());

        // Meanwhile the stored appointment changed; coming back shows it.
        visit.setProviders("Ben Ortiz, MD");
        // The changed provider is written over the same stored appointment, replacing what the
        // screen first showed.
        DatabaseUtils.getInstance(RuntimeEnvironment.getApplication())
                .insertAppointmentDataIntoDb(RuntimeEnvironment.getApplication(), Collections.singletonList(visit));
        // Pausing and resuming is how the test returns from the questionnaire; the resume starts
        // the reload.
        controller.pause().resume();
        TextView provider = detail.requireView().findViewById(R.id.vvDetailProvider);
        // The reload reads the database on the IO dispatcher, then hands back to the main looper:
        // wait for that hand-back (no fixed sleeps), then run it.
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // Runs at most 20 rounds. In each, poll waits up to 1000 ms for a message on the main
        // queue and idle runs it, so the loop ends as soon as loading clears, or after about 20 s,
        // when the next assertion fails.
        for (int i = 0; i < 20 && detail.isLoadingDetails(); i++) {
            main.poll(1000);
            main.idle();
        }
        assertFalse(detail.isLoadingDetails());
        assertEquals("Ben Ortiz, MD", provider.getText().toString());
        // The progress view is hidden once loading has ended.
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.vvDetailProgress).getVisibility());
    }

    /** The device calendar: its newest event id, as the calendar app would leave it. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; the test sets this before a
         * launch or a result so the next query sees the new value.
         */
        static long newestEventId;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its uri, projection or selection, answers one row with a
            // single max_id column holding newestEventId.
            MatrixCursor cursor = new MatrixCursor(new String[]{"max_id"});
            cursor.addRow(new Object[]{newestEventId});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // These tests do not use the remaining operations, and they do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void anEventSavedInTheCalendarIsRecordedForTheVisitAndNoneWhenNothingWasSaved() {
        // Read access is granted so the screen's query on the calendar is permitted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        // Registers DeviceCalendar under the calendar authority, so calendar content queries in
        // this process reach it.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        // Before adding, the calendar's newest event id is 6.
        DeviceCalendar.newestEventId = 6;
        FragmentActivity main = open(visit("2031-03-04T10:30:00Z"));
        AppointmentDetailsFragmentForVideoVisit detail = detail(main);

        // Nothing saved: the calendar's newest event is still the one from before.
        detail.requireView().findViewById(R.id.vvDetailAddToCalendar).performClick();
        // The add-to-calendar button starts an insert intent whose begin time is the visit's start
        // converted by DateUtils, which is compared below.
        Intent calendar = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(DateUtils.convertDateStringToLong("2031-03-04T10:30:00Z"),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // A cancelled result while the newest id is still 6 leaves no record for this visit's mrn
        // and key.
        shadowOf(main).receiveResult(calendar, Activity.RESULT_CANCELED, null);
        // idleFor runs main-looper work due within the next 400 ms, so anything the result
        // handling posted in that window has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(DatabaseUtils.getInstance(main).getAddedCalApptFromDB("1000001", "appt-1"));

        // Saved: the new event is recorded for this visit.
        detail.requireView().findViewById(R.id.vvDetailAddToCalendar).performClick();
        calendar = shadowOf(main).getNextStartedActivity();
        // Raised to 7 before the result arrives, as if the calendar app had saved an event.
        DeviceCalendar.newestEventId = 7;
        shadowOf(main).receiveResult(calendar, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The newest id, 7, is stored as text against mrn 1000001 and key appt-1.
        assertEquals("7", DatabaseUtils.getInstance(main).getAddedCalApptFromDB("1000001", "appt-1").getCalendarId());
    }
}
