/*
 * A LinearLayout with nothing added; children line up in one row unless the orientation is set to
 * vertical.
 */
package com.belrozo.videobox.confapp.meeting.immersive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmImmersiveView extends LinearLayout {

    public ZmImmersiveView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflation from XML goes through this constructor.
     */
    public ZmImmersiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
