package com.brivitra.patientengagement.core.images;

import android.content.Context;

import androidx.annotation.DrawableRes;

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
}
