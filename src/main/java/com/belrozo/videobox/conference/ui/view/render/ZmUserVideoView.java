/*
 * A FrameLayout that adds nothing of its own; both constructors pass their arguments straight to
 * the parent.
 */
package com.belrozo.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmUserVideoView extends FrameLayout {

    public ZmUserVideoView(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflation from a layout calls this constructor, with the layout's XML attributes.
     */
    public ZmUserVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
