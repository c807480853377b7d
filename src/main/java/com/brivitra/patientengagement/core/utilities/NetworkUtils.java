/*
 * Classes the active network by transport for callers that store a numeric code.
 */
package com.brivitra.patientengagement.core.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * The kind of network the device is on.
 */
public class NetworkUtils {

    /**
     * 1 = mobile, 2 = wifi, 3 = VPN, 0 = none or another kind.
     */
    public static int getNetworkInfo(Context context) {
        // No connectivity service, no active network or no capabilities all give 0.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return 0;
        }
        // The checks run in order: VPN, then Wi-Fi, then cellular. A network that reports several
        // transports takes the code of the first match.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return 3;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 1;
        }
        return 0;
    }
}
