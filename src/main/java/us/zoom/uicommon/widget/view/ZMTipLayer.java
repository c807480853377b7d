/*
 * A FrameLayout subclass with no own logic; ZMTip.relayout reads this layer's window position and
 * width to clamp a tip inside it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layer over a screen that holds its tips.
 */
public class ZMTipLayer extends FrameLayout {
    public ZMTipLayer(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the layer is inflated from XML.
     */
    public ZMTipLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMTipLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
