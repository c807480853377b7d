package epic.mychart.android.library.customactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;

import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.utilities.ActionUtil;
import epic.mychart.android.library.utilities.ClickTracker;
import epic.mychart.android.library.utilities.CommunityUtil;

/**
 * A MyChartActivity shown in its own layout under the title bar. onCreate sets the layout that
 * getLayoutResourceId names, sets up the bar's views and the screen's views, then runs
 * MyChartActivity's steps: the saved state is restored (restoreSavedState, validateResult) and the
 * content is loaded once and reported ready or unavailable (updateContent). Each step has a
 * default here, so a screen overrides only the steps it has.
 */
public abstract class TitledMyChartActivity extends MyChartActivity implements H2GContextHandler {

    /** Set while the title bar expands or collapses on request; cleared once it has settled. */
    protected boolean toolBarAnimating;

    /**
     * @return the layout of this screen, or 0 when the screen sets its content itself.
     */
    public int getLayoutResourceId() {
        return 0;
    }

    /** Runs before the activity is created (before super.onCreate). */
    public void onPreCreate(Bundle savedInstanceState) {
    }

    /** Looks up and sets up the screen's views, once its layout is set. */
    public void setupViews() {
    }

    /** Fits the screen's views to the system bars, where the app draws edge to edge. */
    public void setupEdgeToEdge() {
    }

    /** Sets the screen's title, after its views are set up. */
    public void setupTitle() {
    }

    /** Creates the screen's content, after its views and title are set up. */
    public void onCreateActivity(Bundle savedInstanceState) {
    }

    /** Runs last in onCreate, after the content was loaded. */
    public void onPostCreateActivity(Bundle savedInstanceState) {
    }

    /** Runs each time the screen resumes. */
    public void onComponentResume() {
    }

    /** Runs each time the screen pauses. */
    public void onComponentPause() {
    }

    /** Handles the result of a screen that this one started. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** @return true when the title bar shows a back button. */
    public boolean shouldShowBackButton() {
        return true;
    }

    /** @return true when the alerts that interrupt the user may show over this screen. */
    public boolean allowPopUpInterruptions() {
        return true;
    }

    /** Shows the alerts that interrupt the user, where this screen allows them. */
    public void triggerPopUpInterruptions() {
        if (allowPopUpInterruptions()) {
            displayPopUpInterruptions();
        }
    }

    /** Shows the current user's alerts that interrupt the user. */
    public void displayPopUpInterruptions() {
        CommunityUtil.showCommunityAlerts(this);
    }

    /** Shows or hides the title bar. */
    public void setToolBarVisibility(boolean visible) {
        if (appBarLayout != null) {
            appBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** @return true when a back press may go ahead (and leave the screen). */
    public boolean onNavigateBack() {
        return true;
    }

    /** @return true when the user may leave the screen. */
    public boolean canLeave() {
        return true;
    }

    /** Adds the screen's fragment to its layout. */
    public void attachFragment() {
    }

    /** Finds or makes the screen's fragment again after the screen was made again. */
    public void onRestoreFragment(Bundle savedInstanceState) {
    }

    /**
     * Sets up the title bar's icon once the bar is set up; a screen that shows something there (the
     * springboard its alerts) overrides it. The icon stays hidden otherwise.
     */
    public void setUpNotificationIcon() {
    }

    /** @return true when the title bar leaves out the person's photo. */
    public boolean isPhotoHiddenInTitleBar() {
        return false;
    }

    /** @return true when the title bar shows whom the screen is for (the person's photo). */
    public boolean isUserInfoShownInTitleBar() {
        return false;
    }

    /**
     * Shows the current person's photo in the title bar's icon where the screen shows whom it is
     * for and does not hide the photo, and hides the icon otherwise.
     */
    public void initializeTitleBar() {
        if (actionBarIcon == null) {
            return;
        }
        MyChartPerson person = AppEnvironment.getCurrentPerson();
        if (isUserInfoShownInTitleBar() && !isPhotoHiddenInTitleBar() && person != null) {
            actionBarIcon.setVisibility(View.VISIBLE);
            actionBarIcon.setImageDrawable(ClickTracker.loadPersonIcon(this, person, actionBarIcon::setImageDrawable));
        } else {
            actionBarIcon.setVisibility(View.GONE);
        }
    }

    /** Signs the user out at the user's request. */
    public void performLogout() {
        ActionUtil.logout(this, false, false);
    }

    // MyChartActivity's steps: what a screen without the step does.

    @Override
    public boolean validateResult(Object lastCustomNonConfigurationInstance) {
        return false;
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
    }

    @Override
    public void loadContent() {
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void onContentReady() {
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void onContentUnavailable() {
    }

    @Override
    public boolean supportsH2GLaunchContext() {
        return false;
    }

    @Override
    public boolean shouldInterceptBack() {
        return !onNavigateBack();
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        int layoutResourceId = getLayoutResourceId();
        if (layoutResourceId != 0) {
            setContentView(layoutResourceId);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(shouldShowBackButton());
        }
        setupActionBarViews();
        if (actionBarIcon != null) {
            setUpNotificationIcon();
        }
        setupViews();
        if (EdgeToEdgeHelper.isEdgeToEdgeEnabled()) {
            setupEdgeToEdge();
        }
        setupTitle();
        onRestoreFragment(savedInstanceState);
        attachFragment();
        onCreateActivity(savedInstanceState);
        restoreInstanceState(savedInstanceState);
        updateContent();
        onPostCreateActivity(savedInstanceState);
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        super.onOffsetChanged(layout, verticalOffset);
        if (verticalOffset == 0 || Math.abs(verticalOffset) == layout.getTotalScrollRange()) {
            toolBarAnimating = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onComponentResume();
        triggerPopUpInterruptions();
    }

    @Override
    public void onPause() {
        onComponentPause();
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }
}
