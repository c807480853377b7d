/*
 * A FrameLayout that adds nothing of its own: each of its three constructors hands its arguments
 * to the framework, so its size, children and style come from where it is used.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Preview of a whiteboard shared in a chat.
 */
public class WhiteboardPreviewLayout extends FrameLayout {
    public WhiteboardPreviewLayout(@NonNull Context context) {
        super(context);
    }

    public WhiteboardPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteboardPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
