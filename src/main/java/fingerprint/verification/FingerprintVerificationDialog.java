/*
 * Shows a non-cancelable dialog that asks for a fingerprint and relays the outcome to a
 * FingerprintAuthHelper.Listener. A caller builds it with create, sets the listener and shows it;
 * onCreateDialog inflates the layout, and setupViews builds the FingerprintAuthHelper from the
 * error and action views and hands it the listener. onStart then initializes the fingerprint
 * crypto and starts listening, and onStop stops it, so listening follows the fragment's started
 * lifetime. Initialization failures purge the key store and close the dialog. The Cancel button
 * records the cancellation in AppState before notifying the listener.
 */
package fingerprint.verification;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.appointment.state.AppState;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;
import app.fingerprint.res.FingerprintInitializer;
import androidx.appcompat.app.AlertDialog;

import org.kp.kpsecurity.FingerprintPrefs;
import app.fingerprint.FingerprintHelper;

import org.kp.tpmg.preventivecare.R;

public class FingerprintVerificationDialog extends DialogFragment {
    public LinearLayout errorContainer;
    public TextView errorMessageView;
    public TextView titleView;
    public TextView messageView;
    public LinearLayout actionContainer;

    public String title;
    public String message;

    public FingerprintAuthHelper fingerprintHelper;

    public FingerprintAuthHelper.Listener listener;

    /**
     * Static accessor that lets the anonymous click listeners reach the outer instance's listener.
     */
    public static FingerprintAuthHelper.Listener getListener(FingerprintVerificationDialog dialog) {
        return dialog.listener;
    }

    public FingerprintVerificationDialog() {

    }

    public static FingerprintVerificationDialog create(String title, String message) {

        FingerprintVerificationDialog d = new FingerprintVerificationDialog();
        d.setTitle(title);
        d.setMessage(message);
        // Together with the builder setting and setCanceledOnTouchOutside in onCreateDialog, back
        // presses and outside touches cannot close the dialog; it closes only through Cancel or
        // the code paths in this class.
        d.setCancelable(false);

        return d;

    }

    public final void showDeviceSettingsError() {
        // Closes this dialog first so the alert stands alone; tapping OK then reports a
        // device-level settings error to the listener.
        fingerprintHelper.dismissDialog();
        AlertDialogWrapper alertDialog = new AlertDialogWrapper(getActivity(), getActivity().getString(R.string.dialog_fingerprint_device_settings_error_alert_title), getActivity().getString(R.string.dialog_fingerprint_device_settings_error_alert_msg), getActivity().getString(R.string.ok_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getListener(FingerprintVerificationDialog.this).onDeviceLevelSettingError();
                        dialog.dismiss();
                    }
                }, null, null);
        alertDialog.showDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View view = inflater.inflate(R.layout.dialog_fingerprint_verification, null);
        setupViews(view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog);

        builder.setView(view);
        builder.setCancelable(false);

        builder.setNegativeButton(getActivity().getResources().getString(R.string.cancel_text),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == Dialog.BUTTON_NEGATIVE) {
                            // The app-wide cancelled flag is set before the listener runs, so the
                            // listener already sees it.
                            AppState.getInstance().setFPCancelled(true);
//                          close dialog
                            getListener(FingerprintVerificationDialog.this).onDialogCanceled();
                            FingerprintVerificationDialog.this.dismiss();
                        }
                    }
                });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }

    @Override
    public void onStop() {
        super.onStop();
        fingerprintHelper.stopListening();
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.info("OnResume of FP T & C screen");

        // Checked on every resume, so removing all enrolled fingerprints while the dialog is in
        // the background is reported as a cancellation. The dialog itself is not dismissed here.
        if (!FingerprintPrefs.isFingerprintEnrolled(getActivity())) {
            listener.onDialogCanceled();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateDialog runs before onStart in the fragment lifecycle, so fingerprintHelper
        // already exists when this is called.
        startFingerprint();
    }

    /**
     * Must be called before the dialog is created: setupViews copies this value into the helper,
     * and a later change does not reach it.
     */
    public void setFingerprintVerificationListener(FingerprintAuthHelper.Listener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public final void setupViews(View view) {

        titleView = (TextView) view.findViewById(R.id.title_txtView);
        // A null title hides the title view. The message is set even when null, but only if the
        // layout has a message view.
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        messageView = (TextView) view.findViewById(R.id.message_txtView);
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        errorContainer = (LinearLayout)view.findViewById(R.id.error_container_linLyt);
        errorMessageView = (TextView) view.findViewById(R.id.error_message_txtView);
        actionContainer = (LinearLayout)view.findViewById(R.id.action_container_linLyt);
        // The helper is created here, so fingerprintHelper stays null until onCreateDialog has
        // run.
        fingerprintHelper = new FingerprintAuthHelper(getActivity(), FingerprintVerificationDialog.this, errorContainer, errorMessageView, actionContainer);
        fingerprintHelper.setOptInDecisionCallback(listener);

    }

    public final void startFingerprint() {
        try {
            // Three outcomes follow. If initialization succeeds, the helper listens with the
            // crypto object. If it returns false, the key is treated as invalidated: the listener
            // is told, the key store is purged and the dialog closes. If it throws a
            // RuntimeException, the device settings alert is shown and the key store is purged as
            // well.
            if (FingerprintInitializer.initFingerPrint()) {
                fingerprintHelper.startListening(FingerprintInitializer.getCryptoObject());
            } else {
                fingerprintHelper.sendFingerprintKeyInvalidatedCallback();
                FingerprintHelper.resetAndPurgeKeyStore(getActivity());
                fingerprintHelper.dismissDialog();
            }
        } catch (RuntimeException r) {

            showDeviceSettingsError();
            FingerprintHelper.resetAndPurgeKeyStore(getActivity());
            fingerprintHelper.dismissDialog();
        }
    }
}
