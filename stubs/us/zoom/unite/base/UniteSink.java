// Stand-in for the unite web engine's native interface (no engine is loaded in this build): the
// engine's sink for what the Java side found (blank-page checks, the picked download path).
package us.zoom.unite.base;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UniteSink {
    void onPageShowBlankDetected(@NonNull String requestId, int reason, @Nullable String url);

    void onCheckPageShowBlank(@NonNull String requestId, @NonNull Bitmap bitmap, @Nullable String url);

    void onSelectDownloadPathByDialog(@NonNull String webViewId, long functionId, @NonNull String path, int errorCode);
}
