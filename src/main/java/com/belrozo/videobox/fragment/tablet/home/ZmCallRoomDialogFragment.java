/*
 * Shows the inherited call-room panel as a dialog. The static helper creates the fragment, passes
 * the hangout number and URL action as arguments, and shows it synchronously. When the dialog is
 * an AlertDialog, the view is padded and set as its content, and each layout change calls
 * adjustDialogSize.
 */
package com.belrozo.videobox.fragment.tablet.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.uicommon.utils.ZmDialogUtils;
import us.zoom.videomeetings.R;

/**
 * A fragment to display the call room panel in a dialog.
 */
public class ZmCallRoomDialogFragment extends ZmBaseCallRoomFragment {
    /**
     * The same tag goes to shouldShow and showNow, so the check and the shown fragment share one
     * identity.
     */
    private static final String TAG = "ZmCallRooDialogFragment";

    /**
     * Show the call room panel in dialog fragment style.
     *
     * @param manager       fragment manager
     * @param hangoutNumber hangout number
     * @param urlAction     url action
     */
    public static void showRoomDialog(@NonNull FragmentManager manager, String hangoutNumber, String urlAction) {
        if (ZMDialogFragment.shouldShow(manager, TAG, null)) {
            ZmCallRoomDialogFragment fragment = new ZmCallRoomDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ZmBaseJoinConfFragment.KEY_HANGOUT_NUMBER, hangoutNumber);
            bundle.putString(ZmBaseJoinConfFragment.KEY_URL_ACTION, urlAction);
            fragment.setArguments(bundle);
            // showNow commits at once, so the fragment is added before this method returns.
            fragment.showNow(manager, TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Built through ZmDialogUtils with the factor 0.70f; touching outside does not close it.
        Dialog dialog = ZmDialogUtils.createDialog(requireContext(), 0.70f);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // Padding and resizing apply only when the dialog is an AlertDialog and the fragment is
        // shown as a dialog.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            final int margin = requireContext().getResources().getDimensionPixelSize(R.dimen.zm_margin_large_size);
            view.setPadding(0, 0, 0, margin);
            ((AlertDialog) dialog).setView(view);
            // Every layout change, including content growing after data arrive, calls
            // adjustDialogSize again.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
