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

    public DrawableImageSource(Context context, @DrawableRes int drawableResId) {
        this.context = context;
        this.drawableResId = drawableResId;
    }

    public Drawable getDrawable() {
        return AppCompatResources.getDrawable(context, drawableResId);
    }
}
