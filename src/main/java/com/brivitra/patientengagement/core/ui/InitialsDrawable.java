/*
 * Draws a picture for a person or organization: the photo when a bitmap is given, else the initial
 * over a background color, both clipped to a rounded rectangle. Both public constructors
 * upper-case the initial and pass through the protected one; the first picks a circle, the second
 * a fixed corner radius. onBoundsChange prepares a shader that scales and centers the photo over
 * the bounds, and draw fills the background then the photo or the initial. Alpha and color filter
 * are applied to all three paints alike.
 */
package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A person's or organization's picture: the photo where there is one, else the initial on a
 * coloured background, clipped to a rounded square (a circle by default).
 */
public class InitialsDrawable extends Drawable {

    private final Bitmap bitmap;
    private final String initial;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Text size is a quarter of the height times this scale.
     */
    private final float textScale;
    /**
     * Negative means a circle; draw turns it into a radius from the current bounds on each call.
     */
    private float cornerRadius;
    private final RectF rect = new RectF();

    /**
     * A circle; the initial's size is a quarter of the height times the text scale.
     */
    public InitialsDrawable(@NonNull Context context, @Nullable Bitmap bitmap, char initial, @ColorInt int backgroundColor, float textScale) {
        // A radius of -1 selects the circle, and the initial is white.
        this(bitmap, String.valueOf(Character.toUpperCase(initial)), backgroundColor, Color.WHITE, textScale, -1f);
    }

    /**
     * Rounded with the given corner radius in pixels; the initial drawn in the text colour.
     */
    public InitialsDrawable(@NonNull Context context, @Nullable Bitmap bitmap, char initial, @ColorInt int backgroundColor,
                            @ColorInt int textColor, float cornerRadius) {
        // The text scale is fixed at 2, so the initial is half the height, e.g. 24 px on a 48 px
        // drawable.
        this(bitmap, String.valueOf(Character.toUpperCase(initial)), backgroundColor, textColor, 2f, cornerRadius);
    }

    protected InitialsDrawable(@Nullable Bitmap bitmap, String initials, int backgroundColor, int textColor, float textScale, float cornerRadius) {
        this.bitmap = bitmap;
        // Trimmed, so a blank initial such as ' ' becomes empty and draw paints only the
        // background.
        this.initial = initials.trim();
        this.textScale = textScale;
        this.cornerRadius = cornerRadius;
        backgroundPaint.setColor(backgroundColor);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** A negative radius: a circle. */
    protected void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        rect.set(bounds);
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The larger ratio makes the photo cover the bounds in both directions and crops the
            // overflow, e.g. a 100x200 photo in 50x50 bounds scales by 0.5 to 50x100.
            float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            // Centers the scaled photo: in that example the extra 50 px of height gives a shift of
            // -25.
            matrix.postTranslate(rect.left + (rect.width() - bitmap.getWidth() * scale) / 2f,
                    rect.top + (rect.height() - bitmap.getHeight() * scale) / 2f);
            shader.setLocalMatrix(matrix);
            bitmapPaint.setShader(shader);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Example: 40x60 bounds with a negative radius give a radius of 20.
        float radius = cornerRadius < 0 ? Math.min(rect.width(), rect.height()) / 2f : cornerRadius;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (bitmap != null) {
            // Drawn over the background, so transparent pixels of the photo show the background
            // color.
            canvas.drawRoundRect(rect, radius, radius, bitmapPaint);
        } else if (!initial.isEmpty()) {
            textPaint.setTextSize(rect.height() / 4f * textScale);
            // Ascent is negative and descent positive, so subtracting their mean centers the
            // glyphs vertically on the bounds.
            float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(initial, rect.centerX(), baseline, textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // The same alpha goes to all three paints so background, photo and initial fade together.
        backgroundPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent since the corners outside the rounded shape are left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
