/*
 * Wraps a set of native workspace calls behind a lazily created singleton that also holds two
 * strings, ein and jumpCode, and an optional WorkspaceSink. Outgoing calls other than init and
 * unInit do nothing unless ZMSpacesZRMgr reports itself initialized, so that manager's state gates
 * this one too. The incoming on-prefixed methods do three things: they read back the stored
 * strings, reload the page through the same gate, or pass a scan request to the sink.
 */
package us.zoom.zspaces.jni;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.zspaces.interfaces.WorkspaceSink;

public class ZMSWorkspaceMgr {
    private static final String TAG = "ZMSWorkspaceMgr";

    private static ZMSWorkspaceMgr instance = null;
    /**
     * Both strings start empty and change only through setEin and setJumpCode, which pass each
     * value through StringUtils2.safeString.
     */
    private String ein = "";
    private String jumpCode = "";
    private WorkspaceSink sink = null;

    /**
     * Synchronized so two threads making the first call cannot create two instances. Nothing
     * resets the field, so every caller shares one object and its stored strings.
     */
    public static synchronized ZMSWorkspaceMgr getInstance() {
        if (instance == null) {
            instance = new ZMSWorkspaceMgr();
        }
        return instance;
    }

    ///////////////////////////////////////////////////////////////////////
    private native void nativeInitImpl();
    private native void nativeUninitImpl();
    private native void loadMainPageImpl();
    private native void postDeepLinkDataImpl(Map<String, String> deepLinkData);
    private native void onOptionsChangedImpl();
    private native void postDeliveryInfoImpl(ByteBuffer data, List<ZPackageDeliveryInfo> deliveries);
    private native void registerWebViewImpl(String webViewId);

    ///////////////////////////////////////////////////////////////////////


    private boolean isInitialized() {
        // The workspace side keeps no flag of its own and depends on the pairing manager's state.
        return ZMSpacesZRMgr.getInstance().isInitialized();
    }

    public String getEin() {
        return ein;
    }

    public String getJumpCode() {
        return jumpCode;
    }

    /**
     * Unlike the other outgoing calls, this one is not gated by isInitialized, and neither is
     * unInit.
     */
    public void init() {
        nativeInitImpl();
    }

    public void loadMainPage() {
        if (!isInitialized()) {
            return;
        }
        loadMainPageImpl();
    }

    public String onGetJumpCodeHeader() {
        LogHelper.log(TAG, "onGetJumpCodeHeader", new Object[0]);
        return StringUtils2.safeString(jumpCode);
    }

    /**
     * Returns only the stored ein string, which stays empty until setEin is called.
     */
    public String onGetRequestHeaders() {
        LogHelper.log(TAG, "onGetRequestHeaders", new Object[0]);
        return StringUtils2.safeString(ein);
    }

    public void onOptionsChanged() {
        if (!isInitialized()) {
            return;
        }
        onOptionsChangedImpl();
    }

    /**
     * Goes through loadMainPage, so a reload request is ignored while ZMSpacesZRMgr is
     * uninitialized.
     */
    public void onReloadMainPage() {
        LogHelper.log(TAG, "onReloadMainPage", new Object[0]);
        loadMainPage();
    }

    public void onScanDelivery() {
        LogHelper.log(TAG, "onScanDelivery", new Object[0]);
        // With no sink set, the scan request is logged and then dropped.
        if (sink != null) {
            sink.onScanDelivery();
        }
    }

    public void postDeepLinkData(Map<String, String> data) {
        if (!isInitialized()) {
            return;
        }
        postDeepLinkDataImpl(data);
    }

    public void postDeliveryInfo(ByteBuffer data, List<ZPackageDeliveryInfo> deliveries) {
        if (!isInitialized()) {
            return;
        }
        postDeliveryInfoImpl(data, deliveries);
    }

    public void registerWebView(String data) {
        if (!isInitialized()) {
            return;
        }
        registerWebViewImpl(data);
    }

    public void setEin(String ein) {
        this.ein = StringUtils2.safeString(ein);
    }

    public void setJumpCode(String jumpCode) {
        this.jumpCode = StringUtils2.safeString(jumpCode);
    }

    public void setSink(WorkspaceSink sink) {
        this.sink = sink;
    }

    public void unInit() {
        nativeUninitImpl();
    }
}
