/*
 * Adds no logic to LinearLayout; each constructor forwards the context, and the attributes from
 * layout inflation when present, to the parent class.
 */
package com.belrozo.videobox.view.meetinglist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmTabletMeetingToolbar extends LinearLayout {

    public ZmTabletMeetingToolbar(@NonNull Context context) {
        super(context);
    }

    public ZmTabletMeetingToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
