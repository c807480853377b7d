/*
 * A ProgressBar with no behaviour added: its three constructors forward unchanged, so its shape,
 * range and progress come from its style and from callers setting progress on it.
 */
package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Round progress of a file sent in a chat.
 */
public class MessageSimpleCircularProgressView extends ProgressBar {
    public MessageSimpleCircularProgressView(@NonNull Context context) {
        super(context);
    }

    public MessageSimpleCircularProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This constructor lets a theme attribute supply the bar's default style when it is built from
     * XML or code that names one.
     */
    public MessageSimpleCircularProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
