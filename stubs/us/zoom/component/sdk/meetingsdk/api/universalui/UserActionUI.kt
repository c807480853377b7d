/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's UserActionUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import com.belrozo.videobox.confapp.ConfAppProtos

interface UserActionUI {
    /** A user action on a user of the meeting, by its command id (47 renames the user) with its parameters. */
    fun sendCommand(userId: Long, command: Int, param: ConfAppProtos.UuiCommonParamProto): Boolean
}
