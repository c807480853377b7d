/*
 * Extends the standard feed cell with an image for media items. bindViews adds the image lookup
 * after the base controls. bind runs the base binding first. It then resolves an image source from
 * the item's icon key, or from its URL if the key gives nothing, and shows the image centered
 * inside a view with a capped width.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.homepage.ImageSources;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.AbstractFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.MediaFeedItem;

/**
 * Custom FeedCell for displaying MediaFeedItems
 */
public class MediaFeedCell extends FeedCell {
    /**
     * Set in bindViews. bind writes to it only for a MediaFeedItem.
     */
    public ImageLoaderImageView mediaImage;

    public MediaFeedCell(Context context) {
        super(context);
    }

    public MediaFeedCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaFeedCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(AbstractFeedItem feedItem) {
        super.bind(feedItem);
        if (feedItem instanceof MediaFeedItem) {
            MediaFeedItem mediaItem = (MediaFeedItem) feedItem;
            ImageSource imageSource = resolveMediaImage(mediaItem.getMediaIconKey(), mediaItem.getMediaUrl());
            // A null source from resolveMediaImage is passed on as is, and the four trailing
            // arguments are null.
            mediaImage.setImage(imageSource, null, null, null, null);
            mediaImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // The cap of 200 goes through DrawableUtil.convertDPtoPX and is truncated to an int
            // before use as the maximum width.
            int maxWidth = (int) DrawableUtil.convertDPtoPX(getContext(), 200.f);
            mediaImage.setMaxWidth(maxWidth);
        }
    }

    /**
     * Returns the ImageSource for the mediaIconKey, falling back to the mediaUrl. Returns null if neither resolves.
     */
    public final ImageSource resolveMediaImage(String mediaIconKey, String mediaUrl) {
        // The icon key is tried first, so a key that resolves wins over the URL. The URL lookup
        // runs only when the key lookup returns null.
        ImageSource imageSource = ImageSources.getImageSource(getContext(), mediaIconKey);
        if (imageSource == null) {
            imageSource = ImageSources.getImageSource(getContext(), mediaUrl);
        }
        return imageSource;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        mediaImage = (ImageLoaderImageView) findViewById(R.id.wp_media_image);
    }
}
