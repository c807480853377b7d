/*
 * Adds no behaviour to AppCompatImageView. Its three constructors forward unchanged, so its image,
 * scale type and style come from XML attributes or from callers setting them.
 */
package us.zoom.zmsg.view.roundedview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the chat screens shown with round corners.
 */
public class RoundedImageView extends AppCompatImageView {
    public RoundedImageView(@NonNull Context context) {
        super(context);
    }

    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor lets a theme attribute give the view its default style.
     */
    public RoundedImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
