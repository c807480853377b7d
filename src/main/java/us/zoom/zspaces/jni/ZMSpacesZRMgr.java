/*
 * Bridges a native pairing and room-control layer to the app through a lazily created singleton.
 * Outgoing calls such as cancel, pair, scan, show or destroy UI, and unpair wrap native Impl
 * methods. When the isInitialized flag is false they return false, null or nothing. Incoming
 * on-prefixed methods log, localize strings through ZSpacesHelper, and forward to an IZmZRService
 * looked up from ServiceBridge on every call; they stop quietly when no service is registered.
 * Some first hand their work to ZSpacesHelper.runOnMainThread, and a few change shared static
 * state in ZRCFragment, LoadingWidget or shouldShowWaitingUI.
 */
package us.zoom.zspaces.jni;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import us.zoom.bridge.ServiceBridge;
import us.zoom.core.helper.LogHelper;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;
import us.zoom.zspaces.ZSpacesHelper;
import us.zoom.zspaces.model.ZMPairButtonRes;
import us.zoom.zspaces.view.ZRCFragment;
import us.zoom.zspaces.widget.LoadingWidget;

public class ZMSpacesZRMgr {
    private static ZMSpacesZRMgr instance = null;
    /**
     * This request code is passed to requestPermissions in onRequestUltrasoundPermission, and
     * Android returns it with the permission result so that result can be matched to this request.
     */
    private static final int PERMISSION_REQUEST_DETECT_ZR_BY_AUDIO = 1004;
    private static final String TAG = "ZMSpacesZRMgr";

    /**
     * Gates every outgoing native call here and, through isInitialized(), ZMSWorkspaceMgr as well;
     * it starts false.
     */
    private boolean isInitialized = false;
    /**
     * Only isInPT (which checks for 0) and onScanQRCode (which checks for 1) read this value; as
     * an int field it is 0 until assigned.
     */
    private int mProcType;
    /**
     * Public and static so other code can read it without the instance; onShowWaitingPairingUI
     * overwrites it with each show flag.
     */
    public static boolean shouldShowWaitingUI = false;

    /**
     * Synchronized lazy creation; the instance is never replaced, so its flag and mProcType are
     * shared by all callers.
     */
    public static synchronized ZMSpacesZRMgr getInstance() {
        if (instance == null) {
            instance = new ZMSpacesZRMgr();
        }
        return instance;
    }

    ///////////////////////////////////////////////////////////////////////
    private native boolean cancelAICRecordImpl();

    private native boolean cancelJoinMeetingImpl();

    private native boolean cancelPairImpl();

    private native boolean clickPairButtonImpl(boolean isZRApp, int active);

    private native boolean declineAICRecordImpl();

    private native boolean declineClaimAssetsImpl();

    private native void destroyUIImpl(int workflow, int eim, String token);

    private native boolean enterMeetingPasswordImpl(boolean isSilence, String meetingPassword);

    private native byte[] getPairButtonResImpl();

    private native void nativeInitImpl(int procType);

    private native void nativeUnInitImpl();

    private native void onLocalAssetsBlockedImpl(boolean fromZoom);

    private native void onRequestUltrasoundPermissionDoneImpl(boolean granted);

    private native boolean scanQRCodeImpl(boolean processScan, String uioriOperaton, String qrcode);

    private native void showUIImpl(int workflow, int eim, String token);

    private native boolean unpairImpl();

    ///////////////////////////////////////////////////////////////////////
    public boolean cancelAICRecord() {
        // Each gated wrapper below follows this shape. A false result means either the manager is
        // uninitialized or the native call returned false, and a caller cannot tell the two apart.
        if (!isInitialized) {
            return false;
        }

        return cancelAICRecordImpl();
    }

    public boolean cancelJoinMeeting() {
        if (!isInitialized) {
            return false;
        }

        return cancelJoinMeetingImpl();
    }

    public boolean cancelPair() {
        if (!isInitialized) {
            return false;
        }
        return cancelPairImpl();
    }

