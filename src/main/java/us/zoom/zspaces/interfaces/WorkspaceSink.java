package us.zoom.zspaces.interfaces;

/**
 * Receives the workspace engine's requests that ZMSWorkspaceMgr hands on (set with setSink).
 */
public interface WorkspaceSink {
    /** The engine asks for a package delivery scan. */
    void onScanDelivery();
}
