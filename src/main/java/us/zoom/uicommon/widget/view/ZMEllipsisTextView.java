/*
 * AppCompatTextView subclass whose constructors only forward; truncation follows the ellipsize and
 * maxLines set in XML or by callers, since none is set here.
 */
package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that ends long text with an ellipsis.
 */
public class ZMEllipsisTextView extends AppCompatTextView {
    public ZMEllipsisTextView(@NonNull Context context) {
        super(context);
    }

    public ZMEllipsisTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr lets a theme attribute fill in default style values.
     */
    public ZMEllipsisTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
