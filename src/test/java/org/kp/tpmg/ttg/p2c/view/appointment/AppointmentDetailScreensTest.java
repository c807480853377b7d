package org.kp.tpmg.ttg.p2c.view.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.ttg.mdogenericdialog.ui.GenericDialogFragment;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * An appointment's detail as the landing page's appointment card opens it (the main screen with
 * the card's extras): a video visit's detail (what it shows, sharing, the join button's notices)
 * and another appointment's.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailScreensTest {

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
        intent.putExtra("GOTO_P2CAppointmentDetailFragmentForVV", true);
        intent.putExtra("isDirtyAppointment", false);
        return open(intent);
    }

    private static FragmentActivity open(Intent intent) {
        FragmentActivity main = Robolectric.buildActivity(KpUserMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static AppointmentDetailsFragmentForVideoVisit detail(FragmentActivity main) {
        return (AppointmentDetailsFragmentForVideoVisit) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    private static void online(boolean connected) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (connected) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        } else {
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
        assertTrue(detail.requireView().findViewById(R.id.vvDetailJoin).isEnabled());

        detail.requireView().findViewById(R.id.vvDetailShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Video visit\n"));
        assertTrue(text, text.endsWith("\nAna Rivera, MD\nPat Member"));
    }

    @Test
    public void aPastVisitIsNotSharedButExplained() {
        FragmentActivity main = open(visit("2020-03-04T10:30:00Z"));
        detail(main).requireView().findViewById(R.id.vvDetailShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(main).getNextStartedActivity());
        GenericDialogFragment alert = (GenericDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(AppConfig2.DIALOG_TAG);
        assertEquals("Past appointment",
                ((TextView) alert.requireView().findViewById(R.id.generic_dialog_title)).getText().toString());
    }

    @Test
    public void joiningOfflineOrWithoutALinkShowsANoticeAndOkSetsTheJoinButtonAgain() {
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
        notice.requireView().findViewById(R.id.generic_dialog_positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.requireView().findViewById(R.id.vvDetailJoin).isEnabled());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A class on Zoom without its meeting link, online: the link notice instead of the meeting.
        online(true);
        AppointmentListWrapperClass zoomClass = visit("2031-03-04T10:30:00Z");
        zoomClass.setAppointmentType("ZOOM_CLASS");
        AppointmentDetailsFragmentForVideoVisit classDetail = detail(open(zoomClass));
        assertEquals("Group visit or class on Zoom",
                ((TextView) classDetail.requireView().findViewById(R.id.vvDetailType)).getText().toString());
        classDetail.requireView().findViewById(R.id.vvDetailJoin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The meeting link for this visit is not available yet.",
                ((TextView) classDetail.getGenericDialog().requireView().findViewById(R.id.generic_dialog_message))
                        .getText().toString());
    }

    @Test
    public void theCardOpensAProcedureInTheAppointmentDetail() {
        AppointmentListWrapperClass procedure = visit("2031-03-04T10:30:00Z");
        procedure.setAppointmentType("OFFICE_VISIT");
        procedure.setLocationFacilityName("Oakland Medical Center");
        procedure.setLocationAddressStreet("3600 Broadway");
        procedure.setLocationAddressCity("Oakland");
        procedure.setLocationAddressState("CA");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KpUserMainActivity.class);
        intent.putExtra("appDetailObj", procedure);
        intent.putExtra("appt_has_surgery", true);
        intent.putExtra("GOTO_P2CAppointmentDetailFragment", true);
        AppCompatActivity main = (AppCompatActivity) open(intent);

        AppointmentDetailsFragment detail = (AppointmentDetailsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals("Oakland Medical Center\n3600 Broadway\nOakland CA",
                ((TextView) detail.requireView().findViewById(R.id.apptDetailLocation)).getText().toString());
        assertEquals("Procedure detail", main.getSupportActionBar().getTitle().toString());
    }
}
