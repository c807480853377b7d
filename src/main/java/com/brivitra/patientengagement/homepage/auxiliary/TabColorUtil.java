package com.brivitra.patientengagement.homepage.auxiliary;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.homepage.R;

/**
 * The colour of a message's tab: the server gives it as an RGB value, or -1 for none (then the
 * plain bubble colour).
 */
public final class TabColorUtil {

    private TabColorUtil() {
    }

    public static int toColor(int tabColor, Context context) {
        if (tabColor < 0) {
            return ContextCompat.getColor(context, R.color.wp_feed_bubble_default);
        }
        return 0xFF000000 | tabColor;
    }
}
