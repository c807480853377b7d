/*
 * Each fade first cancels any running animation on the view, so an interrupted fade-out's end
 * action never hides a view that is fading back in.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.view.View;

/**
 * Fades a view in or out. A duration below zero takes the system's short animation time.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    public static void doFadeIn(Context context, final View view, long duration) {
        view.animate().cancel();
        // Setting alpha to 0 before showing keeps the view from flashing at full opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration(context, duration)).setListener(null);
    }

    public static void doFadeOut(Context context, final View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration(context, duration)).withEndAction(() -> view.setVisibility(View.GONE));
    }

    private static long duration(Context context, long duration) {
        // E.g. -1 takes config_shortAnimTime, while 0 fades at once.
        return duration >= 0 ? duration : context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
