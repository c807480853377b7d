package app.common.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * BlueClickableSpan extends ClickableSpan to create a clickable, blue-colored text span.
 *
 */
public class BlueClickableSpan extends ClickableSpan {

    /** Listener for span click. */
    public final BlueSpanClickListener listener;

    public BlueClickableSpan(BlueSpanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xFF003E7D);
    }

    /**
     * BlueSpanClickListener interface for onClick event callback.
     *
     */
    public interface BlueSpanClickListener {
        void onClick();
    }
}
