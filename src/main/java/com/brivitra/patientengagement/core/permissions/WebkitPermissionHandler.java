package com.brivitra.patientengagement.core.permissions;

import android.content.Context;
import android.webkit.PermissionRequest;

/**
 * A web page's request for the camera or microphone that waits for the user's answer to the
 * device permissions it needs: once the answer is in, handleResult grants the page what the device
 * now allows.
 */
public class WebkitPermissionHandler {
    private final Context context;
    private final PermissionRequest request;

    public WebkitPermissionHandler(Context context, PermissionRequest request) {
        this.context = context;
        this.request = request;
    }

    public void handleResult() {
        PermissionRequester.webkitPermissionRequestGrantAllowedPermissions(context, request);
    }
}
