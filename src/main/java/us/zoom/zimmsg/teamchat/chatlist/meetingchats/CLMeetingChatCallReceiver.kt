/*
 * Turns meeting chat notifications into chat list updates. The lazily built forwarder delivers
 * events here. A data change is posted as a string on the LiveData, and a meeting info change
 * refreshes the session for that group through the inherited refreshSession.
 */
package us.zoom.zimmsg.teamchat.chatlist.meetingchats

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListOperator
import us.zoom.zmsg.dataflow.nativecall.NativeCallHandler

class CLMeetingChatCallReceiver(dataStore: ChatListDataStore): IMChatListOperator(dataStore), MeetingChatCallback {

    private val mutableLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Forwarder of messenger UI callbacks
     */
    private val forwarder: NativeCallHandler by lazy{CLMeetingChatCallForwarder(this)}

    /**
     * Read-Only LiveData
     */
    val liveData: LiveData<String> get() = mutableLiveData

    /**
     * Get the forwarder of messenger UI callbacks
     * @return NativeCallHandler
     */
    override fun getNativeCallHandler(): NativeCallHandler {
        return forwarder;
    }

    override fun Notify_MeetingDataChanged() {
        // postValue may merge several quick posts into one delivery on the main thread, so
        // observers should treat a post only as a signal.
        mutableLiveData.postValue("Notify_MeetingDataChanged")
    }

    override fun PMC_NotifyMeetingInfoChanged(groupID: String) {
        refreshSession(groupID, true, false)
    }
}
