package com.brivitra.patientengagement.core.utilities.color;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Colour helpers: resource colours, lighter and more saturated shades, readable text on a colour.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    @ColorInt
    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The resource colour, or black when there is no context or no such colour.
     */
    @ColorInt
    public static int getColorOrBlack(Context context, @ColorRes int colorRes) {
        if (context == null) {
            return Color.BLACK;
        }
        try {
            return ContextCompat.getColor(context, colorRes);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    /**
     * The colour moved toward white by the fraction (0: unchanged, 1: white).
     */
    @ColorInt
    public static int lighten(@ColorInt int color, float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        return ColorUtils.blendARGB(color, Color.argb(Color.alpha(color), 255, 255, 255), clamped);
    }

    /**
     * The colour with its saturation multiplied by the factor (kept within 0..1).
     */
    @ColorInt
    public static int saturate(@ColorInt int color, float factor) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[1] = Math.max(0f, Math.min(1f, hsl[1] * factor));
        int saturated = ColorUtils.HSLToColor(hsl);
        return ColorUtils.setAlphaComponent(saturated, Color.alpha(color));
    }

    /**
     * Black or white, whichever reads better on the background colour.
     */
    @ColorInt
    public static int getContrastingTextColor(Context context, @ColorInt int backgroundColor) {
        double onWhite = ColorUtils.calculateContrast(Color.WHITE, ColorUtils.setAlphaComponent(backgroundColor, 255));
        double onBlack = ColorUtils.calculateContrast(Color.BLACK, ColorUtils.setAlphaComponent(backgroundColor, 255));
        return onWhite >= onBlack ? Color.WHITE : Color.BLACK;
    }
}
