/*
 * LinearLayout with no overrides: children added by layout XML or by callers are measured and
 * arranged exactly as in a LinearLayout.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Key of the dial pad: its digit and its letters.
 */
public class DialPadNumView extends LinearLayout {
    public DialPadNumView(@NonNull Context context) {
        super(context);
    }

    /**
     * The inflater uses this form, passing the XML tag's attributes.
     */
    public DialPadNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DialPadNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
