package us.zoom.libtools.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files that the app keeps or hands to the system outside its cache.
 */
public class OfflineFileUtils {

    private OfflineFileUtils() {
    }

    /**
     * Tells the system's media index about a file just written, so download and file apps list it.
     */
    public static void notifyFileSaved(@Nullable Context context, @NonNull File file) {
        if (context == null) {
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[] {file.getAbsolutePath()},
                mimeType == null ? null : new String[] {mimeType}, null);
    }

    /** The last segment of {@code path} (the file or folder name); empty for an empty path. */
    @NonNull
    public static String getFileName(@Nullable String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return new File(path).getName();
    }

    /** The extension of the file at {@code path} ("pdf" for "a/b.pdf"); null when its name has none. */
    @Nullable
    public static String getFileExtension(@Nullable String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? null : name.substring(dot + 1);
    }

    /** Whether a file or folder lies at {@code path}. */
    public static boolean isFileExist(@Nullable String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** The folder that holds {@code path}; empty when it has none. */
    @NonNull
    public static String getParentPath(@Nullable String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        String parent = new File(path).getParent();
        return parent == null ? "" : parent;
    }

    /**
     * Copies what a content uri points at into the folder dir, under the uri's last path segment,
     * and returns the copy's path; null when the uri can't be read.
     */
    @Nullable
    public static String copyUriToPath(@NonNull Context context, @NonNull Uri uri, @NonNull String dir) {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "share_" + System.currentTimeMillis();
        }
        File target = new File(dir, new File(name).getName());
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (java.io.IOException | SecurityException e) {
            return null;
        }
        return target.getPath();
    }
    /**
     * The app's own data folder: its internal files folder ({@code internal}) or its external
     * files folder, made when {@code create} and absent; null when there is none (no context, no
     * external storage, or it could not be made).
     */
    @Nullable
    public static String getDataPath(@Nullable Context context, boolean internal, boolean create) {
        if (context == null) {
            return null;
        }
        File dir = internal ? context.getFilesDir() : context.getExternalFilesDir(null);
        if (dir == null) {
            return null;
        }
        if (!dir.exists() && (!create || !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app's cache folder: its internal cache folder ({@code internal}) or its external cache
     * folder, made when {@code create} and absent; null when there is none (no context, no external
     * storage, or it could not be made).
     */
    @Nullable
    public static String getCachePath(@Nullable Context context, boolean internal, boolean create) {
        if (context == null) {
            return null;
        }
        File dir = internal ? context.getCacheDir() : context.getExternalCacheDir();
        if (dir == null) {
            return null;
        }
        if (!dir.exists() && (!create || !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** Deletes the folder {@code path} with all it holds and makes it again, empty. */
    public static boolean resetDirectory(@NonNull String path) {
        File dir = new File(path);
        deleteRecursively(dir);
        return dir.mkdirs();
    }

    /**
     * Extracts the zip file {@code zipPath} into the folder {@code destDir}. An entry whose path
     * leads outside the folder is skipped. False when the file cannot be read.
     */
    public static boolean unzip(@Nullable Context context, @NonNull String zipPath, @NonNull String destDir) {
        File dest = new File(destDir);
        try (ZipInputStream in = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipPath)))) {
            String base = dest.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (FileOutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void deleteRecursively(@NonNull File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * The type of the content at {@code uri}: what its provider says, else what its extension
     * tells; null when neither does.
     */
    @Nullable
    public static String getMimeType(@NonNull Context context, @NonNull Uri uri) {
        String type = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (type != null) {
            return type;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null || extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    /** The authority of the app's file provider, which shares the app's files with other apps. */
    @NonNull
    public static String getFileProviderAuthority(@NonNull Context context) {
        return org.kp.tpmg.preventivecare.alpha.utilities.AttachmentFileUtils.getFileAuthority(context);
    }
}
