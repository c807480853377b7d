/*
 * Hosts the end-meeting dialog for a named room. showZRMeetingEndMessage starts this activity in a
 * new task, with no history and excluded from recents, and passes the room name as an extra.
 * handleIntent shows ZMEndZRMeetingDialog and registers with ZRManager unless the dialog's static
 * isShowing flag is already set. The activity closes itself once the detected room state returns
 * to Normal.
 */
package com.belrozo.videobox.zr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.mainboard.ZmMainBoardMgr;
import com.belrozo.videobox.zr.fragment.ZMEndZRMeetingDialog;

import us.zoom.core.event.EventUi;
import us.zoom.core.event.EventAction;
import us.zoom.core.helper.Logger2;
import us.zoom.core.event.EventTaskManager;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.libtools.utils.ZmActivityUtil;
import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.zspaces.jni.ZMSpacesZRMgr;

public class ZRMeetingEndMessageActivity extends ZMActivity
        implements IZmZRService.Listener {
    protected static final String TAG = "ZRMeetingEndMessageActivity";
    protected static final String ARG_ZR_NAME = "zoom_room_name";

    public static void showZRMeetingEndMessage(Context context, String name) {
        Intent intent = new Intent(context, ZRMeetingEndMessageActivity.class);
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(ARG_ZR_NAME, name);
        // Start failures are caught and logged so the caller continues unaffected.
        try {
            ZmActivityUtil.startActivity(context, intent);
        } catch (Exception e) {
            Logger2.error(TAG, e, "showZRMeetingEndMessage exception");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mainboard mainboard = ZmMainBoardMgr.getMainboard();
        if (mainboard == null || !mainboard.isInitialized()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // After a restore, the intent is not handled again, so a second dialog is not opened from
        // here.
        if (savedInstanceState == null) {
            handleIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in handleIntent; this also runs when it was never added.
        ZRManager.getInstance().removeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.info(TAG, "onNewIntent");
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Logger2.debug(TAG, "handleIntent isShowing=" + ZMEndZRMeetingDialog.isShowing, new Object[0]);
        String stringExtra = intent.getStringExtra(ARG_ZR_NAME);
        // The static flag stops repeated intents from stacking dialogs and listener registrations.
        // An empty or missing name closes the activity instead.
        if (!ZMEndZRMeetingDialog.isShowing) {
            if (!StringUtils2.isEmptyOrNull(stringExtra)) {
                ZMEndZRMeetingDialog.showDialog(this, stringExtra);
                ZRManager.getInstance().addListener(this);
            } else {
                Logger2.warn(TAG, "finish on empty room name");
                finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info(TAG, "onSaveInstanceState auto unpair");
        // Saving state unpairs through ZMSpacesZRMgr.
        ZMSpacesZRMgr.getInstance().unpair();
    }

    @Override
    public void onDetectZoomRoomStateChange() {
        Logger2.debug(TAG, "onDetectZoomRoomStateChange listener by ZRMeetingEndMessageActivity", new Object[0]);
        EventTaskManager eventTaskManager = getEventTaskManager();
        if (eventTaskManager == null) {
            return;
        }
        // The finish runs as a pushed event action rather than directly in the callback. The
        // instanceof check limits it to this activity type.
        eventTaskManager.push("ZRMeetingEndMessageActivity_onDetectZoomRoomStateChange", new EventAction() {
            @Override
            public void run(EventUi target) {
                if (!(target instanceof ZRMeetingEndMessageActivity)) {
                    return;
                }
                Logger2.debug(TAG, "onDetectZoomRoomStateChange Impl, state=" + ZRManager.getInstance().getDetectState(), new Object[0]);
                if (ZRManager.getInstance().getDetectState() == IZmZRService.ZRDetectState.Normal) {
                    ZRMeetingEndMessageActivity.this.finish();
                }
            }
        });
    }

    /**
     * This callback, together with onPairedZRInfoCleared and onMyDeviceListUpdate, does nothing
     * here. Among the listener callbacks, only detect-state changes close the activity.
     */
    @Override
    public void onZRConfChange() {

    }

    @Override
    public void onPairedZRInfoCleared() {

    }

    @Override
    public void onMyDeviceListUpdate() {

    }
}
