// Stand-in for the unite web engine's native interface (no engine is loaded in this build): the
// calls a native web view instance makes into its Java web view.
package us.zoom.unite.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.hybrid.protos.ZmHybridProtos;

public interface UniteWebViewDelegate {
    void setFrameConfig(int frameRate, long maxWidth, long maxHeight);

    void setEnable(boolean isEnable);

    void stop();

    boolean requestPermissions(@Nullable String[] permissions, @Nullable PermissionCallback callback);

    boolean requestRuntimePermissions(@Nullable String[] permissions, @Nullable PermissionCallback callback);

    void setUrlAllowState(@NonNull String reqId, @NonNull String url, boolean allowState);

    void executeJavaScript(@NonNull String js);

    void navigate(@NonNull ZmHybridProtos.NavigateParam param);

    void navigateWithDomains(@NonNull ZmHybridProtos.NavigateParamWithDomains param);

    void deleteCookie(@NonNull String name, @NonNull String domain, @NonNull String path);

    void setCookie(@NonNull String name, @NonNull String value, @NonNull String domain, @NonNull String path,
                   boolean httpOnly, boolean isStrictSameSite);

    void clearCookies();

    void setAllowedDomains(@NonNull String[] domains);

    void loadLocalPath(@NonNull ZmHybridProtos.LocalPathInfo info);

    void setBackgroundColor(int argb);

    void showErrorPage(@NonNull ZmHybridProtos.ShowErrorPageParam param);

    @Nullable
    String openUrlWithNewWindow(@NonNull ZmHybridProtos.OpenUrlWithNewWindowParam param);

    @Nullable
    String createWebViewDialog(@NonNull ZmHybridProtos.UnifyWebViewDialogParam param);

    void reportRequest(@Nullable String requestId);

    @NonNull
    ZmHybridProtos.HttpsHeaders getHttpsHeaders();

    @Nullable
    ZmHybridProtos.PerformanceMetrics getPerformanceMetrics();

    @Nullable
    String getHomeUrl();

    @Nullable
    String getUrl();

    void refresh();

    void setZmdfFolderMap(@NonNull String domain, @NonNull String rootFolder, @NonNull String constraintFileTypes);
}
