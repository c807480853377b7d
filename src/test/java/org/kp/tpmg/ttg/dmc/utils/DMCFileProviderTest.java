/*
 * Writes a one-byte picture into the member card storage and checks that the file provider
 * registered under the package name plus ".dmc.fileprovider" turns it into a content URI that
 * reads back that same byte.
 */
package org.kp.tpmg.ttg.dmc.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The member card's share attaches the stored card pictures through the dmc file provider. */
@RunWith(RobolectricTestRunner.class)
public class DMCFileProviderTest {

    @Test
    public void aStoredCardPictureGetsAContentAddress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The picture must lie under a folder that the provider's path configuration exposes, or
        // getUriForFile throws.
        File storage = DMCUtilities.Companion.setupStorage(context, true);
        File picture = new File(DMCUtilities.Companion.getFilePath(storage, "Jane Doe", "card"));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(1);
        }

        // The authority ShareCardFragment.sendEmailWithAttachments asks for.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".dmc.fileprovider", picture);

        assertEquals("content", uri.getScheme());
        assertEquals(context.getPackageName() + ".dmc.fileprovider", uri.getAuthority());
        // Reading the first byte through the content resolver proves the URI maps back to the
        // written file, not merely that it was formed.
        assertEquals(1, context.getContentResolver().openInputStream(uri).read());
    }
}
