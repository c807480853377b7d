/*
 * Debounces taps on a view by making it unclickable for 500 ms after a call, then restoring
 * clickability from the view's message queue.
 */
package app.common;

import android.view.View;

public class ClickGuard {

    public static void preventMultiClick(final View v) {
        if (!v.isClickable()) {
            return;
        }
        v.setClickable(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 500);
    }

}
