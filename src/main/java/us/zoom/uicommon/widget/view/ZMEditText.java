/*
 * An AppCompatEditText subclass with three forwarding constructors and no overrides, so input,
 * selection and the soft keyboard behave as in AppCompatEditText.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text of the meeting screens.
 */
public class ZMEditText extends AppCompatEditText {
    public ZMEditText(@NonNull Context context) {
        super(context);
    }

    /**
     * Needed for inflating the view from XML.
     */
    public ZMEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
