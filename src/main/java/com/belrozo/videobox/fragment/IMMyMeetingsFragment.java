package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.ZMFragment;
import us.zoom.videomeetings.R;

/**
 * The meetings tab's page, shown by the navigation bar's meetings item (ConfigureMeetingsItem). No file tells its contents, so it is a bare page with its title.
 */
public class IMMyMeetingsFragment extends ZMFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setText(R.string.zm_tab_meeting);
        return title;
    }
}
