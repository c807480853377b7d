/**
 * Stand-in for the meeting engine's native PListUI (no engine library is loaded here; no
 * meeting ever runs): no participant is there to act on, so no action is done, and the list's tree
 * is a root with no groups.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.universalui.PListUI

class ZmPListUniversalUINative : PListUI {
    override fun handleUserAction(userId: ConfAppProtos.UuiPListNodeKeyProto, action: Int): Boolean = false

    override fun getRootNode(confInstInfo: ConfInstInfo, filter: String): ConfAppProtos.UuiPListNodeProto =
        ConfAppProtos.UuiPListNodeProto.newBuilder().build()

    override fun getNodeActions(nodeKey: ConfAppProtos.UuiPListNodeKeyProto): ConfAppProtos.UuiPListNodeActionsProto =
        ConfAppProtos.UuiPListNodeActionsProto.newBuilder().build()

    override fun triggerAction(
        nodeKey: ConfAppProtos.UuiPListNodeKeyProto,
        action: Int,
        param: ConfAppProtos.UuiCommonParamProto?,
    ): Boolean = false
}
