/*
 * Hosts a one-frame fragment workflow for appointment arrival. onCreate passes the launching
 * Intent to the subclass's handleIntent. It then inflates the layout, tints the bars from the
 * organization theme, shows the subclass's first fragment and sets up edge-to-edge layout.
 * Component fragments navigate through launchComponentFragment: DRILLDOWN pushes onto the back
 * stack, REPLACEMENT clears the stack and swaps, and ALERT shows a dialog. Pressing back while the
 * back stack is empty calls the subclass's cancelWorkflow. Subclasses must store in handleIntent
 * whatever createFragment and getUserContext read, because handleIntent runs before both.
 */
package epic.mychart.android.library.location.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.webservice.WebServiceError;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;

/**
 * Abstract base Activity class for the Appointment Arrival workflow.
 */
public abstract class AppointmentArrivalActivity extends TitledMyChartActivity implements ComponentHost {
    /**
     * Gets the {@link Fragment} to display.
     */
    public abstract Fragment createFragment();

    /**
     * Gets the logged in {@link UserContext}.
     */
    public abstract UserContext getUserContext();

    /**
     * Hook for child classes to define cancellation behavior
     */
    public abstract void cancelWorkflow();

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
    }

    @Override
    public void onThemeChanged(IPETheme theme) {
    }

    @Override
    public boolean onNavigateBack() {
        // Cancel the workflow when leaving from the first fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            cancelWorkflow();
        }
        // The cancellation above is reported before super runs, whatever super's result turns out
        // to be.
        return super.onNavigateBack();
    }

    @Override
    public void setupHeader() {
    }

    @Override
    public void loadContent() {
    }

    @Override
    public boolean shouldConfirmNavigateUp() {
        return true;
    }

    @Override
    public boolean validateResult(Object object) {
        return false;
    }

    @Override
    public boolean shouldFinishOnCancel() {
        return false;
    }

    @Override
    public boolean shouldSyncOnOpen() {
        return false;
    }

    @Override
    public boolean allowPopUpInterruptions() {
        return false;
    }

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions) {
        // This Activity never allows popups, so the value is never changed.
    }

    @Override
    public boolean handleWebServiceTaskFailed(WebServiceError webServiceError) {
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(WebServiceError webServiceError) {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void setupTitle() {
    }

    /**
     * Handle the Intent that started this Activity.
     */
    public abstract void handleIntent(@NonNull Intent intent);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without an Intent the method stops before the layout, theme and first fragment are set,
        // so the screen stays empty.
        if (intent == null) {
            return;
        }
        // This must come before createFragment and getUserContext, which read the fields that
        // subclasses fill in here.
        handleIntent(intent);
        setContentView(R.layout.wp_apt_arrival_setup_activity);

        // Apply branded theming if it exists.
        if (getUserContext() != null && getUserContext().getOrganization() != null && getUserContext().getOrganization().getTheme() != null) {
            applyTheme(getUserContext().getOrganization().getTheme());
        }

        // On recreation the FragmentManager restores its own fragments, so adding a new first
        // fragment would put a duplicate over the restored one.
        if (savedInstanceState == null) {
            showFragment(createFragment(), false);
        }

        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar),
                                             findViewById(R.id.wp_sudo_action_bar),
                                             findViewById(R.id.wp_root_component_view),
                                             findViewById(R.id.wp_main_layout_view),
                                             findViewById(R.id.wp_fragment_frame));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Don't show options menu
        return false;
    }

    /**
     * A null fragment is ignored. A fragment that is already added leaves the transaction empty,
     * so nothing is committed. With addToBackStack the back stack count rises above zero, so back
     * pops to the previous fragment instead of cancelling the workflow.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        if (fragment == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            // Replace the current fragment using the framework open transition.
            ft.replace(R.id.wp_fragment_frame, fragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            if (addToBackStack) {
                ft.addToBackStack(null);
            }
        }
        // Skips the commit when nothing was queued, which is the case for a fragment that is
        // already added.
        if (!ft.isEmpty()) {
            ft.commit();
        }
    }

    //
    // Private Helpers
    //

    private void applyTheme(IPETheme currentTheme) {
        final int blackColor = getResources().getColor(R.color.wp_Black);
        final float blendRatio = 0.2f;

        int headerBackgroundColor = currentTheme.getBrandedColor(this, IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR);
        // Blends the header color 20% toward the wp_Black resource. If that resource is pure
        // black, a channel of 200 drops to 160. The same darker color is used for both the system
        // bars and the action bar.
        int statusBarColor = ColorUtils.blendARGB(headerBackgroundColor, blackColor, blendRatio);

        // Apply the system bar theme color programmatically.
        EdgeToEdgeHelper.applyColorToSystemBars(this, statusBarColor);

        // Apply the action bar theme color programmatically.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(statusBarColor));
        }
    }

    @Override
    public void setComponentTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar the title request is dropped.
        if (actionBar == null) {
            return;
        }
        // Only the plain title text is shown; the home icon and any custom view are turned off.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(false);
        setTitle(title);
    }

    @Override
    public void setToolBarVisibility(boolean visible) {
        // appBarLayout is inherited and may be null, in which case visibility is left alone. GONE
        // also removes the bar's space from the layout.
        if (appBarLayout != null) {
            if (visible) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
            else {
                appBarLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void closeComponentFragment(int fragmentId) {
        // Do nothing
    }

    @Override
    public void launchComponentFragment(Fragment componentFragment, NavigationType navigationType) {
        // A null navigationType throws a NullPointerException here, because switching on an enum
        // dereferences it.
        switch (navigationType) {
            case DRILLDOWN:
                showFragment(componentFragment, true);
                break;
            case REPLACEMENT:
                // Pops every back stack entry, then adds the new fragment without a back stack
                // entry. The count ends at zero, so back from the new fragment cancels the
                // workflow.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFragment(componentFragment, false);
                break;
            case ALERT:
                // An ALERT whose fragment is not a DialogFragment is silently dropped.
                if (componentFragment instanceof DialogFragment) {
                    ((DialogFragment) componentFragment).show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }
        // Runs after every navigation type, including the ones that did nothing, so the views are
        // laid out again for the new content.
        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar),
                                             findViewById(R.id.wp_sudo_action_bar),
                                             findViewById(R.id.wp_root_component_view),
                                             findViewById(R.id.wp_main_layout_view),
                                             findViewById(R.id.wp_fragment_frame));
    }

    @Override
    public void launchComponentFragment(Fragment fragment, NavigationType transitionAnimationStyle, Pair[] timerEvents) {
        // The timer events are ignored; only the fragment and navigation type are passed on.
        launchComponentFragment(fragment, transitionAnimationStyle);
    }
}
