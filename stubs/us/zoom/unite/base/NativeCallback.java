// Stand-in for the unite web engine's native interface (no engine is loaded in this build): the
// calls the Java side makes into a native web view instance.
package us.zoom.unite.base;

public interface NativeCallback {
    void onWebViewVisibilityChanged(boolean visible);
}
