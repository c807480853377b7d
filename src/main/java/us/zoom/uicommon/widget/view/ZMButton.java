/*
 * An AppCompatButton subclass that only forwards its three constructors, so clicks, background
 * tinting and text styling behave as in AppCompatButton.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the meeting screens.
 */
public class ZMButton extends AppCompatButton {
    /**
     * For a button built in code with default attributes.
     */
    public ZMButton(@NonNull Context context) {
        super(context);
    }

    public ZMButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
