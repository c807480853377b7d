package com.brivitra.patientengagement.core.utilities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivitra.patientengagement.core.images.DrawableImageSource;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.IPETheme;

/**
 * Drawable helpers: tinting, rotating and converting drawables, and dp to px.
 */
public final class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * The image that an image descriptor names: the app drawable of that name, else the fallback
     * descriptor's, else the placeholder drawable; null when none names one. The colour is the
     * one the caller draws the icon in by default; a drawable source carries none.
     */
    @Nullable
    public static ImageSource getImageDataSourceFromImageDescriptor(@NonNull Context context, @Nullable String descriptor,
            @Nullable String fallbackDescriptor, @Nullable @DrawableRes Integer placeholderResId, @ColorRes int defaultColorRes) {
        for (String name : new String[]{descriptor, fallbackDescriptor}) {
            if (name != null && !name.isEmpty()) {
                int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (resId != 0) {
                    return new DrawableImageSource(context, resId);
                }
            }
        }
        return placeholderResId != null ? new DrawableImageSource(context, placeholderResId) : null;
    }

    public static float convertDPtoPX(@NonNull Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Tints the drawable in place with the color. Null is left alone.
     */
    public static void colorifyDrawable(@Nullable Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
    }

    /**
     * Tints the icons of the menu's items with the theme's bar button color (the menu shows in
     * the theme's bar). Nothing changes without a context or a theme.
     */
    public static void applyThemeToMenuItems(@Nullable Context context, @NonNull Menu menu, @Nullable IPETheme theme) {
        if (context == null || theme == null) {
            return;
        }
        int color = theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_BUTTON_COLOR);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            colorifyDrawable(item.getIcon(), color);
        }
    }

    /**
     * Draws the drawable resource onto a bitmap of its intrinsic size (1 px where it has none).
     */
    @Nullable
    public static BitmapDrawable drawableToBitmapDrawable(@NonNull Context context, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return (BitmapDrawable) drawable;
        }
        return new BitmapDrawable(context.getResources(), toBitmap(drawable));
    }

    /**
     * The drawable resource turned by the given degrees (clockwise).
     */
    @Nullable
    public static Drawable rotateDrawable(@NonNull Context context, @DrawableRes int resId, float degrees) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        Bitmap source = toBitmap(drawable);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        return new BitmapDrawable(context.getResources(), rotated);
    }

    private static Bitmap toBitmap(@NonNull Drawable drawable) {
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A window background of the image: the image scaled to cover the window (cropped around its
     * center) over the given color, which shows where the image is transparent; null without an
     * image or a window size.
     */
    @Nullable
    public static Drawable getWindowDrawableForImage(@Nullable Activity activity, @Nullable Bitmap image, @ColorInt int backgroundColor) {
        if (activity == null || image == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return null;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        if (width <= 0 || height <= 0) {
            return null;
        }
        float scale = Math.max((float) width / image.getWidth(), (float) height / image.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - image.getWidth() * scale) / 2f, (height - image.getHeight() * scale) / 2f);
        Bitmap cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(image, matrix, null);
        return new BitmapDrawable(activity.getResources(), cover);
    }

    /**
     * The photo where there is one; else the name's initial on the color, as a square image of the
     * given size in pixels (a circle, as InitialsDrawable draws it).
     */
    @NonNull
    public static Bitmap getImageWithInitials(@NonNull Context context, @Nullable Bitmap photo, @ColorInt int color,
                                              @Nullable String name, int sizePx) {
        if (photo != null) {
            return photo;
        }
        String trimmed = name == null ? "" : name.trim();
        char initial = trimmed.isEmpty() ? ' ' : trimmed.charAt(0);
        int size = Math.max(1, sizePx);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Drawable drawable = new com.brivitra.patientengagement.core.ui.InitialsDrawable(context, null, initial, color, 1f);
        drawable.setBounds(0, 0, size, size);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
