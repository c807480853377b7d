/*
 * A FrameLayout subclass that adds nothing to it; its two constructors serve creation in code and
 * inflation from layout XML with attributes.
 */
package us.zoom.zapp.customview.titlebar.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZappTitleBarContainer extends FrameLayout {

    public ZappTitleBarContainer(@NonNull Context context) {
        super(context);
    }

    public ZappTitleBarContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
