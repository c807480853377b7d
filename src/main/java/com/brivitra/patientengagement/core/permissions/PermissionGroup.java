package com.brivitra.patientengagement.core.permissions;

import android.Manifest;
import android.os.Build;

/**
 * A group of Android permissions that one feature of the library asks for together; which
 * permissions stand for it depends on the Android version.
 */
public enum PermissionGroup {
    CAMERA,
    LOCATION,
    NOTIFICATION,
    STORAGE;

    /**
     * The permissions to request on this device; empty when the version needs none.
     */
    public String[] getPermissions() {
        switch (this) {
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case NOTIFICATION:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.POST_NOTIFICATIONS} : new String[0];
            case STORAGE:
            default:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
    }
}
