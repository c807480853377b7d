/*
 * Shows a non-cancelable fingerprint dialog and lays out its views for one of five stages.
 * onCreate reads the starting stage and the enroll mode from the arguments, onCreateView binds the
 * views and builds a FingerprintAuthHelper, and onStart recomputes the stage from saved
 * credentials, enrollment state and the stored attempt count before redrawing. setCryptoObject
 * supplies the object that onResume passes to the helper when listening starts. Helper callbacks
 * are forwarded to the shared callback held by CountDownPersistence and are dropped while the
 * fragment is stopped. A lockout starts a countdown service whose broadcasts, received only
 * between onResume and onPause, update countDownSeconds and at zero clear the attempts and timer.
 */
package app.fingerprint.ui;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.fingerprint.CountDownPersistence;
import android.util.Log;
import app.fingerprint.res.ColorResources;
import app.fingerprint.res.CountDownServiceUtils;
import app.fingerprint.res.DrawableResources;
import app.fingerprint.res.FingerprintAuthCallback;
import fingerprint.verification.FingerprintAuthHelper;
import app.fingerprint.res.FingerprintInitializer;
import app.fingerprint.res.FingerprintStringIds;
import app.fingerprint.res.IdResources;
import app.fingerprint.res.LayoutResources;
import app.crypto.KeyStoreManager;

import org.kp.kpsecurity.fingerprint.service.CountDownTimerService;

/**
 *
 * Fragment which displays fingerprint dialog.
 */
