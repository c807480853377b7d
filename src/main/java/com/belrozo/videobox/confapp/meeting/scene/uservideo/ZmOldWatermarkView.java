/*
 * Passes both constructors straight to LinearLayout, so it arranges children exactly as a
 * LinearLayout does.
 */
package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmOldWatermarkView extends LinearLayout {

    public ZmOldWatermarkView(@NonNull Context context) {
        super(context);
    }

    /**
     * The inflater's constructor for layout XML.
     */
    public ZmOldWatermarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
