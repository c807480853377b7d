/*
 * Adds nothing to FrameLayout, so each child fills or sits inside it by its layout gravity,
 * overlapping the others.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmProductionStudioViewerVideoView extends FrameLayout {

    public ZmProductionStudioViewerVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * The XML inflation constructor.
     */
    public ZmProductionStudioViewerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
