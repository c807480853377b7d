package com.brivitra.patientengagement.core.permissions;

/**
 * Told how a permission request that the app explained first ended: the user went on, or dismissed it.
 */
public interface PermissionCallback {
    void onCompleted();

    void onDismissed();
}
