package org.kp.tpmg.preventivecare.alpha.utilities;

import android.content.Context;

import us.zoom.libtools.utils.ShareOutStatusUtils;

/**
 * Whether the device has a data connection.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isDataConnectionAvailable(Context context) {
        return ShareOutStatusUtils.isNetworkAvailable(context);
    }
}
