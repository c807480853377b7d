/*
 * An AppCompatTextView subclass that forwards each constructor and overrides nothing, so text,
 * tinting and auto-sizing come from AppCompatTextView.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a caption line.
 */
public class CaptionTextView extends AppCompatTextView {
    public CaptionTextView(@NonNull Context context) {
        super(context);
    }

    public CaptionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr selects the theme attribute whose style supplies defaults.
     */
    public CaptionTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
