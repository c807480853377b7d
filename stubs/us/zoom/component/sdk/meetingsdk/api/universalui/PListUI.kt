/**
 * Stand-in for the meeting engine's API (no engine runs here): the engine's PListUI calls.
 */
package us.zoom.component.sdk.meetingsdk.api.universalui

import com.belrozo.videobox.confapp.ConfAppProtos

interface PListUI {
    /** Runs one participants-list action on a user (1 remove, 4 mute all, 22 make host, 23 make co-host). */
    fun handleUserAction(userId: ConfAppProtos.UuiPListNodeKeyProto, action: Int): Boolean
}
