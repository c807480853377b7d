/*
 * Hosts the two-factor enrollment workflow in one activity. createIntent packs the UserContext and
 * TwoFactorInformation into the launch intent; onCreate reads them back, inflates the layout,
 * registers the back handler and, on first creation only, shows a TwoFactorEnrollmentFragment. As
 * a ComponentHost it takes navigation requests from the workflow's fragments: REPLACEMENT clears
 * the back stack and makes the new fragment the root, DRILLDOWN pushes it on the back stack, ALERT
 * shows a dialog. finishTwoFactorWorkflow broadcasts the outcome locally, sets the activity result
 * with the same intent and finishes. Back presses pop drilldowns until none remain, then finish as
 * a user cancellation.
 */
package com.brivitra.patientengagement.authentication.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.fragments.TwoFactorEnrollmentFragment;
import com.brivitra.patientengagement.authentication.interfaces.ITwoFactorWorkflowListener;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.general.CoreActivity;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.WebServiceError;

/**
 * An activity for capturing the two-factor enrollment workflow
 */
public class TwoFactorEnrollmentActivity extends CoreActivity implements ComponentHost, ITwoFactorWorkflowListener
{
    /**
     * Handles the back button presses while enrollment is in progress.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true)
    {
        @Override
        public void handleOnBackPressed()
        {
            // The root fragment is never on the back stack, so a count of zero means back would
            // leave the workflow and is treated as a cancellation.
            if (getSupportFragmentManager().getBackStackEntryCount() <= 0)
            {
                finishTwoFactorWorkflow( false, true);
            }
            else
            {
                // Returns to the fragment shown before the last DRILLDOWN.
                getSupportFragmentManager().popBackStack();
            }
        }
    };


    /**
     * These keys are shared by createIntent and onCreate; renaming one side only makes onCreate
     * find no extras and stop early.
     */
    private static final String USER_CONTEXT_KEY = "userContext";
    private static final String TWO_FACTOR_KEY = "twoFactorInformation";

    /**
     * Creates the intent for this activity.
     *
     * @param context The Context that should launch the activity.
     * @param userContext The current userContext being used.
     * @param twoFactorInformation The two-factor information for the workflow.
     * @return The Intent that can be used to launch this activity.
     */
    public static Intent createIntent(@NonNull Context context,
                                      @NonNull UserContext userContext, @NonNull TwoFactorInformation twoFactorInformation)
    {
        Intent intent = new Intent(context, TwoFactorEnrollmentActivity.class);
        // onCreate reads this back with getParcelableExtra and the next extra with
        // getSerializableExtra, so UserContext must stay Parcelable and TwoFactorInformation
        // Serializable.
        intent.putExtra(USER_CONTEXT_KEY, userContext);
        intent.putExtra(TWO_FACTOR_KEY, twoFactorInformation);
        return intent;
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType)
    {
        switch (navigationType)
        {
            case REPLACEMENT:
                // The pop is queued before the new transaction and runs first. Example: with two
                // DRILLDOWN entries, both are popped, the new fragment is shown without an entry,
                // the count is zero, and the next back press finishes with enrollmentCompleted
                // false and userCancelled true.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                showFragment(fragment, false);
                break;
            case DRILLDOWN:
                showFragment(fragment, true);
                break;
            case ALERT:
                // A non-dialog fragment sent as ALERT is ignored.
                if (fragment instanceof DialogFragment)
                {
                    DialogFragment dialog = (DialogFragment) fragment;
                    dialog.show(getSupportFragmentManager(), "");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void launchComponentFragment(@NonNull Fragment fragment, NavigationType navigationType, Pair[] sharedElements)
    {
        // Shared elements are not used; the request is handled like the two-argument form.
        launchComponentFragment(fragment, navigationType);
    }

    /**
     * Closing fragments, titles and pop-up interruption settings are not acted on by this host.
     */
    @Override
    public void closeComponentFragment(int closeNavigationType) {}

    @Override
    public boolean canCommitFragmentTransactions()
    {
        // After onSaveInstanceState a commit would throw IllegalStateException, so this reports
        // false until state is no longer saved.
        return !getSupportFragmentManager().isStateSaved();
    }

    @Override
    public void setComponentTitle(@NonNull String title) {}

    @Override
    public void setAllowPopUpInterruptions(boolean allowPopupInterruptions) {}

    @Override
    public boolean handleWebServiceTaskFailed(@NonNull WebServiceError error)
    {
        // Both failure handlers return false without acting on the error.
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(@NonNull WebServiceError error)
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // If the intent or either extra is missing, onCreate stops here, so no layout, back
        // handler or fragment is set up.
        if (null == intent)
        {
            return;
        }

        UserContext userContext = intent.getParcelableExtra(USER_CONTEXT_KEY);
        TwoFactorInformation twoFactorInformation = (TwoFactorInformation) intent.getSerializableExtra(TWO_FACTOR_KEY);
        if (null == userContext || twoFactorInformation == null)
        {
            return;
        }

        setContentView(R.layout.wp_two_factor_enrollment_activity);

        // Registered before the saved-state check so a recreated activity still intercepts back
        // presses.
        getOnBackPressedDispatcher().addCallback(backPressedCallback);

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (null != savedInstanceState)
        {
            return;
        }

        // Shown without a back-stack entry so it is the root that the back handler treats as the
        // first screen.
        showFragment(TwoFactorEnrollmentFragment.newInstance(userContext, twoFactorInformation), false);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack)
    {
        if (fragment == null)
        {
            // A null fragment is ignored and nothing is shown.
            return;
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // An already added fragment leaves the transaction empty, so the commit below is skipped.
        if (!fragment.isAdded())
        {
            // replace removes whatever is in the frame; when the step is on the back stack,
            // popping it restores the previous fragment.
            fragmentTransaction.replace(R.id.wp_fragment_frame, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            if (addToBackStack)
            {
                fragmentTransaction.addToBackStack(null);
            }
        }

        //Don't commit the transaction if it's empty
        if (!fragmentTransaction.isEmpty())
        {
            fragmentTransaction.commit();
        }
    }

    @Override
    public void finishTwoFactorWorkflow( boolean enrollmentCompleted, boolean userCancelled)
    {
        // The action and extra names match those of the login activity, so receivers cannot tell
        // the two workflows apart by action alone.
        Intent resultIntent = new Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#ACTION_TWO_FACTOR_COMPLETE");
        resultIntent.putExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_WORKFLOW_COMPLETE", enrollmentCompleted);
        resultIntent.putExtra("IAuthenticationComponentAPI#EXTRA_TWO_FACTOR_USER_CANCELED", userCancelled);
        // The same intent goes to local broadcast receivers and, through setResult, to the
        // launching activity.
        BroadcastManager.sendLocalBroadcast(this, resultIntent);

        if(enrollmentCompleted)
        {
            // Only completed enrollment gets result code 10000; every other ending gets
            // RESULT_CANCELED, and the USER_CANCELED extra tells a user cancellation from other
            // incomplete endings.
            setResult(10000, resultIntent);
        }
        else
        {
            setResult(RESULT_CANCELED, resultIntent);
        }
        finish();
    }
}
