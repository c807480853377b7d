/*
 * A bare LinearLayout subclass: children line up in one direction, set by the orientation
 * attribute.
 */
package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmTabletMainControlLayout extends LinearLayout {

    public ZmTabletMainControlLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Constructor the inflater uses for layout XML.
     */
    public ZmTabletMainControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
