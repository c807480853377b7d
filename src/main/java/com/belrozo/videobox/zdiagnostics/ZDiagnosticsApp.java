/*
 * Forwards webview register and unregister calls to native code only once the mainboard exists and
 * is initialized; before that, calls are logged and dropped.
 */
package com.belrozo.videobox.zdiagnostics;

import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;

import us.zoom.core.helper.Logger2;

public class ZDiagnosticsApp {

    private static final String TAG = "ZDiagnosticsApp";

    public void registerWebview(String webviewId) {
        Logger2.info(TAG, ",register webviewId==" + webviewId);
        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return;
        }
        registerImpl(webviewId);
    }

    public void unregisterWebview(String webviewId) {
        Logger2.info(TAG, ",unregister webviewId==" + webviewId);
        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            return;
        }
        unregisterImpl(webviewId);
    }

    /**
     * Native counterparts taking the same id, reached only through the guarded public methods.
     */
    private native void registerImpl(String webviewId);
    private native void unregisterImpl(String webviewId);
}
