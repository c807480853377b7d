package app.common.util;

import android.view.View;

/**
 * ClickGuard - Utility class for helping prevent multiple clicking on a view.
 */
public class ClickGuard {

    /**
     * Prevents multiple clicking on a view. Any custom listener assigned to the view by the owner should include this method to guard from
     * overclicking.
     *
     * @param v view to add click guard to
     */
    public static void preventMultiClick(final View v) {
        // Ignore the call while the view is still disabled by a previous click; it is re-enabled after 500 ms.
        if (!v.isClickable()) return;
        // Call this at the start of a click handler. It does not stop the current click, only
        // further clicks during the next 500 ms.
        v.setClickable(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 500);
    }
}