public class FingerprintDialogFragment extends DialogFragment
        implements FingerprintAuthCallback {

    /**
     * View references filled by bindViews; they stay null until onCreateView has run, so
     * updateStageUi and the show methods cannot be called before then.
     */
    public TextView statusText;
    public ImageView iconView;
    public TextView descriptionText;
    public Button cancelButton;
    public View fingerprintContainer;
    public View backupContainer;
    public TextView newFingerprintEnrolledDescription;

    /**
     * Seeded from the arguments in onCreate, then overwritten by determineStage on each onStart
     * and by a lockout error.
     */
    public FingerprintStage stage = FingerprintStage.FINGERPRINT;
    public FingerprintAuthHelper fingerprintHelper;
    public FingerprintManager.CryptoObject cryptoObject;

    /**
     * stopped is true between onStop and the next onStart; the auth callbacks check it so that
     * results arriving while the dialog is off screen are not forwarded.
     */
    public boolean enrollMode = false;
    public boolean stopped = false;
    /**
     * Last remaining-seconds value taken from the countdown broadcast; the cancel button saves it
     * so the countdown can resume later.
     */
    public int countDownSeconds;

    /************************************************************************************************
     *                                                                                              *
     *                                       PUBLIC API METHODS                                     *
     *                                                                                              *
     ***********************************************************************************************/

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        // Back presses and outside touches do not close the dialog, so closing goes through the
        // cancel button handler, which reports a canceled error, or through onAuthenticated.
        setCancelable(false);

        // getArguments() must be non-null here; a missing init-mode key reads as false, which
        // selects sign-in mode.
        stage = (FingerprintStage) getArguments().getSerializable("FingerprintDialogFragment.FINGERPRINT_STAGE");
        enrollMode = getArguments().getBoolean("FingerprintDialogFragment.FINGERPRINT_INIT_MODE");
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutResources.fingerprint_dialog_container, container, false);

        bindViews(v);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();

        // Only the prompt stage listens for the sensor; the other stages show text and an OK
        // button, while onPause stops listening in every stage.
        if (stage == FingerprintStage.FINGERPRINT) {
            fingerprintHelper.startListening(cryptoObject);
        }

        IntentFilter countDownFilter = new IntentFilter("org.kp.kpsecurity.fingerprint.service.receiver");
        // From API 33 a runtime receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().getApplicationContext().
                    registerReceiver(countDownReceiver, countDownFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().getApplicationContext().
                    registerReceiver(countDownReceiver, countDownFilter);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onPause() {
        super.onPause();
        fingerprintHelper.stopListening();

        // Unregisters from the same application context used in onResume; the pair must stay
        // balanced, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        getActivity().getApplicationContext().unregisterReceiver(countDownReceiver);
    }

    // Called from onCreateView
    public final void bindViews(View v) {
        cancelButton = v.findViewById(IdResources.cancel_button);
        statusText = v.findViewById(IdResources.fingerprint_status);
        iconView = v.findViewById(IdResources.fingerprint_icon);

        // Allow the dialog title to wrap
        TextView title = (TextView) getDialog().findViewById(android.R.id.title);
        title.setSingleLine(false);

        descriptionText = (TextView) v.findViewById(IdResources.fingerprint_description);

        // Title and description follow the mode read in onCreate: enroll texts when enrollMode is
        // true, sign-in texts otherwise.
        if (enrollMode) {
            getDialog().setTitle(getString(FingerprintStringIds.heading_enroll));
            descriptionText.setText(getResources().getText(FingerprintStringIds.fingerprint_enroll_description));
        } else {
            getDialog().setTitle(getString(FingerprintStringIds.heading_sign_in));
            descriptionText.setText(getResources().getText(FingerprintStringIds.fingerprint_sign_in_description));
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the click time and the remaining seconds so the countdown can be resumed
                // after the dialog closes.
                // During lockout, a zero value means no tick has arrived yet, so the stored values
                // are kept.
                if (stage != FingerprintStage.ATTEMPTS_FINISHED || countDownSeconds > 0) {
                    // Example: canceling during lockout with 30 seconds left saves the current
                    // time and 30; canceling the normal prompt saves the time and whatever
                    // countDownSeconds holds, usually 0.
                    CountDownPersistence.saveCountDownServiceInfo(System.currentTimeMillis(), countDownSeconds, v.getContext().getApplicationContext());
                }
                // The host hears a canceled error before the dialog closes;
                // dismissAllowingStateLoss still works after the activity has saved its state.
                CountDownPersistence.getFingerPrintCallBack().onError(FingerprintAuthHelper.FingerprintErrorCode.FINGERPRINT_ERROR_CANCELED);
                dismissAllowingStateLoss();
            }
        });

        fingerprintContainer = v.findViewById(IdResources.fingerprint_container);

        backupContainer = v.findViewById(IdResources.backup_container);
        newFingerprintEnrolledDescription = (TextView) v.findViewById(IdResources.new_fingerprint_enrolled_description);

        // A new helper is built on every view creation, with the bound views and this fragment as
        // its callback target, so helper events reach onAuthenticated, onError and the other
        // overrides below.
        fingerprintHelper = new FingerprintAuthHelper(getActivity().getApplicationContext());
        fingerprintHelper.build(iconView, statusText, descriptionText, cancelButton, enrollMode, this);
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public final void updateStageUi(View v) {
        // FINGERPRINT shows the sensor container with the hint; the fallback stages hide it and
        // show the backup container, and ATTEMPTS_FINISHED shows the lockout error through the
        // helper.
        switch (stage) {
            case FINGERPRINT:
                cancelButton.setText(FingerprintStringIds.fingerprint_cancel);
                fingerprintContainer.setVisibility(View.VISIBLE);
                backupContainer.setVisibility(View.GONE);
                statusText.setText(FingerprintStringIds.fingerprint_hint);
                break;
            case NEW_FINGERPRINT_ENROLLED:
                showNewFingerprintEnrolledUi();
                break;
            case USER_NAME_PWD_CHANGED:
                showSignInFailedUi();
                break;
            case NO_USER_NAME_PWD:
                showNoCredentialsState();
                break;
            case ATTEMPTS_FINISHED:
                showAttemptsFinishedUi(v);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // The stage is recomputed before drawing, so changes made while the dialog was off screen,
        // such as an expired lockout or removed credentials, show up on return.
        determineStage();
        updateStageUi(getView());
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onAuthenticated() {
        if (!stopped) {
            CountDownPersistence.getFingerPrintCallBack().onAuthenticated();
            dismiss();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (!stopped) {
            CountDownPersistence.getFingerPrintCallBack().onAuthenticationFailed();
        }
    }

    @Override
    public void onError(FingerprintAuthHelper.FingerprintErrorCode errorCode) {
        if (!stopped) {
            if (errorCode == FingerprintAuthHelper.FingerprintErrorCode.FINGERPRINT_ERROR_LOCKOUT) {
                // The stage changes here without a redraw; the lockout screen appears on the next
                // updateStageUi call, which happens in onStart.
                stage = FingerprintStage.ATTEMPTS_FINISHED;
                // Restart the countdown service unless no countdown is pending and the service is already running
                if (CountDownPersistence.getCounterForCountDownService(getActivity()) > 0 ||
                        !CountDownServiceUtils.checkIfServiceRunning(getActivity())) {
                    // Unlike determineStage, this start uses getCounterTimer() as the timer value
                    // rather than calculatePassedTime.
                    CountDownServiceUtils.startIntentService(getActivity(), CountDownPersistence.getCounterTimer());
                }
            }

            // Every error code is forwarded, lockout included, after any stage change above.
            CountDownPersistence.getFingerPrintCallBack().onError(errorCode);
        }
    }

    @Override
    public void onHelp(int helpMsgId, CharSequence helpString) {
        if (!stopped) {
            CountDownPersistence.getFingerPrintCallBack().onHelp(helpMsgId, helpString);
        }
    }

    /************************************************************************************************
     *                                                                                              *
     *                                        HELPER METHODS                                        *
     *                                                                                              *
     ***********************************************************************************************/
    public final void showNoCredentialsState() {
        getDialog().setTitle(getString(FingerprintStringIds.heading_fingerprint));
        cancelButton.setText(FingerprintStringIds.fingerprint_ok);
        fingerprintContainer.setVisibility(View.GONE);
        backupContainer.setVisibility(View.VISIBLE);
        newFingerprintEnrolledDescription.setVisibility(View.VISIBLE);
        newFingerprintEnrolledDescription.setText(FingerprintStringIds.no_user_name_pwd_enrolled);
    }

    public final void resetFingerprintUi() {
        statusText.setTextColor(getResources().getColor(ColorResources.hint_color));
        statusText.setText(getResources().getString(FingerprintStringIds.fingerprint_hint));
        iconView.setImageResource(DrawableResources.ic_fp_40px);
        cancelButton.setText(getResources().getString(FingerprintStringIds.fingerprint_cancel));
        if (enrollMode) {
            descriptionText.setText(getResources().getText(FingerprintStringIds.fingerprint_enroll_description));
        } else {
            descriptionText.setText(getResources().getText(FingerprintStringIds.fingerprint_sign_in_description));
        }
    }

    /**
     * Checks run in priority order: missing credentials, then missing enrollment, then exhausted
     * or disabled attempts, so each later check applies only when all earlier ones pass.
     */
    public final void determineStage() {
        // Do we have user name and password?
        if (!KeyStoreManager.isCredentialsSaved()) {
            stage = FingerprintStage.NO_USER_NAME_PWD;
        // Credentials saved; is a fingerprint enrolled?
        } else if (!CountDownPersistence.isFingerprintEnrolled(getActivity())) {
            stage = FingerprintStage.NEW_FINGERPRINT_ENROLLED;
        // Invalid attempts disabled in enroll mode, or all attempts used up
        } else if ((enrollMode && CountDownPersistence.isDisabledInvalidAttempts(getActivity())) ||
                CountDownPersistence.retrieveCount(getActivity()) == CountDownPersistence.getFingerPrintAttempts()) {
            // With a pending counter, calculatePassedTime decides: a positive result, say 20, sets
            // ATTEMPTS_FINISHED and, if no service is running, starts one with 20, while zero or
            // less resets everything.
            if (CountDownPersistence.getCounterForCountDownService(getActivity()) > 0) {
                long passedTime = CountDownServiceUtils.calculatePassedTime(getActivity());
                if (passedTime > 0) {
                    stage = FingerprintStage.ATTEMPTS_FINISHED;
                    // If service is not running start it
                    if (!CountDownServiceUtils.checkIfServiceRunning(getActivity())) {
                        CountDownServiceUtils.startIntentService(getActivity(), passedTime);
                    }
                } else {
                    // Outside enroll mode resetAttemptsAndTimer leaves stage unchanged, so the
                    // stage from the arguments or the previous onStart is kept.
                    resetAttemptsAndTimer();
                }
            } else {
                resetAttemptsAndTimer();
            }
        // Prompt for fingerprint enroll / sign-in
        } else {
            stage = FingerprintStage.FINGERPRINT;
        }
        // The prompt stage also needs the initializer to succeed: a false result purges the key
        // store and falls back to NO_USER_NAME_PWD, while an exception is only logged and the
        // stage stays FINGERPRINT.
        if (stage == FingerprintStage.FINGERPRINT) {
            try {
                if (!FingerprintInitializer.initFingerPrint()) {
                    CountDownPersistence.purgeKeyStore();
                    stage = FingerprintStage.NO_USER_NAME_PWD;
                }
            } catch (Exception e) {
                Log.i("FingerprintFragment", "Failed to initialize Fingerprint" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Stops the countdown service, clears the attempt count and stores zero for both the saved
     * click time and the saved seconds.
     */
    public final void resetAttemptsAndTimer() {
        getActivity().getApplication().stopService(new Intent(getActivity(), CountDownTimerService.class));
        CountDownPersistence.resetFingerPrintAttempts(getActivity());
        CountDownPersistence.saveCountDownServiceInfo(0, 0, getActivity());

        // Only enroll mode returns to the prompt here, restoring its texts and listening again
        // with the stored cryptoObject.
        if (enrollMode) {
            stage = FingerprintStage.FINGERPRINT;
            resetFingerprintUi();
            fingerprintHelper.startListening(cryptoObject);
        }

        // The host is told the reset finished in both modes.
        CountDownPersistence.getFingerPrintCallBack().onResetTimerCompleted();
    }

    public BroadcastReceiver countDownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which the branch below treats as an expired countdown.
            countDownSeconds = intent.getIntExtra("org.kp.kpsecurity.fingerprint.service.CountDownTimerService.COUNT_DOWN_TIMER", 0);
            // isAdded guards the resource and view calls, which need the fragment attached to its
            // activity.
            if (isAdded()) {
                if (enrollMode && countDownSeconds > 0) {
                    statusText.setText(String.format(getResources().getString(FingerprintStringIds.too_many_attempts_on_enrolling), countDownSeconds));
                } else if (countDownSeconds == 0) {
                    resetAttemptsAndTimer();
                }
            }
        }
    };

    public final void showNewFingerprintEnrolledUi() {
        getDialog().setTitle(getString(FingerprintStringIds.heading_fingerprint));
        cancelButton.setText(FingerprintStringIds.fingerprint_ok);
        fingerprintContainer.setVisibility(View.GONE);
        backupContainer.setVisibility(View.VISIBLE);
        // updateStageUi calls this only in the NEW_FINGERPRINT_ENROLLED stage, so the description
        // is made visible; no text is set here, so it keeps whatever it already held.
        if (stage == FingerprintStage.NEW_FINGERPRINT_ENROLLED) {
            newFingerprintEnrolledDescription.setVisibility(View.VISIBLE);
        }
    }

    public final void showSignInFailedUi() {
        getDialog().setTitle(getString(FingerprintStringIds.heading_fingerprint_sign_failed));
        cancelButton.setText(FingerprintStringIds.fingerprint_ok);
        fingerprintContainer.setVisibility(View.GONE);
        backupContainer.setVisibility(View.VISIBLE);
        newFingerprintEnrolledDescription.setVisibility(View.VISIBLE);
        newFingerprintEnrolledDescription.setText(FingerprintStringIds.fingerprint_sign_in_failed_description);
    }

    public final void showAttemptsFinishedUi(View v) {
        cancelButton.setText(FingerprintStringIds.fingerprint_ok);
        // Rebuilds the helper with the current views, then has it show the lockout message
        // formatted with calculatePassedTime, using the failure heading as its title.
        fingerprintHelper.build(iconView, statusText, descriptionText, cancelButton, enrollMode, this);
        fingerprintHelper.showError(String.format(v.getResources().getString(FingerprintStringIds.too_many_attempts_on_enrolling),
                        CountDownServiceUtils.calculatePassedTime(getActivity())),
                v.getResources().getString(FingerprintStringIds.heading_fingerprint_failure));
    }


    /************************************************************************************************
     *                                                                                              *
     *                                        INNER CLASSES / ENUMS                                 *
     *                                                                                              *
     ***********************************************************************************************/
    public enum FingerprintStage {
        /**
         * determineStage assigns every value except USER_NAME_PWD_CHANGED, which within this class
         * can only come from the fragment arguments.
         */
        FINGERPRINT, // Fingerprint prompt UI
        NEW_FINGERPRINT_ENROLLED, // User name, password fallback UI
        NO_USER_NAME_PWD, // Displays No user name / password enrolled UI
        USER_NAME_PWD_CHANGED, // Displays the "Sign-in failed UI"
        ATTEMPTS_FINISHED //Displays UI for invalid fingerprint attempts
    }
}
