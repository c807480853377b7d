package epic.mychart.android.library.location.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.UserContext;

import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.fragments.AppointmentArrivalCheckInFragment;
import epic.mychart.android.library.location.models.CheckInData;

/**
 * Activity flow for the the Check-In step of the Appointment Arrival Workflow.
 */
public class AppointmentArrivalCheckInActivity extends AppointmentArrivalActivity {
    @Nullable
    private PatientContext patientContext;
    @Nullable
    private CheckInData checkInData;

    /**
     * Creates the Intent to launch the AppointmentArrivalCheckInActivity with.
     *
     * @param context Context used to create the new intent.
     * @param patientContext Patient context for the arrival workflow.
     * @param checkInData CheckInData used to start the checkin process.
     * @return the Intent to launch the AppointmentArrivalCheckInActivity.
     */
    public static Intent createIntent(Context context, PatientContext patientContext, @Nullable CheckInData checkInData) {
        // The extra keys must match the ones read in handleIntent. A null checkInData is accepted
        // here, but onCreate then finishes the activity.
        Intent intent = new Intent(context, AppointmentArrivalCheckInActivity.class);
        intent.putExtra("patientContext", patientContext);
        intent.putExtra("checkInData", checkInData);
        return  intent;
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // When an extra is missing its field stays null, and onCreate treats that as invalid data.
        if (intent.hasExtra("patientContext")) {
            patientContext = intent.getParcelableExtra("patientContext");
        }

        if (intent.hasExtra("checkInData")) {
            checkInData = intent.getParcelableExtra("checkInData");
        }
    }

    @Override
    public Fragment createFragment() {
        return AppointmentArrivalCheckInFragment.newInstance(patientContext, checkInData);
    }

    @Override
    public UserContext getUserContext() {
        // The PatientContext is returned as the user context, so branded theming comes from the
        // patient's organization.
        return patientContext;
    }

    @Override
    public void cancelWorkflow() {
        // No listener may be registered, in which case cancelling does nothing beyond leaving the
        // activity.
        AppointmentLocationManager.CheckInWorkflowListener listener = AppointmentLocationManager.getCheckInWorkflowListener();
        if (listener != null) {
            listener.didCancelCheckInWorkflow();
        }
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }

    //
    // Activity Overrides
    //

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // The null check must follow super.onCreate, which fills the fields through handleIntent
        // and may already have created the fragment with null values.
        super.onCreate(savedInstanceState);

        // Check if any variable is null due to missing or invalid Intent data
        if (patientContext == null || checkInData == null) {
            finish();
            return;
        }
    }

    @Override
    public void onDestroy() {
        // This runs however the activity ends, including the early finish in onCreate, so
        // monitoring is turned back on even when check-in never showed.
        super.onDestroy();

        // Mark appropriate flags for location monitoring
        AppointmentLocationManager.setCheckInWorkflowActive(false);
        AppointmentLocationManager.setLocationMonitoringEnabled(true);
    }
}
