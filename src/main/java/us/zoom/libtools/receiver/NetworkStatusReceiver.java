package us.zoom.libtools.receiver;

import androidx.annotation.Nullable;

/**
 * Changes of the device's network: whether it is connected, the network's type and the IP address,
 * after and before the change.
 */
public class NetworkStatusReceiver {

    /** A listener of network changes that overrides only what it handles. */
    public static class SimpleNetworkStatusListener {
        public void onNetworkStateChanged(boolean curConnection, int curType, @Nullable String curIp,
                                          boolean lastConnection, int lastType, @Nullable String lastIp) {
        }
    }
}
