/*
 * Converts an sRGB color int to HUSL and back through the chain RGB, linear RGB, XYZ, LUV, LCH and
 * HUSL, with each step written inline in the two public methods. Saturation is chroma as a
 * percentage of maxChroma, the largest chroma the sRGB gamut allows at that lightness and hue, so
 * any hue at saturation 100 is as vivid as sRGB allows. Lightness near 0 or 100 is snapped to
 * black or white with saturation 0. The class keeps no state.
 */
package com.brivitra.patientengagement.core.utilities.color;

import android.graphics.Color;

/**
 * Converts colors to and from HUSL (HSLuv): hue in degrees, saturation and lightness from 0 to
 * 100, with lightness as the eye sees it (CIE LUV), so that colors of one lightness look equally
 * light whatever their hue.
 */
public final class ColorConverter {

    /**
     * Maps XYZ to linear sRGB. maxChroma also reads its rows to find where each channel leaves the
     * 0..1 range.
     */
    private static final double[][] M = {
            {3.240969941904521, -1.537383177570093, -0.498610760293},
            {-0.96924363628087, 1.87596750150772, 0.041555057407175},
            {0.055630079696993, -0.20397695888897, 1.056971514242878}};
    /**
     * Maps linear sRGB to XYZ, the reverse of M. Its middle row sums to about 1, so white gives a
     * Y of about 1 and a lightness of about 100.
     */
    private static final double[][] M_INV = {
            {0.41239079926595, 0.35758433938387, 0.18048078840183},
            {0.21263900587151, 0.71516867876775, 0.072192315360733},
            {0.019330818715591, 0.11919477979462, 0.95053215224966}};
    private static final double REF_U = 0.19783000664283;
    private static final double REF_V = 0.46831999493879;
    private static final double KAPPA = 903.2962962;
    private static final double EPSILON = 0.0088564516;

    private ColorConverter() {
    }

    /** The HUSL color {hue, saturation, lightness} of the (opaque) color. */
    public static double[] convertColorToHUSLColor(int color) {
        // Alpha is ignored. Each channel is scaled to 0..1 and linearized by toLinear before the
        // matrix is applied.
        double[] rgb = {Color.red(color) / 255.0, Color.green(color) / 255.0, Color.blue(color) / 255.0};
        double[] xyz = new double[3];
        for (int i = 0; i < 3; i++) {
            xyz[i] = M_INV[i][0] * toLinear(rgb[0]) + M_INV[i][1] * toLinear(rgb[1]) + M_INV[i][2] * toLinear(rgb[2]);
        }
        // XYZ -> LUV
        double divider = xyz[0] + 15 * xyz[1] + 3 * xyz[2];
        // Lightness is linear in Y up to EPSILON and a cube root above it. White gives a Y just
        // under 1 and an l of about 99.9999999999997, which the 99.9999999 test below still treats
        // as white.
        double l = xyz[1] <= EPSILON ? xyz[1] * KAPPA : 116 * Math.cbrt(xyz[1]) - 16;
        double u = 0;
        double v = 0;
        // Black gives an l and a divider of 0, so u and v stay 0 instead of dividing by zero.
        if (l != 0 && divider != 0) {
            u = 13 * l * (4 * xyz[0] / divider - REF_U);
            v = 13 * l * (9 * xyz[1] / divider - REF_V);
        }
        // LUV -> LCH
        double c = Math.sqrt(u * u + v * v);
        // Grays have no hue, so a near-zero chroma gets hue 0. atan2 returns -180..180, and a
        // negative hue such as -90 becomes 270.
        double h = c < 0.00000001 ? 0 : Math.toDegrees(Math.atan2(v, u));
        if (h < 0) {
            h += 360;
        }
        // LCH -> HUSL
        if (l > 99.9999999) {
            return new double[]{h, 0, 100};
        }
        if (l < 0.00000001) {
            return new double[]{h, 0, 0};
        }
        // Example: a chroma of 30 where maxChroma is 60 gives a saturation of 50.
        return new double[]{h, c / maxChroma(l, h) * 100, l};
    }

    /** The opaque color of the HUSL color {hue, saturation, lightness}. */
    public static int convertHUSLColorToColor(double[] husl) {
        double h = husl[0];
        double s = husl[1];
        double l = husl[2];
        // HUSL -> LCH
        double c;
        if (l > 99.9999999) {
            l = 100;
            c = 0;
        } else if (l < 0.00000001) {
            l = 0;
            c = 0;
        } else {
            // This reverses the forward step: a saturation of 50 with a maxChroma of 60 gives a
            // chroma of 30.
            c = maxChroma(l, h) / 100 * s;
        }
        // LCH -> LUV -> XYZ
        double[] xyz = {0, 0, 0};
        // A lightness of 0 leaves XYZ at zero, so the result is black without dividing by 13 * l.
        if (l != 0) {
            double u = Math.cos(Math.toRadians(h)) * c;
            double v = Math.sin(Math.toRadians(h)) * c;
            double varU = u / (13 * l) + REF_U;
            double varV = v / (13 * l) + REF_V;
            // The switch at 8 matches the forward switch at EPSILON, since EPSILON times KAPPA is
            // 8.0.
            double y = l <= 8 ? l / KAPPA : Math.pow((l + 16) / 116, 3);
            double x = -(9 * y * varU) / ((varU - 4) * varV - varU * varV);
            xyz = new double[]{x, y, (9 * y - 15 * varV * y - varV * x) / (3 * varV)};
        }
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++) {
            double linear = M[i][0] * xyz[0] + M[i][1] * xyz[1] + M[i][2] * xyz[2];
            // Rounding and the gamut edge can push a channel slightly past 0 or 1, so it is
            // clamped before scaling. For example, 0.5 becomes 127.5, which rounds to 128.
            rgb[i] = (int) Math.round(Math.max(0, Math.min(1, fromLinear(linear))) * 255);
        }
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    /** The largest chroma that lightness l and hue h allow inside the sRGB gamut. */
    private static double maxChroma(double l, double h) {
        double hrad = Math.toRadians(h);
        double sub1 = Math.pow(l + 16, 3) / 1560896;
        double sub2 = sub1 > EPSILON ? sub1 : l / KAPPA;
        double min = Double.MAX_VALUE;
        // Each of the three rows, paired with a t of 0 and of 1, gives a line where that channel
        // reaches t. length is how far the ray at hue h goes before meeting that line, and it is
        // negative when the ray points away. The nearest non-negative length bounds the gamut.
        for (double[] m : M) {
            for (int t = 0; t < 2; t++) {
                double top1 = (284517 * m[0] - 94839 * m[2]) * sub2;
                double top2 = (838422 * m[2] + 769860 * m[1] + 731718 * m[0]) * l * sub2 - 769860 * t * l;
                double bottom = (632260 * m[2] - 126452 * m[1]) * sub2 + 126452 * t;
                double length = (top2 / bottom) / (Math.sin(hrad) - (top1 / bottom) * Math.cos(hrad));
                if (length >= 0) {
                    min = Math.min(min, length);
                }
            }
        }
        return min;
    }

    private static double toLinear(double c) {
        // The sRGB transfer curve is linear up to 0.04045 and a 2.4 power above it; for example,
        // 0.5 gives about 0.214.
        return c > 0.04045 ? Math.pow((c + 0.055) / 1.055, 2.4) : c / 12.92;
    }

    private static double fromLinear(double c) {
        // The inverse of toLinear, so about 0.214 gives back about 0.5.
        return c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
    }
}
