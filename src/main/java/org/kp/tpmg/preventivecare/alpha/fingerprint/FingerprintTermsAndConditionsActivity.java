/*
 * Shows a secure terms screen for fingerprint sign-in and returns the user's choice to the calling
 * activity as its result. onCreate secures the window, logs the screen, clears termsAccepted and
 * wires the two buttons. Accept finishes with RESULT_OK and a boolean extra. Cancel turns
 * fingerprint sign-in off for the user and finishes with RESULT_CANCELED. onResume finishes with
 * result code 2 when no fingerprint is enrolled, and onStop clears the in-progress flag in
 * AppState and finishes the screen, so it does not outlive being left.
 */
package org.kp.tpmg.preventivecare.alpha.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import analytics.Analytics;

import org.kp.kpsecurity.FingerprintPrefs;
import app.fingerprint.FingerprintHelper;
import app.appointment.state.AppState;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;

public class FingerprintTermsAndConditionsActivity extends Activity{

    public boolean termsAccepted;
    public Button acceptButton;
    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fingerprint_terms_and_conditions_dialog);
        Analytics.getInstance().logScreenEvent(this, "FingerPrint Terms and Conditions");
        termsAccepted = false;
        bindButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("OnResume of FP T & C screen");
        // Checked on each resume, so if enrollment disappears while the screen is away, it closes
        // when it comes back.
        if (!FingerprintPrefs.isFingerprintEnrolled(this)) {
            finishNotEnrolled();
        }
    }

    /**
     * Back is ignored, so the screen ends only through a button, the enrollment check or onStop.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

    // Result code 2 tells the caller that no fingerprint is enrolled
    public final void finishNotEnrolled(){
        setResult(2);
        if (getParent() != null) {
            setResult(2);
        }
        finish();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Runs whenever the screen stops, including after a button has already called finish, so
        // the in-progress flag is cleared on every exit path.
        AppState.getInstance().setmFingerPrintTCInProgress(false);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public final void setResultAndFinish(boolean returnVal)
    {
        Intent intent = new Intent();
        intent.putExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", termsAccepted);
        // Same key as the line above, so this value replaces termsAccepted and the caller reads
        // returnVal.
        intent.putExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", returnVal);
        setResult(RESULT_OK, intent);
        if (getParent() != null)
        {
            setResult(RESULT_OK, intent);
        }
        finish();
    }
    public final void bindButtons() {
        acceptButton = (Button) findViewById(R.id.t_and_c_accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                termsAccepted = true;
                finishWithChoice(true);
                // Runs after finish has been requested, which does not stop this handler; the
                // cancel handler stores true here instead.
                AppState.getInstance().setFPCancelled(false);
            }
        });

        cancelButton = (Button) findViewById(R.id.t_and_c_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerprintHelper.setFingerprintSignInForUser(FingerprintTermsAndConditionsActivity.this, false);
                cancelAndFinish();
                AppState.getInstance().setFPCancelled(true);
            }
        });
    }

    public final void finishWithChoice(boolean choice) {
        // From the accept handler termsAccepted is already true, so the RESULT_OK path is taken
        // with choice true; if termsAccepted were false the screen would finish cancelled whatever
        // choice is.
        if (termsAccepted) {
            setResultAndFinish(choice);
        } else {
            cancelAndFinish();
        }
    }

    public final void cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED);
        if (getParent() != null)
        {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

}
