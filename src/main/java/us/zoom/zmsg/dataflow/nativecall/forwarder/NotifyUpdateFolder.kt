/*
 * Carries a nullable list of IMProtos.PersonalFolderInfo and passes it unchanged to
 * Notify_UpdateFolder when applied to a CallReceiver.
 */
package us.zoom.zmsg.dataflow.nativecall.forwarder

import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.zmsg.dataflow.nativecall.receiver.CallReceiver

internal class NotifyUpdateFolder(private val foldersList: List<IMProtos.PersonalFolderInfo>?) : Function1<CallReceiver, Unit> {
    override fun invoke(receiver: CallReceiver) {
        receiver.Notify_UpdateFolder(foldersList)
    }
}
