/*
 * FrameLayout subclass that only forwards its plain and attribute constructors; the attribute one
 * is what layout inflation calls, so it can be declared in XML.
 */
package com.belrozo.videobox.video.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZmPreviewLipsyncAvatarView extends FrameLayout {

    public ZmPreviewLipsyncAvatarView(@NonNull Context context) {
        super(context);
    }

    public ZmPreviewLipsyncAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
