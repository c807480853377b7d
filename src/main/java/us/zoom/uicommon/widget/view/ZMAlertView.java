/*
 * Extends LinearLayout and overrides nothing; each constructor forwards, so showing, hiding and
 * content are up to the code that holds it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Alert strip shown at the top of a screen.
 */
public class ZMAlertView extends LinearLayout {
    public ZMAlertView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by the inflater for an XML tag.
     */
    public ZMAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
