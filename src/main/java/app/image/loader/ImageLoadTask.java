/*
 * Decodes a Base64 image string into a bitmap sized to a view on a background thread. Back on the
 * UI thread it sets that bitmap on the view, or the default pill drawable if decoding gave
 * nothing. The view size is read when the task is built, and the view is held weakly so a running
 * task does not keep it alive.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

import app.pharmacy.sdk.core.R;

import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

/**
 * Loads Bitmaps and calls setBitmap on the view in UI thread.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final WeakReference<RxRefillDrugRoundedImageView> viewRef;
    public int viewWidth;
    public int viewHeight;

    public ImageLoadTask(RxRefillDrugRoundedImageView view){
        viewRef = new WeakReference<RxRefillDrugRoundedImageView>(view);
        // The size is read on the calling thread at construction; a view not yet laid out gives 0
        // by 0, and the decoder then decodes at full size.
        viewWidth = view.getWidth();
        viewHeight = view.getHeight();
    }

    @Override
    public Bitmap doInBackground(String... params) {
        // Only the first string passed to execute is decoded.
        return BitmapDecoder.decodeSampleBitmapFromDatabase(params[0],viewWidth,viewHeight);
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // If the view has already been collected, nothing is shown.
        RxRefillDrugRoundedImageView drugImage = viewRef.get();
        if (viewRef != null && bitmap != null) {
            if (drugImage != null) {
                drugImage.setBitmap(bitmap);
            }
        } else {
            // A null bitmap, for example from data that does not decode, falls back to the default
            // drawable.
            if (drugImage != null) {
                drugImage.setDefaultImage(R.drawable.pill_default);
            }
        }
    }
}
