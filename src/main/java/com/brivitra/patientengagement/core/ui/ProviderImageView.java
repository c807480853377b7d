package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.images.ProviderImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;

/**
 * For Displaying Providers and Care Team Members.
 * This ImageView will display a bitmap either from Provider's photo url or default to the provider's colored initials.
 */
public class ProviderImageView extends ImageLoaderImageView {

    public ProviderImageView(Context context) {
        super(context);
    }

    public ProviderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Set the provider images
     *
     * @param imageSource   image source from provider
     * @param displayName   provider display name
     * @param patientContext PatientContext
     */
    public void setProviderImage(ProviderImageSource imageSource, String displayName, PatientContext patientContext) {
        // Defaults: both colors come from wp_portrait_default_background, with radius 1.
        int initialsBackgroundColor = getContext().getResources().getColor(R.color.wp_portrait_default_background);
        int initialsTextColor = getContext().getResources().getColor(R.color.wp_portrait_default_background);
        int imageRadius = 1;

        setProviderImage(imageSource, displayName, patientContext, initialsBackgroundColor, initialsTextColor, imageRadius);
    }


    /**
     * Set the provider images
     *
     * @param imageSource   image source from provider
     * @param displayName   provider display name
     * @param patientContext PatientContext
     * @param imageRadius   int
     */
    public void setProviderImage(ProviderImageSource imageSource, String displayName, PatientContext patientContext, int backgroundColor, int imageRadius) {
        // This overload uses the background color for the initials text as well.
        setProviderImage(imageSource, displayName, patientContext, backgroundColor, backgroundColor, imageRadius);
    }

    /**
     * Set the provider images
     *
     * @param imageSource   image source of provider
     * @param displayName   provider display name
     * @param initialsBackgroundColor int
     * @param initialsTextColor       int
     * @param imageRadius   int
     */
    public void setProviderImage(ProviderImageSource imageSource, String displayName, PatientContext patientContext, final int initialsBackgroundColor, final int initialsTextColor, final int imageRadius) {
        // The initials drawable is built first and passed as the image to use when no photo is
        // loaded.
        Drawable defaultDrawable = getFailedToLoadImage(displayName, initialsBackgroundColor, initialsTextColor, imageRadius);

        BitmapProcessor bitmapProcessor = new BitmapProcessor() {
            @Override
            public Drawable processImage(BitmapDrawable bitmap) {
                // A loaded photo is wrapped with a blank initial, so it gets the same colors and
                // radius as the fallback.
                return new InitialsDrawable(getContext(), bitmap.getBitmap(), ' ', initialsBackgroundColor, initialsTextColor, imageRadius);
            }
        };
        setImage(imageSource, patientContext, defaultDrawable, null, bitmapProcessor);

    }

    /**
     * Returns a drawable with the given initials and the passed in color, and radius.
     *
     * @param displayName             Provider Display Name
     * @param initialsBackgroundColor int
     * @param initialsTextColor       int
     * @param imageRadius             int
     * @return Drawable
     */
    public Drawable getFailedToLoadImage(String displayName, int initialsBackgroundColor, int initialsTextColor, int imageRadius) {
        // Uses the name's first character, or a space when the name is null or blank. "Sam" gives
        // 'S'.
        char firstInitial = StringUtils2.isNullOrWhiteSpace(displayName) ? ' ' : displayName.charAt(0);
        return new InitialsDrawable(getContext(), null, firstInitial, initialsBackgroundColor, initialsTextColor, imageRadius);
    }
}
