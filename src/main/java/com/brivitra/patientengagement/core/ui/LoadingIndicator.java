/*
 * Shows an indeterminate spinner in a dialog that has no buttons, and hides it again. Both steps
 * look the dialog up by one fixed tag in the given fragment manager, so a second show while one is
 * present does nothing, and a dismiss finds whichever one is showing. The listener handed to show
 * hears the cancel and dismiss events.
 */
package com.brivitra.patientengagement.core.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The library's modal loading indicator: a spinner in a dialog, one at a time per fragment manager.
 * A listener hears when the user cancels it or it is dismissed.
 */
public class LoadingIndicator extends DialogFragment {

    /**
     * Hears the loading dialog's buttons, its dismissal and its cancellation.
     */
    public interface LoadingIndicatorListener {
        void onPositiveDialogClicked();

        void onNegativeDialogClicked();

        void onDialogDismiss();

        void onDialogCanceled();
    }

    /**
     * The key that both show and dismiss look up. Each fragment manager holds at most one dialog
     * under it, so a fragment's child manager and its activity's manager can each show their own.
     */
    private static final String TAG = "com.brivitra.patientengagement.core.ui.LoadingIndicator";

    private LoadingIndicatorListener _listener;

    public static void showLoadingIndicator(@NonNull Fragment fragment) {
        showLoadingIndicator(fragment.getChildFragmentManager(), null);
    }

    public static void showLoadingIndicator(@NonNull FragmentManager manager, @Nullable LoadingIndicatorListener listener) {
        // Showing after the state is saved would make the commit throw, so the call is dropped
        // instead. A dialog already under the tag means the spinner is up.
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG) != null) {
            return;
        }
        LoadingIndicator indicator = new LoadingIndicator();
        indicator._listener = listener;
        indicator.showNow(manager, TAG);
    }

    public static void dismissLoadingIndicator(@NonNull Fragment fragment) {
        if (fragment.isAdded()) {
            dismissLoadingIndicator(fragment.getChildFragmentManager());
        }
    }

    public static void dismissLoadingIndicator(@NonNull FragmentManager manager) {
        Fragment indicator = manager.findFragmentByTag(TAG);
        // The instanceof test also covers the case where no fragment is under the tag (null).
        // Allowing state loss lets the dismiss go through after the state is saved.
        if (indicator instanceof LoadingIndicator) {
            ((LoadingIndicator) indicator).dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        // Converts 24 dp to pixels, e.g. 24 × 2.0 = 48 px on a density-2 screen; the cast
        // truncates.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(new android.widget.ProgressBar(requireContext()), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new AlertDialog.Builder(requireContext()).setView(frame).create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel (back or a tap outside) is followed by a dismiss, so the listener hears
        // onDialogCanceled and then onDialogDismiss.
        super.onCancel(dialog);
        if (_listener != null) {
            _listener.onDialogCanceled();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The super call removes the fragment from its manager, which frees the tag so the next
        // show is not skipped.
        super.onDismiss(dialog);
        if (_listener != null) {
            _listener.onDialogDismiss();
        }
    }
}
