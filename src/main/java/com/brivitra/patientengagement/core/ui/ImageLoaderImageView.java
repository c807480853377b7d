package com.brivitra.patientengagement.core.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageDataSource;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.session.PatientContext;

/**
 * This class combines an ImageView and a ProgressBar into a layout. The ImageView is loaded with the resulting
 * image when that image source is loaded using the ImageCache class.
 */
public class ImageLoaderImageView extends RelativeLayout implements ImageLoadListener
{
    public interface LoadingListener
    {
        void onFailedToLoadImage();
    }

    public interface BitmapProcessor
    {
        Drawable processImage(BitmapDrawable bitmap);
    }

    /**
     * getContext() already works here because field initializers run after super(context).
     */
    public final ImageView imageView = new ImageView(getContext());
    public final ProgressBar progressBar = new ProgressBar(getContext());
    public ImageSource currentImageSource;
    public Drawable placeholder;
    public LoadingListener loadingListener;
    public int maxWidth;
    /**
     * Once set it is never cleared, so setMaxWidth resizes immediately from then on.
     */
    public boolean imageLoaded;
    public BitmapProcessor bitmapProcessor;

    public ImageLoaderImageView(Context context)
    {
        super(context);
        initViews();
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public ImageLoaderImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void hideProgress()
    {
        progressBar.setVisibility(GONE);
    }

    public final void initViews()
    {
        // Both children fill the layout. The progress bar overlays the image because it is added
        // second.
        ViewGroup.LayoutParams fillParentParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Setup/add the image view
        imageView.setLayoutParams(fillParentParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        // Setup/add the progress bar
        progressBar.setLayoutParams(fillParentParams);
        progressBar.setIndeterminate(true);
        addView(progressBar);
        // Kept hidden until a load starts with validClickHook set.
        progressBar.setVisibility(INVISIBLE);
    }

    /**
     * Load an image from an image source.
     *
     * @param imageSource The source to use for loading the image.
     * @param imageContext The context for this image source.
     * @param placeholder The default image to use in case the source is null or the image cannot be loaded
     * @param defaultImage The image to use as a placeholder before the image is loaded
     * @param processor The bitmap processor to process the image while loading into the image view
     * @param validClickHook True if we show the progress bar.
     */
    public void setImage(ImageSource imageSource, PatientContext imageContext, Drawable placeholder, Drawable defaultImage, BitmapProcessor processor, boolean validClickHook)
    {
        // Don't bother loading a new image if it is the same
        if (currentImageSource != null && currentImageSource instanceof ImageDataSource && imageSource instanceof ImageDataSource &&
            imageView.getDrawable() != null && ((ImageDataSource)currentImageSource).matchesDataSource((ImageDataSource)imageSource)) {

        } else {

            // Set the image to the default image and show the progress bar
            imageView.setImageDrawable(defaultImage);
            // Stored before loading so callbacks for older sources fail the identity check in the
            // load callbacks. An equal but distinct source object is also treated as changed.
            this.currentImageSource = imageSource;
            this.placeholder = placeholder;
            bitmapProcessor = processor;

            if (imageSource != null) {
                if (validClickHook) {
                    showProgress();
                }

                ImageCache.loadImage(getContext(), imageSource, this, imageContext);
            } else {
                // currentImageSource is null now, so the identity check passes and the placeholder
                // is shown.
                onImageLoadFailed(imageSource);
            }
        }
    }

    /**
     * Load an image from an image source.
     *
     * @param imageSource The source to use for loading the image.
     * @param imageContext The context for this image source.
     * @param placeholder The default image to use in case the source is null or the image cannot be loaded
     * @param defaultImage The image to use as a placeholder before the image is loaded
     * @param processor The bitmap processor to process the image while loading into the image view
     */
    public void setImage(ImageSource imageSource, PatientContext imageContext, Drawable placeholder, Drawable defaultImage, BitmapProcessor processor)
    {
        this.setImage(imageSource, imageContext, placeholder, defaultImage, processor, true);
    }

    /**
     * Does not clear currentImageSource, so a load still pending may replace this drawable later.
     */
    public void setImage(Drawable image)
    {
        imageView.setImageDrawable(image);
        hideProgress();
    }

    public Drawable getImage()
    {
        return imageView.getDrawable();
    }

    @Override
    public void onImageLoadFailed(ImageSource imageSource)
    {
        // If the image source has changed, ignore
        if (currentImageSource != imageSource) {
            return;
        }

        if (loadingListener != null) {
            // The listener is told before the placeholder is shown.
            loadingListener.onFailedToLoadImage();
        }

        hideProgress();
        imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onImageLoaded(BitmapDrawable bitmap, ImageSource imageSource)
    {
        // If the image source has changed, ignore
        if (currentImageSource != imageSource) {
            return;
        }

        hideProgress();

        Drawable processedImage = bitmap;
        if (bitmapProcessor != null) {
            // The processor gets a mutated copy, so its changes do not touch the shared
            // BitmapDrawable state.
            processedImage = bitmapProcessor.processImage((BitmapDrawable)bitmap.getConstantState().newDrawable().mutate());
        }

        imageView.setImageDrawable(processedImage);

        imageLoaded = true;
        resizeToMaxWidth();
    }

    public void setLoadingListener(LoadingListener loadingListener)
    {
        this.loadingListener = loadingListener;
    }

    public final void showProgress()
    {
        progressBar.setVisibility(VISIBLE);
    }

    public final void resizeToMaxWidth()
    {
        // A maxWidth of 0 or less disables resizing.
        if (maxWidth > 0) {
            Drawable image = imageView.getDrawable();
            if (image != null) {
                int width = image.getIntrinsicWidth();
                int height = image.getIntrinsicHeight();
                float aspectRatio = (float)width / (float)height;
                // Skips images of zero width. Example: maxWidth 300 with a 600x400 image gives
                // ratio 1.5 and height 200.
                if (aspectRatio > 0) {
                    float newHeight = (float)maxWidth / aspectRatio;
                    imageView.setLayoutParams(new LayoutParams(maxWidth, (int)newHeight));
                }
            }
        }
    }

    /**
     * Sets the maximum width of the image.
     *
     * @param maxWidth  The maximum width of the image in pixels
     */
    public void setMaxWidth(int maxWidth)
    {
        this.maxWidth = maxWidth;
        // Before the image loads, the width is applied by onImageLoaded instead.
        if (imageLoaded) {
            resizeToMaxWidth();
        }
    }

    /**
     * Sets the scale type of the ImageView
     *
     * @param scaleType the scale type of the ImageView
     */
    public void setScaleType(ImageView.ScaleType scaleType)
    {
        imageView.setScaleType(scaleType);
    }

    /**
     * Returns the drawable from the backing ImageView
     *
     * */
    public Drawable getDrawable()
    {
        return imageView.getDrawable();
    }
}
