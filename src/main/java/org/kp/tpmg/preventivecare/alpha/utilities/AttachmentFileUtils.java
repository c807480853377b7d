package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for the photos a member attaches: where they go (a folder of the app's cache, which the
 * attachment file provider shares), a new file for the camera to write, and the provider's
 * authority.
 */
public final class AttachmentFileUtils {

    private static final String COMPOSE_ATTACHMENT_DIR = "compose_attachments";

    private AttachmentFileUtils() {
    }

    public static File getComposeAttachmentFile(Context context) {
        File dir = new File(context.getCacheDir(), COMPOSE_ATTACHMENT_DIR);
        dir.mkdirs();
        return dir;
    }

    /** A new empty JPEG file in dir, named by the time it is made. */
    public static File createImageFile(File dir) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("IMG_" + timeStamp + "_", ".jpg", dir);
    }

    /** The authority of the app's attachment file provider (declared in the manifest). */
    public static String getFileAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
