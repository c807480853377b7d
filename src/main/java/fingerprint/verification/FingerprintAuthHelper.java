/*
 * Turns fingerprint authentication callbacks into updates of an error area in a dialog and into
 * calls on a Listener. The owning dialog passes in its views and itself, then sets the Listener
 * through setOptInDecisionCallback. The overridden callbacks are hooks of the parent helper, so
 * they run once listening has started there. Failed reads and help hints show text in place of the
 * action area, a third failure closes the dialog, and sensor timeout and lockout errors go to the
 * listener.
 */
package fingerprint.verification;

import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.kp.tpmg.preventivecare.R;

public class FingerprintAuthHelper extends app.shared.fingerprint.res.FingerprintAuthHelper {

    public LinearLayout errorContainer;
    public TextView errorMessageView;
    public LinearLayout actionContainer;
    public Listener listener;
    /**
     * Starts at zero and is incremented in onAuthenticationFailed; nothing in this class resets
     * it.
     */
    public int failedAttempts;

    public DialogFragment dialogFragment;
    public Context context;


    public FingerprintAuthHelper(Context context, DialogFragment dialogFragment, LinearLayout errorContainer, TextView errorMessageView, LinearLayout actionContainer) {
        super(context);
        this.dialogFragment = dialogFragment;
        this.errorContainer = errorContainer;
        this.errorMessageView = errorMessageView;
        this.actionContainer = actionContainer;
        failedAttempts = 0;
        this.context = context;

    }

    /**
     * Hides the action area so the message takes the place of the buttons.
     */
    public final void showError(String msg) {
        errorMessageView.setText(msg);
        errorContainer.setVisibility(View.VISIBLE);
        actionContainer.setVisibility(View.GONE);
    }

    public void dismissDialog()
    {
        if (dialogFragment != null)
        {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // Only timeout and lockout reach the listener; any other error code, and errString, are
        // dropped without effect.
        switch(errorCode) {
            case FingerprintManager.FINGERPRINT_ERROR_TIMEOUT:
                listener.onFingerprintSensorTimeoutError();
                break;

            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                listener.onReachedIncorrectAttemptsGlobalThreshold();
                break;

        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Example: the first and second failures only show the not-recognized text; on the third,
        // failedAttempts becomes 3, the listener hears the local threshold was reached, and the
        // dialog closes. Neither listener nor dialogFragment is null-checked here, so both must be
        // set by then.
        showError(context.getResources().getString(R.string.dialog_fingerprint_not_recognized_message));
        failedAttempts++;
        if (failedAttempts >= 3) {

            listener.onReachedIncorrectAttemptsLocalThreshold();
            dialogFragment.dismiss();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMessageId, CharSequence helpString) {
        showError(helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener.onFingerprintAuthenticated();
    }

    public void sendFingerprintKeyInvalidatedCallback() {

        // Unlike the callbacks above, this one tolerates a listener that was never set.
        if (listener!= null) {
            listener.onFingerprintKeyInvalidated();
        }
    }

    /**
     * Must be called before any authentication callback fires.
     */
    public void setOptInDecisionCallback(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onFingerprintAuthenticated();
        void onFingerprintKeyInvalidated();
        void onReachedIncorrectAttemptsLocalThreshold();
        void onReachedIncorrectAttemptsGlobalThreshold();
        void onFingerprintSensorTimeoutError();
        void onDeviceLevelSettingError();
        void onDialogCanceled();

    }

}
