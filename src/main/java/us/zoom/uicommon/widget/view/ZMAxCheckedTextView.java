/*
 * An AppCompatCheckedTextView subclass that overrides nothing; checked state, its drawable and
 * what accessibility is told of it are handled by the parent classes.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * Checkable text row that announces its state to accessibility.
 */
public class ZMAxCheckedTextView extends AppCompatCheckedTextView {
    public ZMAxCheckedTextView(@NonNull Context context) {
        super(context);
    }

    public ZMAxCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr names the theme attribute whose style supplies defaults.
     */
    public ZMAxCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
