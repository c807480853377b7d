package us.zoom.libtools.receiver;

import androidx.annotation.Nullable;

/** Holds only the network listener type; nothing in this build tells its listeners. */
public class NetworkStatusReceiver {

    /** A listener of network changes that overrides only what it handles. */
    public static class SimpleNetworkStatusListener {
        public void onNetworkStateChanged(boolean curConnection, int curType, @Nullable String curIp,
                                          boolean lastConnection, int lastType, @Nullable String lastIp) {
        }
    }
}
