/*
 * Extends AppCompatCheckedTextView with no overrides; its constructors forward, so checking and
 * the check mark drawable work as in the parent class.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Checkable text row of the settings screens.
 */
public class ZMCheckedTextView extends AppCompatCheckedTextView {
    public ZMCheckedTextView(@NonNull Context context) {
        super(context);
    }

    /**
     * Called by the inflater with the XML tag's attributes.
     */
    public ZMCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
