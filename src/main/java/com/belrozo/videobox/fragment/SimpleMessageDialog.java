/*
 * Builds a one-button alert from values kept in its arguments bundle. The factories store the
 * message and the optional title, and setPositiveButton may add a label. onCreateDialog reads all
 * three back when the dialog is made. Because the values sit in the arguments rather than in
 * fields, they come back when the fragment is recreated.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.dialog.ZMAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * A message alone, with an OK button that closes it.
 */
public class SimpleMessageDialog extends ZMDialogFragment {

    private static final String ARG_MESSAGE = "message";

    private static final String ARG_TITLE = "title";

    private static final String ARG_POSITIVE = "positive";

    @NonNull
    public static SimpleMessageDialog newInstance(@Nullable String message) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialog.setArguments(args);
        return dialog;
    }

    /** The [message] under [title], with an OK button that closes it. */
    @NonNull
    public static SimpleMessageDialog newInstance(@Nullable String message, @Nullable String title) {
        SimpleMessageDialog dialog = newInstance(message);
        // requireArguments cannot fail here, because the one-argument factory has just set the
        // bundle.
        dialog.requireArguments().putString(ARG_TITLE, title);
        return dialog;
    }

    /** The closing button's label, in place of OK. */
    public void setPositiveButton(int labelRes) {
        // Must follow a factory call and come before the dialog is created. On an instance without
        // arguments, requireArguments throws IllegalStateException.
        requireArguments().putInt(ARG_POSITIVE, labelRes);
    }

    /** Shows the dialog on [manager]; nothing without one. */
    @Override
    public void show(@Nullable FragmentManager manager, @Nullable String tag) {
        if (manager == null) {
            return;
        }
        super.show(manager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing bundle or key leaves the title or message null, and the null is passed on to
        // the builder.
        String message = args != null ? args.getString(ARG_MESSAGE) : null;
        String title = args != null ? args.getString(ARG_TITLE) : null;
        // Without a stored label the button reads OK. For example, newInstance("x") followed by no
        // setPositiveButton gives OK.
        int positive = args != null ? args.getInt(ARG_POSITIVE, R.string.zm_btn_ok) : R.string.zm_btn_ok;
        return new ZMAlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, null)
                .create();
    }
}