    public boolean clickPairButton(boolean isZRApp, int active) {
        if (!isInitialized) {
            return false;
        }

        return clickPairButtonImpl(isZRApp, active);
    }

    public boolean declineAICRecord() {
        if (!isInitialized) {
            return false;
        }

        return declineAICRecordImpl();
    }

    public boolean declineClaimAssets() {
        if (!isInitialized) {
            return false;
        }

        return declineClaimAssetsImpl();
    }

    public void destroyUI(int workflow, int eim, String token) {
        if (!isInitialized) {
            return;
        }

        destroyUIImpl(workflow, eim, token);
    }

    /**
     * The first argument is passed to the native isSilence parameter.
     */
    public boolean enterMeetingPassword(boolean isPTApp, String meetingPassword) {
        if (!isInitialized) {
            return false;
        }

        return enterMeetingPasswordImpl(isPTApp, meetingPassword);
    }

    /**
     * Returns null when uninitialized. Otherwise the raw bytes from native are decoded by
     * ZSpacesHelper.parsePairButtonRes, so that helper decides what a null or empty array yields.
     */
    public ZMPairButtonRes getPairButtonRes() {
        if (!isInitialized) {
            return null;
        }

        byte[] pb = getPairButtonResImpl();
        return ZSpacesHelper.parsePairButtonRes(pb);
    }

    /**
     * Not gated; it only hands the process type to the native side.
     */
    public void init(int vProcType) {
        nativeInitImpl(vProcType);
    }

    public void initialize(int procType) {
    }


