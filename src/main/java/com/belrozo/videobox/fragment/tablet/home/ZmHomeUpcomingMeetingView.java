/*
 * A plain LinearLayout that only adds the context and the context-plus-attributes constructors,
 * the second being the one layout inflation calls.
 */
package com.belrozo.videobox.fragment.tablet.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmHomeUpcomingMeetingView extends LinearLayout {

    public ZmHomeUpcomingMeetingView(@NonNull Context context) {
        super(context);
    }

    public ZmHomeUpcomingMeetingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
