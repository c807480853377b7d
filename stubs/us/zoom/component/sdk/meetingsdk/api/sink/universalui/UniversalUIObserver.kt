/**
 * Stand-in for the meeting engine's API (no engine runs here): the events the engine's UniversalUIObserver sink
 * passes on to its observers; an observer overrides the ones it needs. With no engine, none ever
 * fires.
 */
package us.zoom.component.sdk.meetingsdk.api.sink.universalui

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface UniversalUIObserver {
    fun onAttendeeActionBarDisplayedActionsChanged(confInstInfo: ConfInstInfo) {}

    fun onParticipantActionBarDisplayedActionsChanged(confInstInfo: ConfInstInfo) {}

    fun onParticipantListDisplayedListChanged(confInstInfo: ConfInstInfo) {}

    fun OnPlistCoachMarkVisibilityUpdated(type: Int) {}

    fun onPlistUserItemDisplayedActionsChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {}

    fun onPlistUserItemDisplayedAvatarInfoChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {}

    fun onPlistUserItemDisplayedIconsChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {}

    fun onPlistUserItemDisplayedNameChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {}

    fun onPlistUserItemDisplayedRightHintChanged(confInstInfo: ConfInstInfo, nodeKeys: ConfAppProtos.UuiPListNodeKeyListProto) {}

    fun onRemoveParticipantActionBarDisplayedActionsChanged(confInstInfo: ConfInstInfo) {}

    fun onUiShouldHideRoomView(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldOpenChat(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldOpenInviteWnd() {}

    fun onUiShouldPopAddProfilePictureDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopBindWithAudioDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopBindWithVideoDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopChangeAppearanceDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopClaimHostDlg() {}

    fun onUiShouldPopEditProfilePictureDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopMakeCohostDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopMakeHostDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopMuteAllDlg(confInstInfo: ConfInstInfo) {}

    fun onUiShouldPopRemoveDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopRenameDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopReportDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopRoomSystemKeypadDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopTurnOnMuteOnEntryDlg() {}

    fun onUiShouldPopUnbindAudioDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldPopZoomPhoneKeypadDlg(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}

    fun onUiShouldShowRoomView(node: ConfAppProtos.UuiPListNodeKeyProto, userName: String) {}
}
