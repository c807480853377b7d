package com.belrozo.videobox.fragment.tablet.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * The call-room panel: it shows the meeting (hangout) number a room is called into, from the
 * arguments' {@link ZmBaseJoinConfFragment#KEY_HANGOUT_NUMBER}, and its close button closes it.
 */
public class ZmBaseCallRoomFragment extends ZMDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_call_room_panel_belfrag3, container, false);
        TextView txtHangoutNumber = view.findViewById(R.id.txtCallRoomHangoutNumber);
        Bundle arguments = getArguments();
        if (arguments != null) {
            txtHangoutNumber.setText(arguments.getString(ZmBaseJoinConfFragment.KEY_HANGOUT_NUMBER));
        }
        view.findViewById(R.id.btnCallRoomClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
