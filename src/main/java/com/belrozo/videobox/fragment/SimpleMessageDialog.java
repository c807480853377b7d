package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * A message alone, with an OK button that closes it.
 */
public class SimpleMessageDialog extends ZMDialogFragment {

    private static final String ARG_MESSAGE = "message";

    @NonNull
    public static SimpleMessageDialog newInstance(@Nullable String message) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        String message = args != null ? args.getString(ARG_MESSAGE) : null;
        return new ZMAlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
