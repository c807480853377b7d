package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for laying out views from code.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Sets the given margins of the view, in dp; a null margin keeps the view's own. End and start
     * follow the layout direction.
     */
    public static void setMargins(Context context, View view, Float left, Float top, Float right, Float bottom, Float end, Float start) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(px(context, left, params.leftMargin), px(context, top, params.topMargin),
                px(context, right, params.rightMargin), px(context, bottom, params.bottomMargin));
        if (end != null) {
            params.setMarginEnd(px(context, end, 0));
        }
        if (start != null) {
            params.setMarginStart(px(context, start, 0));
        }
        view.setLayoutParams(params);
    }

    private static int px(Context context, Float dp, int current) {
        return dp == null ? current : Math.round(DrawableUtil.convertDPtoPX(context, dp));
    }
}
