/*
 * A LinearLayout with only pass-through constructors, so its children follow LinearLayout's rules:
 * one line, with weights shared along the orientation.
 */
package com.belrozo.videobox.conference.ui.view.bottomui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmRecycleMobileMeetingBottomControlLayout extends LinearLayout {

    public ZmRecycleMobileMeetingBottomControlLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Picked by the inflater for XML.
     */
    public ZmRecycleMobileMeetingBottomControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
