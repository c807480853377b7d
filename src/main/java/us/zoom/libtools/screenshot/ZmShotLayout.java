/*
 * A FrameLayout with no added behaviour: the three constructors forward context, attribute set and
 * default style to FrameLayout's, so it lays out children and inflates exactly as a FrameLayout
 * does.
 */
package us.zoom.libtools.screenshot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Frame whose content can be captured as a picture.
 */
public class ZmShotLayout extends FrameLayout {
    public ZmShotLayout(@NonNull Context context) {
        super(context);
    }

    public ZmShotLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmShotLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
