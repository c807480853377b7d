package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * The phone page picking the upcoming meeting reminder time, opened from the notification settings. No file tells its contents, so it is a bare page with its title.
 */
public class ZmSelectMeetingReminderFragment extends ZMDialogFragment {

    public static void show(@NonNull ZMActivity activity, int requestCode) {
        SimpleActivity.show(activity, ZmSelectMeetingReminderFragment.class.getName(), new Bundle(), requestCode);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.zm_lbl_meeting_reminder_belfrag4);
        return title;
    }
}
