package app.image.loader;

import android.content.Context;

import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

/**
 * Loads drug images into a view.
 */
public interface DrawableLoader {
	/**
	 * Puts encoded drug image data into the given drug image view.
	 */
	void loadDrugImage(Context context, String name, RxRefillDrugRoundedImageView view, String imageData);
}
