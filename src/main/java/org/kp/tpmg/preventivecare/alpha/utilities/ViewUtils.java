package org.kp.tpmg.preventivecare.alpha.utilities;

import android.view.View;

/**
 * Helpers for views.
 */
public final class ViewUtils {
	/**
	 * A view stays untappable this long after a tap.
	 */
	private static final long MULTI_CLICK_INTERVAL_MILLIS = 1000L;

	private ViewUtils() {
	}

	/**
	 * Turns the tapped view off for a moment, so a second tap within the interval is not taken.
	 */
	public static void preventMultiClick(final View view) {
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, MULTI_CLICK_INTERVAL_MILLIS);
	}
}
