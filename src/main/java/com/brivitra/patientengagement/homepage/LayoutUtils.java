package com.brivitra.patientengagement.homepage;

import android.content.Context;
import android.content.res.Resources;

import com.brivitra.patientengagement.core.utilities.DrawableUtil;

/**
 * The home page's layout measures, in pixels: the header and its curved bottom, the person
 * pictures, the grid of people to choose from, and the padding they share.
 */
public final class LayoutUtils {

    private static final float BASE_PADDING_DP = 8f;
    private static final float HEADER_HEIGHT_DP = 200f;
    private static final float HEADER_OVERHANG_DP = 48f;
    private static final float PERSON_IMAGE_SIZE_DP = 56f;
    private static final float PERSON_IMAGE_PADDING_DP = 40f;
    private static final float GRID_ITEM_WIDTH_DP = 72f;
    private static final float FEED_PERSON_ICON_SIZE_DP = 40f;

    /** The end margin of a feed cell's text, in dp; ICON_MARGIN more where the cell shows an icon. */
    public static final float END_MARGIN = 16f;
    public static final float ICON_MARGIN = 40f;

    private LayoutUtils() {
    }

    public static int getBasePadding(Context context) {
        return dp(context, BASE_PADDING_DP);
    }

    /** The height of the expanded header. */
    public static int getHeaderHeight(Context context) {
        return dp(context, HEADER_HEIGHT_DP);
    }

    /** How far the header's curved bottom reaches past each side of the screen. */
    public static float getHeaderOverhang(Context context) {
        return DrawableUtil.convertDPtoPX(context, HEADER_OVERHANG_DP);
    }

    /** The size of a person's picture in the header. */
    public static int getPersonImagePadding(Context context) {
        return dp(context, PERSON_IMAGE_PADDING_DP);
    }

    /** The size of a person's picture in the list of people to choose from. */
    public static int getPersonImageSize(Context context) {
        return dp(context, PERSON_IMAGE_SIZE_DP);
    }

    /** The width of one cell of the grid of people to choose from. */
    public static int getGridItemWidth(Context context) {
        return dp(context, GRID_ITEM_WIDTH_DP);
    }

    /** The size of a person's picture at the head of their part of the feed. */
    public static int getPersonIconStyle(Context context) {
        return dp(context, FEED_PERSON_ICON_SIZE_DP);
    }

    /** The height of the status bar that the home page draws under. */
    public static int getTopInset(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    private static int dp(Context context, float dp) {
        return Math.round(DrawableUtil.convertDPtoPX(context, dp));
    }
}
