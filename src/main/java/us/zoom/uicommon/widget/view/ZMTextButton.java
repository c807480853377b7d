/*
 * An AppCompatButton subclass that adds no behaviour, so its text, background tint and clicks work
 * as in the AppCompat parent.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Button shown as text.
 */
public class ZMTextButton extends AppCompatButton {
    public ZMTextButton(@NonNull Context context) {
        super(context);
    }

    /**
     * XML inflation uses this constructor, with attrs carrying the tag's attributes.
     */
    public ZMTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
