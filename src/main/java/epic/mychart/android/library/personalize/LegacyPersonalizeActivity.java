/*
 * Hosts a single personalization fragment, keeps it across recreation through a fragment tag, and
 * reports which patient indexes changed. onRestoreFragment finds or creates the fragment and
 * attachFragment adds it, so the first must have set the field before the second runs. Each save
 * merges the fragment's changed indexes into one set and resets the activity result. Leaving is
 * blocked while the attached fragment disallows navigation.
 */
package epic.mychart.android.library.personalize;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.dialogs.PhoneDialogUtil;
import epic.mychart.android.library.general.AppEnvironment;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Hosts a PersonalizeFragment for editing patient personalization on the legacy springboard.
 */
public class LegacyPersonalizeActivity extends TitledMyChartActivity implements PersonalizeFragment.PersonalizeFragmentListener {

    private PersonalizeFragment personalizeFragment;
    /**
     * Raw set that grows across saves; its initial capacity is the number of patients in
     * AppEnvironment.
     */
    private HashSet selectedIndexes = new HashSet(AppEnvironment.getAllPatients().size());

    public static Intent createIntent(Context c) {
        return new Intent(c, LegacyPersonalizeActivity.class);
    }

    /**
     * Merges rather than replaces: saves that report {0, 2} and then {1} leave a result holding 0,
     * 1 and 2, in no fixed order. The result is set to RESULT_OK on every save, but the activity
     * is not finished here.
     */
    @Override
    public void onChangesSaved(HashSet updatedPtNdxs) {
        selectedIndexes.addAll(updatedPtNdxs);

        // return changed indexes
        Intent data = new Intent();
        data.putIntegerArrayListExtra(".springboard.LegacyPersonalizeFragment#changedPtNdxs", new ArrayList<>(selectedIndexes));
        setResult(Activity.RESULT_OK, data);

    }

    /**
     * Home asks for confirmation first; only the positive choice logs out, while going back or
     * dismissing leaves the screen as it is.
     */
    @Override
    public void onHomeSelected(MenuItem item) {
        PhoneDialogUtil.showConfirmationDialog(LegacyPersonalizeActivity.this, 0, R.string.wp_personalize_unsaved_updates_message, R.string.wp_titledmychartactivity_logout, R.string.wp_generic_goback, new PhoneDialogUtil.ConfirmDialogListener() {
            @Override
            public void onNegativeButtonClick(DialogInterface dialog, int which) {

            }

            @Override
            public void onPositiveButtonClick(DialogInterface dialog, int which) {
                performLogout();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * With no attached fragment the base rule decides; otherwise the fragment's
     * isNavigationAllowed must also hold.
     */
    @Override
    public boolean canLeave() {
        if (personalizeFragment == null || !personalizeFragment.isAdded())
            return super.canLeave();
        else if (personalizeFragment.isNavigationAllowed())
            return super.canLeave();
        else
            return false;
    }

    @Override
    public boolean hasUnsavedChanges() {
        // No attached fragment counts as nothing unsaved.
        if (personalizeFragment == null || !personalizeFragment.isAdded())
            return false;

        return !personalizeFragment.areChangesSaved();
    }

    @Override
    public boolean isSaveEnabled() {
        return false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_legacy_personalize_activity;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void saveState(Bundle outState) {
    }

    @Override
    public void restoreSavedState(Bundle savedInstanceState) {

    }

    @Override
    public void onComponentResume() {
    }

    @Override
    public void onComponentPause() {
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public boolean validateResult(Object object) {
        return false;
    }

    @Override
    public Object getRetainedState() {
        return null;
    }

    @Override
    public void setupViews() {

        setTitle(getString(R.string.wp_personalize_title));
    }

    /**
     * Adds the fragment under the same tag that onRestoreFragment searches for, and only if it is
     * not already attached, so a recreated activity reuses it.
     */
    @Override
    public void attachFragment() {
        super.attachFragment();

        //Configure fragment
        if (!personalizeFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.wp_personalize_root, personalizeFragment, ".springboard.WPPersonalizeActivity#_personalizeFragment")
                    .commit();
        }
    }

    /**
     * Prefers an instance the fragment manager restored under the tag, and creates a new one only
     * when none exists.
     */
    @Override
    public void onRestoreFragment(Bundle outState) {
        super.onRestoreFragment(outState);
        //find the PersonalizeFragment, hang on to it.
        if (personalizeFragment == null) {
            personalizeFragment = (PersonalizeFragment) getSupportFragmentManager().findFragmentByTag(".springboard.WPPersonalizeActivity#_personalizeFragment");
        }

        //if not found, create a new instance
        if (personalizeFragment == null) {
            personalizeFragment = PersonalizeFragment.newInstance();
        }
    }
}
