/*
 * ProgressBar subclass with only constructors, each handing context, attributes and default style
 * attribute to ProgressBar, so its look and progress come from ProgressBar and the style or
 * attributes a layout gives it.
 */
package us.zoom.uicommon.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Round progress bar.
 */
public class ZmCircleProgressbar extends ProgressBar {
    public ZmCircleProgressbar(@NonNull Context context) {
        super(context);
    }

    public ZmCircleProgressbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCircleProgressbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
