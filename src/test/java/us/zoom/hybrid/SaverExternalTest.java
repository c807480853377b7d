/*
 * Tests of saving bytes to external storage. ZoomDocsSaver prepares data for a fragment and
 * SaverFactory delivers the picked uri. SaverExternal is given a media provider whose insert
 * returns no item. The two save tests poll for up to five seconds, idling the main looper and
 * sleeping each round, so that work finishing off the main thread can complete. The third test
 * checks how SaverExternal.Info derives the mime type, file name and folder from its arguments.
 */
package us.zoom.hybrid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;
import us.zoom.docs.viewmodel.ZoomDocsSaver;
import us.zoom.zmsg.util.photopicker.MediaLoaderTest;

@RunWith(RobolectricTestRunner.class)
public class SaverExternalTest {

    /**
     * The six content bytes used by the save test; the last test expects an Info given these bytes
     * and no mime type to report MIME.PDF.
     */
    private static final byte[] PDF = {0x25, 0x50, 0x44, 0x46, 0x2d, 0x31};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void docsSaverWritesThePreparedFileToThePickedDocument() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // Added by tag only, without a container, so the fragment is attached to the activity but
        // has no view.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "docs").commitNow();
        File picked = folder.newFile("picked.pdf");

        // The bytes are prepared for this fragment first, then the picked uri is delivered for the
        // same fragment; the file is expected to end up holding exactly PDF.
        ZoomDocsSaver.INSTANCE.prepareSave(fragment, PDF, "application/pdf");
        SaverFactory.INSTANCE.onUriSelected(fragment, Uri.fromFile(picked));

        long end = System.currentTimeMillis() + 5000;
        // Each round drains main-looper tasks and sleeps 20 ms, until the file holds at least six
        // bytes or the time runs out; the assertion then reports what was written.
        while (picked.length() < PDF.length && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertArrayEquals(PDF, Files.readAllBytes(picked.toPath()));
    }

    @Test
    public void aPictureTheMediaLibraryDoesNotTakeIsReportedAsNotSaved() throws Exception {
        // This library's insert gives back no new item.
        Robolectric.setupContentProvider(MediaLoaderTest.Library.class, MediaStore.AUTHORITY);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "photo").commitNow();
        // A one-element array lets the lambda write its result, since Java lambdas may only
        // capture effectively final locals.
        Boolean[] saved = new Boolean[1];

        new SaverExternal(fragment, new SaverExternal.Info(new byte[] {1, 2, 3}, "photo.png", "image/png", ""))
                .checkPermissionAndSave((isUriSave, mime, isOk) -> {
                    // The callback is a Kotlin function type returning Unit, so the Java lambda
                    // must return Unit.INSTANCE.
                    saved[0] = isOk;
                    return Unit.INSTANCE;
                });

        long end = System.currentTimeMillis() + 5000;
        // Stops once the callback has run, when saved[0] is no longer null, or after five seconds.
        while (saved[0] == null && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Comparing with Boolean.FALSE tells a reported failure apart from a callback that never
        // ran, which would leave null.
        assertEquals(Boolean.FALSE, saved[0]);
    }

    @Test
    public void withoutAMimeTypeTheBytesDecideTheKindAndName() {
        SaverExternal.Info pdf = new SaverExternal.Info(PDF, null, "", "");
        SaverExternal.Info other = new SaverExternal.Info(new byte[] {1, 2}, null, "", "");
        SaverExternal.Info named = new SaverExternal.Info(PDF, "report.pdf", "image/png", "");

        assertEquals(SaverExternal.MIME.PDF, pdf.getMimeType());
        // With no name given, one is generated: PDF_, eight digits, an underscore, six digits,
        // then .pdf.
        assertTrue(pdf.getRealfileName().matches("PDF_\\d{8}_\\d{6}\\.pdf"));
        // Bytes of no recognised kind fall back to JPG.
        assertEquals(SaverExternal.MIME.JPG, other.getMimeType());
        // A given mime type wins over the name's extension, and a given name is kept unchanged.
        assertEquals(SaverExternal.MIME.PNG, named.getMimeType());
        assertEquals("report.pdf", named.getRealfileName());
        assertTrue(named.getTargetDir().endsWith(File.separator + "zoom"));
    }
}
