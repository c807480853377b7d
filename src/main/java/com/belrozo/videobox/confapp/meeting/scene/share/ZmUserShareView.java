/*
 * No behavior beyond FrameLayout: children overlap, each positioned by its layout gravity.
 */
package com.belrozo.videobox.confapp.meeting.scene.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmUserShareView extends FrameLayout {

    public ZmUserShareView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when inflating the view from a layout file.
     */
    public ZmUserShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
