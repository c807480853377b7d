package com.brivitra.patientengagement.core.images;

import android.content.Context;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * An image that comes from one of the app's drawables, e.g. the icon of a login feature.
 */
public class DrawableImageSource implements ImageSource {

    private final Context context;
    @DrawableRes
    private final int drawableResId;
    private final Drawable drawable;

    public DrawableImageSource(Context context, @DrawableRes int drawableResId) {
        this.context = context;
        this.drawableResId = drawableResId;
        this.drawable = null;
    }

    /**
     * An image that the app has already drawn, e.g. one decoded from the server's data.
     */
    public DrawableImageSource(Drawable drawable) {
        this.context = null;
        this.drawableResId = 0;
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable != null ? drawable : AppCompatResources.getDrawable(context, drawableResId);
    }
}
