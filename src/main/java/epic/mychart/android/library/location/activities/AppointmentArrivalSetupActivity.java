package epic.mychart.android.library.location.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.AccessResult;
import epic.mychart.android.library.location.AppointmentArrivalNotifier;
import epic.mychart.android.library.location.AppointmentLocationManager;
import epic.mychart.android.library.location.fragments.AppointmentArrivalPermissionsFragment;
import epic.mychart.android.library.location.fragments.AppointmentArrivalSetupFragment;
import epic.mychart.android.library.location.interfaces.AppointmentArrivalCallbacks;
import epic.mychart.android.library.utilities.LocationUtil;

/**
 * Hosting activity for the Appointment Arrival Setup Workflow.
 */
public class AppointmentArrivalSetupActivity extends AppointmentArrivalActivity implements
        AppointmentArrivalCallbacks {
    private UserContext userContext;

    /**
     * Helper method to create an intent to start an {@link AppointmentArrivalSetupActivity}.
     * Returns null if the feature is blocked by anything other than permission settings.
     *
     * @param context Context used to create the new intent.
     * @param userContext User context for the setup workflow.
     * @return Intent for invoking an {@link AppointmentArrivalSetupActivity}. Could be null if the feature is not available.
     */
    public static Intent createIntent(Context context, final UserContext userContext) {
        // Only the three results that a permission change could resolve let the workflow open.
        // Callers must handle a null Intent for every other result.
        AccessResult accessResult = AppointmentLocationManager.getAccessResult(context);
        // If the only blocker for feature availability is current permission settings, then show the workflow
        if (accessResult == AccessResult.ACCESS_ALLOWED ||
                accessResult == AccessResult.FEATURE_SETTING_DISABLED ||
                accessResult == AccessResult.MISSING_APP_PERMISSION) {
            Intent intent = new Intent(context, AppointmentArrivalSetupActivity.class);
            intent.putExtra("userContext", userContext);
            return intent;
        }
        // If there is any other blocker, the user should never see this workflow
        else {
            return null;
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Notify listeners that the permission setting may have changed
        if (requestCode == 3101) {
            BroadcastManager.sendLocalBroadcast(this,
                    "epic.mychart.android.library.broadcast.AppointmentArrivalSetupActivity#ACTION_PERMISSION_SETTING_CHANGED");
        }

        // Base result handling still runs after the broadcast.
        super.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handle the Intent that started this Activity.
     */
    @Override
    public void handleIntent(@NonNull Intent intent) {
        // No hasExtra check is made here. A missing extra leaves userContext null, and the base
        // onCreate then skips theming.
        userContext = intent.getParcelableExtra("userContext");
    }

    @Override
    public Fragment createFragment() {
        // The first fragment is chosen by LocationUtil.isLocationAvailable when the activity is
        // created.
        if (!LocationUtil.isLocationAvailable()) {
            return AppointmentArrivalPermissionsFragment.newInstance(userContext);
        } else {
            return AppointmentArrivalSetupFragment.newInstance(userContext);
        }
    }

    @Override
    public UserContext getUserContext() {
        return userContext;
    }

    @Override
    public void cancelWorkflow() {
        // Cancelling counts as declining: the pending appointment is cleared and the decline toast
        // is shown.
        didSelect(false);
    }

    //region AppointmentArrivalCallbacks

    @Override
    public void didSelect(boolean value) {
        if (value) {
            // User wants to be prompted when he/she has arrived to an appointment.
            AppointmentArrivalNotifier.getInstance(this).showArrivalPrompt(this, AppointmentLocationManager.getPendingAppointment(this));
        } else {
            // User doesn't want reminders about appointment arrivals.
            AppointmentLocationManager.setPendingAppointment(this, null);
            ToastUtil.makeText(this,
                            R.string.wp_appointment_arrival_decline_reminder,
                            Toast.LENGTH_LONG).show();
        }
    }

    //endregion
}
