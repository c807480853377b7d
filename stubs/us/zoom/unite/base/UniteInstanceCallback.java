// Stand-in for the unite web engine's native interface (no engine is loaded in this build): what
// the Java side tells a native web view instance.
package us.zoom.unite.base;

import androidx.annotation.NonNull;

public interface UniteInstanceCallback extends NativeCallback {
    void onInstCreated(boolean success);

    void onInstDestroyed();

    void onRecvWebMessage(@NonNull String message, @NonNull String url);

    void onTimeFormatChanged(boolean is24Hour);

    void onTimeZoneChanged(@NonNull String timeZoneId, long offsetInMin);

    void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes);
}
