package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.webkit.MimeTypeMap;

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

    /**
     * Puts [text] on the clipboard as plain text; false when there is no context or clipboard.
     */
    public static boolean copyText(@Nullable Context context, @Nullable CharSequence text) {
        if (context == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        return true;
    }

    /** The mime type that a file's name extension names (lower-cased), or null when it names none. */
    @Nullable
    public static String getMimeTypeOfFile(@Nullable String path) {
        if (path == null) {
            return null;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension == null || extension.isEmpty()) {
            int dot = path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "";
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    /** Whether the file at [path] is a sound, by its name's extension. */
    public static boolean isAudioFile(@Nullable String path) {
        String mimeType = getMimeTypeOfFile(path);
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
