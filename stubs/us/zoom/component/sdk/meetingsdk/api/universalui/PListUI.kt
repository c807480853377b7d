/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's PListUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo

interface PListUI {
    /** Runs one participants-list action on a user (1 remove, 4 mute all, 22 make host, 23 make co-host). */
    fun handleUserAction(userId: ConfAppProtos.UuiPListNodeKeyProto, action: Int): Boolean

    /** The participants list's tree of a conference instance: groups under the root, users under each group. */
    fun getRootNode(confInstInfo: ConfInstInfo, filter: String): ConfAppProtos.UuiPListNodeProto

    /** The action codes the node's menu offers. */
    fun getNodeActions(nodeKey: ConfAppProtos.UuiPListNodeKeyProto): ConfAppProtos.UuiPListNodeActionsProto

    /** Runs one of the node's actions. */
    fun triggerAction(nodeKey: ConfAppProtos.UuiPListNodeKeyProto, action: Int, param: ConfAppProtos.UuiCommonParamProto?): Boolean
}
