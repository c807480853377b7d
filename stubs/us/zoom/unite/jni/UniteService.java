// Stand-in for a native unite web view instance (no engine is loaded in this build): its id, the
// callback the Java side reports to (which takes every report and does nothing with it), its
// bridge and its sink (the registry's).
package us.zoom.unite.jni;

import androidx.annotation.NonNull;

import us.zoom.unite.base.UniteInstanceCallback;
import us.zoom.unite.base.UniteSink;

public class UniteService {

    @NonNull
    private final String serviceId;

    private final UniteNativeBridge nativeBridge = new UniteNativeBridge();

    private final UniteInstanceCallback instanceCallback = new UniteInstanceCallback() {
        @Override
        public void onWebViewVisibilityChanged(boolean visible) {
        }

        @Override
        public void onInstCreated(boolean success) {
        }

        @Override
        public void onInstDestroyed() {
        }

        @Override
        public void onRecvWebMessage(@NonNull String message, @NonNull String url) {
        }

        @Override
        public void onTimeFormatChanged(boolean is24Hour) {
        }

        @Override
        public void onTimeZoneChanged(@NonNull String timeZoneId, long offsetInMin) {
        }

        @Override
        public void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder,
                                     @NonNull String constraintFileTypes) {
        }
    };

    UniteService(@NonNull String serviceId) {
        this.serviceId = serviceId;
    }

    @NonNull
    public String getServiceId() {
        return serviceId;
    }

    @NonNull
    public UniteInstanceCallback getInstanceCallback() {
        return instanceCallback;
    }

    @NonNull
    public UniteNativeBridge getNativeBridge() {
        return nativeBridge;
    }

    @NonNull
    public UniteSink getUniteSink() {
        // No engine: an instance reports to the engine's one sink, which does nothing.
        return UniteJniRegistry.getInstance().getDelegate();
    }
}
