/*
 * A FrameLayout with no behavior of its own; its two constructors let it be built in code or
 * inflated from layout attributes.
 */
package us.zoom.zapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.FrameLayout;

public class ZappViewContainer extends FrameLayout {

    public ZappViewContainer(@NonNull Context context) {
        super(context);
    }

    public ZappViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
