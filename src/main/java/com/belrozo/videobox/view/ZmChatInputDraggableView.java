/*
 * LinearLayout subclass carrying only two constructors; it adds no drag or touch handling, so it
 * lays out children exactly as LinearLayout does.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZmChatInputDraggableView extends LinearLayout {

    public ZmChatInputDraggableView(@NonNull Context context) {
        super(context);
    }

    public ZmChatInputDraggableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
