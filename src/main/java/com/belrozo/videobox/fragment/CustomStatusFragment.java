/*
 * The view fills its field from the messenger's current user when it is created. Save reads that
 * field, trims it, and writes it back through the messenger. Each step fetches the messenger anew
 * and skips the messenger call when it is null.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * The personal-note (custom status) editor: it opens with the user's note, the clear button empties
 * it, and Save sets it as the user's signature through the messenger and closes the page.
 */
public class CustomStatusFragment extends ZMDialogFragment {

    /**
     * Set in onCreateView. Only the clear and save click handlers read it, and they can only fire
     * once the view exists.
     */
    private EditText edtCustomStatus;

    public static void showAsActivity(@Nullable Fragment fragment, int requestCode) {
        // Without a caller fragment nothing opens.
        if (fragment == null) {
            return;
        }
        // The page starts with an empty arguments bundle. requestCode is handed to
        // SimpleActivity.show as is.
        SimpleActivity.show(fragment, CustomStatusFragment.class.getName(), new Bundle(), requestCode);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_custom_status, container, false);
        edtCustomStatus = view.findViewById(R.id.edtCustomStatus);
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        // With no messenger or no current user the field simply starts empty.
        ZoomBuddy myself = messenger != null ? messenger.getMyself() : null;
        // getSignature is called twice, once to test for null and once to fill the text.
        if (myself != null && myself.getSignature() != null) {
            edtCustomStatus.setText(myself.getSignature());
        }
        view.findViewById(R.id.imgClear).setOnClickListener(v -> edtCustomStatus.setText(""));
        view.findViewById(R.id.btnSave).setOnClickListener(v -> onClickSave());
        return view;
    }

    private void onClickSave() {
        ZoomMessenger messenger = MessengerModule.getInstance().getZoomMessenger();
        if (messenger != null) {
            // trim drops leading and trailing whitespace, so "  away " is saved as "away", and an
            // all-space entry saves an empty signature.
            messenger.setUserSignature(edtCustomStatus.getText().toString().trim());
        }
        // The page closes even when the messenger is null, in which case the text is not saved.
        finishFragment(true);
    }
}
