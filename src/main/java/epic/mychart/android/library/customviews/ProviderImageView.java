/*
 * Shows a provider image inside a relative layout, where each constructor builds a center-cropped
 * image view with an indeterminate progress bar stacked on top. setImage clears the current image,
 * records the request and placeholder text, shows the progress bar and asks ImageCache to load the
 * image with this view as listener. The load callbacks act only when their source is the same
 * object as the latest request, so results from an earlier setImage call are dropped. A loaded
 * bitmap is wrapped in a styled PlaceholderDrawable, while a failure shows a PlaceholderDrawable
 * built from the placeholder text.
 */
package epic.mychart.android.library.customviews;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brivitra.patientengagement.core.images.ImageCache;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.ProviderImageSource;

import epic.mychart.android.library.customobjects.PlaceholderDrawable;
import epic.mychart.android.library.general.AppEnvironment;

/**
 * View that loads a provider image, showing a progress bar while loading and a placeholder
 * built from the placeholder text if loading fails.
 */
public class ProviderImageView extends RelativeLayout implements ImageLoadListener {
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Latest requested source, compared by reference in both callbacks to tell current results
     * from stale ones.
     */
    private ProviderImageSource imageRequest;
    private String placeholderText;

    public ProviderImageView(Context context) {
        super(context);
        initViews();
    }

    public ProviderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ProviderImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Uses the same patient context as setImage, so callers can check a source before requesting
     * it.
     */
    public static boolean canLoadImage(ProviderImageSource imgSource) {
        return ImageCache.canLoadImage(imgSource, AppEnvironment.getPatientContext());
    }

    @Override
    public void onImageLoaded(BitmapDrawable bm, ImageSource imgSource) {
        // If setImage was called again before this load finished, this older result is ignored and
        // the newer request's progress bar stays visible.
        if (imageRequest != imgSource) {
            return;
        }

        hideProgress();
        PlaceholderDrawable placeholderDrawable = PlaceholderDrawable.create(getContext(), bm.getBitmap(), null);
        placeholderDrawable.applyStyle(getContext(), 1);
        imageView.setImageDrawable(placeholderDrawable);
    }

    @Override
    public void onImageLoadFailed(ImageSource imgSource) {
        if (imageRequest != imgSource) {
            return;
        }

        hideProgress();
        // A null bitmap makes the drawable come from placeholderText alone, and unlike the loaded
        // path no style is applied.
        PlaceholderDrawable placeholderDrawable = PlaceholderDrawable.create(getContext(), null, placeholderText);
        imageView.setImageDrawable(placeholderDrawable);
    }

    private void initViews() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView);

        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(lp);
        progressBar.setIndeterminate(true);
        addView(progressBar);
        // Starts invisible so nothing spins until setImage is first called.
        progressBar.setVisibility(INVISIBLE);
    }

    public void setImage(ProviderImageSource image, String placeholderText) {
        // Clearing first keeps the previous image from showing while the new one loads.
        imageView.setImageDrawable(null);
        this.imageRequest = image;
        this.placeholderText = placeholderText;
        showProgress();
        // The fields are set before loading starts, so even a callback that arrives during this
        // call matches imageRequest.
        ImageCache.loadImage(getContext(), image, this, AppEnvironment.getPatientContext());
    }

    private void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    private void hideProgress() {
        progressBar.setVisibility(GONE);
    }

}
