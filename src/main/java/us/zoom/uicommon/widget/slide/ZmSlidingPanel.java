/*
 * Extends FrameLayout without overrides, so children stack on top of one another as in
 * FrameLayout; the constructors only forward.
 */
package us.zoom.uicommon.widget.slide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Panel that slides in over a screen.
 */
public class ZmSlidingPanel extends FrameLayout {
    public ZmSlidingPanel(@NonNull Context context) {
        super(context);
    }

    /**
     * Called by the layout inflater with the tag's attributes from XML.
     */
    public ZmSlidingPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSlidingPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
