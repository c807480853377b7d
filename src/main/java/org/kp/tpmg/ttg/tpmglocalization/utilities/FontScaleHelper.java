package org.kp.tpmg.ttg.tpmglocalization.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Keeps the screens readable at large system font sizes: the font scale is capped, so the
 * layouts still fit.
 */
public final class FontScaleHelper {

    /** The largest font scale the screens are laid out for. */
    private static final float MAX_FONT_SCALE = 1.3f;

    private FontScaleHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale > MAX_FONT_SCALE) {
            configuration.fontScale = MAX_FONT_SCALE;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            context.getResources().updateConfiguration(configuration, metrics);
        }
    }
}
