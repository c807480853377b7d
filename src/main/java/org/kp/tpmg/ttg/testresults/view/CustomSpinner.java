/*
 * Takes a click as the drop-down opening and the next time the window regains focus as the
 * drop-down closing. openInitiated pairs the two events, so a focus gain with no click before it
 * reports no close.
 */
package org.kp.tpmg.ttg.testresults.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner that tells its listener when its drop-down opens and when it closes again.
 */
public class CustomSpinner extends AppCompatSpinner {

    public interface SpinnerEventsListener {
        void onSpinnerOpened();

        void onSpinnerClosed();
    }

    public SpinnerEventsListener listener;
    /**
     * Set on click and cleared when the close is reported. While it is false, focus gains
     * unrelated to the drop-down, such as coming back from another screen, do not fire
     * onSpinnerClosed.
     */
    public boolean openInitiated = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        openInitiated = true;
        if (listener != null) {
            listener.onSpinnerOpened();
        }
        // The listener hears about the opening before the superclass shows the drop-down.
        return super.performClick();
    }

    /**
     * The window gets its focus back when the drop-down goes away.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (openInitiated && hasWindowFocus) {
            openInitiated = false;
            if (listener != null) {
                listener.onSpinnerClosed();
            }
        }
    }
}
