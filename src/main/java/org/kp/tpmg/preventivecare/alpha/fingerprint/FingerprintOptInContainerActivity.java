/*
 * Runs a two-step opt-in on top of the caller. It starts a terms activity for a result, then, if
 * the terms come back accepted, shows a fingerprint verification dialog and listens to it. Each
 * outcome it handles ends in finishOptIn, which clears the app-state flag for terms in progress
 * and returns RESULT_OK with two booleans: setup complete and opted in. Callers start it through
 * startOptInFlow and read those extras in their own onActivityResult.
 */
package org.kp.tpmg.preventivecare.alpha.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.appointment.state.AppState;
import fingerprint.verification.FingerprintAuthHelper;
import fingerprint.verification.FingerprintVerificationDialog;

import org.kp.tpmg.preventivecare.R;

/**
 * Runs the fingerprint opt-in: the terms screen, then one fingerprint touch to confirm. The caller
 * hears through its activity result whether the setup was completed and whether the user opted in.
 */
public class FingerprintOptInContainerActivity extends Activity implements FingerprintAuthHelper.Listener {

    /**
     * Extra keys that the caller reads; finishOptIn puts both into every result intent.
     */
    public static final String INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE = "INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE";
    public static final String INTENT_RESULT_IS_FINGERPRINT_OPTED_IN = "INTENT_RESULT_IS_FINGERPRINT_OPTED_IN";
    private static final int TERMS_REQUEST_CODE = 1;

    /**
     * Set only after the terms were accepted, so the listener callbacks that dismiss it expect the
     * dialog step to have begun.
     */
    public FingerprintVerificationDialog verificationDialog;

    public static void startOptInFlow(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FingerprintOptInContainerActivity.class), requestCode);
    }

    public static void startOptInFlow(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), FingerprintOptInContainerActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation with saved state the terms activity is not started again; its pending
        // result still arrives through onActivityResult.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, FingerprintTermsAndConditionsActivity.class), TERMS_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the terms screen's result is handled here.
        if (requestCode != TERMS_REQUEST_CODE) {
            return;
        }
        // Accepting needs RESULT_OK and the extra set to true. A RESULT_OK without that extra, or
        // a cancel (0), falls to the last branch and ends as setup complete but not opted in; only
        // result code 2 ends undecided.
        if (resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", false)) {
            verificationDialog = FingerprintVerificationDialog.create(
                    getString(R.string.dialog_title_fingerprint_sign_in),
                    getString(R.string.dialog_fingerprint_sign_in_message));
            verificationDialog.setFingerprintVerificationListener(this);
            // Shown with the platform fragment manager, which matches this plain Activity.
            verificationDialog.show(getFragmentManager(), "FINGERPRINT_OPT_IN_DIALOG");
        } else if (resultCode == 2) {
            // No fingerprint enrolled: nothing was decided.
            finishOptIn(false, false);
        } else {
            finishOptIn(true, false);
        }
    }

    public final void finishOptIn(boolean setupComplete, boolean optedIn) {
        // Cleared here so that every outcome resets the flag before the caller resumes.
        AppState.getInstance().setmFingerPrintTCInProgress(false);
        Intent result = new Intent();
        result.putExtra(INTENT_RESULT_IS_FINGERPRINT_OPT_IN_SETUP_COMPLETE, setupComplete);
        result.putExtra(INTENT_RESULT_IS_FINGERPRINT_OPTED_IN, optedIn);
        // The result code is RESULT_OK even when the user did not opt in; the outcome is carried
        // in the extras.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Outcomes map to (setup complete, opted in) as follows: success gives (true, true). A key
     * invalidation, sensor timeout or device-level error gives (false, false). Too many wrong
     * touches or a cancel gives (true, false).
     */
    @Override
    public void onFingerprintAuthenticated() {
        verificationDialog.dismiss();
        finishOptIn(true, true);
    }

    @Override
    public void onFingerprintKeyInvalidated() {
        finishOptIn(false, false);
    }

    @Override
    public void onReachedIncorrectAttemptsLocalThreshold() {
        finishOptIn(true, false);
    }

    @Override
    public void onReachedIncorrectAttemptsGlobalThreshold() {
        verificationDialog.dismiss();
        finishOptIn(true, false);
    }

    @Override
    public void onFingerprintSensorTimeoutError() {
        verificationDialog.dismiss();
        finishOptIn(false, false);
    }

    @Override
    public void onDeviceLevelSettingError() {
        finishOptIn(false, false);
    }

    @Override
    public void onDialogCanceled() {
        finishOptIn(true, false);
    }
}
