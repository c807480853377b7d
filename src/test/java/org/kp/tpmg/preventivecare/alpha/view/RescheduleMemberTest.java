package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.appointment.booking.ui.AppointmentDetailFragment;
import app.appointment.state.AppState;

/**
 * Rescheduling the member's video visit (the detail's Reschedule) while a booking session for
 * another member is open, after signing on as HomeScreenJobsTest does.
 */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as ListDetailJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.booking.reschedule")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RescheduleMemberTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();
    private ActivityController<AppointmentReScheduleActivity> reschedule;

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        if (reschedule != null) {
            reschedule.pause().stop().destroy();
        }
        signedOn.stop();
    }

    @Test
    public void rescheduleEndsAnotherMembersBookingSessionAndBooksForTheVisitsMember() throws Exception {
        Activity appointments = signedOn.tap(R.id.appt_view_all);
        assertTrue(HomeScreenJobsTest.showsSoon(appointments, "Ana Rivera, MD"));
        // The member's video visit.
        View videoRow = appointments.findViewById(R.id.appt_type_video_visit);
        while (!videoRow.isClickable()) {
            videoRow = (View) videoRow.getParent();
        }
        videoRow.performClick();
        for (int i = 0; i < 20; i++) {
            HomeScreenJobsTest.run(appointments, null);
        }
        AppointmentDetailFragment detail = null;
        for (Fragment f : ((FragmentActivity) appointments).getSupportFragmentManager().getFragments()) {
            detail = f instanceof AppointmentDetailFragment && f.isResumed() ? (AppointmentDetailFragment) f : detail;
        }
        assertNotNull(detail);

        // A booking session for another member (a family member's booking) is still open.
        AppState.getInstance().setTargetMRN("9000001");
        AppState.getInstance().setBookingFlowContextID("ctx-of-9000001");
        AppState.getInstance().setBookingFlowServiceGroupId("PC");

        detail.requireView().findViewById(R.id.appdtlvv_reschedulebtn).performClick();
        Intent intent = HomeScreenJobsTest.run(appointments, AppointmentReScheduleActivity.class);
        assertNotNull(intent);
        String visitMember = intent.getStringExtra("membermrn");
        reschedule = Robolectric.buildActivity(AppointmentReScheduleActivity.class, intent).setup();

        // The other member's session is ended (CAAPS logout) and a session for the visit's member begins.
        long end = System.currentTimeMillis() + 30_000;
        while (!visitMember.equals(AppState.getInstance().getTargetMRN()) && System.currentTimeMillis() < end) {
            HomeScreenJobsTest.run(reschedule.get(), null);
        }
        assertEquals(visitMember, AppState.getInstance().getTargetMRN());

        // The member picks the first open slot and confirms: the app returns to the appointment
        // list, where the visit has moved to the slot (its doctor) and is listed once.
        Activity screen = reschedule.get();
        BookingJobsTest.until(screen, () -> !BookingJobsTest.rows(screen, R.id.list_appt_slots, R.id.txt_doctor_name).isEmpty());
        BookingJobsTest.topView(screen, R.id.list_appt_slots).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.slots_list_item).performClick();
        BookingJobsTest.until(screen, () -> screen.findViewById(R.id.txt_confirm_appt_button) != null);
        // The video visit's confirm asks for a phone number, filled in with the visit's own.
        assertEquals("5105550123", ((EditText) screen.findViewById(R.id.txt_phone_number)).getText().toString()
                .replaceAll("[^0-9]", ""));
        screen.findViewById(R.id.txt_confirm_appt_button).performClick();
        Intent moved = null;
        for (int i = 0; i < 300 && moved == null; i++) {
            moved = HomeScreenJobsTest.run(screen, KpUserMainActivity.class);
        }
        assertNotNull(moved);
        Activity list = Robolectric.buildActivity(KpUserMainActivity.class, moved).setup().get();
        assertTrue(HomeScreenJobsTest.showsSoon(list, "Dr. Rivera"));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.appointment_recyclerview)).getAdapter().getItemCount());
    }
}
