/*
 * Shows a branded, full-screen page while a logout is in progress and closes it when a local
 * broadcast asks it to. onCreate registers the receiver and then announces itself with a
 * "launched" broadcast. A finish broadcast either closes the activity at once, or, when its delay
 * extra is true, sets finishOnResume so that the next onResume completes the logout and then
 * closes. createDelayedFinishIntent builds the finish broadcast that callers send.
 */
package epic.mychart.android.library.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.utilities.ActionUtil;

/**
 * Activity shown during logout. It finishes when a finish broadcast is received, either right away
 * or on its next resume when a delayed finish is requested.
 */
public class LogoutActivity extends MyChartActivity{

    /**
     * Set only through the receiver's delayed path or setFinishOnResume, and read in onResume.
     */
    private boolean finishOnResume = false;

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is unwrapped before the compare, so only the finish action reaches either
            // branch.
            if ("epic.mychart.android.library.broadcast.LogoutActivity#ACTION_FINISH_LOGOUT_ACTIVITY".equals(BroadcastFilters.unwrapAction(intent))) {
                // If the extra is true, closing waits for the next onResume, which also calls
                // ActionUtil.completeLogout. If it is false or missing, the activity finishes at
                // once and this receiver does not call completeLogout.
                if (intent.getBooleanExtra("LogoutActivity#EXTRA_DELAY_LOGOUT_ACTIVITY_FINISH", false)) {
                    setFinishOnResume(LogoutActivity.this, true);
                } else {
                    LogoutActivity.this.finish();
                }
            }
        }
    };

    public static Intent createLogoutIntent(Context context) {
        Intent intent = new Intent(context, LogoutActivity.class);
        // CLEAR_TOP makes a launch reuse an existing LogoutActivity in the task and clear any
        // activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void setFinishOnResume(LogoutActivity activity, boolean finishOnResume) {
        activity.finishOnResume = finishOnResume;
    }

    /**
     * Both immediate and delayed finishes use this intent. Only the boolean extra differs, and the
     * receiver reads it with a default of false.
     */
    public static Intent createDelayedFinishIntent(boolean delayFinish) {
        Intent intent = new Intent("epic.mychart.android.library.broadcast.LogoutActivity#ACTION_FINISH_LOGOUT_ACTIVITY");
        intent.putExtra("LogoutActivity#EXTRA_DELAY_LOGOUT_ACTIVITY_FINISH", delayFinish);
        return intent;
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returning true makes the back button intercepted while logout runs.
        return true;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wp_logout);
        View v = findViewById(R.id.wp_logout_background);
        // The background is tinted only when both the view and a theme for the current
        // organization exist. Otherwise the layout's own background stays.
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (v != null && theme != null) {
            v.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        // The receiver is registered before the launched broadcast is sent, so a finish broadcast
        // sent in reply is caught. It is registered on the application context, which is why
        // onDestroy has to unregister it there.
        BroadcastManager.registerLocalReceiver(getApplicationContext(), logoutReceiver, "epic.mychart.android.library.broadcast.LogoutActivity#ACTION_FINISH_LOGOUT_ACTIVITY");
        BroadcastManager.sendLocalBroadcast(this, "epic.mychart.android.library.broadcast.LogoutActivity#ACTION_LOGOUT_ACTIVITY_LAUNCHED");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.unregisterReceiver(getApplicationContext(), logoutReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (finishOnResume) {
            // completeLogout runs before finish() and only on the delayed path.
            ActionUtil.completeLogout();
            finish();
        }
    }

    // region Unused overrides

    @Override
    public void onContentReady() {

    }

    @Override
    public void onContentUnavailable() {

    }

    @Override
    public void saveState(Bundle savedState) {

    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void loadContent() {

    }

    @Override
    public boolean validateResult(Object webResult) {
        return false;
    }

    // endregion
}
