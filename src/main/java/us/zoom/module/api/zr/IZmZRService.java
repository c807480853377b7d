package us.zoom.module.api.zr;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.bridge.template.IBaseService;

/**
 * The Zoom Rooms module's service: pairing with a room by scanning its QR code.
 */
public interface IZmZRService extends IBaseService {

    /** Starts the QR scanner from the fragment; its result comes back through the launcher. False when it cannot start. */
    boolean scanQRCode(@NonNull FragmentActivity activity, @NonNull Fragment fragment,
            @Nullable ActivityResultLauncher<Intent> launcher);

    /** Takes the scanner's result for the fragment that started it. */
    void handleScanResult(@NonNull Fragment fragment, int resultCode, @Nullable Intent data);

    // The rooms engine's callbacks that ZMSpacesZRMgr hands on; a module implementing the service
    // overrides those it shows. No module in the tree implements it, so each does nothing here.

    default boolean isAppInBackground() { return false; }

    default void onClaimAssetsOwnerShipResult(String title, String tip) { }

    default void onOpenWBResult(String tip) { }

    default void onOpenZoomAppsFailed(String appId, String appName, boolean isAutoAdd, int errorCode) { }

    default void onPairForbidden(int serviceType) { }

    default void onPairStatusChanged(int status) { }

    default void onSaveWBConsent(String fileName, String docId) { }

    default void onSaveWBResult(String title, String tip) { }

    default void scanQRCodeFromConf() { }

    default void startScanQRCodeFragment() { }

    default void showInputMeetingPasswordUI(@NonNull FragmentManager fragmentManager, boolean md) { }

    default void onShowJoinFromRoomInProgressUI(boolean show) { }

    default void onShowJoinFromRoomOnlyError(int result) { }

    default void onShowLocalAssetsUI(boolean show, String title, int workflow, int eim) { }

    default void onShowParseQRCodeAlert(String title, String message, String tag) { }

    default void onShowStayConnectAlert(String text) { }

    default void onShowWaitingPairingUI(boolean show, int paramsCount) { }

    default void onShowZRInMeetingError(boolean start) { }

    default void onShowZRJoinMeetingError(int result, int errorCode) { }

    default void onUnpair(String reason) { }

    default void onUpdateRoomInfo(byte[] roomInfo) { }

    default void onZMCNotSupportAICRecordMeeting() { }

    default void onZRStartAICRecordMeetingInProgress() { }

    /** Detect state of a nearby Zoom Room. */
    enum ZRDetectState {
        Normal
    }

    /** Listener of the rooms manager (ZRManager). */
    interface Listener {
        void onDetectZoomRoomStateChange();

        void onZRConfChange();

        void onPairedZRInfoCleared();

        void onMyDeviceListUpdate();
    }
}
