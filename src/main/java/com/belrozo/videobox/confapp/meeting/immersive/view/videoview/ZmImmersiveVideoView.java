/*
 * Plain FrameLayout behavior only: each child is placed by its own gravity and drawn over earlier
 * children.
 */
package com.belrozo.videobox.confapp.meeting.immersive.view.videoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmImmersiveVideoView extends FrameLayout {

    public ZmImmersiveVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Reached from XML inflation with the tag's attributes.
     */
    public ZmImmersiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
