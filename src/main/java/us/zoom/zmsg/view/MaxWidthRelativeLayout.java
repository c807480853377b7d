/*
 * A RelativeLayout with three constructors that pass their arguments straight to RelativeLayout.
 * It overrides no measuring or layout, so its children are placed by RelativeLayout's rules alone.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Message bubble layout of the chat screens.
 */
public class MaxWidthRelativeLayout extends RelativeLayout {
    public MaxWidthRelativeLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form when the view is declared in XML.
     */
    public MaxWidthRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxWidthRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
