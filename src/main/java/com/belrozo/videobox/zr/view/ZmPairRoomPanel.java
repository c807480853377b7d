package com.belrozo.videobox.zr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import android.widget.LinearLayout;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmPairRoomPanel extends LinearLayout {

    public ZmPairRoomPanel(@NonNull Context context) {
        super(context);
    }

    public ZmPairRoomPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the pair-room panel of {@code fragment}'s page (its {@code panelPairRoom}); a page
     * without a view or without the panel shows nothing. {@code fromType} tells which page asks
     * (2: the whiteboard's menu).
     */
    public static void show(@NonNull ZMActivity activity, @NonNull Fragment fragment, int fromType) {
        View view = fragment.getView();
        View panel = view == null ? null : view.findViewById(R.id.panelPairRoom);
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }
}
