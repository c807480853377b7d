/*
 * A LinearLayout with three constructors that pass their arguments straight to LinearLayout. It
 * overrides no measuring or layout, so its children are sized and placed by LinearLayout's own
 * rules.
 */
package us.zoom.zmsg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Row whose width follows its content.
 */
public class AdaptWidthLinearLayout extends LinearLayout {
    public AdaptWidthLinearLayout(@NonNull Context context) {
        super(context);
    }

    public AdaptWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also takes a theme attribute that supplies the default style when one is given.
     */
    public AdaptWidthLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
