/*
 * Shows itself through a fragment manager and displays only a title. show does nothing without a
 * manager. Otherwise it stores the request code in fresh arguments and adds the dialog under its
 * class name. onCreateView builds one text view in code instead of inflating a layout.
 */
package com.belrozo.videobox.fragment.tablet.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * The tablet dialog form of MMNotificationsAddContactFragment. No file tells its contents, so it is a bare dialog with its title.
 */
public class MMNotificationsAddContactDialogFragment extends ZMDialogFragment {

    public static void show(@Nullable FragmentManager fragmentManager, int requestCode) {
        // With no manager there is nowhere to add the dialog, so the call returns at once.
        if (fragmentManager == null) {
            return;
        }
        MMNotificationsAddContactDialogFragment fragment = new MMNotificationsAddContactDialogFragment();
        Bundle args = new Bundle();
        // Kept only in the arguments; nothing in this class reads it back.
        args.putInt("requestCode", requestCode);
        fragment.setArguments(args);
        // Tagged with the class name, so findFragmentByTag with that name finds it.
        fragment.show(fragmentManager, MMNotificationsAddContactDialogFragment.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made from the inflater's context; the container is not used.
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.zm_lbl_notification_contacts_belfrag4);
        return title;
    }
}
