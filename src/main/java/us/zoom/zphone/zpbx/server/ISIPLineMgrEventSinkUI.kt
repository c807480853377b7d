package us.zoom.zphone.zpbx.server

import com.belrozo.videobox.ptapp.PhoneProtos

/** The phone engine's events about the user's lines. */
object ISIPLineMgrEventSinkUI {

    /** Hears the line events; each does nothing unless overridden. */
    open class Listener {
        open fun onLineUsersUpdated(addUsers: List<String>, removedUser: List<String>, updatedUsers: List<String>) {}
        open fun onRegisterStateChanged(register: Boolean, reason: Int) {}
        open fun onLineDeleted(lineId: String) {}
        open fun onLineRegisterStateChanged(lineId: String, register: Boolean, reason: Int) {}
        open fun onLineSettingsChanged(settings: Long) {}
        open fun onLineUpdated(lineId: String) {}
        open fun onQueryConferenceMemberList(lineCallList: MutableList<PhoneProtos.PBXQueryConferenceMemberListResultProto>?) {}
    }
}
