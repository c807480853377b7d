/*
 * Adds no behavior to FrameLayout, so children stack in the order added, later ones drawn on top.
 */
package com.belrozo.videobox.confapp.meeting.immersive.share;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmImmersiveShareCoverView extends FrameLayout {

    public ZmImmersiveShareCoverView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this one for XML tags.
     */
    public ZmImmersiveShareCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
