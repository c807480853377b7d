/*
 * A text view that differs from AppCompatTextView only in the class name it reports to
 * accessibility; layout, drawing and touch handling are unchanged.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that acts as a button: accessibility services announce it as a button.
 */
public class ZMAppCompatTextButton extends AppCompatTextView {
    public ZMAppCompatTextButton(@NonNull Context context) {
        super(context);
    }

    public ZMAppCompatTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMAppCompatTextButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the reported role changes: nothing here makes the view clickable or focusable, so those
     * come from XML or callers.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }
}
