/*
 * Shows either a bitmap wrapped in a rounded drawable or a plain drawable resource as it is.
 */
package org.kp.tpmg.ttg.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * The drug picture of a prescription, shown with rounded corners; a placeholder picture when there
 * is none.
 */
public class RxRefillDrugRoundedImageView extends AppCompatImageView {

    public RxRefillDrugRoundedImageView(Context context) {
        super(context);
    }

    public RxRefillDrugRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
        // The radius is an eighth of the shorter side, so a 200x120 bitmap gets 15px corners. The
        // bitmap must not be null, because its size is read here.
        drawable.setCornerRadius(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 8f);
        setImageDrawable(drawable);
    }

    public void setDefaultImage(int drawableId) {
        setImageResource(drawableId);
    }
}
