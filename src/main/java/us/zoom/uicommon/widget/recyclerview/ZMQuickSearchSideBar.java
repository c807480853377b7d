/*
 * A LinearLayout subclass with two constructors that forward to LinearLayout and no overrides, so
 * children are laid out as in any LinearLayout.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class ZMQuickSearchSideBar extends LinearLayout {

    public ZMQuickSearchSideBar(@NonNull Context context) {
        super(context);
    }

    public ZMQuickSearchSideBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
