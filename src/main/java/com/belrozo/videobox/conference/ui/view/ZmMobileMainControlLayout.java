/*
 * Nothing beyond LinearLayout: children are measured and placed in a single line, horizontal by
 * default.
 */
package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMobileMainControlLayout extends LinearLayout {

    public ZmMobileMainControlLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Invoked by the inflater for XML tags.
     */
    public ZmMobileMainControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
