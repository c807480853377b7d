/*
 * Behaves exactly as a FrameLayout: its children overlap, and the last one added is drawn topmost.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmThumbnailRenderView extends FrameLayout {

    public ZmThumbnailRenderView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout files inflate the view through this.
     */
    public ZmThumbnailRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
