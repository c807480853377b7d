/*
 * Builds the header's co-branded logo as one bitmap. The organization's logo sits on the left at
 * its own size, then a gap, then the library logo on the right, centred vertically. The library
 * logo is the white or black variant, picked by the header colour.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.utilities.color.ColorUtil;

/**
 * The co-branded logo of the header: the organization's logo with the library's own logo beside
 * it, drawn in black or white, whichever reads on the theme's header colour.
 */
public final class LogoUtils {

    /**
     * The library logo's height as a share of the brand logo's height. The gap beside it is half
     * that height.
     */
    private static final float LIBRARY_LOGO_HEIGHT_RATIO = 0.5f;

    private LogoUtils() {
    }

    /**
     * Returns null without a brand logo. Returns the brand logo unchanged when the library
     * drawable can't be loaded.
     */
    @Nullable
    public static Bitmap combineEpicLogoWithBrandLogo(@Nullable Bitmap brandLogo, @Nullable IPETheme theme, @NonNull Context context) {
        if (brandLogo == null) {
            return null;
        }
        int headerColor = theme != null ? theme.getBrandedColor(context, IPETheme.BrandedColor.HEADER_BACKGROUND_COLOR) : Color.WHITE;
        // Without a theme the header counts as white. The white variant is used only when the
        // contrasting text colour for the header is white.
        boolean lightLogo = ColorUtil.getContrastingTextColor(context, headerColor) == Color.WHITE;
        Drawable libraryLogo = ContextCompat.getDrawable(context,
                lightLogo ? R.drawable.mychart_epiclogowhite : R.drawable.mychart_epiclogoblack);
        if (libraryLogo == null) {
            return brandLogo;
        }
        int height = brandLogo.getHeight();
        // Example: a 200x80 brand logo and a 120x60 library logo give logoHeight 40, logoWidth
        // 40*120/60 = 80, gap 20, a 300x80 result and top offset (80-40)/2 = 20.
        int logoHeight = Math.max(1, Math.round(height * LIBRARY_LOGO_HEIGHT_RATIO));
        int intrinsicWidth = Math.max(1, libraryLogo.getIntrinsicWidth());
        int intrinsicHeight = Math.max(1, libraryLogo.getIntrinsicHeight());
        int logoWidth = Math.max(1, logoHeight * intrinsicWidth / intrinsicHeight);
        int gap = logoHeight / 2;

        Bitmap combined = Bitmap.createBitmap(brandLogo.getWidth() + gap + logoWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);
        canvas.drawBitmap(brandLogo, 0, 0, null);
        int left = brandLogo.getWidth() + gap;
        int top = (height - logoHeight) / 2;
        libraryLogo.setBounds(new Rect(left, top, left + logoWidth, top + logoHeight));
        libraryLogo.draw(canvas);
        return combined;
    }
}
