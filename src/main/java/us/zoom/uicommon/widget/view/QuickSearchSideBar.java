/*
 * LinearLayout with two forwarding constructors, one for code and one for XML inflation, and no
 * overrides of layout, drawing or touch handling.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class QuickSearchSideBar extends LinearLayout {

    public QuickSearchSideBar(@NonNull Context context) {
        super(context);
    }

    public QuickSearchSideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
