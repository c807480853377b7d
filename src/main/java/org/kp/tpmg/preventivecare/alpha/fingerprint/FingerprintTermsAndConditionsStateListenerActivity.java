/*
 * Shows a secure fingerprint sign-in terms screen and returns the user's choice as the activity
 * result. Accept sets termsAccepted and finishes with RESULT_OK and a boolean extra under
 * INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED. Cancel turns fingerprint sign-in off for the user
 * and finishes with RESULT_CANCELED. Back is ignored, and onStop clears the in-progress flag in
 * AppState and finishes the screen. It logs no screen event, does no enrollment check and records
 * no cancel flag in AppState.
 */
package org.kp.tpmg.preventivecare.alpha.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import app.appointment.state.AppState;
import app.fingerprint.FingerprintHelper;

import org.kp.tpmg.preventivecare.R;

public class FingerprintTermsAndConditionsStateListenerActivity extends Activity{

    public boolean termsAccepted;
    public Button acceptButton;
    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fingerprint_terms_and_conditions_dialog);
        termsAccepted = false;
        bindButtons();
    }
    @Override
    public void onBackPressed() {
        // do nothing
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, also after a button has finished the screen, so the in-progress flag
        // is always cleared when it goes away.
        AppState.getInstance().setmFingerPrintTCInProgress(false);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public final void setResultAndFinish(boolean returnVal)
    {
        Intent intent = new Intent();
        intent.putExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", termsAccepted);
        // Overwrites the extra put just above under the same key, so the caller receives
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
            }
        });

        cancelButton = (Button) findViewById(R.id.t_and_c_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fingerprint sign-in is switched off for the user before the cancelled result is
                // set.
                FingerprintHelper.setFingerprintSignInForUser(FingerprintTermsAndConditionsStateListenerActivity.this, false);
                cancelAndFinish();
            }
        });
    }

    public final void finishWithChoice(boolean choice) {
        // The accept handler sets termsAccepted first, so this goes to setResultAndFinish with
        // choice true.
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
