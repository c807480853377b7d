/*
 * Shows a list of error strings in an alert with a title and an OK button. show packs the title
 * and the list into the arguments bundle and shows the dialog on the given manager. onCreateDialog
 * reads them back, inflates the list layout and gives its ListView one row per message. Keeping
 * the data in arguments lets the content be rebuilt if the fragment is recreated.
 */
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * An error dialog: a title over the list of error messages, with OK to close it.
 */
public class ZMErrorMessageDialog extends ZMDialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGES = "messages";

    public static void show(@Nullable FragmentManager fragmentManager, @Nullable String title,
                            @NonNull ArrayList<String> messages, @Nullable String tag) {
        // Without a manager the call returns quietly and no dialog is made.
        if (fragmentManager == null) {
            return;
        }
        ZMErrorMessageDialog dialog = new ZMErrorMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_MESSAGES, messages);
        dialog.setArguments(args);
        dialog.show(fragmentManager, tag);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Throws if the dialog was made without the arguments show puts in, for example by a bare
        // constructor call.
        Bundle args = requireArguments();
        ArrayList<String> messages = args.getStringArrayList(ARG_MESSAGES);
        // Inflated with no parent, because the alert dialog hosts the view.
        View view = getLayoutInflater().inflate(R.layout.zm_error_message_listview, null, false);
        ListView messageList = view.findViewById(R.id.messageList);
        // A missing list becomes an empty list, so the adapter always gets a list. Each string
        // fills the R.id.message view of one zm_error_message_item row; three messages give three
        // rows.
        messageList.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.zm_error_message_item, R.id.message,
                messages != null ? messages : new ArrayList<>()));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setView(view)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
