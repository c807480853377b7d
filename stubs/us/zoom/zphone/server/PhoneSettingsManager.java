// Stand-in for the native phone engine's settings manager (the engine is not part of this build):
// it hands out the outbound caller ids that the cloud phone system's profile holds; with no engine
// there is no shared-line login and no default caller id setting, and nothing reads the intercom
// users the engine reports, so none are kept. Each call the call manager keeps is a call of the
// user's own line on this device; no call of the user's line runs on another device (the engine
// reports none), so there is none to switch to this device.
package us.zoom.zphone.server;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

import us.zoom.zphone.zpbx.server.CloudPBX;
import us.zoom.zphone.zpbx.server.CmmSIPLineCallItem;
import us.zoom.zphone.zpbx.server.ISIPLineMgrEventSinkUI;

public class PhoneSettingsManager {

    private static final PhoneSettingsManager INSTANCE = new PhoneSettingsManager();

    public static PhoneSettingsManager getInstance() {
        return INSTANCE;
    }

    /** The caller ids of the cloud phone system's profile; null without one. */
    @Nullable
    public List<PhoneProtos.OutboundCallerIDProto> getCallerIdList() {
        CloudPBX cloudPbx = CmmSIPRestrictionUtils.getCloudPBX();
        if (cloudPbx == null) {
            return null;
        }
        PhoneProtos.OutboundCallerIDList list = cloudPbx.getOutboundCallerIdList();
        return list == null ? null : list.getCallerIDsList();
    }

    public boolean isLoginWithShared() {
        return false;
    }

    public boolean isDefaultCallerIdEnabled() {
        return false;
    }

    public void updateIntercomCallUsers(@Nullable List<PhoneProtos.PBXIntercomCallUserProto> users) {
    }

    public void onQueryPBXUserInfoSucceeded() {
    }

    /**
     * The call of the user's line with this id: a call the call manager keeps is the user's own
     * (my call), active, on this device, no conference; a call on another device the engine
     * reports none of, so there is none for any other id.
     */
    @Nullable
    public CmmSIPLineCallItem getLineCallItem(@Nullable String lineCallId) {
        CallItem item = CmmSIPCallManager.getInstance().getCallItemByCallId(lineCallId);
        if (item == null) {
            return null;
        }
        return new CmmSIPLineCallItem(lineCallId, 0, item.getPeerName(), item.getPeerNumber(), false, null,
                false, true, true);
    }

    /** Moves a call from another device to this one; with no engine no call moves. */
    public boolean switchCall(@Nullable String lineCallId) {
        return false;
    }

    /** Lets [listener] hear the engine's line events; there are none without an engine, so none is kept. */
    public void addListener(@Nullable ISIPLineMgrEventSinkUI.Listener listener) {
    }

    public void removeListener(@Nullable ISIPLineMgrEventSinkUI.Listener listener) {
    }

    /** The engine's trace id of the call [item] (what its notes are kept under); none without the engine. */
    @Nullable
    public String getTraceId(@Nullable CallItem item) {
        return null;
    }

    /**
     * The call of the user's line with this id. Each call the call manager keeps runs on the
     * user's own line on this device, under its own id (with no engine no shared line is known);
     * the line's owner that was called is the engine's, none known here.
     */
    @Nullable
    public us.zoom.zphone.zpbx.LineCallBean getLineCallBean(@Nullable String lineCallId) {
        CallItem item = CmmSIPCallManager.getInstance().getCallItemByCallId(lineCallId);
        if (item == null) {
            return null;
        }
        return new us.zoom.zphone.zpbx.LineCallBean(item.getCallId(), item.getCallId(),
                CmmSIPCallManager.getInstance().getDisplayNameOrNumber(item), null, null);
    }

    /** Whether the line call runs on this device: a call the call manager keeps. */
    public boolean isLocalLineCall(@Nullable String lineCallId) {
        return CmmSIPCallManager.getInstance().getCallItemByCallId(lineCallId) != null;
    }

    /** The id of the call on this device that carries the line call (its own id); null for another device's. */
    @Nullable
    public String getCallIdByLineCallId(@Nullable String lineCallId) {
        return isLocalLineCall(lineCallId) ? lineCallId : null;
    }

    /** One of the user's lines by its id; the engine reports none. */
    @Nullable
    public us.zoom.zphone.zpbx.server.CmmSIPLineItem getLine(@Nullable String lineId) {
        return null;
    }

    /** Asks the engine for the members of these line calls' conferences; with no engine no answer comes. */
    public void queryConferenceMemberList(@Nullable List<String> lineCallIds) {
    }
}
