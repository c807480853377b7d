package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * The "please wait" dialog shown while a request runs: a spinner and a message. It stays until its
 * caller dismisses it (or, where the caller allows, the user cancels it).
 */
public class WaitingDialog extends ZMDialogFragment {

    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCEL_ON_TOUCH_OUTSIDE = "cancelOnTouchOutside";

    @NonNull
    public static WaitingDialog newInstance(@StringRes int messageRes) {
        return newInstance(messageRes, false);
    }

    /** {@code cancelOnTouchOutside}: a touch outside the dialog cancels it, when it is cancelable. */
    @NonNull
    public static WaitingDialog newInstance(@StringRes int messageRes, boolean cancelOnTouchOutside) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, messageRes);
        args.putBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE, cancelOnTouchOutside);
        dialog.setArguments(args);
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout content = new LinearLayout(requireContext());
        content.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(requireContext()));
        TextView message = new TextView(requireContext());
        message.setPadding(padding, 0, 0, 0);
        int messageRes = args.getInt(ARG_MESSAGE);
        if (messageRes != 0) {
            message.setText(messageRes);
        }
        content.addView(message);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCEL_ON_TOUCH_OUTSIDE));
        return dialog;
    }
}
