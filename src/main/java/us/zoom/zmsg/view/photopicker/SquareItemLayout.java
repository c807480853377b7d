/*
 * A LinearLayout that adds no behaviour: its two constructors forward unchanged, so its size and
 * children come from the layout that declares it.
 */
package us.zoom.zmsg.view.photopicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

public class SquareItemLayout extends LinearLayout {

    public SquareItemLayout(@NonNull Context context) {
        super(context);
    }

    public SquareItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
