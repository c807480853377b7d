/*
 * Forwards the two shared-space callbacks of a messenger instance's SharedSpaceHelperUI to a
 * SharedSpaceNativeCallReceiver. Each callback is wrapped in an event object and applied at once,
 * on the calling thread. One listener object is held for the forwarder's life, so register and
 * unregister must be given the same instance.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.CallForwarder
import us.zoom.zmsg.dataflow.nativecall.receiver.SharedSpaceNativeCallReceiver
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.SharedSpaceHelperUI

/**
 * Hands the shared-space helper's updates on to a shared-space chat list.
 */
class SharedSpaceCallForwarder(receiver: SharedSpaceNativeCallReceiver) :
    CallForwarder<SharedSpaceNativeCallReceiver>(receiver) {

    /**
     * This implements SharedSpacesUICallback directly, so both methods are overridden; nullable
     * infos and info are passed on as null.
     */
    private val sharedSpacesCallback = object : SharedSpaceHelperUI.SharedSpacesUICallback {

        override fun NotifySharedSpaceDataUpdated(infos: IMProtos.SharedSpaceDataUpatedInfo?, local: Boolean) {
            dispatch(MMChatListCallForwarderSharedSpaceUICallbackNotifySharedSpaceDataUpdated(infos, local))
        }

        override fun NotifySharedSpacePropertyUpdate(result: Int, info: IMProtos.SharedSpacesResultInfo?) {
            dispatch(MMChatListCallForwarderSharedSpaceUICallbackNotifySharedSpacePropertyUpdate(result, info))
        }
    }

    override fun register(inst: MessengerInstance) {
        inst.getSharedSpaceHelperUI().addListener(sharedSpacesCallback)
    }

    override fun unregister(inst: MessengerInstance) {
        inst.getSharedSpaceHelperUI().removeListener(sharedSpacesCallback)
    }
}
