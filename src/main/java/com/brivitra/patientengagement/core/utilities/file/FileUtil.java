package com.brivitra.patientengagement.core.utilities.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.session.UserContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Files of the library: its folders, temporary files for the camera, writing downloaded data, and
 * the choice of where an upload comes from (camera, photos, videos, files), with the permissions
 * each choice needs.
 */
public final class FileUtil {

    /** Where a file of the library is kept. */
    public enum FileType {
        /** The app's private cache, cleared by the system when space runs low. */
        MYCHART_INTERNAL_CACHE
    }

    /**
     * Told which kind of file the user chose to upload, or that they chose none.
     */
    public interface FileChooserListener {
        void onUserCanceledTypeSelection();

        void onUserChoseType(FileChooserType type);
    }

    private FileUtil() {
    }

    @NonNull
    public static File getDirectory(@NonNull Context context, @NonNull FileType type) {
        File directory = new File(context.getCacheDir(), "mychart");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    @NonNull
    public static File getFilePath(@NonNull Context context, @NonNull FileType type, @NonNull String fileName) {
        return new File(getDirectory(context, type), fileName);
    }

    /**
     * Writes the data to the file and closes it; false when it can't be written.
     */
    public static boolean writeDataToFile(@Nullable ParcelFileDescriptor fileDescriptor, @Nullable byte[] data) {
        if (fileDescriptor == null || data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(fileDescriptor.getFileDescriptor())) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                fileDescriptor.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** A new empty file for a photo the camera takes, as an address the camera may write to. */
    @Nullable
    public static Uri makeTempImageFile(@NonNull Context context) {
        return makeTempFile(context, "IMG_", ".jpg");
    }

    /** A new empty file for a video the camera records, as an address the camera may write to. */
    @Nullable
    public static Uri makeTempVideoFile(@NonNull Context context) {
        return makeTempFile(context, "VID_", ".mp4");
    }

    @NonNull
    public static Intent getImageTakerIntent(@NonNull Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @NonNull
    public static Intent getVideoTakerIntent(@NonNull Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Picks a photo of the allowed types. */
    @NonNull
    public static Intent getImageChooserIntent(@Nullable String[] mimeTypes) {
        return getContentIntent("image/*", onlyOfKind(mimeTypes, "image/"));
    }

    /** Picks a video of the allowed types. */
    @NonNull
    public static Intent getVideoChooserIntent(@Nullable String[] mimeTypes) {
        return getContentIntent("video/*", onlyOfKind(mimeTypes, "video/"));
    }

    /** Picks any file. */
    @NonNull
    public static Intent getFileChooserIntent() {
        return getContentIntent("*/*", null);
    }

    /**
     * The ways to pick a file that the allowed types ("image/png", ".pdf", "video/*", ...) leave
     * open: photos for images, videos for videos, files for anything else.
     */
    @NonNull
    public static Set<FileChooserType> fileChooserTypesForAllowedMIMETypes(@Nullable String[] acceptTypes) {
        Set<FileChooserType> types = new LinkedHashSet<>();
        if (acceptTypes == null) {
            return types;
        }
        for (String acceptType : acceptTypes) {
            if (acceptType == null) {
                continue;
            }
            for (String single : acceptType.split(",")) {
                String type = single.trim().toLowerCase(Locale.US);
                if (type.isEmpty()) {
                    continue;
                }
                if (type.startsWith("image/")) {
                    types.add(FileChooserType.ImageTaker);
                    types.add(FileChooserType.ImageChooser);
                } else if (type.startsWith("video/")) {
                    types.add(FileChooserType.VideoTaker);
                    types.add(FileChooserType.VideoChooser);
                } else {
                    types.add(FileChooserType.FileChooser);
                }
            }
        }
        return types;
    }

    /**
     * Asks the user which way to pick the file, among the given ones the device can do. A choice
     * whose permissions are missing asks for them first (the request code is the type's value, see
     * {@link #onRequestPermissionsResultForActivity}).
     */
    public static <T extends Activity & FileChooserListener> void getFileChooserTypeSelectionForActivity(@NonNull T activity, @NonNull Set<FileChooserType> types) {
        showTypeSelection(activity, activity, types, (missing, requestCode) -> ActivityCompat.requestPermissions(activity, missing, requestCode));
    }

    /**
     * The same choice for a fragment; a permission request goes through the fragment, so that its
     * answer reaches {@link #onRequestPermissionsResultForFragment}.
     */
    public static <T extends Fragment & FileChooserListener> void getFileChooserTypeSelectionForFragment(@NonNull T fragment, @NonNull Set<FileChooserType> types) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            fragment.onUserCanceledTypeSelection();
            return;
        }
        showTypeSelection(activity, fragment, types, fragment::requestPermissions);
    }

    private interface PermissionRequest {
        void request(String[] permissions, int requestCode);
    }

    private static void showTypeSelection(Activity activity, FileChooserListener listener, Set<FileChooserType> types, PermissionRequest permissionRequest) {
        final List<FileChooserType> available = new ArrayList<>();
        for (FileChooserType type : types) {
            if (type.hasNecessaryHardware(activity)) {
                available.add(type);
            }
        }
        if (available.isEmpty()) {
            listener.onUserCanceledTypeSelection();
            return;
        }
        String[] labels = new String[available.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = activity.getString(available.get(i).getButtonText(), "");
        }
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> {
                    FileChooserType type = available.get(which);
                    String[] missing = type.getMissingPermissions(activity);
                    if (missing.length > 0) {
                        permissionRequest.request(missing, type.getValue());
                    } else {
                        listener.onUserChoseType(type);
                    }
                })
                .setOnCancelListener(dialog -> listener.onUserCanceledTypeSelection())
                .show();
    }

    /**
     * The answer to a permission request made for a file choice: with every permission granted the
     * choice goes on, else the user is told why it can't and the choice is dropped.
     */
    public static <T extends Activity & FileChooserListener> void onRequestPermissionsResultForActivity(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, @NonNull T activity, @NonNull Context context) {
        handlePermissionsResult(requestCode, grantResults, activity, context);
    }

    public static <T extends Fragment & FileChooserListener> void onRequestPermissionsResultForFragment(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults, @NonNull T fragment, @Nullable UserContext userContext) {
        Context context = fragment.getContext();
        if (context != null) {
            handlePermissionsResult(requestCode, grantResults, fragment, context);
        }
    }

    private static void handlePermissionsResult(int requestCode, int[] grantResults, FileChooserListener listener, Context context) {
        FileChooserType type = FileChooserType.fromValue(requestCode);
        if (type == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onUserChoseType(type);
        } else {
            listener.onUserCanceledTypeSelection();
            new AlertDialog.Builder(context)
                    .setTitle(type.getPermissionErrorTitle())
                    .setMessage(type.getPermissionErrorMessage())
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Nullable
    private static Uri makeTempFile(Context context, String prefix, String suffix) {
        try {
            File file = File.createTempFile(prefix, suffix, getDirectory(context, FileType.MYCHART_INTERNAL_CACHE));
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    @Nullable
    private static String[] onlyOfKind(@Nullable String[] mimeTypes, String prefix) {
        if (mimeTypes == null) {
            return null;
        }
        List<String> kept = new ArrayList<>();
        for (String mimeType : mimeTypes) {
            if (mimeType != null && mimeType.toLowerCase(Locale.US).startsWith(prefix)) {
                kept.add(mimeType);
            }
        }
        return kept.isEmpty() ? null : kept.toArray(new String[0]);
    }

    private static Intent getContentIntent(String type, @Nullable String[] mimeTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        if (mimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        return intent;
    }
}
