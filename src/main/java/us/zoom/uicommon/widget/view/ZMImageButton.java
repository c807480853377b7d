/*
 * An AppCompatImageButton subclass with nothing added, so its image, background tint and click
 * handling come unchanged from the AppCompat parent.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button of the meeting screens.
 */
public class ZMImageButton extends AppCompatImageButton {
    public ZMImageButton(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation reaches this constructor, and attrs carries the attributes set on the tag.
     */
    public ZMImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMImageButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
