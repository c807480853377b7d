/*
 * Extends AppCompatTextView and forwards each constructor without change; text size is whatever
 * the XML or a setTextSize call from callers gives, as nothing here computes it.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Title text view whose size the screens set.
 */
public class ZMDynTextSizeTextView extends AppCompatTextView {
    public ZMDynTextSizeTextView(@NonNull Context context) {
        super(context);
    }

    public ZMDynTextSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr selects a theme style for defaults.
     */
    public ZMDynTextSizeTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
