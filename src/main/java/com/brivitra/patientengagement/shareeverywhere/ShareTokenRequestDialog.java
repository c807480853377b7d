/*
 * Shows a dialog with a title, a message and one text field for the reason, and reports the
 * patient's choice to a ShareTokenRequestListener. Confirm passes the trimmed reason to
 * onConfirmTokenRequest. The Cancel button and a cancel of the dialog, such as back, both go
 * through cancelled to onCancelTokenRequest. The listener comes from setListener or, if none was
 * set, from a parent fragment that implements the interface.
 */
package com.brivitra.patientengagement.shareeverywhere;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


/**
 * Asks the patient to confirm a share token request, with an optional reason (whom it is for).
 */
public class ShareTokenRequestDialog extends DialogFragment {

    /**
     * Hears the patient's answer.
     */
    public interface ShareTokenRequestListener {
        void onConfirmTokenRequest(String reason);

        void onCancelTokenRequest();
    }

    /**
     * Held only by this instance, so it is lost if the system recreates the fragment; listener()
     * then falls back to the parent fragment.
     */
    private ShareTokenRequestListener _listener;

    public static ShareTokenRequestDialog newInstance() {
        return new ShareTokenRequestDialog();
    }

    public void setListener(ShareTokenRequestListener listener) {
        _listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built in code; the id lets the dialog's saved view state keep the typed reason.
        final EditText reason = new EditText(requireContext());
        reason.setId(R.id.wp_share_everywhere_reason);
        reason.setHint(R.string.wp_share_everywhere_reason_hint);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.wp_share_everywhere_request_title)
                .setMessage(R.string.wp_share_everywhere_request_message)
                .setView(reason)
                .setPositiveButton(R.string.wp_share_everywhere_request_button, (dialog, which) -> {
                    ShareTokenRequestListener listener = listener();
                    if (listener != null) {
                        // Trimmed, so "  for my sister " arrives as "for my sister"; an empty
                        // field gives an empty string, never null.
                        listener.onConfirmTokenRequest(reason.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> cancelled())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled();
    }

    private void cancelled() {
        ShareTokenRequestListener listener = listener();
        if (listener != null) {
            listener.onCancelTokenRequest();
        }
    }

    /**
     * A listener from setListener wins; otherwise a parent fragment that implements the interface
     * is cached on first use. With neither, button presses report nothing.
     */
    private ShareTokenRequestListener listener() {
        if (_listener == null && getParentFragment() instanceof ShareTokenRequestListener) {
            _listener = (ShareTokenRequestListener) getParentFragment();
        }
        return _listener;
    }
}
