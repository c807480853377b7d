/*
 * A LinearLayout with no added behavior: the three constructors forward to LinearLayout, and
 * orientation and children come from the layout XML or from callers.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Panel that shows the meeting's captions.
 */
public class CaptionView extends LinearLayout {
    /**
     * For creation in code, with default attributes.
     */
    public CaptionView(@NonNull Context context) {
        super(context);
    }

    public CaptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
