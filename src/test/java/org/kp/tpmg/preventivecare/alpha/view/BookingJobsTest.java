package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.appointment.booking.ui.AppointmentDetailFragment;
import app.appointment.booking.ui.AppointmentListFragment;
import app.appointment.booking.ui.AppointmentSlotsFragment;
import app.appointment.booking.ui.ApptConfirmFragment;
import app.appointment.booking.ui.FacilityPickerFragment;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.getcare.detail.GetCareFragment;

/** Booking a visit online and get care, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// The booking classes instrumented too: a class configuration of its own gives this test its own
// sandbox, so its sign-on is the first in its process (as HomeScreenJobsTest's graphics mode does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.appointment.booking")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookingJobsTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    /** Runs the app until the condition holds. */
    static void until(Activity screen, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            HomeScreenJobsTest.run(screen, null);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Fragment> T shown(Activity screen, Class<T> type) {
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i)) && fragments.get(i).isVisible()) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /** The rows of the list with the given id, in the screen's top fragment: each row's text view's text. */
    static List<String> rows(Activity screen, int list, int text) {
        List<String> rows = new ArrayList<>();
        RecyclerView view = topView(screen, list);
        if (view != null && view.getAdapter() != null) {
            for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = view.findViewHolderForAdapterPosition(i);
                rows.add(row == null ? null : ((TextView) row.itemView.findViewById(text)).getText().toString());
            }
        }
        return rows;
    }

    static RecyclerView topView(Activity screen, int id) {
        List<Fragment> fragments = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            View view = fragments.get(i).getView();
            if (view != null && view.findViewById(id) != null) {
                return view.findViewById(id);
            }
        }
        return null;
    }

    /** Taps the row of the list whose text is the given one. */
    private static void tapRow(Activity screen, int list, int text, String wanted) throws Exception {
        until(screen, () -> rows(screen, list, text).contains(wanted));
        RecyclerView view = topView(screen, list);
        int position = rows(screen, list, text).indexOf(wanted);
        view.findViewHolderForAdapterPosition(position).itemView.findViewById(text).performClick();
    }

    /**
     * Opens the booking from the appointment list and takes it to the slots of the member's
     * facility for the reason (and the answers to its further questions) given.
     */
    private Activity openSlots(String... reasons) throws Exception {
        Activity appointments = signedOn.tap(R.id.appt_view_all);
        appointments.findViewById(R.id.schedule_appointment_btn).performClick();
        Intent start;
        do {
            // screens that the list started before (its refreshes) are not the booking
            start = shadowOf(appointments).getNextStartedActivity();
        } while (!ApptOnlineBookingActivity.class.getName().equals(start.getComponent().getClassName()));
        Activity booking = Robolectric.buildActivity(ApptOnlineBookingActivity.class, start).setup().get();
        // Who the visit is for: the member; where: the member's facility; why: the reasons given.
        until(booking, () -> rows(booking, R.id.appt_schedule, R.id.appt_referral_membername).size() == 1);
        RecyclerView members = topView(booking, R.id.appt_schedule);
        members.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appt_member_detail).performClick();
        // Where: the member's preferred facility (their doctor's, named from fac.db) has its own row.
        until(booking, () -> shown(booking, FacilityPickerFragment.class) != null
                && shown(booking, FacilityPickerFragment.class).preferredFacilityName.isShown()
                && "Main Street Medical Offices".equals(shown(booking, FacilityPickerFragment.class)
                        .preferredFacilityName.getText().toString()));
        tapRow(booking, R.id.recycler_view_other_facility, R.id.txt_schedule_appointment_memeber, "Main Street Medical Offices");
        for (String reason : reasons) {
            tapRow(booking, R.id.recycler_view_scheduled_appointment_info, R.id.txt_schedule_appointment_info_list, reason);
        }
        until(booking, () -> shown(booking, AppointmentSlotsFragment.class) != null
                && !rows(booking, R.id.list_appt_slots, R.id.txt_doctor_name).isEmpty());
        return booking;
    }

    private static AvailableApptBookingDTO slot(Activity booking, int position) {
        return shown(booking, AppointmentSlotsFragment.class).availableApptsResponse.getAppts().get(position);
    }

    private static void pickSlot(Activity booking, int position) throws Exception {
        topView(booking, R.id.list_appt_slots).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.slots_list_item).performClick();
        until(booking, () -> shown(booking, ApptConfirmFragment.class) != null);
    }

    private static boolean offered(Activity booking, AvailableApptBookingDTO wanted) {
        for (AvailableApptBookingDTO slot : shown(booking, AppointmentSlotsFragment.class).availableApptsResponse.getAppts()) {
            if (slot.getApptDate().equals(wanted.getApptDate()) && slot.getApptTime().equals(wanted.getApptTime())
                    && slot.getResourceId().equals(wanted.getResourceId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bookingAndGetCare() throws Exception {
        // The member books the first open slot and confirms it: the app returns to the
        // appointment list, and the slot is no longer offered.
        Activity booking = openSlots("Routine checkup");
        AvailableApptBookingDTO first = slot(booking, 0);
        assertEquals("Main Street Medical Offices", first.getFacName());
        // The app names the facility from its fac.db as the stand-in does.
        assertEquals(first.getFacName(), DataServiceFacade.getInstance(booking).getFacName(booking, first.getFacId()));
        pickSlot(booking, 0);
        booking.findViewById(R.id.txt_confirm_appt_button).performClick();
        Intent confirmed = null;
        for (int i = 0; i < 300 && confirmed == null; i++) {
            confirmed = HomeScreenJobsTest.run(booking, KpUserMainActivity.class);
        }
        assertNotNull(confirmed);
        assertEquals(3, confirmed.getIntExtra("KPLandingPageTabPosition", -1));
        assertTrue(AppState.getInstance().isApptConfirmed());

        // A second booking: the booked slot is taken. The member picks the first open one, which
        // another device books meanwhile: confirming it meets the "no longer available" dialog,
        // whose OK brings back the slots without it. This time the visit is for a skin concern,
        // whose further question the member answers.
        Activity again = openSlots("A skin concern", "A rash");
        assertFalse(offered(again, first));
        AvailableApptBookingDTO second = slot(again, 0);
        pickSlot(again, 0);
        Map<String, String> session = Map.of("token", DataServiceFacade.getInstance(again).getToken(again),
                "mrn", DataServiceFacade.getInstance(again).getMRN(again));
        String contextId = post(ServiceUrls.getInitBookApptSessionUrl(), session, session.get("mrn"), "{}")
                .getString("contextId");
        assertEquals("0", post(ServiceUrls.getConfirmAppointmentUrlUpdated(), session, session.get("mrn"),
                new JSONObject().put("params", new JSONObject().put("contextId", contextId).put("appt", new JSONObject()
                        .put("facId", second.getFacId()).put("apptDate", second.getApptDate())
                        .put("apptBeginTime", second.getApptBeginTime()).put("resourceId", second.getResourceId())))
                        .toString()).getString("statusCode"));
        again.findViewById(R.id.txt_confirm_appt_button).performClick();
        until(again, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && again.getString(R.string.error_status_99).equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(again, () -> shown(again, ApptConfirmFragment.class) == null && shown(again, AppointmentSlotsFragment.class) != null
                && !offered(again, second));

        // The appointment list that the first booking returned to lists its visit (the slot's
        // doctor); the visit's detail's Cancel, confirmed, takes it off the list.
        Activity list = Robolectric.buildActivity(KpUserMainActivity.class, confirmed).setup().get();
        assertTrue(HomeScreenJobsTest.showsSoon(list, "Dr. Rivera"));
        ListDetailJobsTest.tappable(list.getWindow().getDecorView(), "Dr. Rivera").performClick();
        until(list, () -> shown(list, AppointmentDetailFragment.class) != null);
        shown(list, AppointmentDetailFragment.class).requireView().findViewById(R.id.appdtlvv_cancelbtn).performClick();
        until(list, () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(list, () -> shown(list, AppointmentListFragment.class) != null && HomeScreenJobsTest.showsText(list, "Ana Rivera, MD")
                && !HomeScreenJobsTest.showsText(list, "Dr. Rivera"));

        // Get care lists the stand-in's care options: for adults and children. The first opening
        // fetches them (under Robolectric its callback comes on OkHttp's thread); the next one
        // lists what it stored.
        signedOn.pick(KpLandingPage.NavItem.GET_CARE);
        // Its callback changes the first screen's list off the main thread: let it end before
        // frames are drawn again.
        for (int i = 0; i < 100 && app.appointment.state.AppState.getInstance().getCareRootJsonObject == null; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        Activity getCare = signedOn.pick(KpLandingPage.NavItem.GET_CARE);
        GetCareFragment care = shown(getCare, GetCareFragment.class);
        assertNotNull(care);
        RecyclerView options = care.requireView().findViewById(R.id.recyclerViewGetCare);
        assertEquals(3, options.getAdapter().getItemCount());
        // The member seeks care for an adult: the adult concerns show.
        until(getCare, () -> options.findViewHolderForAdapterPosition(2) != null);
        TextView adult = options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.get_care_row_adult);
        assertEquals("Adult", adult.getText().toString());
        adult.performClick();
        until(getCare, () -> rows(getCare, R.id.recyclerViewGetCare, R.id.get_care_row_text).containsAll(
                List.of("Cold or flu", "Back pain")));
    }

    /** A booking call to the stand-in as another device of the signed-on member makes it. */
    private static JSONObject post(String address, Map<String, String> session, String targetMrn, String dataInput)
            throws IOException, org.json.JSONException {
        StringBuilder form = new StringBuilder("targetMrn=").append(URLEncoder.encode(targetMrn, StandardCharsets.UTF_8))
                .append("&dataInput=").append(URLEncoder.encode(dataInput, StandardCharsets.UTF_8));
        for (Map.Entry<String, String> e : session.entrySet()) {
            form.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("response");
        }
    }
}
