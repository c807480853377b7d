package com.belrozo.videobox.zr.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Tells the user that the meeting in the named Zoom Room has ended. OK closes it, and the page
 * that showed it (ZRMeetingEndMessageActivity) closes with it.
 */
public class ZMEndZRMeetingDialog extends ZMDialogFragment {
    private static final String TAG = "ZMEndZRMeetingDialog";
    private static final String ARG_ROOM_NAME = "room_name";

    /** True from showDialog until the dialog is gone. */
    public static boolean isShowing = false;

    public static void showDialog(@NonNull ZMActivity activity, @NonNull String roomName) {
        if (!ZMDialogFragment.shouldShow(activity.getSupportFragmentManager(), TAG, null)) {
            return;
        }
        ZMEndZRMeetingDialog dialog = new ZMEndZRMeetingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_NAME, roomName);
        dialog.setArguments(args);
        isShowing = true;
        dialog.showNow(activity.getSupportFragmentManager(), TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String roomName = requireArguments().getString(ARG_ROOM_NAME, "");
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.zm_zr_meeting_end_message_belfrag2, roomName))
                .setPositiveButton(R.string.zm_btn_ok, (d, which) -> dismiss())
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
