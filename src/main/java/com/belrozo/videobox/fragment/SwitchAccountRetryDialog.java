/*
 * Asks the user whether to retry an account switch and, when Retry is pressed, calls the
 * RetryCallback the caller supplied. show() gets its fragment manager only from a ZMActivity
 * context, so any other context makes it return without showing anything. The callback is kept in
 * a plain field set just before the dialog is shown, not in the fragment arguments.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.utils.CrashReporter;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class SwitchAccountRetryDialog extends ZMDialogFragment {
    private static final String TAG = SwitchAccountRetryDialog.class.getSimpleName();

    /**
     * Set only by show(). It is not kept in the arguments, so an instance restored from saved
     * state starts with null here, and Retry then calls nothing.
     */
    private RetryCallback callback;

    public SwitchAccountRetryDialog() {
        // Being cancelable lets the back key dismiss the dialog without calling the callback.
        setCancelable(true);
    }

    public static void show(Context context,RetryCallback callback) {
        FragmentManager fragmentManager = null;
        if (context instanceof ZMActivity) {
            fragmentManager = ((ZMActivity)context).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }
        SwitchAccountRetryDialog dialog = new SwitchAccountRetryDialog();
        dialog.callback = callback;
        dialog.show(fragmentManager, SwitchAccountRetryDialog.class.getName());
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onCreateDialog must return a Dialog, so an empty one stands in when there is no
        // activity, or when the activity is not a ZMActivity; the second case is also reported.
        if (getActivity() == null) {
            return createEmptyDialog();
        }
        if (!(getActivity() instanceof ZMActivity)) {
            CrashReporter.report(new ClassCastException("SwitchAccountRetryDialog-> onCreateDialog: " + getActivity()));
            return createEmptyDialog();
        }
        ZMActivity ownerActivity = (ZMActivity)getActivity();
        Dialog dlg = new ZMAlertDialogBuilder.Builder(ownerActivity)
                .setTitle(getResources().getString(R.string.zm_alert_switch_account_retry_title_594857))
                .setPositiveButton(R.string.zm_btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry is dropped if the fragment has lost its activity by the time
                        // of the click.
                        ZMActivity alertActivity = (ZMActivity) getActivity();
                        if (alertActivity == null) {
                            return;
                        }
                        if (callback != null) {
                            callback.retry();
                        }
                    }
                }).setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    // Cancel adds no action beyond the dialog closing.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();

        // A touch outside the dialog closes it just as Cancel does, without calling retry.
        dlg.setCanceledOnTouchOutside(true);

        return dlg;
    }

    /**
     * Static accessor for the callback field, which is otherwise private to each instance.
     */
    public static RetryCallback getCallback(SwitchAccountRetryDialog dialog) {
        return dialog.callback;
    }

    /**
     * Implemented by the caller of show(); retry() is called from the positive button's click
     * handler.
     */
    public  interface RetryCallback {
        void retry();
    }
}
