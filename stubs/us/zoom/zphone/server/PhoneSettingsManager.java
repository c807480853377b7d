// Stand-in for the native phone engine's settings manager (the engine is not part of this build):
// it hands out the outbound caller ids that the cloud phone system's profile holds and keeps the
// intercom users the engine reports; with no engine there is no shared-line login and no default
// caller id setting.
package us.zoom.zphone.server;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.List;

import us.zoom.zphone.zpbx.server.CloudPBX;

public class PhoneSettingsManager {

    private static final PhoneSettingsManager INSTANCE = new PhoneSettingsManager();

    @Nullable
    private List<PhoneProtos.PBXIntercomCallUserProto> intercomCallUsers;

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
        intercomCallUsers = users;
    }

    public void onQueryPBXUserInfoSucceeded() {
    }
}
