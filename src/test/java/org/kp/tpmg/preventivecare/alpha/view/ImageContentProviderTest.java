/*
 * Tests a provider that keeps photos by a code in the URI's "code" query parameter. Each test
 * registers the provider under its authority, then goes through the application's content resolver
 * to write one-byte photos, read one back, delete by code and then all at once. It also checks
 * that a code naming another path is refused.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera photos the app keeps by code. */
@RunWith(RobolectricTestRunner.class)
public class ImageContentProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() {
        // Registering must come before the resolver is used, or its calls would find no provider
        // for this authority.
        Robolectric.setupContentProvider(ImageContentProvider.class, ImageContentProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private Uri photo(String code) {
        return ImageContentProvider.CONTENT_URI.buildUpon().appendQueryParameter("code", code).build();
    }

    private void write(String code, int value) throws Exception {
        try (OutputStream out = resolver.openOutputStream(photo(code))) {
            // OutputStream.write(int) writes only the low byte, so 7 and 8 read back unchanged.
            out.write(value);
        }
    }

    @Test
    public void aPhotoIsReadBackByItsCodeAndDeletedAloneOrWithAll() throws Exception {
        write("111", 7);
        write("222", 8);
        try (InputStream in = resolver.openInputStream(photo("111"))) {
            assertEquals(7, in.read());
        }

        // The first delete of "111" removes one photo. Repeating it finds none and returns 0.
        // Deleting the bare CONTENT_URI then returns 1, since only "222" is left.
        assertEquals(1, resolver.delete(photo("111"), null, null));
        assertEquals(0, resolver.delete(photo("111"), null, null));
        assertEquals(1, resolver.delete(ImageContentProvider.CONTENT_URI, null, null));
    }

    @Test(expected = FileNotFoundException.class)
    public void aCodeThatNamesAnotherPathIsRefused() throws Exception {
        // The code climbs out with "../" segments. The test passes only if opening it throws
        // FileNotFoundException.
        resolver.openInputStream(photo("../../shared_prefs/authcodePref"));
    }
}
