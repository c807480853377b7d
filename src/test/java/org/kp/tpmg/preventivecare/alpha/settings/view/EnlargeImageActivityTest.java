/*
 * Builds the enlarged-photo activity with no extras, checks its image view holds a bitmap, then
 * checks that a click on the container leaves the activity running while a click on the close
 * button finishes it.
 */
package org.kp.tpmg.preventivecare.alpha.settings.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member photo, enlarged: shown full screen, closed only by its close button. */
@RunWith(RobolectricTestRunner.class)
public class EnlargeImageActivityTest {

    @Test
    public void showsThePhotoAndOnlyTheCloseButtonCloses() {
        EnlargeImageActivity activity = Robolectric.buildActivity(EnlargeImageActivity.class).setup().get();
        TouchImageView image = activity.findViewById(R.id.enlargeImage);
        // The cast expects a BitmapDrawable; any other drawable fails the test with a
        // ClassCastException.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

        activity.findViewById(R.id.container).performClick();
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }
}
