/*
 * Decodes a drug image from a Base64 string off the UI thread by starting a new ImageLoadTask for
 * the target view, reached through one shared instance.
 */
package app.image.loader;

import android.content.Context;
import android.text.TextUtils;

import org.kp.tpmg.ttg.views.RxRefillDrugRoundedImageView;

/**
 * Loads Base64 encoded drug images into a RxRefillDrugRoundedImageView.
 */
public class DrugImageLoader implements DrawableLoader {
    public static DrawableLoader instance;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static DrawableLoader getInstance(){
        if(instance == null)
            instance = new DrugImageLoader();

        return instance;
    }

    @Override
    public void loadDrugImage(Context context,String hdid, RxRefillDrugRoundedImageView drugImage,String imageDataString) {
         // A null or empty string starts no task, so the view keeps whatever it already shows.
         if(!TextUtils.isEmpty(imageDataString)) {
                ImageLoadTask task = new ImageLoadTask(drugImage);
                task.execute(imageDataString);
            }
    }
}
