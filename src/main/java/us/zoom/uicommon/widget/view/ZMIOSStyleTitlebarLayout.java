package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Title bar: back button at the start, title in the middle, actions at the end.
 */
public class ZMIOSStyleTitlebarLayout extends LinearLayout {
    public ZMIOSStyleTitlebarLayout(@NonNull Context context) {
        super(context);
    }

    public ZMIOSStyleTitlebarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMIOSStyleTitlebarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
