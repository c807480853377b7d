package us.zoom.libtools.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Media files and their types.
 */
public class ZmMimeTypeUtils {

    private ZmMimeTypeUtils() {
    }

    /**
     * Has the media scanner index a picture or other media file just written, so the gallery shows it.
     */
    public static void notifyMediaScanner(@Nullable Context context, @NonNull File file) {
        if (context == null) {
            return;
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] {file.getAbsolutePath()}, null, null);
    }
}
