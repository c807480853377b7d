package app.common.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * ColoredClickableSpan extends ClickableSpan to create a clickable, colored text span.
 */
public class ColoredClickableSpan extends ClickableSpan {

    /** Listener for color span click. */
    public final ColoredSpanClickListener listener;

    /** Text color of the span. */
    public final int color;

    public ColoredClickableSpan(ColoredSpanClickListener listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes a tap do nothing.
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Overrides without calling super, so the text takes only this color and is not underlined the
     * way ClickableSpan text is by default.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
    }

    /**
     * ColoredSpanClickListener interface for onClick event callback.
     */
    public interface ColoredSpanClickListener {
        void onClick();
    }

}
