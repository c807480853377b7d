package com.brivitra.patientengagement.core.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for device permissions through a screen's permission launcher, and answers a web page's
 * request for the camera or microphone with what the device allows.
 */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    /** Asks for the group's permissions; the launcher's callback hears the answer. */
    public static void requestPermission(Context context, PermissionGroup group, ActivityResultLauncher<String[]> launcher) {
        launcher.launch(group.getPermissions());
    }

    /**
     * Answers the page's request: granted at once when the device already allows what it asks
     * for; else the missing permissions are asked for, and the returned handler completes the
     * request once the launcher's callback hears the answer.
     */
    public static WebkitPermissionHandler handleWebkitPermissionRequest(Context context, PermissionRequest request,
                                                                        ActivityResultLauncher<String[]> launcher) {
        List<String> missing = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = permissionFor(resource);
            if (permission != null && !isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            webkitPermissionRequestGrantAllowedPermissions(context, request);
            return null;
        }
        launcher.launch(missing.toArray(new String[0]));
        return new WebkitPermissionHandler(context, request);
    }

    /**
     * Grants the page the resources (camera, microphone) whose device permission is held, and
     * denies the request when it is none of them.
     */
    public static void webkitPermissionRequestGrantAllowedPermissions(Context context, PermissionRequest request) {
        List<String> allowed = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = permissionFor(resource);
            if (permission != null && isGranted(context, permission)) {
                allowed.add(resource);
            }
        }
        if (allowed.isEmpty()) {
            request.deny();
        } else {
            request.grant(allowed.toArray(new String[0]));
        }
    }

    private static String permissionFor(String resource) {
        if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
            return Manifest.permission.CAMERA;
        } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
            return Manifest.permission.RECORD_AUDIO;
        }
        return null;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
