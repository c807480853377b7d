package us.zoom.libtools.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.PersistableBundle;
import android.provider.OpenableColumns;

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
        return copyToClipboard(context, null, text, null, null, false);
    }

    /**
     * Puts [text] on the clipboard under [label], with its [htmlText] form and an [intent] that
     * carries the copied item for the app's own paste; a [sensitive] clip is kept out of the
     * system's clipboard preview. False when there is no context or clipboard.
     */
    public static boolean copyToClipboard(@Nullable Context context, @Nullable CharSequence label, @Nullable CharSequence text,
                                          @Nullable String htmlText, @Nullable Intent intent, boolean sensitive) {
        if (context == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return false;
        }
        ClipData clip = new ClipData(label, new String[] {htmlText != null ? ClipDescription.MIMETYPE_TEXT_HTML
                : ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item(text == null ? "" : text, htmlText, intent, null));
        if (sensitive) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
            clip.getDescription().setExtras(extras);
        }
        clipboard.setPrimaryClip(clip);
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
    /** A picked file's name, extension and size, as its provider tells them. */
    public static class FileInfo {
        @NonNull
        private final String mFileName;
        private final long mSize;

        FileInfo(@NonNull String fileName, long size) {
            mFileName = fileName;
            mSize = size;
        }

        @NonNull
        public String getFileName() {
            return mFileName;
        }

        /** The name without its extension. */
        @NonNull
        public String getBaseName() {
            int dot = mFileName.lastIndexOf('.');
            return dot < 0 ? mFileName : mFileName.substring(0, dot);
        }

        /** The extension ("pdf"); null when the name has none. */
        @Nullable
        public String getFileType() {
            return OfflineFileUtils.getFileExtension(mFileName);
        }

        public long getSize() {
            return mSize;
        }
    }

    /** The name and size of the content at {@code uri}; null when its provider tells no name. */
    @Nullable
    public static FileInfo getFileInfo(@NonNull Context context, @NonNull Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.getString(0);
            if (name == null || name.isEmpty()) {
                return null;
            }
            return new FileInfo(name, cursor.isNull(1) ? 0 : cursor.getLong(1));
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Opens {@code file} in the app that views its type (through the app's file provider);
     * {@code newTask} starts that app in a task of its own. False when there is no file, it is outside the provider's paths, or no app.
     */
    public static boolean openFile(@Nullable Context context, @Nullable File file, boolean newTask) {
        if (context == null || file == null || !file.isFile()) {
            return false;
        }
        android.net.Uri uri;
        try {
            uri = androidx.core.content.FileProvider.getUriForFile(
                context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // A file outside the provider's paths.
            return false;
        }
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
            .setDataAndType(uri, getMimeTypeOfFile(file.getPath()))
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (newTask) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
