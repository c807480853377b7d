/*
 * A LinearLayout subclass that adds no behaviour, so the order, orientation and weights of the
 * buttons placed in it come from its XML or its callers.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row of a dialog's action buttons.
 */
public class ZMMaterialActionButtonLayout extends LinearLayout {
    public ZMMaterialActionButtonLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML.
     */
    public ZMMaterialActionButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMMaterialActionButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
