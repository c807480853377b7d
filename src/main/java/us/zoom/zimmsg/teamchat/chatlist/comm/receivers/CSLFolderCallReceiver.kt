package us.zoom.zimmsg.teamchat.chatlist.comm.receivers

import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.chatlist.comm.IMChatListOperator
import us.zoom.zmsg.dataflow.nativecall.NativeCallHandler
import us.zoom.zmsg.dataflow.nativecall.forwarder.NativeCallForwarder
import us.zoom.zmsg.dataflow.nativecall.receiver.FolderNativeCallReceiver

class CSLFolderCallReceiver(dataStore: ChatListDataStore) :
    IMChatListOperator(dataStore), FolderNativeCallReceiver {

    override fun getNativeCallHandler(): NativeCallHandler {
        return forwarder
    }

    /**
     * Built from this receiver on the first getNativeCallHandler call and reused afterwards; every
     * call returns the same forwarder.
     */
    private val forwarder by lazy { NativeCallForwarder(this) }
}
