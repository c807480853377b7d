package us.zoom.uicommon.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.ZmOsUtils;

/**
 * Runtime permissions that the screens check before they use storage or make a phone call.
 */
public class ZmPermissionUIUtils {

    public enum StorageType {
        READ,
        WRITE
    }

    private ZmPermissionUIUtils() {
    }

    /**
     * The permissions that reading or writing shared storage needs on this release. From Android 10
     * on, an app writes its own files through the media store without any; from Android 13 on, reading
     * goes by media type.
     */
    @NonNull
    public static String[] getStoragePermissions(@NonNull StorageType type) {
        if (type == StorageType.WRITE) {
            return ZmOsUtils.isAtLeastQ() ? new String[0] : new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            return new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static boolean isStoragePermissionGranted(@NonNull Context context) {
        return missing(context, getStoragePermissions(StorageType.WRITE)).isEmpty();
    }

    /**
     * True when the fragment may already use storage of the given kind; otherwise asks for what is
     * missing (the answer comes to the fragment's onRequestPermissionsResult with requestCode) and
     * returns false.
     */
    @SuppressWarnings("deprecation")
    public static boolean checkAndRequestStoragePermission(@NonNull Fragment fragment, int requestCode,
            @NonNull StorageType type) {
        Context context = fragment.getContext();
        if (context == null) {
            return false;
        }
        List<String> missing = missing(context, getStoragePermissions(type));
        if (missing.isEmpty()) {
            return true;
        }
        fragment.requestPermissions(missing.toArray(new String[0]), requestCode);
        return false;
    }

    /** The permissions a phone call still needs (the microphone); empty when the fragment has them all. */
    @NonNull
    public static String[] checkPermissionsForMakeCall(@NonNull Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) {
            return new String[0];
        }
        return missing(context, new String[] {Manifest.permission.RECORD_AUDIO}).toArray(new String[0]);
    }

    @NonNull
    private static List<String> missing(@NonNull Context context, @NonNull String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