    /**
     * A missing service is reported as false, so the app is treated as in the foreground.
     */
    public boolean isAppInBackground() {
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return false;
        }
        return zrService.isAppInBackground();
    }

    /**
     * True only while mProcType is 0.
     */
    public boolean isInPT() {
        return mProcType == 0;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    /**
     * Calls Context.checkPermission on the front activity with this process's pid and uid, and
     * compares the result with 0, which is PackageManager.PERMISSION_GRANTED. No front activity,
     * or any Throwable from the check, yields false.
     */
    public boolean isUltrasoundPermissionAssigned() {
        Context context = ZSpacesHelper.getFrontActivity();
        if (context == null) {
            return false;
        }
        int checkPermission;
        try {
            checkPermission = context.checkPermission("android.permission.RECORD_AUDIO", android.os.Process.myPid(),
                    android.os.Process.myUid());
        } catch (Throwable e) {
            return false;
        }
        LogHelper.log("ZMSpacesZRMgr", "isAudioPermissionAssigned=" + (checkPermission == 0), new Object[0]);
        return checkPermission == 0;
    }

    /**
     * Both cancel callbacks only dismiss the shared LoadingWidget and leave native state alone.
     */
    public void onCancelJoinMeeting() {
        LoadingWidget.getInstance().dismiss();
    }

    public void onCancelPair() {
        LoadingWidget.getInstance().dismiss();
    }

    /**
     * Chooses between a toast and a service dialog. On success with failedAmount below 1, it
     * toasts the localized tip. On success with exactly 1, it resolves failedFlag to one asset
     * name N, formats the title with {N} and formats the tip with {N, N}. On success with 2 or
     * more, it builds a combined description from the count and flag, uses it as the tip's only
     * argument and leaves the title unformatted. On failure, it toasts when the title is empty and
     * the tip is not; otherwise it localizes both unformatted.
     */
    public void onClaimAssetsOwnerShipResult(String title, String tip, boolean isSuccessOnZR, int failedAmount, int failedFlag) {
        String realTitle = "";
        String realTip = "";
        LogHelper.log("ZMSpacesZRMgr", "onClaimAssetsOwnerShipResult isSuccessOnZR: " + isSuccessOnZR + ", failedAssetsAmount:" + failedAmount + ", failedAssetsFlag:" + failedFlag, new Object[0]);
        if (isSuccessOnZR) {
            // Zero and negative counts both take this branch.
            if (failedAmount < 1) {
                //全成功
                String deviceVendor = ZSpacesHelper.getLocalizedString(tip);
                ZSpacesHelper.showToast(deviceVendor);
                return;
            } else if (failedAmount == 1) {
                String zrBoard = ZSpacesHelper.getFailedAssetName(failedFlag, false);
                realTitle = ZSpacesHelper.formatLocalizedString(title, new Object[]{zrBoard});
                realTip = ZSpacesHelper.formatLocalizedString(tip, new Object[]{zrBoard, zrBoard});
            } else {
                String deviceVendor = ZSpacesHelper.getFailedAssetsDescription(failedAmount, failedFlag);
                realTitle = ZSpacesHelper.getLocalizedString(title);
                realTip = ZSpacesHelper.formatLocalizedString(tip, new Object[]{deviceVendor});
            }
        } else {
            if (StringUtils2.isEmpty(title) && !StringUtils2.isEmpty(tip)) {
                //只弹toast
                String value = ZSpacesHelper.getLocalizedString(tip);
                ZSpacesHelper.showToast(value);
                return;
            } else {
                realTitle = ZSpacesHelper.getLocalizedString(title);
                realTip = ZSpacesHelper.getLocalizedString(tip);
            }
        }

        // Only the dialog paths reach this point, because every toast case returns earlier.
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onClaimAssetsOwnerShipResult(realTitle, realTip);
    }

    /**
     * When uninitialized, even the static ZRCFragment flag is left unchanged. When blocked, the UI
     * for that workflow and eim is destroyed with an empty token before native is told. Unblocking
     * only updates the flag and tells native.
     */
    public void onLocalAssetsBlocked(boolean blocked, int workflow, int eim) {
        if (!isInitialized) {
            return;
        }

        ZRCFragment.setLocalAssetsBlocked(blocked);
        if (blocked) {
            destroyUI(workflow, eim, "");
        }
        onLocalAssetsBlockedImpl(blocked);
    }

    public void onOpenWBResult(String tip, int isSuccess, boolean isOpen) {
        LogHelper.log("ZMSpacesZRMgr", "OnOpenWBResult result: " + isSuccess, new Object[0]);
        String realTip;
        // When isOpen is true, the tip is a format string filled with the isSuccess integer;
        // otherwise it is localized without formatting.
        if (isOpen) {
            realTip = ZSpacesHelper.formatLocalizedString(tip, new Object[]{Integer.valueOf(isSuccess)});
        } else {
            realTip = ZSpacesHelper.getLocalizedString(tip);
        }

        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onOpenWBResult(realTip);
    }

    public void onOpenZoomAppsFailed(String appId, String appName, boolean isAutoAdd, int errorCode) {
        LogHelper.log("ZMSpacesZRMgr", "OnOpenZoomAppsFailed appId: " + appId + ", appName:" + appName + ", inInMeeting:" + isAutoAdd + ", errorCode:" + errorCode, new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onOpenZoomAppsFailed(appId, appName, isAutoAdd, errorCode);
    }

    public void onPairForbidden(int serviceType) {
        LogHelper.log("ZMSpacesZRMgr", "onPairForbidden entranceType=" + serviceType, new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onPairForbidden(serviceType);
    }

    /**
     * Like most callbacks here, this runs on the caller's thread; only the ones that use
     * runOnMainThread defer their service call.
     */
    public void onPairStatusChanged(int status) {
        LogHelper.log("ZMSpacesZRMgr", "OnPairStatusChanged status: " + status, new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onPairStatusChanged(status);
    }

    /**
     * Asks the front activity for RECORD_AUDIO, or does nothing when there is no front activity.
     * The grant result reaches native only through onRequestUltrasoundPermissionDone.
     */
    public void onRequestUltrasoundPermission() {
        LogHelper.log("ZMSpacesZRMgr", "onRequestUltrasoundPermission", new Object[0]);
        ZMActivity zmActivity = ZSpacesHelper.getFrontActivity();
        if (zmActivity == null) {
            return;
        }
        zmActivity.requestPermissions(
                new String[]{"android.permission.RECORD_AUDIO"},
                PERMISSION_REQUEST_DETECT_ZR_BY_AUDIO);
    }

    /**
     * Gated, so a permission answer that arrives before initialization is dropped.
     */
    public void onRequestUltrasoundPermissionDone(boolean isSAFGranted) {
        if (!isInitialized) {
            return;
        }

        onRequestUltrasoundPermissionDoneImpl(isSAFGranted);
    }

    /**
     * The third argument becomes the content height, and the second is only logged. If a
     * ZRCFragment is found, it is updated for the given type. If not, the height goes to the
     * static ZRCFragment.cachedHeight; for example, ("a", 300, 480) with no fragment caches 480.
     * With no front activity, nothing is cached.
     */
    public void onResizeContentSize(String type, int size, int width) {
        LogHelper.log("ZMSpacesZRMgr", "OnResizeContentSize webViewId: " + type + ", width: " + size + ", height: " + width, new Object[0]);
        Integer mHeight = Integer.valueOf(width);
        FragmentActivity model = ZSpacesHelper.getFrontActivity();
        if (model == null) {
            return;
        }
        ZRCFragment fragmentManagerByType = ZSpacesHelper.findZRCFragment(model.getSupportFragmentManager());
        if (fragmentManagerByType != null) {
            fragmentManagerByType.updateHeightForContent(type, mHeight.intValue());
        } else {
            LogHelper.log("ZMSpacesZRMgr", "OnResizeContentSize fragment is null, cache height", new Object[0]);
            ZRCFragment.cachedHeight = mHeight.intValue();
        }
    }

    public void onSaveWBConsent(String fileName, String docId) {
        LogHelper.log("ZMSpacesZRMgr", "OnSaveWBConsent roomName: " + fileName + ", docId:" + docId, new Object[0]);

        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onSaveWBConsent(fileName, docId);
    }

    public void onSaveWBResult(String title, String tip, boolean isSuccess, String fileName, String docId) {
        LogHelper.log("ZMSpacesZRMgr", "OnSaveWBResult isSuccess: " + isSuccess + ", roomName:" + fileName + ", docId:" + docId, new Object[0]);
        String mTitle = ZSpacesHelper.getLocalizedString(title);
        // Only a successful save fills the tip with fileName. Both strings are localized before
        // the service check, so a missing service discards them.
        String mTip = isSuccess ? ZSpacesHelper.formatLocalizedString(tip, new Object[]{fileName}) : ZSpacesHelper.getLocalizedString(tip);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onSaveWBResult(mTitle, mTip);
    }

    public void onScanQRCode() {
        LogHelper.log("ZMSpacesZRMgr", "onScanQRCode", new Object[0]);
        // When mProcType is 1, scanQRCodeFromConf is called directly on the caller's thread. Any
        // other value starts the scan fragment through runOnMainThread.
        if (this.mProcType == 1) {
            IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
            if (zrService != null) {
                zrService.scanQRCodeFromConf();
            }
        } else {
            ZSpacesHelper.runOnMainThread(new Runnable() {
                public void run() {
                    IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
                    if (zrService == null) {
                        return;
                    }
                    zrService.startScanQRCodeFragment();
                }
            });
        }
    }

    public void onShowInputMeetingPasswordUI(boolean used, boolean md) {
        LogHelper.log("ZMSpacesZRMgr", "onShowInputMeetingPasswordUI show: " + used, new Object[0]);
        // Nothing is shown when used is false, when there is no front activity, or when there is
        // no service. The dialog is hosted by the front activity's fragment manager, and md is
        // passed through unchanged.
        if (!used) {
            return;
        }
        FragmentActivity vparam = ZSpacesHelper.getFrontActivity();
        if (vparam == null) {
            return;
        }
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService != null) {
            zrService.showInputMeetingPasswordUI(vparam.getSupportFragmentManager(), md);
        }
    }

    /**
     * The parameter is final so the anonymous Runnable can capture it for the deferred service
     * call.
     */
    public void onShowJoinFromRoomInProgressUI(final boolean vparam) {
        LogHelper.log("ZMSpacesZRMgr", "onShowJoinFromRoomInProgressUI show: " + vparam, new Object[0]);
        ZSpacesHelper.runOnMainThread(new Runnable() {
            public void run() {
                IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
                if (zrService == null) {
                    return;
                }
                zrService.onShowJoinFromRoomInProgressUI(vparam);
            }
        });
    }

    public void onShowJoinFromRoomOnlyError(int vparam) {
        LogHelper.log("ZMSpacesZRMgr", "onShowJoinFromRoomOnlyError result: " + vparam, new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onShowJoinFromRoomOnlyError(vparam);
    }

    /**
     * Without a front activity the request is treated as a block: onLocalAssetsBlocked receives
     * the show flag with the same workflow and page, and nothing is posted. When showing a
     * workflow different from the one on screen, the visible ZRCFragment is dismissed
     * synchronously before the service call is posted.
     */
    public void onShowLocalAssetsUI(final boolean vparam, final String title, final int model, final int eim) {
        LogHelper.log("ZMSpacesZRMgr", "onShowLocalAssetsUI show: " + vparam + ", workflow: " + model + ", page=" + eim, new Object[0]);
        if (ZSpacesHelper.getFrontActivity() == null) {
            onLocalAssetsBlocked(vparam, model, eim);
            return;
        }
        if (vparam && ZRCFragment.isShowing && ZRCFragment.currentWorkflow != model) {
            ZRCFragment.dismissCurrent();
        }
        ZSpacesHelper.runOnMainThread(new Runnable() {
            public void run() {
                IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
                if (zrService != null) {
                    zrService.onShowLocalAssetsUI(vparam, title, model, eim);
                }
            }
        });
    }

    public void onShowParseQRCodeAlert(String temp, String show) {
        LogHelper.log("ZMSpacesZRMgr", "onShowParseQRCodeAlert", new Object[0]);
        // An empty show text stops here, before any localization or lookup.
        if (StringUtils2.isEmpty(show)) {
            return;
        }
        String realShow = ZSpacesHelper.getLocalizedString(show);
        String realTemp = "";
        // An empty temp is sent as "" rather than being localized.
        if (!StringUtils2.isEmpty(temp)) {
            realTemp = ZSpacesHelper.getLocalizedString(temp);
        }
        // The front-activity check comes after localization, so the localized strings are
        // discarded when no activity is in front.
        if (ZSpacesHelper.getFrontActivity() == null) {
            return;
        }
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService != null) {
            zrService.onShowParseQRCodeAlert(realTemp, realShow, DIALOG_TAG_PARSE_QR_CODE_ALERT);
        }
    }

    /**
     * A fixed tag handed to the service along with the alert strings.
     */
    private static final String DIALOG_TAG_PARSE_QR_CODE_ALERT = "ZMSpacesZRMgr_DIALOG_TAG_PARSE_QR_CODE_ALERT";

    public void onShowStayConnectAlert(String text) {
        LogHelper.log("ZMSpacesZRMgr", "onShowStayConnectAlert", new Object[0]);

        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService != null) {
            zrService.onShowStayConnectAlert(text);
        }
    }

    public void onShowWaitingPairingUI(boolean zrService, int paramsCount) {
        LogHelper.log("ZMSpacesZRMgr", "onShowWaitingPairingUI show: " + zrService, new Object[0]);
        // Written before the service lookup, so the static flag holds the latest request even when
        // no service is registered.
        ZMSpacesZRMgr.shouldShowWaitingUI = zrService;

        IZmZRService zrService1 = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService1 == null) {
            return;
        }
        zrService1.onShowWaitingPairingUI(zrService, paramsCount);
    }

    public void onShowZRInMeetingError(boolean vparam) {
        LogHelper.log("ZMSpacesZRMgr", "onShowZRInMeetingError start: " + vparam, new Object[0]);

        IZmZRService zrService1 = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService1 == null) {
            return;
        }
        zrService1.onShowZRInMeetingError(vparam);
    }

    public void onShowZRJoinMeetingError(int paramsCount, int isPermisson) {
        LogHelper.log("ZMSpacesZRMgr", "onShowZRJoinMeetingError result: " + paramsCount + " errorCode： " + isPermisson, new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onShowZRJoinMeetingError(paramsCount, isPermisson);
    }

    public void onUnpair(String vparam) {
        LogHelper.log("ZMSpacesZRMgr", "onUnpair", new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onUnpair(vparam);
    }

    public void onUpdateRoomInfo(byte[] paramsCount) {
        LogHelper.log("ZMSpacesZRMgr", "onUpdateRoomInfo", new Object[0]);
        IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
        if (zrService == null) {
            return;
        }
        zrService.onUpdateRoomInfo(paramsCount);
    }

    /**
     * Uses runOnMainThread like onZRStartAICRecordMeetingInProgress, unlike the plain forwarding
     * callbacks.
     */
    public void onZMCNotSupportAICRecordMeeting() {
        LogHelper.log("ZMSpacesZRMgr", "onZMCNotSupportAICRecordMeeting", new Object[0]);
        ZSpacesHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
                if (zrService == null) {
                    return;
                }
                zrService.onZMCNotSupportAICRecordMeeting();
            }
        });
    }

    public void onZMCScheduleAICRecordMeetingFailed(int result, String errMsg) {
        LogHelper.log("ZMSpacesZRMgr", "onZMCScheduleAICRecordMeetingFailed result=" + result + ",errMsg=" + errMsg, new Object[0]);
        // The dialog text is fixed, and result and errMsg reach only the log.
        ZSpacesHelper.showMessageDialog(R.string.zm_dialog_aic_recording_failed_854382, 3);
    }

    public void onZRCancelAICRecord() {
        LogHelper.log("ZMSpacesZRMgr", "onZRCancelAICRecord", new Object[0]);
        // Shown through ZSpacesHelper rather than the service, so it does not depend on a
        // registered IZmZRService.
        ZSpacesHelper.showErrorMessage(R.string.zm_aic_claim_and_save_error_cancelled_msg_890348);
    }

    public void onZRHasStartedAICRecordMeeting() {
        LogHelper.log("ZMSpacesZRMgr", "onZRHasStartedAICRecordMeeting", new Object[0]);
        ZSpacesHelper.showMessageDialog(R.string.zm_dialog_aic_recording_started_854382, 1);
    }

    /**
     * Only dismisses the LoadingWidget, the same as the cancel callbacks.
     */
    public void onZRJoinMeetingInProgress() {
        LoadingWidget.getInstance().dismiss();
    }

    public void onZRStartAICRecordMeetingInProgress() {
        LogHelper.log("ZMSpacesZRMgr", "onZRStartAICRecordMeetingInProgress", new Object[0]);
        ZSpacesHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                IZmZRService zrService = ServiceBridge.getInstance().getService(IZmZRService.class);
                if (zrService == null) {
                    return;
                }
                zrService.onZRStartAICRecordMeetingInProgress();
            }
        });
    }

    /**
     * Arguments map to scanQRCodeImpl(processScan, uioriOperaton, qrcode) by position, so filter
     * becomes the native qrcode parameter.
     */
    public boolean scanQRCode(boolean activeState, String qrcode, String filter) {
        if (!isInitialized) {
            return false;
        }

        return scanQRCodeImpl(activeState, qrcode, filter);
    }

    /**
     * deviceName is passed to the native workflow parameter; this is gated the same way as
     * destroyUI.
     */
    public void showUI(int deviceName, int eim, String token) {
        if (!isInitialized) {
            return;
        }

        showUIImpl(deviceName, eim, token);
    }

    /**
     * Not gated, so native teardown runs whatever the flag says.
     */
    public void unInit() {
        nativeUnInitImpl();
    }

    public boolean unpair() {
        if (!isInitialized) {
            return false;
        }
        return unpairImpl();
    }
}
