/*
 * All measuring, layout and drawing are LinearLayout's own; the class only forwards its
 * constructor arguments.
 */
package com.belrozo.videobox.conference.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmMobileMeetingBottomControlLayout extends LinearLayout {

    public ZmMobileMeetingBottomControlLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflating from XML calls this with the tag's attributes.
     */
    public ZmMobileMeetingBottomControlLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
