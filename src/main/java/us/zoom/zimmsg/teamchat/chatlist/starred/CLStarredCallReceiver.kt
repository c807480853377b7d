/*
 * Collapses starred chat notifications into a single LiveData signal. The lazily built forwarder
 * calls the three callbacks, and each posts its own name as a string for any observer of liveData.
 */
package us.zoom.zimmsg.teamchat.chatlist.starred

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListOperator
import us.zoom.zmsg.dataflow.nativecall.NativeCallHandler

class CLStarredCallReceiver(dataStore: ChatListDataStore): IMChatListOperator(dataStore), StarredChatCallback {

    private val mutableLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Forwarder of messenger UI callbacks
     */
    private val forwarder: NativeCallHandler by lazy{CLStarredCallForwarder(this)}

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

    override fun notifyStarSessionDataUpdate() {
        // postValue may coalesce posts made before the main thread runs, so an observer may see
        // only the last of several names.
        mutableLiveData.postValue("notifyStarSessionDataUpdate")
    }

    override fun Notify_SessionSortInfoUpdate() {
        mutableLiveData.postValue("Notify_SessionSortInfoUpdate")
    }

    override fun notify_StarMessageDataUpdate() {
        mutableLiveData.postValue("notify_StarMessageDataUpdate")
    }
}
